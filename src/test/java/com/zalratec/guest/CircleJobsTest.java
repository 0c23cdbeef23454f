/*
 * Drives the circle screens end to end against the stub server, through Robolectric activities.
 * Each test first sets up server state through server() calls made under the current login key,
 * then builds or follows activities and checks rows, started intents, toasts and result codes. Row
 * views come from row(), which binds a fresh view holder on every call, so code that waits on
 * changing data calls row() again each time it checks. Tests that run into the publish or invite
 * screens deliver their RESULT_OK back to the circle page by hand, because Robolectric does not
 * return results on its own.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalratec.appcircle.circle.CircleAllListActivity;
import com.zalratec.appcircle.circle.CircleDetailActivity;
import com.zalratec.appcircle.circle.CircleInviteActivity;
import com.zalratec.appcircle.circle.CirclePublishActivity;
import com.zalratec.appcircle.circle.CircleSearchActivity;
import com.zalratec.appcircle.circle.MyCircleListActivity;
import com.zalratec.btopbase.BTPreviewActivity;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.SelectPicActivity;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.stubserver.StubServer;
import com.zalratec.webcontain.BTTitleWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The find tab's circles, browsing, a circle's page, publishing in it and inviting to it. */
public class CircleJobsTest extends AppTest {

    /**
     * Reads the key of whichever account logged in last, so a value taken before another loggedIn
     * call belongs to the earlier account.
     */
    private static String key() {
        return SPHelper.get_Akey();
    }

