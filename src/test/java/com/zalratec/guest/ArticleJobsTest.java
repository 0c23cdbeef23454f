/*
 * Drives the article screens end to end against the stub server: each test first prepares data
 * straight through server() calls (publishing, collecting, signing up), then builds activities
 * with Robolectric, taps their views and checks both what the screens show and what the server
 * returns afterwards. Moves from one screen to the next go through follow on the intent the
 * earlier screen started, so each target class is checked before it is built. Helpers reach inside
 * screens by field name: the embedded WebView through the host's activityManager, and the page's
 * native bridge through the JavaScript interface named _cordovaNative. Titles carry
 * System.nanoTime() and accounts use newMobile(), so data other tests left on the shared server
 * does not match the assertions.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.neliveplayer.demo.activity.NEVideoPlayerActivity;
import com.zalratec.appcircle.index.ArticleListActivity;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.article.ArticleDetailActivity;
import com.zalratec.guest.ui.article.ArticleEditActivity;
import com.zalratec.guest.ui.article.ArticleSearchActivity;
import com.zalratec.guest.ui.article.CommentActivity;
import com.zalratec.guest.ui.article.DraftListActivity;
import com.zalratec.guest.ui.article.MyFavoriteActivity;
import com.zalratec.guest.ui.article.MyNoteActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Article detail and comments, search, writing and drafts, my notes, favourites. */
public class ArticleJobsTest extends AppTest {

    /** SPHelper keeps its preferences across tests: start each test logged out. */
    @Before
    public void loggedOut() {
        // Tests that need a user call loggedIn, which sets the status back to true after this.
        SPHelper.saveLoginStatus(false);
    }

    /**
     * Publishes as the given user in category cid straight through the server, not through the
     * editor; the body text is built from the title, so each article differs.
     */
    private static void publish(UserInfoEntity user, long cid, String title) throws Exception {
        server().addArticles(cid, title, null, "text of " + title, null, user.get_Akey()).execute();
    }

    /**
     * Page 0 of the user's own notes as the server returns them; tests read index 0 as the most
     * recently published note.
     */
    private static List<ArticleEntity> mine(UserInfoEntity user) throws Exception {
        return server().getMyNote(0, user.get_Akey()).execute().body().getDatas();
    }

