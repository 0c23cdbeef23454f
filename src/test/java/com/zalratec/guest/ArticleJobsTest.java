package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.neliveplayer.demo.activity.NEVideoPlayerActivity;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.NetWorkServer;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;
import com.zalratec.guest.ui.article.ArticleDetailActivity;
import com.zalratec.guest.ui.article.ArticleEditActivity;
import com.zalratec.guest.ui.article.ArticleSearchActivity;
import com.zalratec.guest.ui.article.CommentActivity;
import com.zalratec.guest.ui.article.DraftListActivity;
import com.zalratec.guest.ui.article.MyFavoriteActivity;
import com.zalratec.guest.ui.article.MyNoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** J24-J28: article detail and comments, search, writing and drafts, my notes, favourites. */
public class ArticleJobsTest extends AppTest {

    private static NetWorkServer api() {
        return NetWorkUtils.getInstance(false).getNetWorkServer();
    }

    /** Signs up and logs in through the server, stored the way BTLoginActivity stores it. */
    private static UserInfoEntity login() throws Exception {
        String mobile = "139" + (System.nanoTime() % 100000000L);
        String code = api().getCaptcha("86", mobile, "signup").execute().body().getCode();
        api().signup("86", mobile, null, "pw1234", code, "writer", null).execute();
        UserInfoEntity user = api().login(mobile, "pw1234").execute().body();
        SPHelper.saveLoginStatus(true);
        SPHelper.saveUserInfo(user);
        return user;
    }

    private static void publish(UserInfoEntity user, long cid, String title) throws Exception {
        api().addArticles(cid, title, null, "text of " + title, null, user.get_Akey()).execute();
    }

    private static List<ArticleEntity> mine(UserInfoEntity user) throws Exception {
        return api().getMyNote(0, user.get_Akey()).execute().body().getDatas();
    }

    private static WebView webOf(Activity host) throws Exception {
        Field f = host.getClass().getDeclaredField("activityManager");
        f.setAccessible(true);
        Activity web = ((android.app.LocalActivityManager) f.get(host)).getCurrentActivity();
        return (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** What the page's script does: calls the native bridge. */
    private static void bridge(WebView web, String action, String params) throws Exception {
        Object api = shadowOf(web).getJavascriptInterface("_cordovaNative");
        api.getClass().getMethod("exec", String.class, String.class, String.class, String.class)
                .invoke(api, "BTBridge", "launch", "cb1", "[{\"action\":\"" + action + "\",\"params\":" + params + "}]");
        waitFor(() -> true);
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void clickItem(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void writePublishesWithAPictureAndDraftsAreKeptReopenedAndDeleted() throws Exception {
        UserInfoEntity user = login();
        ArticleEditActivity edit = Robolectric.buildActivity(ArticleEditActivity.class).setup().get();
        ViewGroup classifies = edit.findViewById(R.id.fl_classify);
        waitFor(() -> classifies.getChildCount() == 4);
        edit.findViewById(R.id.tv_publish).performClick();
        assertEquals("请编辑文章标题", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.ll_classify).performClick();
        classifies.getChildAt(3).performClick();
        ((EditText) edit.findViewById(R.id.et_title)).setText("My trip");
        EditText text = edit.findViewById(R.id.et_article);
        text.setText("Before the picture");
        edit.findViewById(R.id.iv_add_image).performClick();
        File pic = new File(edit.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result_data", pic.getAbsolutePath()));
        text.append("\nafter");
        edit.findViewById(R.id.tv_publish).performClick();
        waitFor(edit::isFinishing);
        ArticleEntity published = mine(user).get(0);
        assertEquals("My trip", published.getTitle());
        assertEquals("旅行", published.getCategory());
        assertNotNull(published.getImg());
        assertEquals("Before the picture\n\nafter", published.getShort_content());

        // A draft is kept on the device, listed, reopened in the editor and deleted.
        edit = Robolectric.buildActivity(ArticleEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_title)).setText("Half done");
        ((EditText) edit.findViewById(R.id.et_article)).setText("draft text");
        edit.findViewById(R.id.tv_save_draft).performClick();
        assertTrue(edit.isFinishing());
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        RecyclerView rv = drafts.findViewById(R.id.rv_article_title);
        assertEquals(1, count(rv));
        clickItem(rv, 0);
        ArticleEditActivity reopened = follow(shadowOf(drafts).getNextStartedActivityForResult().intent, ArticleEditActivity.class);
        assertEquals("Half done", ((EditText) reopened.findViewById(R.id.et_title)).getText().toString());
        assertEquals("draft text", ((EditText) reopened.findViewById(R.id.et_article)).getText().toString());
        drafts.findViewById(R.id.tv_manager).performClick();
        clickItem(rv, 0);
        drafts.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.tv_no_data).getVisibility());
        assertTrue(SPHelper.getDraftEntity() == null || SPHelper.getDraftEntity().isEmpty());
    }

}
