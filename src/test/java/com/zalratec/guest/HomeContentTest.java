/*
 * Drives the home tab and the screens it leads to (columns, article lists and categories, videos,
 * questions and their answers) against the stub server. Each test creates its own authors and
 * content through server() calls, and a tag() suffix keeps its titles apart from rows left by
 * earlier tests. Screens are built or followed as Robolectric activities. layout() runs before
 * child views are read, and results from forms or login are handed back with receiveResult. The
 * @Before hook logs out, so a test that needs a user calls loggedIn itself; signUp makes an author
 * without logging them in.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalratec.appcircle.index.ArticleClassifyActivity;
import com.zalratec.appcircle.index.ArticleClassifyListActivity;
import com.zalratec.appcircle.index.ArticleListActivity;
import com.zalratec.appcircle.index.ColumnActivity;
import com.zalratec.appcircle.index.ColumnListActivity;
import com.zalratec.appcircle.index.HotQAActivity;
import com.zalratec.appcircle.index.QAAddActivity;
import com.zalratec.appcircle.index.QACommentActivity;
import com.zalratec.appcircle.index.QADetailActivity;
import com.zalratec.appcircle.index.QASearchActivity;
import com.zalratec.appcircle.index.VideoListActivity;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.InfoTableEntity;
import com.zalratec.btopbase.module.QAEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.article.ArticleDetailActivity;
import com.zalratec.guest.ui.article.ArticleEditActivity;
import com.zalratec.guest.ui.article.ArticleSearchActivity;
import com.zalratec.guest.ui.video.VideoSearchActivity;
import com.netease.neliveplayer.demo.activity.NEVideoPlayerActivity;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.webcontain.BTTitleWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The home tab, columns, articles and their categories, videos, questions and answers. */
public class HomeContentTest extends AppTest {

    /** SPHelper keeps its preferences in a static field across tests: start each test logged out. */
    @Before
    public void loggedOut() {
        SPHelper.saveLoginStatus(false);
    }

    // ------------------------------------------------------------ home tab

