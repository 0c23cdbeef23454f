/*
 * Screen for posting a question with a title, a body and an anonymous switch; confirm sends all
 * three together with the user's account key. isSubmitting blocks double submission. It is set
 * before the request and cleared on an error response or a failure so the user can retry. On
 * success it stays set while a message shows, and the screen closes 1.5 s later with RESULT_OK.
 */
package com.zalratec.appcircle.index;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.databinding.QaAddActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.QAEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;

import retrofit2.Call;
import retrofit2.Response;

public class QAAddActivity extends BTBaseActivity {

    private QaAddActivityBinding binding;
    /**
     * Mirrors the switch and is false until the user toggles it.
     */
    private boolean isAnon = false;
    /**
     * True while a question is being sent or after it was posted and the screen is closing.
     */
    private boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.qa_add_activity);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addQuestion();
            }
        });

        binding.sbAnon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAnon = isChecked;
            }
        });
    }

    private void addQuestion() {
        // A tap while a request is in flight, or during the closing delay, does nothing.
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        // Title and body are read at tap time and sent as typed, including when empty.
        netWorkServer.addQuestion(userInfo.get_Akey(), binding.etQaTitle.getText().toString(), binding.etQaContent.getText().toString(), isAnon).enqueue(new OnNetworkResponse<QAEntity>(this) {
            @Override
            public boolean shouldInterceptError(Response<QAEntity> response) {
                // Clearing the flag on either error path lets the confirm button work again.
                isSubmitting = false;
                return super.shouldInterceptError(response);
            }

            @Override
            public void onFailure(Call<QAEntity> call, Throwable t) {
                isSubmitting = false;
                super.onFailure(call, t);
            }

            @Override
            public void onSuccess(Response<QAEntity> response) {
                showMsg(R.string.qa_add_question_suc);
                Handler handler = new Handler();
                // The 1500 ms delay leaves the success message visible before the screen closes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The result is set before finishing so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        // The user may already have left with back during the delay, so finish is
                        // not repeated.
                        if(!isFinishing()) {
                            finish();
                        }
                    }
                }, 1500);
            }

        });
    }
}
