/*
 * Exercises the web screens, their JavaScript bridge and the media screens under Robolectric,
 * against the server at base(). A bridge call is made as a page would make it: exec reflectively
 * calls the exec method of the "_cordovaNative" interface that ShadowWebView recorded, then idles
 * the main looper. The page's answer can then be read back as the last evaluated script. Titled
 * pages open through a Router route, and the WebContainerActivity inside is linked to its outer
 * screen by hand. Pictures are real PNG files of random pixels, so their sizes are known for the
 * compression and upload checks.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTEditActivity;
import com.zalratec.btopbase.BTPreviewActivity;
import com.zalratec.btopbase.BTWebViewActivity;
import com.zalratec.btopbase.CommitInputActivity;
import com.zalratec.btopbase.InviteFriendActivity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.view.PhotoSelectActivity;
import com.zalratec.btopbase.view.SelectPicActivity;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.btoppay.BTNewPayActivity;
import com.zalratec.guest.ui.article.CommentActivity;
import com.zalratec.webcontain.BTTitleWebActivity;
import com.zalratec.webcontain.WebContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

/** Web pages and their bridge, picking and uploading media, preview, edit, input, invite. */
public class WebMediaJobsTest extends AppTest {

    /**
     * Runs one logged-in page through each bridge action in turn, and checks the view changes, the
     * screens started and the answers sent to the page.
     */
    @Test
    public void titleWebPageLoadsAndItsBridgeAnswersThePage() throws Exception {
        UserInfoEntity user = loggedIn(newMobile(), "secret1");
        String page = base() + "page/welcome";
        BTTitleWebActivity web = openTitleWeb(page);
        WebView view = webView(web);
        ShadowWebView shadow = shadowOf(view);
        // Online, an http address is loaded exactly as given.
        assertEquals(page, shadow.getLastLoadedUrl());
        // The WebView belongs to the inner container screen. That is why screens it starts itself,
        // like the comment screen, are read from the container.
        WebContainerActivity container = (WebContainerActivity) view.getContext();

        // setTitle and hideBack change the outer screen's title bar.
        exec(view, "setTitle", "{\"title\":\"Welcome\"}");
        assertEquals("Welcome", ((TextView) web.findViewById(R.id.title)).getText().toString());
        exec(view, "hideBack", "{\"hidden\":\"yes\"}");
        assertEquals(View.GONE, web.findViewById(R.id.back).getVisibility());

        exec(view, "getUserKey", "{}");
        // Each answer is evaluated as script naming the "cb" callback id that exec passes. With a
        // user already logged in, login answers true with the user's key at once.
        assertTrue(shadow.getLastEvaluatedJavascript().contains(user.get_Akey()));
        exec(view, "login", "{}");
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"cb\",true,\"" + user.get_Akey() + "\""));

        // pay: the pay screen is started for the bridge, its result goes back to the page.
        exec(view, "pay", "{\"orderId\":\"77\",\"payType\":1}");
        // The pay screen is started from the outer screen. Its result is delivered there, and
        // idling lets the "success" answer reach the page.
        Intent pay = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(BTNewPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("77", pay.getStringExtra("id"));
        shadowOf(web).receiveResult(pay, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastEvaluatedJavascript().contains("\"success\""));

        // uploadImage: one picture through the picker, uploaded; its URL reaches the page.
        exec(view, "uploadImage", "{}");
        Intent select = shadowOf(web).getNextStartedActivityForResult().intent;
        // A page upload is limited to one picture.
        assertEquals(1, select.getIntExtra("max_value", 0));
        Intent picked = pickFromLibrary(select, image("page", 20));
        // With upload on, the picker returns server addresses, not paths. In the script the
        // slashes appear escaped as "\/", so the check escapes them the same way.
        assertTrue(picked.getStringArrayListExtra("result_data").get(0).startsWith("http"));
        shadowOf(web).receiveResult(select, Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadow.getLastEvaluatedJavascript().contains(picked.getStringArrayListExtra("result_data").get(0).replace("/", "\\/")));

        // uploadVideo asks the picker for a video.
        exec(view, "uploadVideo", "{}");
        // A module_key of 1 is the picker's video mode, as uploadPicturesAndVideo also uses.
        assertEquals(1, shadowOf(web).getNextStartedActivityForResult().intent.getIntExtra("module_key", 0));

        // Comments: the page's comment screen, a comment request and its result as broadcasts.
        exec(view, "commentPage", "{\"url\":\"" + page + "\"}");
        Intent comment = shadowOf(container).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(page, comment.getStringExtra("url"));
        exec(view, "newComment", "{\"toId\":\"0\",\"articleId\":\"5\"}");
        exec(view, "commentResult", "{\"result\":true}");
        // newComment and commentResult each send one broadcast. So the last two are the comment
        // input request, carrying the article id, and then the success notice.
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent input = sent.get(sent.size() - 2);
        assertEquals("zalratec.input.article.comment", input.getAction());
        assertEquals("5", input.getStringExtra("id"));
        assertEquals("zalratec.comment.success", sent.get(sent.size() - 1).getAction());
        exec(view, "commentResult", "{\"result\":false}");
        // A false result sends no broadcast; it shows the failure toast.
        assertEquals("评论失败，请稍后重试", ShadowToast.getTextOfLatestToast());

        // saveImage: the menu's save downloads the picture (receivers of both screens).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The count is taken before the save, so the wait below can expect exactly two more
        // toasts.
        int toasts = ShadowToast.shownToastCount();
        exec(view, "saveImage", "{\"url\":\"" + picked.getStringArrayListExtra("result_data").get(0) + "\"}");
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menus)).getChildAt(0).performClick();
        // Each receiver's download thread ends with its own note: wait for both, or the later one
        // reaches the next test's looper.
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertReceiversGuarded("save_image_br", 2);

        // back goes back in the page's history (the title bar's back too); closePage closes the screen.
        shadow.setCanGoBack(true);
        exec(view, "back", "{}");
        web.findViewById(R.id.back).performClick();
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        exec(view, "closePage", "{}");
        // closePage finishes both the outer screen and the container.
        assertTrue(web.isFinishing() && container.isFinishing());
    }

    @Test
    public void bridgeAndWebContainerErrorPaths() throws Exception {
        // Not logged in: getUserKey opens the login screen; its key goes back to the page.
        BTTitleWebActivity web = openTitleWeb("ftp://example/page");
        WebView view = webView(web);
        assertEquals("file:///android_asset/www/net_error_404.html", shadowOf(view).getLastLoadedUrl());
        exec(view, "getUserKey", "{}");
        // With no login, getUserKey starts the login screen for a result. The "_Akey" extra of an
        // OK result is the key the page receives.
        Intent login = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(BTLoginActivity.class.getName(), login.getComponent().getClassName());
        shadowOf(web).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("_Akey", "k1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("\"k1\""));
        // A cancelled screen gives the page an error.
        exec(view, "login", "{}");
        login = shadowOf(web).getNextStartedActivityForResult().intent;
        // A cancelled login answers the callback with false and "error".
        shadowOf(web).receiveResult(login, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("\"cb\",false,\"error\""));
        // An unknown service is refused.
        exec(view, "Nope", "launch", "{}");
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("Class not found: Nope"));

        // The page screen alone saves images through its own receiver; a bad address fails with a note.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The container opened alone registers its own save receiver. The broadcast names an image
        // the server does not have.
        WebContainerActivity container = Robolectric.buildActivity(WebContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebContainerActivity.class).putExtra("url", base() + "page/welcome")).setup().get();
        container.sendBroadcast(new Intent("save_image_br").putExtra("url", base() + "no-such-image.png"));
        // The download runs off the main thread, so the test waits for the failure toast.
        waitFor(() -> "图片保存失败，请检查您的网络，或稍后重试".equals(ShadowToast.getTextOfLatestToast()));

        // Offline: the network error page.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals("file:///android_asset/www/network_error.html",
                shadowOf(webView(openTitleWeb(base() + "page/welcome"))).getLastLoadedUrl());
    }

    /**
     * Checks the plain web screen: the page and title when online; when offline, the error note
     * with nothing loaded.
     */
    @Test
    public void plainWebViewLoadsThePageOrShowsTheErrorNote() {
        String page = base() + "page/visa-steps";
        BTWebViewActivity web = Robolectric.buildActivity(BTWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BTWebViewActivity.class).putExtra("url", page).putExtra("title", "Visa")).setup().get();
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.wv_show_html_page)).getLastLoadedUrl());
        assertEquals("Visa", ((TextView) web.findViewById(R.id.title)).getText().toString());

        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        web = Robolectric.buildActivity(BTWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BTWebViewActivity.class).putExtra("url", page)).setup().get();
        // Offline, the error note takes the WebView's place and no address is loaded at all.
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_error_note).getVisibility());
        assertEquals(View.GONE, web.findViewById(R.id.wv_show_html_page).getVisibility());
        assertNull(shadowOf((WebView) web.findViewById(R.id.wv_show_html_page)).getLastLoadedUrl());
    }

    /**
     * Covers the picture chooser without upload: library results, the camera permission request,
     * cancelling, and a denied permission.
     */
    @Test
    public void selectPicturesFromLibraryOrCamera() throws Exception {
        // Library, no upload (as BTBaseActivity.startSelectPicActivity asks): compressed paths come back.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), SelectPicActivity.class).putExtra("max_value", 3);
        String small = image("b", 20);
        // The 900 KB picture goes over the size limit and the 20 KB one does not.
        Intent result = pickFromLibrary(ask, image("a", 900), small);
        ArrayList<String> paths = result.getStringArrayListExtra("result_data");
        assertTrue(result.getBooleanExtra("is_array_data", false));
        assertEquals(2, paths.size());
        // The large picture comes back as a new file at most 300 KB in size, not as the picked
        // file.
        assertFalse(paths.get(0).endsWith("a.png"));
        assertTrue(new File(paths.get(0)).length() <= 300 * 1024);
        // A picture already within the size is copied as it is: the picked file is never handed back.
        assertFalse(paths.get(1).endsWith("b.png"));
        // The small picture is copied unchanged, so the copy has the same length as the original
        // but a different path.
        assertEquals(new File(small).length(), new File(paths.get(1)).length());

        // Camera: asks for its permissions, then for a photo into a file of the cache folder.
        SelectPicActivity select = Robolectric.buildActivity(SelectPicActivity.class, ask).setup().get();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menus)).getChildAt(0).performClick();
        // The camera entry asks for the camera and write permissions together, in this order.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(select).getLastRequestedPermission().requestedPermissions));

        // Cancel in the menu, or a denied permission, ends with no pictures.
        select = Robolectric.buildActivity(SelectPicActivity.class, ask).setup().get();
        // Cancelling the menu finishes the chooser with RESULT_CANCELED.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
        select = Robolectric.buildActivity(SelectPicActivity.class, ask).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_menus)).getChildAt(1).performClick();
        // A result of −1 is PackageManager.PERMISSION_DENIED. After the denial the chooser
        // finishes.
        select.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertTrue(select.isFinishing());
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertFalse(PhotoSelectActivity.class.getName().equals(String.valueOf(started.getComponent())));
        }
    }

    /**
     * Uploads two pictures and a video with needUpLoad set, then reads the stored video back from
     * the object store.
     */
    @Test
    public void uploadPicturesAndVideo() throws Exception {
        loggedIn(newMobile(), "secret1");
        // Pictures with upload: the server's URLs come back, in order.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), SelectPicActivity.class)
                .putExtra("max_value", 3).putExtra("needUpLoad", true);
        // The server returns one address per picture, in the order picked. Two different files
        // give two different addresses.
        ArrayList<String> urls = pickFromLibrary(ask, image("u1", 20), image("u2", 20)).getStringArrayListExtra("result_data");
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).startsWith("http") && !urls.get(0).equals(urls.get(1)));

        // Video: STS token, then the OSS SDK's PUT to the endpoint; the object's URL comes back.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // The upload does not look inside the file, so any bytes work as a video.
        byte[] bytes = "not really a video".getBytes("UTF-8");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }
        // The object store endpoint comes from a system property. The stored video is read back
        // from there.
        String endpoint = System.getProperty("zalratec.oss_endpoint");
        SelectPicActivity select = Robolectric.buildActivity(SelectPicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SelectPicActivity.class).putExtra("module_key", 1).putExtra("needUpLoad", true)).setup().get();
        grant(select, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        shadowOf(select).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // The upload runs off the main thread, and the chooser finishes once the address is known.
        waitFor(select::isFinishing);
        String url = shadowOf(select).getResultIntent().getStringExtra("video_path");
        assertTrue(url, url.matches("https://demo-video\\.oss\\.example/data/app/bt-.*\\.mp4"));
        // The object key is the part of the address from "data/" on. Fetching it from the endpoint
        // and comparing bytes proves the upload stored the exact file.
        okhttp3.Response stored = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(endpoint + "/" + url.substring(url.indexOf("data/"))).build()).execute();
        assertTrue(Arrays.equals(bytes, stored.body().bytes()));
    }

    /**
     * Checks the preview pager and its dots, the edit screen in both modes, and the commit input
     * screen's send rule.
     */
    @Test
    public void previewEditAndCommitInput() throws Exception {
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(base() + "img/p1.png", "/sdcard/p2.jpg", base() + "img/p3.png"));
        BTPreviewActivity preview = Robolectric.buildActivity(BTPreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BTPreviewActivity.class).putStringArrayListExtra("data_key", pics).putExtra("index_key", 1)).setup().get();
        ViewPager pager = preview.findViewById(R.id.vp_imgs);
        LinearLayout dots = preview.findViewById(R.id.ll_points);
        // One dot per picture. The starting index 1 is shown first with its dot selected.
        assertEquals(3, dots.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.mipmap.btbase_dot_selected, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        // Moving the pager moves the selected dot from 1 to 2.
        pager.setCurrentItem(2);
        assertEquals(R.mipmap.btbase_dot_unselected, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.btbase_dot_selected, shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId());

        // Edit: the typed value comes back from save; read-only hides save, Done still returns it.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), BTEditActivity.class)
                .putExtra("title", "Name").putExtra("value", "Ann").putExtra("hint", "Your name");
        // The edit field starts with the value passed in, and save returns the edited text.
        BTEditActivity edit = Robolectric.buildActivity(BTEditActivity.class, ask).setup().get();
        assertEquals("Ann", ((EditText) edit.findViewById(R.id.et_value)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_value)).setText("Ann Lee");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("Ann Lee", shadowOf(edit).getResultIntent().getStringExtra("value"));
        // putExtra changes ask itself, so this screen gets the same value with editing turned off.
        edit = Robolectric.buildActivity(BTEditActivity.class, ask.putExtra("edit_able", false)).setup().get();
        assertEquals(View.GONE, edit.findViewById(R.id.tv_save).getVisibility());
        ((EditText) edit.findViewById(R.id.et_value)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Ann", shadowOf(edit).getResultIntent().getStringExtra("value"));

        // Commit input: an empty line is not sent; a typed one reaches the proxy and the screen closes.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final ArrayList<String> sentLines = new ArrayList<>();
        // The callback adds each sent line to sentLines, so the list shows what the screen handed
        // over.
        CommitInputActivity.startActivityForResult(host, "", sentLines::add);
        CommitInputActivity input = follow(shadowOf(host).getNextStartedActivityForResult().intent, CommitInputActivity.class);
        // An empty line is not handed over, and the screen stays open.
        input.findViewById(R.id.tv_send).performClick();
        assertTrue(sentLines.isEmpty());
        ((EditText) input.findViewById(R.id.et_msg)).setText("hello all");
        input.findViewById(R.id.tv_send).performClick();
        // The main looper is moved 100 ms ahead, so work the send posts, including briefly delayed
        // work, runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(Arrays.asList("hello all"), sentLines);
        assertTrue(input.isFinishing());
    }

    /**
     * Invites one account to circle "1" from another account and checks the screen's result and
     * the friend's message summary.
     */
    @Test
    public void inviteFriendToACircle() throws Exception {
        UserInfoEntity friend = loggedIn(newMobile(), "secret1");
        loggedIn(newMobile(), "secret1");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                InviteFriendActivity.class).putExtra("invite_type", InviteFriendActivity.CIRCLE_INVITE).putExtra("id", "1")).setup().get();
        EditText account = invite.findViewById(R.id.et_account);
        account.setText("not an account");
        // A value that is not an account is refused with a toast before any request is made.
        invite.findViewById(R.id.tv_invite_btn).performClick();
        assertEquals(invite.getString(R.string.btbase_invite_account_error), ShadowToast.getTextOfLatestToast());

        account.setText(friend.getMobile());
        invite.findViewById(R.id.tv_invite_btn).performClick();
        // A valid account first opens a confirmation dialog. The invitation is sent only after its
        // positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(invite::isFinishing);
        assertEquals(invite.getString(R.string.btbase_invite_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        // The friend's summary on the server now holds the new request.
        assertTrue(server().getMessageSummary(friend.get_Akey()).execute().body().getRequireNew().getInfo().contains("Auckland"));
    }

    // ---------------------------------------------------------------- helpers

    private static String base() {
        // Address of the test server, read from a system property; it is null when the property is
        // unset.
        return System.getProperty("zalratec.base_url");
    }

    /** Opens the titled web page by the route banners and columns use. */
    private static BTTitleWebActivity openTitleWeb(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", "Page");
        // The route starts BTTitleWebActivity with the bundle. nextStarted gives back its intent,
        // which is then built into the screen.
        Router.sharedRouter().open("btop://web/btTitleWebActivity", bundle);
        BTTitleWebActivity web = follow(nextStarted(), BTTitleWebActivity.class);
        // Robolectric's getParent() answers only what its shadow was told.
        shadowOf((Activity) webView(web).getContext()).setParent(web);
        return web;
    }

    private static WebView webView(Activity activity) {
        // The WebView sits somewhere inside the web_content container, so find searches its
        // children.
        return find(activity.findViewById(R.id.web_content));
    }

    /**
     * Depth-first search that returns the first WebView found, or null if there is none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    private static void exec(WebView view, String action, String params) throws Exception {
        // The action and params are written into the BTBridge "launch" argument as JSON. params
        // goes in without quoting, so it must already be a JSON value.
        exec(view, "BTBridge", "launch", "{\"action\":\"" + action + "\",\"params\":" + params + "}");
    }

    /** Calls the page's exec as www/cordova.js does, through the exposed JavaScript interface. */
    private static void exec(WebView view, String service, String action, String arg) throws Exception {
        // "cb" is the callback id that the answers name. The argument goes inside a JSON array,
        // and idling then runs the work the call posted.
        Object api = shadowOf(view).getJavascriptInterface("_cordovaNative");
        Method exec = api.getClass().getMethod("exec", String.class, String.class, String.class, String.class);
        exec.invoke(api, service, action, "cb", "[" + arg + "]");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG of about kb kilobytes (noise does not compress). */
    private static String image(String name, int kb) throws Exception {
        // The side is chosen so that 4 bytes per pixel give about kb kilobytes. For kb 20: √(20480
        // / 4) ≈ 71.6, so 71 + 1 = 72, and 72 × 72 × 4 = 20736 bytes.
        int side = (int) Math.sqrt(kb * 1024 / 4.0) + 1;
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // Seeding with kb makes same-sized images identical. Random colours with the alpha forced
        // opaque barely compress, so the PNG stays near the raw size.
        java.util.Random random = new java.util.Random(kb);
        for (int x = 0; x < side; x++) {
            for (int y = 0; y < side; y++) {
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }
}