    /** A row of a RecyclerView as its adapter binds it (with the adapter's click listeners). */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // The holder is created and bound outside the layout pass, so this works before the list
        // has laid out any children. The returned view is not attached to the list, and a later
        // call for the same position gives a different view.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static CircleDetailActivity openCircle(long id, String name) throws Exception {
        // The id has to go in as a long, because the assertions elsewhere read it back with
        // getLongExtra.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class).putExtra("circle_id", id);
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, it).setup().get();
        // Seeing the expected name shows that the circle's data has arrived from the server and
        // been bound, so callers can read the other header fields right after this.
        waitFor(() -> name.equals(text(detail, R.id.tv_circle_name)));
        return detail;
    }

    private static void menu(Activity detail, int index) {
        // The new-note button opens a dialog of menu rows. In these tests index 0 leads to
        // inviting and index 1 to publishing.
        detail.findViewById(R.id.iv_new_note).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LinearLayout) dialog.findViewById(R.id.ll_menus)).getChildAt(index).performClick();
        // Runs the work the menu click posted, so that any activity start or toast can be
        // inspected when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(String comment) {
        // Takes the most recent popup the application has shown, so the click that opens the input
        // line has to come right before this call.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText et = popup.getContentView().findViewById(R.id.et_comment);
        et.setText(comment);
        // Sending works through the editor action instead of a button, so the screen's
        // IME_ACTION_SEND handling is what submits the text.
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    private static String png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a real 8×8 RGB PNG into the cache directory, so the publish screen gets a path to
        // a file that can be read and uploaded.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    @Test
    public void findTabListsThreeOfMyCirclesTheRecommendedAndTheFeedsAndOpensEach() throws Exception {
        // The new account starts with no circles. The loop then joins circles 1 to 4 so that "my
        // circles" holds four, one more than the find tab shows.
        loggedIn(newMobile(), "secret1", "Finder");
        for (long id = 1; id <= 4; id++) {
            server().enterCircle(key(), id).execute();
        }
        // The only feed is posted in circle 4, so the feed row has to carry circle 4's name and
        // point to id 4.
        server().addFeed(key(), 4, "Sunset at Piha", null).execute();
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        main.findViewById(R.id.article_bar).performClick();
        RecyclerView[] found = new RecyclerView[1];
        // A one-element array carries the list out of the lambda, which cannot assign a local.
        // More than 4 rows means the three circles, the recommended row and at least one feed have
        // all been bound.
        waitFor(() -> (found[0] = main.findViewById(R.id.rlv_circles)) != null && count(found[0]) > 4);
        RecyclerView list = found[0];

        // 3 of my 4 circles, then the one recommended, then the feeds, newest first.
        assertEquals("摄影", text(row(list, 0), R.id.tv_circle_title));
        // Traced through the ids below, rows 0, 1 and 2 hold circles 4, 3 and 2. Circle 1 is the
        // one the tab leaves out, and it appears last in the full list.
        assertEquals("Wellington", text(row(list, 2), R.id.tv_circle_title));
        View recommended = row(list, 3);
        assertEquals("美食", text(recommended, R.id.tv_circle_title));
        View look = row(list, 4);
        assertEquals("摄影", text(look, R.id.tv_circle_simple_name));
        assertEquals("Sunset at Piha", text(look, R.id.tv_content));

        // Circle 5 is the recommended one, a circle this account has not joined.
        recommended.performClick();
        Intent it = nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(5, it.getLongExtra("circle_id", -1));
        // The join button on the recommended row starts a screen that gets the whole
        // CircleBriefInfo, not just the id.
        recommended.findViewById(R.id.tv_join).performClick();
        assertEquals("美食", ((CircleBriefInfo) nextStarted().getSerializableExtra("circle_info")).getName());
        row(list, 1).performClick();
        assertEquals(3, nextStarted().getLongExtra("circle_id", -1));
        // Tapping the circle name on a feed row opens that feed's circle, not the feed itself.
        look.findViewById(R.id.tv_circle_simple_name).performClick();
        assertEquals(4, nextStarted().getLongExtra("circle_id", -1));

        // "More" on my circles lists all four.
        row(list, 0).findViewById(R.id.tv_more).performClick();
        // follow() builds the started activity so that its list can be inspected.
        MyCircleListActivity mine = follow(nextStarted(), MyCircleListActivity.class);
        RecyclerView all = mine.findViewById(R.id.rlv_circles);
        // All four joined circles appear here, against three on the find tab.
        assertEquals(4, count(all));
        row(all, 3).performClick();
        assertEquals(1, nextStarted().getLongExtra("circle_id", -1));
    }

    @Test
    public void browseByCategoryAndSearchByName() throws Exception {
        CircleAllListActivity all = Robolectric.buildActivity(CircleAllListActivity.class).setup().get();
        RecyclerView categories = all.findViewById(R.id.rlv_category), circles = all.findViewById(R.id.rlv_circles);
        // With no category picked, the list shows two circles. The category list has three
        // entries.
        waitFor(() -> count(circles) == 2);
        assertEquals(3, count(categories));
        assertEquals("Wellington", text(row(circles, 1), R.id.tv_circle_title));

        row(categories, 1).performClick();
        // Category 1 narrows the list to one circle, circle 3.
        waitFor(() -> count(circles) == 1);
        row(circles, 0).performClick();
        Intent it = nextStarted();
        assertEquals(CircleDetailActivity.class.getName(), it.getComponent().getClassName());
        assertEquals(3, it.getLongExtra("circle_id", -1));

        all.findViewById(R.id.iv_search).performClick();
        CircleSearchActivity search = follow(nextStarted(), CircleSearchActivity.class);
        ((EditText) search.findViewById(R.id.cet_search)).setText("WELL");
        AdapterView<?> results = search.findViewById(R.id.lv_search_result);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        // The click passes a null view and id 0, so the screen's item listener can only go by
        // position.
        results.performItemClick(null, 0, 0);
        assertEquals(2, follow(nextStarted(), CircleDetailActivity.class).getIntent().getLongExtra("circle_id", -1));
    }

    @Test
    public void circlePageJoinsLikesCommentsRepliesPreviewsAndPages() throws Exception {
        loggedIn(newMobile(), "secret1", "Reader");
        // The picture URL points at the stub server, so the image can be fetched without going
        // outside it.
        String pic = StubServer.ensureStarted(0).baseUrl() + "img/circle-auckland.png";
        for (int i = 0; i < 12; i++) {
            // Only the last feed (i = 11, the newest) gets a picture: one entry whose thumbUrl and
            // previewUrl are the same URL. Feeds 0 to 10 have none.
            server().addFeed(key(), 1, "feed " + i, i < 11 ? null : "[{\"thumbUrl\":\"" + pic + "\",\"previewUrl\":\"" + pic + "\"}]").execute();
        }
        CircleDetailActivity detail = openCircle(1, "Auckland");
        TextView persons = detail.findViewById(R.id.tv_circle_persons);
        // The count text ends in 人, which is stripped before parsing; for example "12人" gives 12.
        int members = Integer.parseInt(persons.getText().toString().replace("人", ""));

        // Join, then leave: the member count follows, and the server agrees.
        TextView join = detail.findViewById(R.id.cb_join);
        join.performClick();
        // The button's text changes from join to exit once the server has accepted the join, so
        // the test waits for that text before reading the count.
        waitFor(() -> detail.getString(R.string.circle_exit).equals(join.getText().toString()));
        assertEquals((members + 1) + "人", persons.getText().toString());
        // Asks the server directly, so the check does not rest on what the screen displays.
        assertTrue(server().getCircleInfo(key(), 1, 0).execute().body().getCircle().isFollow());
        join.performClick();
        waitFor(() -> detail.getString(R.string.circle_join).equals(join.getText().toString()));
        assertEquals(members + "人", persons.getText().toString());

        // Like the newest feed.
        RecyclerView feeds = detail.findViewById(R.id.rlv_feeds);
        // Of the 12 feeds only the first page of 10 is loaded, newest first, so row 0 is "feed
        // 11".
        assertEquals(10, count(feeds));
        assertEquals("feed 11", text(row(feeds, 0), R.id.tv_content));
        row(feeds, 0).findViewById(R.id.ll_praise).performClick();
        // Each check binds a new row, so the changed praise count is seen after the like's reply
        // has updated the adapter.
        waitFor(() -> "1".equals(text(row(feeds, 0), R.id.tv_praise_count)));

        // Comment on it, then reply to that comment.
        row(feeds, 0).findViewById(R.id.ll_comments).performClick();
        send("Lovely");
        AdapterView<?>[] comments = new AdapterView<?>[1];
        // The comment list is looked up again from a fresh row on every check. The array keeps the
        // most recent one so that it can be clicked afterwards.
        waitFor(() -> (comments[0] = row(feeds, 0).findViewById(R.id.lv_comments)).getAdapter() != null);
        // Tapping a comment starts a reply to it, and the popup then sent from is a new input
        // line.
        comments[0].performItemClick(null, 0, 0);
        send("Thanks");
        // Two comments means both the comment and the reply have been stored and bound back into
        // the row.
        waitFor(() -> (comments[0] = row(feeds, 0).findViewById(R.id.lv_comments)).getAdapter().getCount() == 2);
        assertEquals(detail.getString(R.string.circle_comment_format, "Reader", "Lovely"),
                text(comments[0].getAdapter().getView(0, null, comments[0]), R.id.tv_comment));
        // The reply format takes the replier, the user replied to and the text. Here both users
        // are "Reader", because the test replies to its own comment.
        assertEquals(detail.getString(R.string.circle_comment_reply_format, "Reader", "Reader", "Thanks"),
                text(comments[0].getAdapter().getView(1, null, comments[0]), R.id.tv_comment));

        // Its picture opens in the preview.
        AdapterView<?> pics = row(feeds, 0).findViewById(R.id.gv_imgs);
        pics.performItemClick(null, 0, 0);
        Intent preview = nextStarted();
        assertEquals(BTPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the previewUrl values as a list, one entry for the single picture.
        assertEquals(Arrays.asList(pic), preview.getStringArrayListExtra("data_key"));

        // The notice opens its web page.
        ((AdapterView<?>) detail.findViewById(R.id.lv_notes)).performItemClick(null, 0, 0);
        Intent notice = nextStarted();
        assertEquals(BTTitleWebActivity.class.getName(), notice.getComponent().getClassName());
        // Only the end of the URL is checked, since its start depends on the server's base URL.
        assertTrue(notice.getStringExtra("url").endsWith("page/circle-rules"));

        // Pulling up at the end loads the next page below the first.
        pullUp(detail, feeds);
        // The second page is added after the first, not in its place: the row count goes from 10
        // to 12 and the oldest feed moves to row 11.
        assertEquals("feed 11", text(row(feeds, 0), R.id.tv_content));
        assertEquals("feed 0", text(row(feeds, 11), R.id.tv_content));

        // After it, a like reloads the first page, the like shown.
        row(feeds, 1).findViewById(R.id.ll_praise).performClick();
        // A like made after a load-more brings the list back to the first page, which is why the
        // count returns to exactly 10.
        waitFor(() -> count(feeds) == 10 && "1".equals(text(row(feeds, 1), R.id.tv_praise_count)));
        assertEquals("feed 11", text(row(feeds, 0), R.id.tv_content));

        // So does a post published after a load-more: it shows at the top.
        join.performClick();
        waitFor(() -> detail.getString(R.string.circle_exit).equals(join.getText().toString()));
        pullUp(detail, feeds);
        menu(detail, 1);
        Intent toPublish = nextStarted();
        // The publish screen itself is never driven here. The post is added straight to the server
        // and only the returned result is simulated, which makes the test about the page's reload
        // after a publish.
        server().addFeed(key(), 1, "feed 12", null).execute();
        shadowOf(detail).receiveResult(toPublish, Activity.RESULT_OK, null);
        // Again exactly 10 rows, so the page went back to the first page with the new post on top
        // instead of adding to the loaded rows.
        waitFor(() -> count(feeds) == 10 && "feed 12".equals(text(row(feeds, 0), R.id.tv_content)));
    }

    private static void pullUp(Activity detail, RecyclerView feeds) throws Exception {
        // Row 9 is the last row of a full first page. Scrolling there and idling puts the list at
        // its end before the swipe.
        feeds.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The swipe goes to the load-more container around the list, not to the RecyclerView
        // itself.
        swipeUp(detail.findViewById(R.id.lmf_feeds));
        waitFor(() -> count(feeds) > 10);
    }

    @Test
    public void publishTextAndPicturesFromTheCirclePage() throws Exception {
        loggedIn(newMobile(), "secret1", "Poster");
        // Joining circle 2 first is needed, because the publish menu refuses non-members.
        server().enterCircle(key(), 2).execute();
        CircleDetailActivity detail = openCircle(2, "Wellington");
        menu(detail, 1);
        Intent toPublish = nextStarted();
        CirclePublishActivity publish = follow(toPublish, CirclePublishActivity.class);

        publish.findViewById(R.id.iv_add_pics).performClick();
        Intent toSelect = shadowOf(publish).getNextStartedActivity();
        assertEquals(SelectPicActivity.class.getName(), toSelect.getComponent().getClassName());
        // With no pictures picked yet the picker may return up to nine; the limit test below shows
        // it is capped at nine in total.
        assertEquals(9, toSelect.getIntExtra("max_value", 0));
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(png("a.png"), png("b.png")));
        // The picker's result is simulated with two real files. The is_array_data flag marks
        // result_data as a list of paths.
        shadowOf(publish).receiveResult(toSelect, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result_data", picked).putExtra("is_array_data", true));
        ((EditText) publish.findViewById(R.id.et_content)).setText("Windy day on the waterfront");
        publish.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> publish.getString(R.string.circle_publish_success).equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only after the main looper has moved on, here 1.6 s past the success
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(publish.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        shadowOf(detail).receiveResult(toPublish, Activity.RESULT_OK, null);
        RecyclerView feeds = detail.findViewById(R.id.rlv_feeds);
        waitFor(() -> count(feeds) > 0 && "Windy day on the waterfront".equals(text(row(feeds, 0), R.id.tv_content)));
        // Both pictures made it to the feed: its picture grid has two entries.
        assertEquals(2, ((AdapterView<?>) row(feeds, 0).findViewById(R.id.gv_imgs)).getAdapter().getCount());
    }

    @Test
    public void inviteAPhoneOrEmailFromTheCirclePage() throws Exception {
        // The friend account uses an email address, built from a fresh number so that it does not
        // clash with accounts from earlier runs against the same server.
        String friend = "friend" + newMobile() + "@circle.nz";
        loggedIn(friend, "secret1", "Friend");
        // The friend's key is saved before the host logs in, because key() then returns the host's
        // key. It is needed later to read the friend's messages.
        String friendKey = key();
        loggedIn(newMobile(), "secret1", "Host");
        server().enterCircle(key(), 3).execute();
        CircleDetailActivity detail = openCircle(3, "University of Auckland");
        // The member count is read before inviting, so that the increase can be checked after the
        // result comes back.
        String members = text(detail, R.id.tv_circle_persons);
        menu(detail, 0);
        Intent toInvite = nextStarted();
        CircleInviteActivity invite = follow(toInvite, CircleInviteActivity.class);
        EditText account = invite.findViewById(R.id.et_account);

        account.setText("not an account");
        invite.findViewById(R.id.tv_invite_btn).performClick();
        // An input that is neither a phone number nor an email address is turned down at once with
        // a toast: no confirmation dialog appears and the screen stays open.
        assertEquals(invite.getString(R.string.circle_invite_account_error), ShadowToast.getTextOfLatestToast());
        assertTrue(!invite.isFinishing());

        account.setText(friend);
        invite.findViewById(R.id.tv_invite_btn).performClick();
        // A valid account brings up a confirmation dialog. The invite is sent only through its
        // positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(invite::isFinishing);
        assertEquals(invite.getString(R.string.circle_invite_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        // The invite shows up as the friend's first message, and its text names the circle.
        assertTrue(server().getMessages(friendKey, 1, 0).execute().body().getDatas().get(0).getInfo().contains("University of Auckland"));

        shadowOf(detail).receiveResult(toInvite, Activity.RESULT_OK, null);
        // Handing RESULT_OK back makes the page add one to the member count it shows, for example
        // "7人" becomes "8人".
        assertEquals((Integer.parseInt(members.replace("人", "")) + 1) + "人", text(detail, R.id.tv_circle_persons));
    }

    @Test
    public void circleRulesJoinBeforePostingAtMostNinePicturesAndKnownAccounts() throws Exception {
        // Not logged in (SPHelper keeps the first test's preferences, so log out explicitly):
        // joining sends to the login screen and leaves the box as it was.
        SPHelper.saveLoginStatus(false);
        // The circle page opens for a visitor too. Only the join action asks for a login.
        CircleDetailActivity visitor = openCircle(5, "美食");
        TextView join = visitor.findViewById(R.id.cb_join);
        join.performClick();
        assertEquals("com.zalratec.btoplogin.ui.BTLoginActivity", shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());
        // The join control is a CheckBox. It must stay unchecked when the click leads to the login
        // screen instead of a join.
        assertTrue(!((android.widget.CheckBox) join).isChecked());

        // Logged in but not a member: neither publishing nor inviting opens.
        loggedIn(newMobile(), "secret1", "Outsider");
        CircleDetailActivity detail = openCircle(5, "美食");
        menu(detail, 1);
        assertEquals(detail.getString(R.string.circle_no_join_note), ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the toast was the whole response.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Publishing needs text or a picture, and takes at most nine pictures.
        Intent it = new Intent(detail, CirclePublishActivity.class).putExtra("circle_id", 5L);
        CirclePublishActivity publish = Robolectric.buildActivity(CirclePublishActivity.class, it).setup().get();
        publish.findViewById(R.id.tv_confirm).performClick();
        // A confirm with neither text nor pictures shows the error toast.
        assertEquals(publish.getString(R.string.circle_publish_error), ShadowToast.getTextOfLatestToast());
        ArrayList<String> nine = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            // These paths only need to be counted, not read, since nothing is published with them.
            nine.add("/sdcard/p" + i + ".jpg");
        }
        publish.findViewById(R.id.iv_add_pics).performClick();
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result_data", nine).putExtra("is_array_data", true));
        publish.findViewById(R.id.iv_add_pics).performClick();
        // With nine pictures already picked, the add button shows the limit toast and does not
        // open the picker again.
        assertEquals(publish.getString(R.string.circle_pic_max), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(publish).getNextStartedActivity());

        // Inviting an unknown account shows the server's error and stays open.
        Intent toInvite = new Intent(detail, CircleInviteActivity.class).putExtra("circle_id", 5L);
        CircleInviteActivity invite = Robolectric.buildActivity(CircleInviteActivity.class, toInvite).setup().get();
        ((EditText) invite.findViewById(R.id.et_account)).setText("nobody" + System.nanoTime() + "@circle.nz");
        invite.findViewById(R.id.tv_invite_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        String[] notes = invite.getResources().getStringArray(R.array.error_msg);
        // The expected toast is the seventh entry of the error_msg array, the text shown for this
        // server error. String.valueOf turns the toast text into a String before the comparison.
        waitFor(() -> notes[6].equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!invite.isFinishing());
    }
}