    /** The WebView of the WebContainerActivity a screen embeds. */
    private static WebView webOf(Activity host) {
        // Read by field name, so renaming the host's activityManager field breaks every test that
        // looks at the page.
        LocalActivityManager manager = ReflectionHelpers.getField(host, "activityManager");
        // The page is taken as the first child of the child activity's content view; a layout that
        // wraps the WebView in another view would fail this cast.
        return (WebView) ((ViewGroup) manager.getCurrentActivity().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** What the page's script does: calls the native bridge. */
    private static void bridge(WebView web, String action, String params) throws Exception {
        // Called reflectively with the four strings a page script passes: the BTBridge service,
        // its launch action, a callback id, and a JSON array holding one object with the page
        // action and its params; params goes in raw, so callers pass ready-made JSON.
        Object api = shadowOf(web).getJavascriptInterface("_cordovaNative");
        api.getClass().getMethod("exec", String.class, String.class, String.class, String.class)
                .invoke(api, "BTBridge", "launch", "cb1", "[{\"action\":\"" + action + "\",\"params\":" + params + "}]");
        // Idling lets any work the bridge queued on the main looper run before the caller checks
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity activity, RecyclerView list, int position) {
        // Laying out first makes the view holder for the position exist; without it
        // findViewHolderForAdapterPosition returns null and itemView throws.
        layout(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity activity, RecyclerView list, int position) {
        // In manage mode this ticks the row's checkbox; otherwise it opens the item.
        row(activity, list, position).performClick();
    }

    /** Opens an entry of the Me tab of the main screen. */
    private static Intent fromMe(int entry) {
        // A fresh main screen on each call, so a test can open Me entries both before and after
        // logging in.
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        // The Me tab is selected and the looper idled before its entry is tapped, so the entry's
        // view is in place.
        main.findViewById(R.id.mine_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        // When logged out the entries start the login screen instead, which the notes test checks
        // first.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void detailFromTheListLikesCollectsSharesAndComments() throws Exception {
        // Published just before the list loads, so this article is the newest and sits in row 0,
        // which the title check relies on.
        String title = "Detail " + System.nanoTime();
        publish(signUp(newMobile(), "secret1"), 1, title);
        // Likes and collects below come from this second, stored account; its key is used to read
        // them back from the server.
        UserInfoEntity reader = loggedIn(newMobile(), "secret1");
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_article_title);
        waitFor(() -> count(rv) > 0);
        click(list, rv, 0);
        ArticleDetailActivity detail = follow(shadowOf(list).getNextStartedActivityForResult().intent, ArticleDetailActivity.class);
        ArticleEntity article = (ArticleEntity) detail.getIntent().getSerializableExtra(ArticleDetailActivity.ARTICLE_KEY);
        assertEquals(title, text(detail.getWindow().getDecorView(), R.id.tv_title));
        WebView web = webOf(detail);
        // The page loads the article's own content_url.
        assertEquals(article.getContent_url(), shadowOf(web).getLastLoadedUrl());

        // Like and collect: the counts follow and the server keeps them; a second like takes it back.
        TextView praise = detail.findViewById(R.id.tv_praise_count), favorite = detail.findViewById(R.id.tv_favorite_count);
        detail.findViewById(R.id.ll_praise).performClick();
        detail.findViewById(R.id.ll_favorite).performClick();
        // Expected texts come from the same format strings with a count of 1, so the check does
        // not depend on their wording.
        String liked = detail.getString(R.string.article_praise_count, 1), collected = detail.getString(R.string.article_favorite_count, 1);
        waitFor(() -> liked.equals(praise.getText().toString()) && collected.equals(favorite.getText().toString()));
        // Searched with the reader's key, the server reports the per-user liked and collected
        // flags along with the counts.
        ArticleEntity stored = server().searchArticle(reader.get_Akey(), title, null).execute().body().getDatas().get(0);
        assertTrue(stored.isLiked() && stored.isCollected());
        assertEquals(1, stored.getCollect_num());
        // A second tap on like toggles it off: the label and the server's like_num both return to
        // 0.
        detail.findViewById(R.id.ll_praise).performClick();
        String unliked = detail.getString(R.string.article_praise_count, 0);
        waitFor(() -> unliked.equals(praise.getText().toString()));
        assertEquals(0, server().searchArticle(reader.get_Akey(), title, null).execute().body().getDatas().get(0).getLike_num());

        detail.findViewById(R.id.iv_share).performClick();
        // Sharing only opens a dialog here; nothing is sent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The page's newComment opens the comment input; the sent text goes to the page's addComment.
        bridge(web, "newComment", "{\"toId\":\"\",\"articleId\":\"" + article.getId() + "\"}");
        // The comment popup is read from the screen's popupWindow field.
        PopupWindow pop = ReflectionHelpers.getField(detail, "popupWindow");
        assertTrue(pop.isShowing());
        EditText input = pop.getContentView().findViewById(R.id.et_comment);
        input.setText("Nice 'one'");
        // IME_ACTION_SEND submits the text: the page then gets addComment with the article id, the
        // reader's sql id, the empty toId and the text, whose single quotes are escaped with a
        // backslash so the JavaScript string literal stays whole.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("javascript:addComment('" + article.getId() + "','" + reader.getSql_id() + "','','Nice \\'one\\'')",
                shadowOf(web).getLastLoadedUrl());
        // Sending also closes the popup.
        assertFalse(pop.isShowing());

        // The page's commentPage opens btop://app/comment.ac on the comment page; its box sends there too.
        bridge(web, "commentPage", "{\"url\":\"" + article.getContent_url() + "\"}");
        CommentActivity comments = follow(nextStarted(), CommentActivity.class);
        WebView commentWeb = webOf(comments);
        // The detail and comment screens now each register a receiver for the comment input
        // action, both requiring the app's RECEIVE_MSG permission.
        assertReceiversGuarded("zalratec.input.article.comment", 2);
        assertEquals(article.getContent_url(), shadowOf(commentWeb).getLastLoadedUrl());
        EditText box = comments.findViewById(R.id.et_comment);
        box.setText("second");
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The comment screen's own box produces the same addComment call, but on its own WebView.
        assertEquals("javascript:addComment('" + article.getId() + "','" + reader.getSql_id() + "','','second')",
                shadowOf(commentWeb).getLastLoadedUrl());

        // Logged out, liking asks for the login first.
        SPHelper.saveLoginStatus(false);
        // With the login status false, like starts BTLoginActivity for a result instead of calling
        // the server.
        detail.findViewById(R.id.ll_praise).performClick();
        assertEquals(BTLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void searchByKeywordOpensTheDetail() throws Exception {
        UserInfoEntity author = signUp(newMobile(), "secret1");
        String word = "kw" + System.nanoTime();
        // Two articles in different categories share one unique word, so the search returns
        // exactly these two.
        publish(author, 2, word + " one");
        publish(author, 3, word + " two");
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        list.findViewById(R.id.iv_search).performClick();
        ArticleSearchActivity search = follow(shadowOf(list).getNextStartedActivity(), ArticleSearchActivity.class);
        ListView results = search.findViewById(R.id.lv_search_result);
        EditText field = search.findViewById(R.id.cet_search);
        field.setText(word);
        // Typing alone runs the search; no submit key is pressed.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
        layout(search);
        // The newer article, "two", is listed first; tapping position 1 therefore opens "one".
        assertEquals(word + " two", text(results.getChildAt(0), R.id.tv_article_title));
        results.performItemClick(results.getChildAt(1), 1, 1);
        ArticleDetailActivity detail = follow(shadowOf(search).getNextStartedActivity(), ArticleDetailActivity.class);
        assertEquals(word + " one", text(detail.getWindow().getDecorView(), R.id.tv_title));

        // A word nothing has empties the list.
        field.setText(word + " none");
        // Appending a word that nothing contains empties the results.
        waitFor(() -> results.getAdapter().getCount() == 0);
    }

    @Test
    public void myNotesFromMeOpenPageAndDeleteSeveral() throws Exception {
        assertEquals(BTLoginActivity.class.getName(), fromMe(R.id.my_note).getComponent().getClassName());
        UserInfoEntity user = loggedIn(newMobile(), "secret1");
        // Twelve notes make two pages: the first load shows 10, and page 2 brings the other 2.
        for (int i = 0; i < 12; i++) {
            publish(user, 1, "note " + i);
        }
        MyNoteActivity notes = follow(fromMe(R.id.my_note), MyNoteActivity.class);
        RecyclerView rv = notes.findViewById(R.id.rv_article_title);
        waitFor(() -> count(rv) == 10);
        click(notes, rv, 0);
        Intent open = shadowOf(notes).getNextStartedActivityForResult().intent;
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        // Newest first: row 0 is note 11, the last one published.
        assertEquals("note 11", ((ArticleEntity) open.getSerializableExtra("article_info")).getTitle());

        // Pulling up brings page 2 and ends the loading state.
        LoadMoreRefreshLayout more = notes.findViewById(R.id.srl_article_title);
        // Pulling past the end loads page 2 (10 + 2 = 12 rows) and clears the loading state.
        swipeUp(more);
        waitFor(() -> count(rv) == 12);
        assertFalse(more.isLoadMore());

        // Delete two (batchCollectOrDel type 0); deleting with none ticked only warns.
        notes.findViewById(R.id.tv_manager).performClick();
        notes.findViewById(R.id.tv_delete).performClick();
        // With nothing ticked, delete only shows this toast and opens no dialog.
        assertEquals(notes.getString(R.string.delete_no_item_note), ShadowToast.getTextOfLatestToast());
        // In manage mode these taps tick rows 0 and 1 (notes 11 and 10) rather than opening them.
        click(notes, rv, 0);
        click(notes, rv, 1);
        notes.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // 12 − 2 leaves 10 rows, with note 9 now on top both on screen and on the server.
        waitFor(() -> count(rv) == 10);
        assertEquals("note 9", text(row(notes, rv, 0), R.id.tv_title));
        assertEquals("note 9", mine(user).get(0).getTitle());
        // The option bar hides after a deletion, leaving manage mode.
        assertEquals(View.GONE, notes.findViewById(R.id.rl_option).getVisibility());

        // A note ticked before a refresh brings a newer one above it stays ticked, and is the one deleted.
        notes.findViewById(R.id.tv_manager).performClick();
        // Ticks note 9 in row 0; the refresh then puts the new note 12 above it, giving 10 + 1 =
        // 11 rows.
        click(notes, rv, 0);
        publish(user, 1, "note 12");
        refreshListener(more).onRefresh();
        waitFor(() -> count(rv) == 11);
        // The tick follows the note, not the position: note 9 is now row 1 and still ticked.
        assertTrue(((CheckBox) row(notes, rv, 1).findViewById(R.id.cb_delete)).isChecked());
        notes.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> count(rv) == 10);
        // Note 12 and note 8 head the server's list, so note 9 was the one deleted.
        assertEquals("note 12", mine(user).get(0).getTitle());
        assertEquals("note 8", mine(user).get(1).getTitle());

        // Two pages again, then the last notes are deleted meanwhile: a load-more answered by an
        // empty page still ends the loading state, so refresh is allowed again.
        publish(user, 1, "note 12");
        // 10 + 2 gives 12 notes again, so a fresh screen shows 10 with 2 left for page 2.
        publish(user, 1, "note 13");
        MyNoteActivity again = follow(fromMe(R.id.my_note), MyNoteActivity.class);
        RecyclerView list = again.findViewById(R.id.rv_article_title);
        waitFor(() -> count(list) == 10);
        ArrayList<Long> last = new ArrayList<>();
        // Page 2's notes are deleted straight on the server behind the open screen, so its next
        // load-more gets an empty page.
        for (ArticleEntity note : server().getMyNote(1, user.get_Akey()).execute().body().getDatas()) {
            last.add(note.getId());
        }
        server().deleteArticles(last, 0, user.get_Akey()).execute();
        LoadMoreRefreshLayout pull = again.findViewById(R.id.srl_article_title);
        // Laid out first so the touch events land on the list.
        layout(again);
        swipeUp(pull);
        // Loading starts at once and must end even though the answer holds no notes.
        assertTrue(pull.isLoadMore());
        waitFor(() -> !pull.isLoadMore());
        // Refresh is enabled again once loading ends.
        assertTrue(pull.isEnabled());
    }

    @Test
    public void favouritesListArticlesAndVideosUncollectSeveralAndPlay() throws Exception {
        UserInfoEntity user = loggedIn(newMobile(), "secret1");
        for (int i = 0; i < 3; i++) {
            publish(user, 4, "fav " + i);
        }
        // Each of the user's three articles is collected straight on the server, as are three
        // videos by id.
        for (ArticleEntity a : mine(user)) {
            server().collectArticle(user.get_Akey(), a.getId()).execute();
        }
        for (long video : new long[] {2, 5, 6}) {
            server().videoCollect(user.get_Akey(), video).execute();
        }
        MyFavoriteActivity fav = follow(fromMe(R.id.my_collection), MyFavoriteActivity.class);
        RecyclerView articles = fav.findViewById(R.id.rv_article_title);
        waitFor(() -> count(articles) == 3);
        // Row 2's title is kept: it is the article that must survive.
        String third = text(row(fav, articles, 2), R.id.tv_title);
        // A tick left behind by cancel is not deleted later.
        fav.findViewById(R.id.tv_manager).performClick();
        click(fav, articles, 2);
        // Ticking row 2 and then cancelling must drop that tick.
        fav.findViewById(R.id.tv_cancel).performClick();
        fav.findViewById(R.id.tv_manager).performClick();
        assertEquals(View.VISIBLE, fav.findViewById(R.id.rl_option).getVisibility());
        fav.findViewById(R.id.tv_delete).performClick();
        // After re-entering manage mode delete still warns that nothing is ticked, proving the
        // earlier tick was cleared.
        assertEquals(fav.getString(R.string.delete_no_item_note), ShadowToast.getTextOfLatestToast());
        click(fav, articles, 0);
        click(fav, articles, 1);
        // Uncollecting goes ahead without answering a dialog, unlike deleting notes.
        fav.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> count(articles) == 1);
        assertEquals(View.GONE, fav.findViewById(R.id.rl_option).getVisibility());
        // The server's list fetched with true and page 0 holds only the untouched third article.
        List<ArticleEntity> left = server().getArticles(user.get_Akey(), true, 0, null).execute().body().getDatas();
        assertEquals(1, left.size());
        assertEquals(third, left.get(0).getTitle());
        assertEquals(third, text(row(fav, articles, 0), R.id.tv_title));

        // The video tab: uncollect one, then a tap plays another.
        fav.findViewById(R.id.rl_video).performClick();
        // Switching to the video tab; idling lets its list appear.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView videos = fav.findViewById(R.id.rv_video);
        waitFor(() -> count(videos) == 3);
        fav.findViewById(R.id.tv_manager).performClick();
        click(fav, videos, 0);
        fav.findViewById(R.id.tv_delete).performClick();
        // 3 − 1 leaves two collected videos.
        waitFor(() -> count(videos) == 2);
        List<VideoEntity> kept = server().getCollectedVideo(user.get_Akey(), 0).execute().body().getDatas();
        assertEquals(2, kept.size());
        click(fav, videos, 1);
        Intent play = shadowOf(fav).getNextStartedActivityForResult().intent;
        assertEquals(NEVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Row 1 plays kept.get(1), so the screen lists videos in the server's order.
        assertEquals(kept.get(1).getId(), ((VideoEntity) play.getSerializableExtra("video_info")).getId());
    }

    @Test
    public void writePublishesWithAPictureAndDraftsAreKeptReopenedAndDeleted() throws Exception {
        UserInfoEntity user = loggedIn(newMobile(), "secret1");
        ArticleEditActivity edit = Robolectric.buildActivity(ArticleEditActivity.class).setup().get();
        ViewGroup classifies = edit.findViewById(R.id.fl_classify);
        // The four categories load from the server before anything is picked.
        waitFor(() -> classifies.getChildCount() == 4);
        edit.findViewById(R.id.tv_publish).performClick();
        // Publishing with every field empty shows this toast and publishes nothing.
        assertEquals("请编辑文章标题", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.ll_classify).performClick();
        // The fourth category is chosen; the published article's category is asserted below.
        classifies.getChildAt(3).performClick();
        ((EditText) edit.findViewById(R.id.et_title)).setText("My trip");
        EditText text = edit.findViewById(R.id.et_article);
        text.setText("Before the picture");
        edit.findViewById(R.id.iv_add_image).performClick();
        File pic = new File(edit.getCacheDir(), "pic.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            // A small 40×30 PNG in the cache stands in for the user's picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Picked from the gallery through SelectPicActivity, which hands on a copy.
        Intent ask = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The result of pickFromLibrary goes back to the editor as RESULT_OK, as the picker flow
        // would deliver it.
        shadowOf(edit).receiveResult(ask, Activity.RESULT_OK, pickFromLibrary(ask, pic.getAbsolutePath()));
        text.append("\nafter");
        edit.findViewById(R.id.tv_publish).performClick();
        // Publishing waits for the server before the editor finishes.
        waitFor(edit::isFinishing);
        // Publishing deletes the copy, not the user's own picture.
        assertTrue(pic.exists());
        ArticleEntity published = mine(user).get(0);
        assertEquals("My trip", published.getTitle());
        assertEquals("旅行", published.getCategory());
        assertNotNull(published.getImg());
        // The short content keeps the text from before and after the picture, with two line breaks
        // between them.
        assertEquals("Before the picture\n\nafter", published.getShort_content());

        // A draft is kept on the device, listed, reopened in the editor and deleted.
        edit = Robolectric.buildActivity(ArticleEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.et_title)).setText("Half done");
        ((EditText) edit.findViewById(R.id.et_article)).setText("draft text");
        edit.findViewById(R.id.tv_save_draft).performClick();
        // Saving a draft finishes the editor at once, with no wait for the server: drafts are kept
        // on the device.
        assertTrue(edit.isFinishing());
        DraftListActivity drafts = Robolectric.buildActivity(DraftListActivity.class).setup().get();
        RecyclerView rv = drafts.findViewById(R.id.rv_article_title);
        // Exactly one draft, since stored preferences are forgotten after each test.
        assertEquals(1, rv.getAdapter().getItemCount());
        click(drafts, rv, 0);
        // Tapping the draft reopens the editor with its title and text filled in.
        ArticleEditActivity reopened = follow(shadowOf(drafts).getNextStartedActivityForResult().intent, ArticleEditActivity.class);
        assertEquals("Half done", ((EditText) reopened.findViewById(R.id.et_title)).getText().toString());
        assertEquals("draft text", ((EditText) reopened.findViewById(R.id.et_article)).getText().toString());
        drafts.findViewById(R.id.tv_manager).performClick();
        click(drafts, rv, 0);
        drafts.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals(View.VISIBLE, drafts.findViewById(R.id.tv_no_data).getVisibility());
        // After the deletion the stored drafts are either absent or empty.
        assertTrue(SPHelper.getDraftEntity() == null || SPHelper.getDraftEntity().isEmpty());
    }

}
