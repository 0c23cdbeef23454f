/*
 * Shows one article received through the launching intent: its favorite, like and comment counts,
 * its title, and its web page, which runs inside a WebContainerActivity whose window is embedded
 * through a LocalActivityManager. Favorite and like taps call the network service. On success they
 * flip the local flag, move the count by one and set isChanged, so onBackPressed hands the updated
 * article back with RESULT_OK. A broadcast receiver, registered in onCreate and unregistered in
 * onDestroy, bumps the comment count, opens the comment input, or saves an image off the main
 * thread after a storage permission check. Comment text reaches the embedded page as a javascript:
 * URL from getJsUrl, and each lifecycle callback is forwarded to the manager so the embedded
 * activity follows this one.
 */
package com.zalratec.guest.ui.article;

import android.Manifest;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityArticleDetailBinding;
import com.zalratec.webcontain.WebContainerActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 功能描述:文章详情界面
 */
public class ArticleDetailActivity extends BTBaseActivity {

    /**
     * Extra key used in both directions: onCreate reads the incoming article under it, and
     * onBackPressed puts the modified article back under it.
     */
    public static final String ARTICLE_KEY = "article_info";
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * Mutated in place by the favorite, like and comment handlers, and this same object is what
     * onBackPressed returns to the caller.
     */
    private ArticleEntity article;
    private BtmainActivityArticleDetailBinding binding;
    /**
     * onEditSend casts this manager's current activity to WebContainerActivity, so the one started
     * under "web" in initView must stay the one it holds.
     */
    private LocalActivityManager activityManager;
    private BroadcastReceiver commentResultReceiver;
    /**
     * Reply target set by the "zalratec.input.article.comment" broadcast and cleared after each
     * send. Empty means getJsUrl builds a top-level comment.
     */
    private String toId;
    /**
     * Set only after a favorite or like request succeeds. It decides whether back returns a result
     * or takes the default path.
     */
    private boolean isChanged = false;
    /**
     * Kept in a field because the save may only run later, in onRequestPermissionsResult, after
     * the permission dialog closes.
     */
    private String imageUrl;

