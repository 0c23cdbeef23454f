/*
 * Shows a web page inside a title bar with back and share buttons by embedding a
 * WebContainerActivity through a LocalActivityManager, then passes its own lifecycle events and
 * activity results on to that child. Intent extras set the page URL, the title, which controls are
 * visible and the share content. A broadcast receiver registered in onCreate updates the title and
 * starts image saves. When storage permission is missing, the image URL is kept in a field until
 * the permission callback finishes the save on a background thread, with a toast shown on the UI
 * thread.
 */
package com.zalratec.webcontain;

import android.Manifest;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class BTTitleWebActivity extends BTBaseActivity implements RunOnNativeUI {

    private String url;
    protected String title;
    private String initTitle;

    protected String content;
    protected String img_url;
    protected  String share_title = "";

    private TextView titleTv;
    private ImageView back;
    private ImageView share;
    /**
     * Defaults to true from the "back" extra; when false, the back arrow starts hidden.
     */
    private boolean showBack;
    /**
     * When true, hides the whole title bar root, not just the text.
     */
    private boolean hideTitle = false;
    /**
     * Read from "show_share"; shareShow is read from "share", and the share button shows if either
     * is true.
     */
    private boolean showShare;
    private LocalActivityManager activityManager;
    private FrameLayout webContent;
    private View webPage;
    private Receiver receiver;
    /**
     * Set by the "save_image_br" broadcast and read again in onRequestPermissionsResult, so a save
     * that waits for a permission grant uses the URL from the most recent broadcast.
     */
    private String imageUrl;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    private boolean shareShow;
    private final int LOGIN_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btbase_activity_titleweb);
        // Single mode is true, so this manager hosts one embedded activity at a time;
        // dispatchCreate passes the saved state to it.
        activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);
        Intent it = getIntent();
        url = it.getStringExtra("url");
        initTitle=it.getStringExtra("title");
        showBack = it.getBooleanExtra("back", true);
        hideTitle = it.getBooleanExtra("title_hide", false);
        showShare = it.getBooleanExtra("show_share", false);
        // These reads use getExtras() and overwrite url with the same "url" extra read above; the
        // share fields are null when absent, and "share" defaults to false.
        url=getIntent().getExtras().getString("url");
        title=getIntent().getExtras().getString("title");
        content=getIntent().getExtras().getString("share_content");
        img_url=getIntent().getExtras().getString("img_url");
        share_title=getIntent().getExtras().getString("share_title");
        shareShow=getIntent().getExtras().getBoolean("share");
        // initView must run before the receiver is registered, because the receiver writes to
        // titleTv.
        initView();
        receiver=new Receiver();
        IntentFilter filter=new IntentFilter("received_title_broadcast");
        filter.addAction("login_success_broadcast");
        filter.addAction("save_image_br");
        // Only senders that hold the RECEIVE_MSG permission can deliver these three actions to
        // this receiver.
        registerReceiver(receiver,filter, com.zalratec.guest.Manifest.permission.RECEIVE_MSG, null);
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText(initTitle);
        titleTv.setVisibility(View.GONE);
        back = (ImageView) findViewById(R.id.back);
        RelativeLayout titleRoot = (RelativeLayout) findViewById(R.id.rl_title_root);
        if (!showBack) {
            //隐藏后退键
            back.setVisibility(View.GONE);
        }

        if(hideTitle) {
            titleRoot.setVisibility(View.GONE);
        }
        share= (ImageView) findViewById(R.id.iv_button);
        // Both flags default to false, so the button is only made visible when an extra asks for
        // it.
        if (showShare || shareShow){
            share.setVisibility(View.VISIBLE);

        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mShareAction is assigned later in this same method, so it is already set by the
                // time a click can arrive.
                mShareAction.open();
            }
        });

        webContent = (FrameLayout) findViewById(R.id.web_content);

        // The child is started under the id "web"; the back listener and onActivityResult look it
        // up by that id and cast it, so the two must stay the same.
        Intent it = new Intent(this, WebContainerActivity.class);
        it.putExtra("url", url);
        webPage = activityManager.startActivity("web", it).getDecorView();
        // Clearing the container first leaves only the new child's decor view in it.
        webContent.removeAllViews();
        webContent.addView(webPage);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((WebContainerActivity) activityManager.getActivity("web")).back();
            }
        });
        // All callbacks are empty, so share success, error and cancel give the user no feedback.
        mShareListener=new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        // The board offers five platforms; picking one builds a web card from url, share_title,
        // img_url and content as they are at that moment, and shares it to that platform only.
        mShareAction=new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setShareboardclickCallback(new ShareBoardlistener() {

            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                UMWeb web = new UMWeb(url);
                web.setTitle(share_title);
                web.setThumb(new UMImage(BTTitleWebActivity.this , img_url));
                web.setDescription(content);
                new ShareAction(BTTitleWebActivity.this).withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(mShareListener)
                        .share();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The receiver is removed before the child is destroyed, so a late broadcast cannot touch
        // views that are being torn down.
        unregisterReceiver(receiver);
        // Passing isFinishing() tells the child whether this is a final destroy or one caused by,
        // for example, a configuration change.
        activityManager.dispatchDestroy(isFinishing());
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume: ");
        // The child is resumed here and paused in onPause, so the embedded page follows this
        // activity's visible state.
        activityManager.dispatchResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause: ");
        activityManager.dispatchPause(isFinishing());
        super.onPause();
    }

    @Override
    protected void onStop() {


        activityManager.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d(TAG, "onActivityResult: ");
        ((OnChildActivityResult) activityManager.getActivity("web")).onChildActivityResult(requestCode, resultCode, data);
    }

    // 文件读写权限请求处理回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1100 is the request code used by the receiver's save_image_br branch.
        if (requestCode == 1100) {

            // One denied permission is enough to show the failure toast and skip the save; an
            // empty result array finds no denial, so the save still runs.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // Permission Denied
                    Toast msg = Toast.makeText(this, "图片保存失败，请检查您的网络，或稍后重试", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                    return;
                }

            }

            // The save runs off the main thread; an empty or null path from saveImage counts as
            // failure.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String path = BitmapHelper.saveImage(imageUrl, BTTitleWebActivity.this);
                    runOnUiThread(new Runnable() {//回到主线程弹出提示信息
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(path)) {
                                Toast msg = Toast.makeText(BTTitleWebActivity.this, "图片保存成功", Toast.LENGTH_SHORT);
                                msg.setGravity(Gravity.CENTER, 0, 0);
                                msg.show();
                            } else {
                                Toast msg = Toast.makeText(BTTitleWebActivity.this, "图片保存失败，请检查您的网络，或稍后重试", Toast.LENGTH_SHORT);
                                msg.setGravity(Gravity.CENTER, 0, 0);
                                msg.show();
                            }
                        }
                    });
                }
            }).start();


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onSetTitle(final String title) {
        // Callers may be off the UI thread, so the view update is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleTv.setText(title);
            }
        });

    }

    @Override
    public void onHideBack(final String hidden) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the exact strings "yes" and "no" change visibility; any other value leaves
                // the back arrow as it is.
                if (hidden.equals("yes")){
                    back.setVisibility(View.GONE);
                }else if (hidden.equals("no")){
                    back.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }
    public class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
                // onReceive runs on the main thread, so titleTv can be set directly here.
                if (intent.getAction().equals("received_title_broadcast")){
                    String webTitle=intent.getStringExtra("title");
                    titleTv.setText(webTitle);
                }else if (intent.getAction().equals("login_success_broadcast")){
                    Intent it=new Intent();
                    // The intent built here is neither sent nor stored.
                    it.putExtra("_Akey",userInfo.get_Akey());
                }else if (intent.getAction().equals("save_image_br")){
                    imageUrl=intent.getStringExtra("url");
                    // The permission request happens only on API 23 or later, and only when both
                    // write and read storage are ungranted; if either is granted, the save starts
                    // at once. Example: read granted and write denied goes straight to the save
                    // thread.
                    if (Build.VERSION.SDK_INT>=23&&ActivityCompat.checkSelfPermission(BTTitleWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED&&ActivityCompat
                            .checkSelfPermission(BTTitleWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Only write permission is requested; the outcome arrives in
                        // onRequestPermissionsResult with code 1100, which reuses imageUrl.
                        requestPermissions(permissions, 1100);
                    }else {
                        // Same save-and-toast flow as the permission callback, run at once because
                        // no request is needed.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final String path=BitmapHelper.saveImage(imageUrl,BTTitleWebActivity.this);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.isEmpty(path)){
                                            Toast msg=Toast.makeText(BTTitleWebActivity.this,"图片保存成功",Toast.LENGTH_SHORT);
                                            msg.setGravity(Gravity.CENTER,0,0);
                                            msg.show();
                                        }else {
                                            Toast msg=Toast.makeText(BTTitleWebActivity.this,"图片保存失败，请检查您的网络，或稍后重试",Toast.LENGTH_SHORT);
                                            msg.setGravity(Gravity.CENTER,0,0);
                                            msg.show();
                                        }
                                    }
                                });
                            }
                        }).start();
                    }
                }
        }
    }

}
