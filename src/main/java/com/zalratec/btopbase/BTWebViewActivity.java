/*
 * Web page screen that loads a URL from the intent into a JavaScript-enabled WebView, shows a
 * progress dialog while pages load, and can offer a share board. onCreate creates the dialog cpd
 * before initView, because the WebView client callbacks show and dismiss it. initView reads the
 * extras, sets up the WebView, title bar and buttons, and fills the share fields. The share button
 * opens mShareAction's board; picking a platform builds a web link from url, share_title, img_url
 * and content and shares it with mShareListener as callback. Without a network connection the page
 * is not loaded and an error layout replaces the WebView.
 */
package com.zalratec.btopbase;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.view.CustomProgressDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class BTWebViewActivity extends BTBaseActivity {
    /**
     * url, title, content and img_url come from the intent extras; content may later be replaced
     * by the share-specific text when sharing is enabled.
     */
    protected String url;
    protected String title;
    protected String content;
    protected String img_url;
    private ImageView share;
    /**
     * Stays empty unless the "share" extra is true, in which case it takes the share_title extra.
     */
    protected String share_title = "";
    private ImageView back;
    private TextView tvTitle;
    private LinearLayout llNetError;
    private WebView wvHtmlPage;
    /**
     * When true, the title bar is set neither from the intent nor from the page title.
     */
    private boolean fromIndexFragment = false;

    /**
     * Passed as callback to each share; its callbacks take no action.
     */
    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btbase_activtiy_webview);
        // Created before initView because loading starts there and onPageStarted calls cpd.show.
        cpd = new CustomProgressDialog.Builder(this).create();
        initView();

        mShareListener = new UMShareListener()

        {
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
        //设置友盟分享在重写的按钮上
        mShareAction = new ShareAction(BTWebViewActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE
                )
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Built at click time, so it uses the field values as they stand after
                        // initView, including the share overrides.
                        UMWeb web = new UMWeb(url);
                        web.setTitle(share_title);//标题
                        web.setThumb(new UMImage(BTWebViewActivity.this, img_url));  //缩略图
                        web.setDescription(content);//描述
                        // A fresh ShareAction targets only the chosen platform; mShareAction
                        // itself only shows the board.
                        new ShareAction(BTWebViewActivity.this).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });
    }

    private void initView() {

        Intent it = getIntent();
        // getExtras is used directly, so the launching intent must carry extras.
        fromIndexFragment = it.getExtras().getBoolean("indexFragment", false);
        url = it.getExtras().getString("url");
        title = it.getExtras().getString("title");
        content = it.getExtras().getString("content");
        img_url = it.getExtras().getString("img_url");
        // A missing "share" extra reads as false, leaving the share button hidden.
        boolean shouldShowShareBtn = it.getExtras().getBoolean("share");

        wvHtmlPage = (WebView) findViewById(R.id.wv_show_html_page);
        wvHtmlPage.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Keeps the text before the first "-" of the page title; example "News - Site"
                // shows "News ".
                if(!fromIndexFragment) {
                    tvTitle.setText(title.split("-")[0]);
                }
            }
        });
        wvHtmlPage.setWebViewClient(
                new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Avoids showing an already visible dialog, since each navigation or
                        // redirect starts a new page.
                        if (!cpd.isShowing()) {
                            cpd.show();
                        }
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        try {
                            // Dismisses only while the activity is not finishing; an exception
                            // from dismissing is logged rather than thrown.
                            if (BTWebViewActivity.this != null && !BTWebViewActivity.this.isFinishing()) {
                                cpd.dismiss();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "onPageFinished: " + e.toString());
                        }
                    }
                }
        );
        wvHtmlPage.getSettings().setJavaScriptEnabled(true);
        // Connectivity is checked once here; the URL is loaded only when connected.
        if (NetWorkUtils.isNetConnected(this)) {
            wvHtmlPage.loadUrl(url);
        } else {
            llNetError = (LinearLayout) findViewById(R.id.ll_error_note);
            llNetError.setVisibility(View.VISIBLE);
            wvHtmlPage.setVisibility(View.GONE);
        }

        tvTitle = (TextView) findViewById(R.id.title);
        // The intent title shows first; once the page reports its own title, onReceivedTitle
        // replaces it.
        if (!fromIndexFragment && !TextUtils.isEmpty(title))
            tvTitle.setText(title);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        share = (ImageView) findViewById(R.id.iv_button);
        if (shouldShowShareBtn) {
            share.setVisibility(View.VISIBLE);
            // With sharing on, content switches to share_content and share_title is filled, for
            // use in the share link.
            img_url = it.getExtras().getString("img_url");
            content = it.getExtras().getString("share_content");
            share_title = it.getExtras().getString("share_title");
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShareButtonClicked();
            }
        });
    }

    /**
     * Overridable hook; by default opens the share board whose click callback performs the share.
     */
    protected void onShareButtonClicked() {
        mShareAction.open();
    }
}
