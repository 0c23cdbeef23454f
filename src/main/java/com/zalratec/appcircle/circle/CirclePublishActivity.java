/*
 * Composes and publishes a post to a circle from text and pictures. The pics list backs the
 * picture grid and keeps a placeholder entry as its last item; picked paths are always inserted
 * just before it. Confirming requires text or at least one real picture. When pictures are present
 * they are uploaded first, and the upload result, serialized to JSON, goes into the publish
 * request; otherwise the post is sent with a null attachment. After a successful publish the
 * screen reports RESULT_OK and closes after a short delay.
 */
package com.zalratec.appcircle.circle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.circle.PicShowGVAdapter;
import com.zalratec.appcircle.databinding.CirclePublishActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.UploadFeedImageResult;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Response;

public class CirclePublishActivity extends BTBaseActivity {

    /**
     * Request code handed to the picture picker and checked again in onActivityResult.
     */
    private int SELECT_PIC = 1;

    private CirclePublishActivityBinding binding;
    private ArrayList<String> pics;
    private PicShowGVAdapter adapter;
    private long circleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.circle_publish_activity);
        pics = new ArrayList<>();
        // The placeholder counts toward pics.size(), so a size of 1 means no real picture, and a
        // size of 10 means nine pictures, which is the limit checked below.
        pics.add("add_pic_place_holder");

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.ivAddPics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pics.size() >= 10) {
                    showMsg(R.string.circle_pic_max);
                } else {
                    // Asks only for the remaining room: with the placeholder plus three pictures
                    // (size 4), the picker may return up to 6 more.
                    startSelectPicActivity(10 - pics.size(), SELECT_PIC);
                }
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUpLoadImage();
            }
        });

        // Falls back to -1 when the launching intent carries no circle id.
        circleId = getIntent().getLongExtra("circle_id", -1);

        initPicGV();
        initCpd();
    }

    private void initPicGV() {
        adapter = new PicShowGVAdapter(this, pics);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // Splits the screen width into four square columns after removing 20dp of padding and
        // three gaps. For example, with a 1080px screen, 20dp converting to 60px and a 10px
        // spacing, (1080 - 60 - 30) / 4 gives 247px per item after integer division.
        int itemWidth = (width - BitmapHelper.dp2px(this, 20) - binding.gvPhotoList.getVerticalSpacing() * 3) / 4;
        adapter.setItemSize(itemWidth, itemWidth);
        adapter.setOnItemClickListener(new PicShowGVAdapter.OnItemClickListener() {
            @Override
            public void onAddPicClicked() {
                startSelectPicActivity(10 - pics.size(), SELECT_PIC, 1000);
            }
        });
        binding.gvPhotoList.setAdapter(adapter);
        binding.gvPhotoList.setClickable(false);
    }

    private void doPublishNetWork(String attachInfo) {
        netWorkServer.addFeed(userInfo.get_Akey(), circleId, binding.etContent.getText().toString(), attachInfo).enqueue(new OnNetworkResponse<Object>(this) {
            @Override
            public void onSuccess(Response<Object> response) {
                showMsg(R.string.circle_publish_success);
                // The success message appears at once, and the result is delivered 1.5 seconds
                // later. The isFinishing check skips finish() if the screen is already closing by
                // then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        if (!isFinishing())
                            finish();
                    }
                }, 1500);
            }

            @Override
            public boolean shouldInterceptError(Response<Object> response) {
                return super.shouldInterceptError(response);
            }
        });
    }


    private void doUpLoadImage() {
        // Fewer than two entries means only the placeholder is present, so a post with neither
        // text nor pictures is rejected.
        if (pics.size() < 2 && TextUtils.isEmpty(binding.etContent.getText().toString())) {
            showMsg(R.string.circle_publish_error);
        } else {
            cpd.show();
            if (pics.size() > 1) {
                ArrayList<String> temp = new ArrayList<>();
                temp.addAll(pics);
                // Removes the trailing placeholder from a copy, so only real file paths are
                // uploaded while the grid keeps its add slot.
                temp.remove(temp.size() - 1);
                BitmapHelper.uploadFeedPics(temp, this, 1000, new OnNetworkResponse<UploadFeedImageResult>(this) {
                    @Override
                    public void onSuccess(Response<UploadFeedImageResult> response) {
                        Gson gson = new Gson();
                        // The upload response's data is re-encoded as JSON and passed on as the
                        // post's attachment info.
                        String jsonS = gson.toJson(response.body().getData());
                        doPublishNetWork(jsonS);
                    }
                });
            } else {
                doPublishNetWork(null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC) {
            if (data.getBooleanExtra("is_array_data", false)) {
                ArrayList<String> files = data.getStringArrayListExtra("result_data");

                for (int i = 0; i < files.size(); i ++) {
                    // When several paths come back at once, any path already in the list is
                    // skipped.
                    if (!pics.contains(files.get(i))) {
                        // Inserting at size() - 1 keeps the placeholder as the last entry.
                        pics.add(pics.size() - 1, files.get(i));
                    }
                }

            } else {
                String file = data.getStringExtra("result_data");
                pics.add(pics.size() - 1, file);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