    @Test
    public void homeTabShowsItsSectionsAndRefreshes() throws Exception {
        // signUp makes the author without logging in, so the home tab is seen by a logged-out
        // visitor.
        UserInfoEntity author = signUp(newMobile(), "secret1", "Home");
        String tag = tag();
        addArticle(author, 1, "Older " + tag);
        addArticle(author, 2, "Newest " + tag);
        // This question is the newest one, so it is the one the home tab's question title shows.
        addQuestion(author, "Question " + tag, false);

        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        TextView qaTitle = main.findViewById(R.id.tv_hot_qa_title);
        // A non-empty question title shows the home data has loaded. layout() then gives the lists
        // child views to read.
        waitFor(() -> qaTitle.getText().length() > 0);
        layout(main);
        assertEquals("Question " + tag, qaTitle.getText().toString());
        assertEquals("签证材料清单", text(main, R.id.tv_video_name));
        ListView hot = main.findViewById(R.id.lv_hot_note);
        assertTrue(hot.getAdapter().getCount() >= 2);
        // Articles are listed newest first, so "Newest" comes before "Older" even though they are
        // in different categories.
        assertEquals("Newest " + tag, text(hot.getChildAt(0), R.id.tv_hot_article_title));
        GridView columns = main.findViewById(R.id.gv_column);
        assertEquals(4, columns.getAdapter().getCount());
        assertEquals("签证", text(columns.getChildAt(0), R.id.tv_column_name));

        // The banner shows both banners; a click opens the banner's page.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        Intent web = nextStarted();
        assertEquals(BTTitleWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/page/welcome"));
        assertEquals("欢迎来到新西兰", web.getStringExtra("title"));
        // The banner's web page is opened with sharing switched on.
        assertTrue(web.getBooleanExtra("share", false));

        // A column opens its contents.
        columns.performItemClick(columns.getChildAt(0), 0, 0);
        Intent column = nextStarted();
        assertEquals(ColumnActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("签证", ((InfoTableEntity) column.getSerializableExtra("column_info")).getTab_name());

        // Pull to refresh loads again and shows the new question.
        addQuestion(author, "Later " + tag, false);
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_refresh);
        // Setting the refreshing state by hand and calling the listener stands in for a pull
        // gesture, which Robolectric does not perform. The last check shows the screen clears the
        // state when it is done.
        refresh.setRefreshing(true);
        refreshListener(refresh).onRefresh();
        waitFor(() -> ("Later " + tag).equals(qaTitle.getText().toString()));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void columnNeedingAuthOpensLoginWhileLoggedOut() throws Exception {
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        GridView columns = main.findViewById(R.id.gv_column);
        waitFor(() -> columns.getAdapter() != null);
        layout(main);
        // The column at position 2 is the one that needs a login, so tapping it while logged out
        // opens the login screen instead of the column.
        columns.performItemClick(columns.getChildAt(2), 2, 0);
        assertEquals(BTLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ------------------------------------------------------------ columns

    @Test
    public void allColumnsThenOneColumnsPages() throws Exception {
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        main.findViewById(R.id.tv_column_more).performClick();
        ColumnListActivity list = follow(nextStarted(), ColumnListActivity.class);
        GridView grid = list.findViewById(R.id.gv_column);
        waitFor(() -> grid.getAdapter() != null);
        layout(list);
        // The full column list has the same four columns as the home grid.
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The column is followed from the list's own started activity, since it was started by the
        // list and not by the main activity.
        ColumnActivity column = follow(shadowOf(list).getNextStartedActivity(), ColumnActivity.class);
        assertEquals("签证", text(column, R.id.tv_title));
        ListView items = column.findViewById(R.id.lv_column);
        waitFor(() -> items.getAdapter() != null);
        layout(column);
        assertEquals(2, items.getAdapter().getCount());
        // Item 1 of the first column opens a web page with that item's title and URL.
        items.performItemClick(items.getChildAt(1), 1, 0);
        Intent web = nextStarted();
        assertEquals(BTTitleWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("续签和转签", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/page/visa-renew"));

        // A column without contents says so.
        grid.performItemClick(grid.getChildAt(3), 3, 0);
        ColumnActivity empty = follow(shadowOf(list).getNextStartedActivity(), ColumnActivity.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(empty.getString(R.string.no_data_error), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------ articles

    @Test
    public void articleListSortsLikesPagesAndOpensRoutes() throws Exception {
        UserInfoEntity author = signUp(newMobile(), "secret1", "Writer");
        String tag = tag();
        // Eleven articles give one full page of 10 plus one left over for the load-more below.
        for (int i = 0; i < 11; i++) {
            addArticle(author, 1, "Art" + i + " " + tag);
        }
        loggedIn(newMobile(), "secret1", "Reader");
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        main.findViewById(R.id.tv_article_lookup_more).performClick();
        ArticleListActivity list = follow(nextStarted(), ArticleListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_article_title);
        waitFor(() -> rv.getAdapter() != null);
        layout(list);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Newest first, so rows 0 to 9 hold Art10 down to Art1, and Art0 is on the second page.
        assertEquals("Art10 " + tag, text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));

        // Like the last row, then sort by likes: it comes first.
        rv.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.iv_praise).performClick();
        // layout() runs inside the condition so that each check reads a holder rebound with the
        // adapter's latest data.
        waitFor(() -> {
            layout(list);
            return "1".equals(text(rv.findViewHolderForAdapterPosition(9).itemView, R.id.tv_praise_count));
        });
        list.findViewById(R.id.ll_hot).performClick();
        layout(list);
        // Row 9 was Art1, the only article just liked, so sorting by likes moves it to row 0.
        assertEquals("Art1 " + tag, text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The detail is started for a result and gets the whole ArticleEntity.
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ArticleDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("Art1 " + tag, ((ArticleEntity) detail.intent.getSerializableExtra("article_info")).getTitle());

        // Pulling up at the end loads the next page.
        swipeUp(list.findViewById(R.id.srl_article_title));
        waitFor(() -> rv.getAdapter().getItemCount() > 10);

        // The other routes: publish, search, categories.
        list.findViewById(R.id.iv_publish).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ArticleEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // The edit screen is started with request code 1.
        assertEquals(1, edit.requestCode);
        list.findViewById(R.id.iv_search).performClick();
        assertEquals(ArticleSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.findViewById(R.id.ll_classify).performClick();
        // The categories screen is followed only to check that it is the one started.
        follow(shadowOf(list).getNextStartedActivity(), ArticleClassifyActivity.class);
    }

    @Test
    public void categoryListsItsArticlesAndSearchesWithinIt() throws Exception {
        UserInfoEntity author = signUp(newMobile(), "secret1", "Cats");
        String tag = tag();
        addArticle(author, 1, "Life " + tag);
        // Two articles go into category 2 and one into category 1, so the second category lists
        // two rows and the search below has to leave out "Life".
        addArticle(author, 2, "Host one " + tag);
        addArticle(author, 2, "Host two " + tag);

        ArticleClassifyActivity classify = Robolectric.buildActivity(ArticleClassifyActivity.class).setup().get();
        ViewGroup boxes = classify.findViewById(R.id.fl_classify);
        // Four category boxes are expected once the categories arrive. The box at index 1 is the
        // one holding category 2's articles.
        waitFor(() -> boxes.getChildCount() == 4);
        assertEquals("寄宿家庭", ((TextView) boxes.getChildAt(1)).getText().toString());
        boxes.getChildAt(1).performClick();
        ArticleClassifyListActivity list = follow(shadowOf(classify).getNextStartedActivity(), ArticleClassifyListActivity.class);
        assertEquals("寄宿家庭", text(list, R.id.tv_title));
        RecyclerView rv = list.findViewById(R.id.rv_article_title);
        waitFor(() -> rv.getAdapter() != null);
        layout(list);
        assertEquals("Host two " + tag, text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        // Every row carries the category flag, which shows the list is limited to that category.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            assertEquals("寄宿家庭", text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.tv_flag));
        }

        // Search from the category: only its articles match.
        list.findViewById(R.id.iv_search).performClick();
        ArticleSearchActivity search = follow(shadowOf(list).getNextStartedActivity(), ArticleSearchActivity.class);
        ListView results = search.findViewById(R.id.lv_search_result);
        ((TextView) search.findViewById(R.id.cet_search)).setText(tag);
        // The tag alone would match all three articles. Exactly two results, both from the
        // category, show the search is limited to it.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
        layout(search);
        assertEquals("Host two " + tag, text(results.getChildAt(0), R.id.tv_article_title));
        // The results are newest first, the same order as the category list.
        assertEquals("Host one " + tag, text(results.getChildAt(1), R.id.tv_article_title));
    }

    @Test
    public void likingWhileLoggedOutOpensLogin() throws Exception {
        // Category 3 gets this article as its newest, so it is row 0 of the list built below.
        addArticle(signUp(newMobile(), "secret1", "Solo"), 3, "Alone " + tag());
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_article_title);
        waitFor(() -> rv.getAdapter() != null);
        layout(list);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_praise).performClick();
        // A logged-out like starts the login for a result instead of sending the like.
        ShadowActivity.IntentForResult login = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(BTLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The count stays at 0: no like is recorded or shown before logging in.
        assertEquals("0", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_praise_count));
    }

    // ------------------------------------------------------------ videos

    @Test
    public void videosByCategoryPageAndOpenThePlayer() throws Exception {
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        main.findViewById(R.id.tv_video_lookup_more).performClick();
        VideoListActivity list = follow(nextStarted(), VideoListActivity.class);
        RecyclerView categories = list.findViewById(R.id.rlv_video_classify);
        RecyclerView videos = list.findViewById(R.id.rlv_videos);
        waitFor(() -> videos.getAdapter() != null);
        layout(list);
        assertEquals(3, categories.getAdapter().getItemCount());
        // The default category has two videos; "行前准备" is the second.
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("行前准备", text(videos.findViewHolderForAdapterPosition(1).itemView, R.id.tv_video_name));

        // The third category holds two pages.
        categories.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The third category loads a full first page of 10. The swipe then brings the 11th and
        // last video.
        waitFor(() -> videos.getAdapter().getItemCount() == 10);
        layout(list);
        swipeUp(list.findViewById(R.id.lmr_video));
        waitFor(() -> videos.getAdapter().getItemCount() == 11);
        layout(list);
        // Row 10 is the one item on the second page, and its video is handed to the player with
        // the on-demand media type.
        videos.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(NEVideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("陶波", ((VideoEntity) player.getSerializableExtra("video_info")).getName());
        assertEquals("videoondemand", player.getStringExtra("media_type"));

        list.findViewById(R.id.iv_search).performClick();
        assertEquals(VideoSearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------ questions

    @Test
    public void questionsAllAndMinePageAskAndSearch() throws Exception {
        UserInfoEntity other = signUp(newMobile(), "secret1", "Other");
        String tag = tag();
        for (int i = 0; i < 10; i++) {
            // Ten questions by another user fill a first page, so the asker's own question pushes
            // one of them onto the next page.
            addQuestion(other, "Q" + i + " " + tag, false);
        }
        UserInfoEntity me = loggedIn(newMobile(), "secret1", "Asker");
        // Posted last, so it is row 0 of the list.
        addQuestion(me, tag + " mine", false);
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        main.findViewById(R.id.tv_qa_lookup_more).performClick();
        HotQAActivity qa = follow(nextStarted(), HotQAActivity.class);
        RecyclerView rv = qa.findViewById(R.id.rv_qa);
        waitFor(() -> rv.getAdapter() != null);
        layout(qa);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(tag + " mine", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_qa_title));
        swipeUp(qa.findViewById(R.id.srl_qa));
        // The swipe loads the page holding the older question pushed out of the first 10.
        waitFor(() -> rv.getAdapter().getItemCount() > 10);

        qa.findViewById(R.id.rl_mine).performClick();
        // The mine tab lists only the one question this account has asked so far.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        // Ask anonymously: the mine tab lists it after the form closes.
        qa.findViewById(R.id.iv_new_question).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(qa).getNextStartedActivityForResult();
        // The ask form is followed from the intent the list started for a result.
        QAAddActivity add = follow(ask.intent, QAAddActivity.class);
        ((TextView) add.findViewById(R.id.et_qa_title)).setText(tag + " mine anon");
        ((TextView) add.findViewById(R.id.et_qa_content)).setText("Who can tell?");
        ((CompoundButton) add.findViewById(R.id.sb_anon)).setChecked(true);
        add.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> add.getString(R.string.qa_add_question_suc).equals(ShadowToast.getTextOfLatestToast()));
        // The form finishes only after the main looper has moved on, here 1.5 s past the success
        // toast.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Handing RESULT_OK back makes the mine tab reload, now with two questions.
        shadowOf(qa).receiveResult(ask.intent, Activity.RESULT_OK, null);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        layout(qa);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(tag + " mine anon", text(first, R.id.tv_qa_title));
        // An anonymous question shows "Anonymous" in its info line in place of the asker's name.
        assertTrue(text(first, R.id.tv_qa_info).startsWith("Anonymous"));

        // Search finds both of mine.
        qa.findViewById(R.id.iv_search).performClick();
        QASearchActivity search = follow(shadowOf(qa).getNextStartedActivity(), QASearchActivity.class);
        ListView results = search.findViewById(R.id.lv_search_result);
        ((TextView) search.findViewById(R.id.cet_search)).setText(tag + " mine");
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 2);
        layout(search);
        // Result 1 is the older question, the one without "anon", as the asserted title shows.
        results.performItemClick(results.getChildAt(1), 1, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(QADetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(tag + " mine", ((QAEntity) detail.getSerializableExtra("qaEntity_info")).getTitle());
    }

    @Test
    public void mineAndAskWhileLoggedOutGoThroughLogin() throws Exception {
        HotQAActivity qa = Robolectric.buildActivity(HotQAActivity.class).setup().get();
        qa.findViewById(R.id.rl_mine).performClick();
        ShadowActivity.IntentForResult login = shadowOf(qa).getNextStartedActivityForResult();
        assertEquals(BTLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // Each route to login gets its own request code: 1 for the mine tab, 2 for asking.
        assertEquals(1, login.requestCode);

        qa.findViewById(R.id.iv_new_question).performClick();
        login = shadowOf(qa).getNextStartedActivityForResult();
        assertEquals(2, login.requestCode);
        // The login happens before the result is handed back, so the screen finds a logged-in user
        // when it handles request code 2.
        loggedIn(newMobile(), "secret1", "Late");
        shadowOf(qa).receiveResult(login.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult ask = shadowOf(qa).getNextStartedActivityForResult();
        assertEquals(QAAddActivity.class.getName(), ask.intent.getComponent().getClassName());
        // After a successful login for code 2 the screen goes on to the ask form under code 3.
        assertEquals(3, ask.requestCode);
    }

    // ------------------------------------------------------------ question detail

    @Test
    public void answerLikeCommentAndReply() throws Exception {
        UserInfoEntity asker = signUp(newMobile(), "secret1", "Asker");
        QAEntity question = server().addQuestion(asker.get_Akey(), "Detail " + tag(), "Which bus?", false).execute().body();
        server().addAnswer(asker.get_Akey(), question.getId(), "Bus 25").execute();
        loggedIn(newMobile(), "secret1", "Helper");
        QADetailActivity detail = Robolectric.buildActivity(QADetailActivity.class,
                new Intent().putExtra("qaEntity_info", question)).setup().get();
        ListView answers = detail.findViewById(R.id.lv_answer);
        // Two adapter entries: the question's header at position 0 and the one answer below it.
        waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getCount() == 2);

        // Answer through the input line.
        detail.findViewById(R.id.tv_my_answer).performClick();
        send(detail, "Bus 27 too");
        waitFor(() -> answers.getAdapter().getCount() == 3);
        layout(detail);
        // The new answer is added after the existing one, at child 2.
        assertEquals("Bus 27 too", text(answers.getChildAt(2), R.id.tv_answer_content));
        // The header counts the new answer on top of the count the question came with (0).
        assertEquals(String.format(detail.getString(R.string.qa_count_info), 1, 0), text(answers.getChildAt(0), R.id.tv_qa_count));

        // Like the first answer; a second tap is ignored.
        answers.getChildAt(1).findViewById(R.id.ll_praise).performClick();
        waitFor(() -> {
            layout(detail);
            return "1".equals(text(answers.getChildAt(1), R.id.tv_praise_count));
        });
        answers.getChildAt(1).findViewById(R.id.ll_praise).performClick();
        // A condition that holds at once, used here only to pass through waitFor before the count
        // is read again.
        waitFor(() -> true);
        layout(detail);
        // The count is still 1 after the second tap, which shows it was ignored.
        assertEquals("1", text(answers.getChildAt(1), R.id.tv_praise_count));

        // Comment on the answer, then reply to that comment.
        answers.getChildAt(1).findViewById(R.id.ll_answer).performClick();
        // The answer's comments open for a result, and the detail reloads when that result comes
        // back.
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        QACommentActivity comments = follow(open.intent, QACommentActivity.class);
        ListView list = comments.findViewById(R.id.lv_comment);
        comments.findViewById(R.id.tv_my_comment).performClick();
        send(comments, "Thanks");
        waitFor(() -> list.getAdapter().getCount() == 1);
        layout(comments);
        // Tapping a comment starts a reply to it, and the popup then sent from is a new input
        // line.
        list.performItemClick(list.getChildAt(0), 0, 0);
        send(comments, "You're welcome");
        waitFor(() -> list.getAdapter().getCount() == 2);
        layout(comments);
        // The reply row names the user it answers, with a trailing colon; here that is "Helper"
        // answering itself.
        assertEquals("Helper:", text(list.getChildAt(1), R.id.tv_to_user_name));
        assertEquals("You're welcome", text(list.getChildAt(1), R.id.tv_answer_content));
        comments.onBackPressed();
        // Going back from the comments sets RESULT_OK, which is what makes the detail reload.
        assertEquals(Activity.RESULT_OK, shadowOf(comments).getResultCode());

        // Back on the detail, the answer reloads with its two comments and the stored like.
        shadowOf(detail).receiveResult(open.intent, Activity.RESULT_OK, null);
        waitFor(() -> {
            layout(detail);
            // The comment count shows two once the detail has reloaded the answer from the server.
            return "2".equals(text(answers.getChildAt(1), R.id.tv_answer_count));
        });
        // The like is read back from the server after the reload, not kept from the earlier tap.
        assertEquals("1", text(answers.getChildAt(1), R.id.tv_praise_count));
    }

    @Test
    public void answeringAndLikingWhileLoggedOutOpenLogin() throws Exception {
        UserInfoEntity asker = signUp(newMobile(), "secret1", "Asker");
        QAEntity question = server().addQuestion(asker.get_Akey(), "Open " + tag(), "Where?", false).execute().body();
        server().addAnswer(asker.get_Akey(), question.getId(), "Here").execute();
        QADetailActivity detail = Robolectric.buildActivity(QADetailActivity.class,
                new Intent().putExtra("qaEntity_info", question)).setup().get();
        ListView answers = detail.findViewById(R.id.lv_answer);
        // The detail loads for a logged-out visitor. Only answering and liking need a login.
        waitFor(() -> answers.getAdapter() != null && answers.getAdapter().getCount() == 2);
        detail.findViewById(R.id.tv_my_answer).performClick();
        assertEquals(BTLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        layout(detail);
        answers.getChildAt(1).findViewById(R.id.ll_praise).performClick();
        assertEquals(BTLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The like tap started the login instead of a like, so the count is still 0.
        assertEquals("0", text(answers.getChildAt(1), R.id.tv_praise_count));
    }

    // ------------------------------------------------------------ helpers

    private static int count;

    private static String tag() {
        // The value is nanoTime modulo 10^9, so the tag is "t" followed by up to nine digits. Each
        // test uses it to pick out its own rows on the shared server.
        return "t" + System.nanoTime() % 1000000000L;
    }

    private static void addArticle(UserInfoEntity user, long category, String title) throws Exception {
        // The body is the title followed by " text". The arguments left null are not needed for
        // these tests.
        server().addArticles(category, title, null, title + " text", null, user.get_Akey()).execute();
    }

    private static void addQuestion(UserInfoEntity user, String title, boolean anonymous) throws Exception {
        // The details are the title followed by " details". Anonymity is set per question, and
        // these tests pass false.
        server().addQuestion(user.get_Akey(), title, title + " details", anonymous).execute();
    }

    /** Types into the screen's input line and sends it. */
    private static void send(Activity activity, String text) {
        // Reads the screen's private popupWindow field through reflection, so only screens that
        // keep their input popup in a field of that name work here.
        PopupWindow popup = ReflectionHelpers.getField(activity, "popupWindow");
        assertTrue(popup.isShowing());
        EditText input = popup.getContentView().findViewById(R.id.et_comment);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }
}