    private final int LOGIN_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_article_detail);
        setInputListener(binding.getRoot());
        // dispatchCreate must run before initView starts the embedded activity, so that it
        // receives this activity's saved state.
        activityManager = new LocalActivityManager(this, true);
        activityManager.dispatchCreate(savedInstanceState);
        // Precondition: the launching intent must carry a serializable ArticleEntity under
        // ARTICLE_KEY, since neither getExtras() nor article is null-checked before initView reads
        // it.
        article = (ArticleEntity) (getIntent().getExtras().get(ARTICLE_KEY));
        initView();
        commentResultReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive while isActive is false are dropped entirely, including
                // image saves.
                if (isActive) {
                    String action = intent.getAction();
                    if (action.equals("zalratec.comment.success")) {
                        // Only the local count changes, for example 5 becomes 6 in the reformatted
                        // label. isChanged is not set, so a comment on its own leaves back on the
                        // default path.
                        article.setComment_num(article.getComment_num() + 1);
                        binding.tvCommentCount.setText(String.format(resources.getString(R.string.article_comment), "" + article.getComment_num()));
                    } else if (action.equals("zalratec.input.article.comment")) {
                        toId = intent.getStringExtra("toId");
                        // A logged-out user is sent to login with no result code, and the stored
                        // toId stays in place for the next send.
                        if (!SPHelper.isLogin()) {
                            Intent it = new Intent(ArticleDetailActivity.this, BTLoginActivity.class);
                            startActivity(it);
                        } else {
                            showPopWindow(binding.llOptions);
                        }
                    }else if (action.equals("save_image_br")){
                        imageUrl = intent.getStringExtra("url");
                        // The save goes ahead directly below API 23, or when either storage
                        // permission is already granted. Otherwise only the write permission is
                        // requested under code 1100, and the save resumes in
                        // onRequestPermissionsResult.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(ArticleDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(ArticleDetailActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            String[] mPermissionList = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            requestPermissions(mPermissionList, 1100);

                        }else {
                            // BitmapHelper.saveImage blocks, so it runs on a new thread. A null or
                            // empty returned path counts as failure, and the toast is shown back
                            // on the UI thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final String path = BitmapHelper.saveImage(imageUrl, ArticleDetailActivity.this);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!TextUtils.isEmpty(path)) {
                                                Toast msg = Toast.makeText(ArticleDetailActivity.this, "图片保存成功", Toast.LENGTH_SHORT);
                                                msg.setGravity(Gravity.CENTER, 0, 0);
                                                msg.show();
                                            } else {
                                                Toast msg = Toast.makeText(ArticleDetailActivity.this, "图片保存失败，请检查您的网络，或稍后重试", Toast.LENGTH_SHORT);
                                                msg.setGravity(Gravity.CENTER, 0, 0);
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
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("zalratec.comment.success");
        filter.addAction("zalratec.input.article.comment");
        filter.addAction("save_image_br");
        // Only senders holding the app's RECEIVE_MSG permission can deliver these three actions to
        // this receiver.
        registerReceiver(commentResultReceiver, filter, com.zalratec.guest.Manifest.permission.RECEIVE_MSG, null);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back release is consumed here and routed to onBackPressed, so the result logic there
        // is not skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e(TAG, "dispatchKeyEvent: " + event.getKeyCode());
        // 判断是否是返回键抬起操作
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            onBackPressed();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1100 matches the request made in the receiver. Any single denied entry aborts with the
        // failure toast. An empty grantResults array, as when the dialog is cancelled, skips the
        // loop and falls through to saving.
        if (requestCode == 1100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast msg = Toast.makeText(this, "图片保存失败，请检查您的网络，或稍后重试", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                    return;
                }
            }
            // Same background save as in the receiver, using the imageUrl stored before the
            // permission dialog appeared.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String path = BitmapHelper.saveImage(imageUrl, ArticleDetailActivity.this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(path)) {
                                Toast msg = Toast.makeText(ArticleDetailActivity.this, "图片保存成功", Toast.LENGTH_SHORT);
                                msg.setGravity(Gravity.CENTER, 0, 0);
                                msg.show();
                            } else {
                                Toast msg = Toast.makeText(ArticleDetailActivity.this, "图片保存失败，请检查您的网络，或稍后重试", Toast.LENGTH_SHORT);
                                msg.setGravity(Gravity.CENTER, 0, 0);
                                msg.show();
                            }
                        }
                    });

                }
            }).start();

        }
    }

    private void initView() {

        initPopWindow("");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // All three labels are filled from the passed-in article before any network call, and the
        // selected icons are applied only when the flags are already true.
        binding.tvFavoriteCount.setText(String.format(resources.getString(R.string.article_favorite_count), article.getCollect_num()));
        binding.tvPraiseCount.setText(String.format(resources.getString(R.string.article_praise_count), article.getLike_num()));
        binding.tvCommentCount.setText(String.format(resources.getString(R.string.article_comment), "" + article.getComment_num()));
        if (article.isCollected()){
            binding.ivFavorite.setImageResource(R.mipmap.live_favorite_selected);
        }

        if (article.isLiked()){
            binding.ivPraise.setImageResource(R.mipmap.btmain_praise_red);
        }

        binding.llFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPHelper.isLogin()) {
                    // The same collectArticle call serves both adding and removing. onSuccess
                    // decides the direction from the local flag, so an uncollected article with 3
                    // favorites becomes collected with 4, and the reverse gives 2.
                    netWorkServer.collectArticle(userInfo.get_Akey(), article.getId()).enqueue(new OnNetworkResponse<Object>(ArticleDetailActivity.this) {
                        @Override
                        public void onSuccess(Response<Object> response) {
                            Map<String ,String> map = new HashMap<>();
                            if (!article.isCollected()) {
                                binding.ivFavorite.setImageResource(R.mipmap.live_favorite_selected);
                                article.setCollect_num(article.getCollect_num() + 1);
                                article.setCollected(true);
                                map.put("收藏",""+article.getId());
                                MobclickAgent.onEvent(ArticleDetailActivity.this,"GoodArticleCollect",map);
                            } else {
                                binding.ivFavorite.setImageResource(R.mipmap.live_favorite_icon);
                                article.setCollect_num(article.getCollect_num() - 1);
                                article.setCollected(false);
                                map.put("取消收藏",""+article.getId());
                                MobclickAgent.onEvent(ArticleDetailActivity.this,"GoodArticleCollect",map);
                            }
                            binding.tvFavoriteCount.setText(String.format(resources.getString(R.string.article_favorite_count), article.getCollect_num()));
                            isChanged = true;
                        }
                    });
                } else {
                    // Login is started for a result under LOGIN_REQUEST, and no request is sent
                    // until the user taps again while logged in.
                    startActivityForResult(new Intent(ArticleDetailActivity.this, BTLoginActivity.class),LOGIN_REQUEST);
                }
            }
        });
        binding.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPHelper.isLogin()) {
                    // Same toggle pattern for likes: a liked article with 10 likes becomes unliked
                    // with 9 and shows the white icon; an unliked one goes to 11 and shows the red
                    // icon.
                    netWorkServer.likeArticle(userInfo.get_Akey(), article.getId()).enqueue(new OnNetworkResponse<Object>(ArticleDetailActivity.this) {
                        @Override
                        public void onSuccess(Response<Object> response) {
                            Map<String,String> map = new HashMap<>();
                            if (!article.isLiked()) {
                                binding.ivPraise.setImageResource(R.mipmap.btmain_praise_red);
                                article.setLike_num(article.getLike_num() + 1);
                                article.setLiked(true);
                                map.put("文章id",""+article.getId());
                                map.put("取消收藏",""+article.getId());
                                MobclickAgent.onEvent(ArticleDetailActivity.this, "GoodArticleLike", map);
                            } else {
                                binding.ivPraise.setImageResource(R.mipmap.btmain_praise_white);
                                article.setLike_num(article.getLike_num() - 1);
                                article.setLiked(false);
                                map.put("文章id",""+article.getId());
                                map.put("取消点赞",""+article.getId());
                                MobclickAgent.onEvent(ArticleDetailActivity.this,"GoodArticleLike",map);
                            }
                            isChanged = true;
                            binding.tvPraiseCount.setText(String.format(resources.getString(R.string.article_praise_count), article.getLike_num()));
                        }
                    });
                } else {
                    startActivityForResult(new Intent(ArticleDetailActivity.this, BTLoginActivity.class),LOGIN_REQUEST);
                }
            }
        });
        binding.tvTitle.setText(article.getTitle());
        // The content area is cleared first, then the decor view of a WebContainerActivity loading
        // content_url is added as a child, so the page lives inside this screen rather than on top
        // of it.
        binding.wvArticleContent.removeAllViews();
        Intent it = new Intent(this, WebContainerActivity.class);
        it.putExtra("url", article.getContent_url());
        binding.wvArticleContent.addView(activityManager.startActivity("web", it).getDecorView());

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mShareAction is assigned by initSharePlate later in initView. Clicks can only
                // arrive after initView returns, so it is set by then.
                mShareAction.open();
            }
        });

        binding.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SPHelper.isLogin()) {
                    Intent intent = new Intent(ArticleDetailActivity.this, BTLoginActivity.class);
                    startActivity(intent);
                } else {
                    showPopWindow(binding.llOptions);
                }
            }
        });

        // Share setup must precede this check only in that it always runs. Articles under review
        // then hide the options bar and share button, making favorite, like, comment and share
        // unreachable.
        initSharePlate();
        if (article.isReviewing()){
            binding.llOptions.setVisibility(View.GONE);
            binding.ivShare.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化分享组件
     */
    private void initSharePlate() {
        // Every callback is empty, so the outcome of a share is neither reported nor acted on.
        mShareListener = new UMShareListener() {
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
        // The board offers five platforms. Picking one builds a web card from the article's share
        // URL, title, image and text at click time, then sends it through a second ShareAction
        // aimed at that platform.
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(article.getShare_url());
                        web.setTitle(article.getShare_title());//标题
                        web.setThumb(new UMImage(ArticleDetailActivity.this, article.getShare_img()));  //缩略图
                        web.setDescription(article.getShare_content());//描述
                        new ShareAction(ArticleDetailActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener).share();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // With changes, the mutated article is serialized into the result and the activity
        // finishes. Without them, the default back behavior runs and no result is set here.
        if (isChanged) {
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(ARTICLE_KEY, article);
            it.putExtras(bundle);
            setResult(RESULT_OK, it);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 拼装URL，发送给网页
     * @param toId  评论ID
     * @param comment   评论内容
     */
    private String getJsUrl(String toId, String comment) {
        // Backslashes are doubled before quotes are escaped; reversing the order would double the
        // backslash that the quote escape adds, e.g. it's would become it\\'s and end the string
        // early.
        if (!TextUtils.isEmpty(comment)) {
            // 先转义反斜杠，再转义单引号，避免评论内容跳出JS字符串
            comment = comment.replace("\\", "\\\\").replace("'","\\'");
        }
        if (!TextUtils.isEmpty(toId)) {
            // 评论ID同样转义，避免跳出JS字符串
            toId = toId.replace("\\", "\\\\").replace("'","\\'");
        }
        // An empty toId yields an empty third argument, such as addComment('id','uid','','text');
        // otherwise the escaped reply id fills that slot.
        if (TextUtils.isEmpty(toId)) {
            return "javascript:addComment('" + article.getId() + "','" + userInfo.getSql_id() + "','','" + comment + "')";
        } else {
            return "javascript:addComment('" + article.getId() + "','" + userInfo.getSql_id() + "','" + toId + "','" + comment + "')";
        }
    }

    @Override
    protected void onEditSend(String editString) {
        // The cast assumes the embedded activity from initView is still current. toId is cleared
        // straight after the URL is handed over, so the next send is top-level unless a new reply
        // broadcast arrives.
        super.onEditSend(editString);
        ((WebContainerActivity) (activityManager.getCurrentActivity())).loadUrl(getJsUrl(toId, editString));
        toId = "";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume: ");
        // Resume is forwarded before the superclass call, and pause, stop and destroy likewise,
        // keeping the embedded page in step. Pause and destroy pass isFinishing so the manager
        // knows whether the embedded activity is ending for good.
        activityManager.dispatchResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "isOnPause: ");
        activityManager.dispatchPause(isFinishing());
        super.onPause();
    }

    @Override
    protected void onStop() {
        activityManager.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        activityManager.dispatchDestroy(isFinishing());
        Log.e(TAG, "onDestroy: ");
        // Pairs with registerReceiver in onCreate; skipping it would leave the receiver
        // referencing this destroyed activity.
        unregisterReceiver(commentResultReceiver);
        super.onDestroy();
    }
}
