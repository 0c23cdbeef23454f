/*
 * Shows the comments of one answer passed in the intent and lets a logged-in user add a comment,
 * either on the answer itself or as a reply to a tapped comment. Tapping opens the popup input,
 * and its send arrives in onEditSend. toId carries the reply target from the tap to the send. A
 * posted comment is appended to the answer's own list and shown through the adapter. isChanged
 * then makes back return RESULT_OK.
 */
package com.zalratec.appcircle.index;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.QACommentListAdapter;
import com.zalratec.appcircle.databinding.QaCommentActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.QAAnswerEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;

import retrofit2.Response;

public class QACommentActivity extends BTBaseActivity {

    private QaCommentActivityBinding binding;
    private QAAnswerEntity answerEntity;
    /**
     * -1 means no reply target; it is reset to -1 after each successful post.
     */
    private long toId = -1;
    private String toName;
    private QACommentListAdapter adapter;
    /**
     * Set after any successful post, so the caller knows to reload.
     */
    private boolean isChanged = false;
    private long answerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.qa_comment_activity);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The intent extras must hold a QAAnswerEntity under "answer_info", otherwise this line
        // fails.
        answerEntity = (QAAnswerEntity) getIntent().getExtras().get("answer_info");
        answerId = answerEntity.getId();
        // The adapter receives the answer's own comment list, which onSuccess appends to.
        adapter = new QACommentListAdapter(this, answerEntity.getComments());
        binding.lvComment.setAdapter(adapter);
        initPopWindow(resources.getString(R.string.qa_comment_my));
        setInputListener(binding.getRoot());

        binding.tvMyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login instead of getting the input.
                if(!SPHelper.isLogin()) {
                    Router.sharedRouter().open("btop://login/btlogin", QACommentActivity.this);
                } else {
                    showPopWindow(binding.tvMyComment);
                }
            }
        });

        binding.lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!SPHelper.isLogin()) {
                    Router.sharedRouter().open("btop://login/btlogin", QACommentActivity.this);
                } else {
                    toName = answerEntity.getComments().get(position).getFromUser().getNickname();
                    // The tapped comment's id becomes the reply target for the next send.
                    toId = answerEntity.getComments().get(position).getId();
                    showPopWindow(binding.tvMyComment);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Without a successful post no result is set, so the caller gets the default result.
        if(isChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onEditSend(String editString) {
        super.onEditSend(editString);
        // -1 means a comment on the answer itself rather than a reply
        netWorkServer.addComment(userInfo.get_Akey(), answerId, toId == -1 ? null : toId, editString).enqueue(new OnNetworkResponse<QAAnswerEntity.QuestionComment>(this) {
            @Override
            public void onSuccess(Response<QAAnswerEntity.QuestionComment> response) {
                isChanged = true;
                // Resetting means the next send goes to the answer unless another comment is
                // tapped; after a failed post the old target is kept.
                toId = -1;
                answerEntity.getComments().add(response.body());
                // The same list, now one longer, is handed back so the adapter redraws with the
                // new comment.
                adapter.setComments(answerEntity.getComments());
            }
        });
    }
}
