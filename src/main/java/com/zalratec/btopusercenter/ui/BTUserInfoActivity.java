/*
 * Shows the signed-in user's nickname and avatar and lets the user change both. A nickname edit
 * goes to BTEditNameActivity and comes back through onActivityResult, which only displays it. A
 * new avatar is chosen through startSelectPicActivity and uploaded with BitmapHelper. The returned
 * URL is sent to the server with the cached profile fields, then stored with SPHelper and shown.
 * Leaving with back broadcasts "login_status_update" so listeners can refresh.
 */
package com.zalratec.btopusercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.CustomProgressDialog;
import com.zalratec.btopusercenter.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class BTUserInfoActivity extends BTBaseActivity{
    private TextView title;
    private ImageView back;
    private TextView userPhotoTv;
    private RelativeLayout userPhoto;
    private SimpleDraweeView userPhotoCiv;
    private RelativeLayout nickname;
    private TextView nicknameKeyTv;
    private TextView nicknameValueTv;
    /**
     * Request codes that onActivityResult matches. SELECT_PIC_KITKAT results carry a content Uri
     * in getData(), SELECT_PIC results carry a path in the "result_data" extra, and EDIT_NICKNAME
     * results carry a "nickname" extra.
     */
    private final int SELECT_PIC_KITKAT = 1, SELECT_PIC = 2, EDIT_NICKNAME = 3;
    /**
     * Created once in initView and reused. It is shown before each upload and dismissed in both
     * upload callbacks.
     */
    private CustomProgressDialog cpd;
    private String newUserAvatar;
    private Bitmap bitmap;
    private String takePhoto, photoLibrary, cancel;
    private String cachePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_activity_userinfo);
        cachePath = getApplication().getCacheDir().getAbsolutePath() + "photo.jpg";
        initView();
    }

    private void initView() {
        title = (TextView)findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        nickname = (RelativeLayout) findViewById(R.id.user_nickname);
        nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(BTUserInfoActivity.this, BTEditNameActivity.class);
                startActivityForResult(it,EDIT_NICKNAME);
            }
        });
        nicknameKeyTv = (TextView)findViewById(R.id.tv_user_nickname_title);
        nicknameValueTv = (TextView)findViewById(R.id.tv_user_nickname);
        // userInfo is inherited rather than declared here, so the nickname shown is whatever the
        // cached user info holds when the screen is created.
        nicknameValueTv.setText(userInfo.getNickname());
        userPhotoCiv = (SimpleDraweeView)findViewById(R.id.sdv_user_photo);

        // The avatar is loaded only when a profile exists and its URL is non-empty; otherwise the
        // view keeps its layout default.
        if (userInfo.getProfile() != null && !TextUtils.isEmpty(userInfo.getProfile().getAvatar())){
            userPhotoCiv.setImageURI(Uri.parse(userInfo.getProfile().getAvatar()));
        }


        userPhoto = (RelativeLayout) findViewById(R.id.user_photo);
        userPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both request codes are passed so that whichever picker path is taken, its result
                // lands in the matching branch of onActivityResult.
                startSelectPicActivity(SELECT_PIC_KITKAT,SELECT_PIC);
            }
        });

        userPhotoTv = (TextView)findViewById(R.id.tv_user_photo);

        cpd = new CustomProgressDialog.Builder(this).create();
        cpd.setCanceledOnTouchOutside(false);
        // Must run after the findViewById calls above, because it writes into title, userPhotoTv
        // and nicknameKeyTv.
        setText();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Sent on every back press, whether or not anything changed.
        intent.setAction("login_status_update");
        sendBroadcast(intent);
        // The bitmap is recycled and nulled before finish(), so the identical check in onDestroy
        // then finds null and skips it.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    private void setText() {
        title.setText(resources.getString(R.string.btuser_info_title));
        userPhotoTv.setText(resources.getString(R.string.btuser_info_photo));
        nicknameKeyTv.setText(resources.getString(R.string.btuser_info_nickname));
        takePhoto = resources.getString(R.string.btuser_info_take_photo);
        photoLibrary = resources.getString(R.string.btuser_info_photo_library);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so data is only read after RESULT_OK.
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == EDIT_NICKNAME) {
                // Only the label changes here; userInfo and the saved preferences are not touched
                // by this branch.
                nicknameValueTv.setText(data.getStringExtra("nickname"));

            } else if (requestCode == SELECT_PIC_KITKAT){
                // Resolves the picked content Uri to a file path; an empty result means nothing is
                // uploaded.
                String filePath = BitmapHelper.getImageAbsolutePath(this,data.getData());
                if (!TextUtils.isEmpty(filePath)){
                    upImage(filePath);
                }

            } else if (requestCode == SELECT_PIC) {
                // The picker may return either a list or a single string under "result_data". A
                // missing flag defaults to false, which reads the single string. With a list such
                // as ["a.jpg","b.jpg"], only "a.jpg" is uploaded.
                boolean isArrayData = data.getBooleanExtra("is_array_data",false);
                String filePath = null;
                if (isArrayData){
                    ArrayList<String> path = data.getStringArrayListExtra("result_data");
                    filePath = path.get(0);
                } else {
                    filePath = data.getStringExtra("result_data");
                }

                upImage(filePath);
            }
        }
    }

    private void upImage(String filePath) {
        cpd.show();
        // On a successful HTTP response, the body's URL becomes the new avatar via updateUserInfo.
        // A non-successful response or a transport failure shows the inherited network error note.
        BitmapHelper.uploadPic(filePath,this,300,netWorkServer,new BitmapHelper.NetworkCallback<HomeStayHostEntity.ImageInfo>() {
            @Override
            public void onSuccess(Call<HomeStayHostEntity.ImageInfo> call, Response<HomeStayHostEntity.ImageInfo> response) {
                cpd.dismiss();
                if (response.isSuccessful()){
                    updateUserInfo(response.body().getUrl());
                } else {
                    showMsg(netErrorNote);
                }
            }

            @Override
            public void onFail(Call<HomeStayHostEntity.ImageInfo> call, Throwable t) {
                showMsg(netErrorNote);
                cpd.dismiss();
            }
        },userInfo.get_Akey(),"avatar");
    }

    /**
     * Resends nickname, gender, birthday, first and last name from the cached userInfo along with
     * the new avatar URL, so only the avatar value differs from what is cached.
     */
    private void updateUserInfo(String avatar){
        netWorkServer.updateUserInfo(userInfo.get_Akey(),userInfo.getNickname(),userInfo.getGender(),
                userInfo.getBirthday(),avatar,userInfo.getFirst_name(),userInfo.getLast_name()).enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                // A fresh Profile holding only the server-returned avatar replaces the previous
                // profile object. It is persisted before the image view reloads from it, so later
                // launches start with the new avatar.
                UserInfoEntity.Profile profile = new UserInfoEntity.Profile();
                profile.setAvatar(response.body().getProfile().getAvatar());
                userInfo.setProfile(profile);
                SPHelper.saveUserInfo(userInfo);
                userPhotoCiv.setImageURI(Uri.parse(userInfo.getProfile().getAvatar()));

            }
        });
    }
}
