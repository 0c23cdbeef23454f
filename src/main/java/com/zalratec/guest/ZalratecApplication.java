package com.zalratec.guest;

import android.content.Context;
import android.os.StrictMode;

import com.zalratec.btopbase.BTApplication;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.utils.StringHelper;
import com.zalratec.btopbase.view.SelectPicActivity;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.btoppay.BTNewPayActivity;
import com.zalratec.btopusercenter.ui.BTChangePhoneActivity;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.article.ArticleDetailActivity;
import com.zalratec.guest.ui.article.ArticleEditActivity;
import com.zalratec.guest.ui.article.ArticleSearchActivity;
import com.zalratec.guest.ui.article.CommentActivity;
import com.zalratec.guest.ui.guestservice.GuestHouseInfoActivity;
import com.zalratec.guest.ui.guestservice.GuestWaitingActivity;
import com.zalratec.guest.ui.video.VideoSearchActivity;
import com.zalratec.webcontain.BTTitleWebActivity;
import com.netease.neliveplayer.demo.activity.NEQRCodeScanActivity;
import com.netease.neliveplayer.demo.activity.NEVideoPlayerActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;

import java.util.ArrayList;
import java.util.Map;

public class ZalratecApplication extends BTApplication {
    private final String TAG = "Btop::Application";

    @Override
    protected String setSPName() {
        return "Zalratec_application";
    }

    @Override
    protected String setBuglyAPPId() {
        return "YOUR_BUGLY_APP_ID";
    }

    @Override
    protected boolean setEnvironment() {
        // MD5 string derived from the app's own signing certificate.
        String md5Str = StringHelper.getSignMd5Str(this);
        // Test mode when forced by setting or when the signing certificate is not the release one
        return SPHelper.getIsTest() == 1 || !md5Str.endsWith("e658dc2edc8fa56ae528fbe0f6b5ea64");
    }

    @Override
    protected void setApplicationInfo() {
        // Both base URLs end in '/', so relative endpoint paths resolve under /zalratec/.
        if (isTest){
            // A "zalratec.base_url" system property, when set, overrides the default in either
            // branch.
            BASE_URL = System.getProperty("zalratec.base_url", "https://test.api.example/zalratec/");
        } else {
            BASE_URL = System.getProperty("zalratec.base_url", "https://api.example/zalratec/");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // IM setup runs first in onCreate, before language, routing and URL setup.
        initIM();
        // The builder enables no detections, so this installs an empty VM policy that replaces any
        // previously set one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // "def" marks that no language was chosen yet. On that first run the device locale's
        // language, e.g. "en", is saved, so later launches skip this.
        if (SPHelper.getLanguageSetting().equals("def")) {
            SPHelper.saveLanguageSetting(getResources().getConfiguration().locale.getLanguage());
        }
        Router.sharedRouter().setContext(getApplicationContext());
        Router.sharedRouter().map("btop://pay/BTPayActivity", BTNewPayActivity.class);
        Router.sharedRouter().map("btop://login/btlogin", BTLoginActivity.class);
        Router.sharedRouter().map("btop://web/btTitleWebActivity", BTTitleWebActivity.class);
        Router.sharedRouter().map("btop://user/changePhone", BTChangePhoneActivity.class);
        Router.sharedRouter().map("btop://app/houseInfo", GuestHouseInfoActivity.class);
        Router.sharedRouter().map("btop://app/waiting", GuestWaitingActivity.class);
        Router.sharedRouter().map("btop://app/comment.ac", CommentActivity.class);
        Router.sharedRouter().map("btop://neLivePlayer/scan", NEQRCodeScanActivity.class);
        Router.sharedRouter().map("btop://app/article/edit",ArticleEditActivity.class);
        Router.sharedRouter().map("btop://app/article/detail",ArticleDetailActivity.class);
        Router.sharedRouter().map("btop://app/article/search",ArticleSearchActivity.class);
		Router.sharedRouter().map("btop://app/video/search",VideoSearchActivity.class);
        Router.sharedRouter().map("btop://live/video/player",NEVideoPlayerActivity.class);
		Router.sharedRouter().map("btop://app/main",BTMainActivity.class);
        Router.sharedRouter().map("btop://image/SelectImageActivity", SelectPicActivity.class);

        // %1$s is a positional format slot meant for the language code when these strings are
        // formatted.
        BTBaseActivity.ABOUT_US_URL = "https://www.site.example/index/about_app?_lang=%1$s";
        BTBaseActivity.PRIVACY_URL = "https://www.site.example/index/terms_app?_lang=%1$s&type=private";
    }

    private void initIM() {
        // Xiaomi and Huawei push are registered before NIMClient.init at the end of this method.
        NIMPushClient.registerMiPush(this,"guestxiaomi1","YOUR_MI_PUSH_APP_ID","YOUR_MI_PUSH_APP_KEY");
        NIMPushClient.registerMixPushMessageHandler(new MixPushMessageHandler() {
            @Override
            public boolean onNotificationClicked(Context context, Map<String, String> map) {

                // Returns false for every click and adds no custom handling.
                return false;
            }
        });
        NIMPushClient.registerHWPush(this,"hauweituisong1");

        ArrayList<String> data;
        // Logged-in users look up IM credentials under their sql_id; everyone else uses the
        // "guest" key.
        if (SPHelper.isLogin()){
            data = SPHelper.getNIMLoginInfo(SPHelper.getUserInfo().getSql_id());
        } else {
            data = SPHelper.getNIMLoginInfo("guest");
        }
        LoginInfo login = null;

        // Credentials must be exactly two entries, account then token, as LoginInfo(account,
        // token) takes them. For example, ["acc","tok"] builds a LoginInfo, while null or a
        // one-element list leaves login null, so init runs without login info.
        if (data != null && data.size() == 2){
            login = new LoginInfo(data.get(0),data.get(1));
        }

        NIMClient.init(this,login,SDKOptions.DEFAULT);
    }
}
