/*
 * Drives the video player, video search, recorded video lists, live rooms with chat, and online
 * classes under Robolectric against the test server. Every test starts logged out because of
 * loggedOut, and it logs in only when it needs an account. Screens are reached by clicking and
 * then following the intent read through started, which falls back to nextStarted when the
 * activity's own shadow holds none. The server queries in video and onlineCount check the counts
 * and collections that an action changed. invite runs the shared invite screen, and serviceTab
 * opens the main screen on its service tab.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.neliveplayer.demo.activity.NELiveActivity;
import com.netease.neliveplayer.demo.activity.NEVideoPlayerActivity;
import com.netease.neliveplayer.demo.media.NEVideoView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.zalratec.btopbase.CommitInputActivity;
import com.zalratec.btopbase.InviteFriendActivity;
import com.zalratec.btopbase.module.IMLoginEntity;
import com.zalratec.btopbase.module.LiveEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.online.OnLineClassDetail;
import com.zalratec.guest.ui.online.OnLineClasses;
import com.zalratec.guest.ui.video.LiveRefreshInfoActivity;
import com.zalratec.guest.ui.video.LiveSearchActivity;
import com.zalratec.guest.ui.video.LiveVideoListActivity;
import com.zalratec.guest.ui.video.VideoPlayActivity;
import com.zalratec.guest.ui.video.VideoSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.ZoomSDK;

/** The video player and search, recorded videos, live rooms and online classes. */
public class VideoLiveClassJobsTest extends AppTest {

    /**
     * Runs before each test so that a login left by another test does not carry over; tests that
     * need an account log in themselves.
     */
    @Before
    public void loggedOut() {
        SPHelper.saveLoginStatus(false);
    }

    // ------------------------------------------------------------ video player and search

    @Test
    public void playerFromHomePlaysCollectsSharesAndCountsAndSearchOpensIt() throws Exception {
        UserInfoEntity me = loggedIn(newMobile(), "secret1", "Viewer");
        // The view count is read before playing, so the server's increase of exactly one can be
        // checked afterwards.
        int views = video(me, "签证材料清单").getViewCount();
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.tv_video_name);
        // Waits until the home video's name has loaded before clicking its picture.
        waitFor(() -> name.getText().length() > 0);
        main.findViewById(R.id.sdv_video).performClick();
        NEVideoPlayerActivity player = follow(started(main), NEVideoPlayerActivity.class);
        assertEquals("签证材料清单", text(player, R.id.file_name));

        // Off Wi-Fi the user agrees to play.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        NEVideoView view = player.findViewById(R.id.video_view);
        waitFor(view::isPlaying);
        assertEquals(View.GONE, player.findViewById(R.id.iv_play_icon).getVisibility());
        waitFor(() -> video(me, "签证材料清单").getViewCount() == views + 1);

        // Collect it: the favourites hold it and the caller is told.
        player.findViewById(R.id.ll_favorite).performClick();
        // The favourite label turns into the favorited text, and the server's collected list for
        // this user then holds exactly this one video.
        waitFor(() -> player.getString(R.string.video_favorited).equals(text(player, R.id.tv_favorite_count)));
        List<VideoEntity> mine = server().getCollectedVideo(me.get_Akey(), 0).execute().body().getDatas();
        assertEquals(1, mine.size());
        assertEquals("签证材料清单", mine.get(0).getName());
        player.onBackPressed();
        // Going back leaves RESULT_OK for the screen that opened the player.
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());

        // Share opens the share board.
        NEVideoPlayerActivity again = Robolectric.buildActivity(NEVideoPlayerActivity.class,
                new Intent().putExtra("video_info", mine.get(0)).putExtra("media_type", "videoondemand")).setup().get();
        // A player built from the collected entity shows the video as favorited from the start.
        assertEquals(again.getString(R.string.video_favorited), text(again, R.id.tv_favorite_count));
        again.findViewById(R.id.ll_share).performClick();
        ViewGroup board = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        // The share board's first child must hold five entries.
        assertEquals(5, ((ViewGroup) board.getChildAt(0)).getChildCount());

        // Search by keyword; a result opens the player.
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        ListView results = search.findViewById(R.id.lv_search_result);
        ((TextView) search.findViewById(R.id.cet_search)).setText("准备");
        // The keyword 准备 is part of the name 行前准备, which is the only match.
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        // ListView creates its child rows only during layout, so layout runs before getChildAt and
        // the item click.
        layout(search);
        results.performItemClick(results.getChildAt(0), 0, 0);
        Intent open = started(search);
        assertEquals(NEVideoPlayerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("行前准备", ((VideoEntity) open.getSerializableExtra("video_info")).getName());
    }

    @Test
    public void collectingWhileLoggedOutOpensLoginAndABadAddressClosesThePlayer() throws Exception {
        // Takes the first video found for the keyword, searched without a user key, as a guest
        // would.
        VideoEntity video = server().searchVideo(null, "皇后镇", 0).execute().body().getDatas().get(0);
        NEVideoPlayerActivity player = Robolectric.buildActivity(NEVideoPlayerActivity.class,
                new Intent().putExtra("video_info", video).putExtra("media_type", "videoondemand")).setup().get();
        player.findViewById(R.id.ll_favorite).performClick();
        // As a guest, collecting starts login, and the label keeps the unfavorited text.
        assertEquals(BTLoginActivity.class.getName(), started(player).getComponent().getClassName());
        assertEquals(player.getString(R.string.video_favorite), text(player, R.id.tv_favorite_count));

        // Sets the entity's url field to a string that cannot be played. The same entity is
        // reused, so only the address differs from the player above.
        ReflectionHelpers.setField(video, "url", "not a video");
        NEVideoPlayerActivity broken = Robolectric.buildActivity(NEVideoPlayerActivity.class,
                new Intent().putExtra("video_info", video).putExtra("media_type", "videoondemand")).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> broken.getString(R.string.video_error_note).equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper by three seconds so that work posted with a delay runs; the
        // broken player must be finishing after that.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(broken.isFinishing());
    }

    // ------------------------------------------------------------ recorded videos

    @Test
    public void serviceTabRecordedVideosPlayOneListTheOthersAndInvite() throws Exception {
        UserInfoEntity me = loggedIn(newMobile(), "secret1", "Replayer");
        BTMainActivity main = serviceTab();
        main.findViewById(R.id.sdv_live).performClick();
        LiveVideoListActivity list = follow(started(main), LiveVideoListActivity.class);
        RecyclerView videos = list.findViewById(R.id.lv_videos);
        waitFor(() -> videos.getAdapter() != null);
        layout(list);
        // The list holds three recordings; the first one's title and the third one's length are
        // read from view holders, which exist only after layout.
        assertEquals(3, videos.getAdapter().getItemCount());
        assertEquals("留学问答第一期", text(videos.findViewHolderForAdapterPosition(0).itemView, R.id.tv_video_title));
        assertEquals("00:30:00", text(videos.findViewHolderForAdapterPosition(2).itemView, R.id.tv_video_length));

        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        VideoPlayActivity play = follow(started(list), VideoPlayActivity.class);
        // Clicking position 1 plays the second recording, whose path ends in replay-2.
        assertTrue(play.getIntent().getStringExtra("videoPath").endsWith("/media/replay-2.mp4"));
        // Off Wi-Fi the video waits for the data prompt, even once it is prepared.
        NEVideoView view = play.findViewById(R.id.video_view);
        waitFor(() -> ReflectionHelpers.<Boolean>getField(view, "prepared"));
        assertFalse(view.isPlaying());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(view::isPlaying);
        RecyclerView others = play.findViewById(R.id.lv_videos);
        layout(play);
        // The play screen lists only the two other recordings. Clicking its second entry switches
        // the same video view to replay-1, which is checked through the path field of the view's
        // player.
        assertEquals(2, others.getAdapter().getItemCount());
        assertEquals("新生见面会(上)", text(others.findViewHolderForAdapterPosition(1).itemView, R.id.tv_video_title));
        others.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(view::isPlaying);
        Object stream = ReflectionHelpers.getField(view, "player");
        assertTrue(ReflectionHelpers.<String>getField(stream, "path").endsWith("/media/replay-1.mp4"));

        // A room's recordings (as the live home opens them) invite a friend to the room.
        UserInfoEntity friend = signUp(newMobile(), "secret1", "Friend");
        LiveVideoListActivity room = Robolectric.buildActivity(LiveVideoListActivity.class,
                new Intent().putExtra(LiveVideoListActivity.LIVE_ROOM_ID, "ch13")).setup().get();
        room.findViewById(R.id.tv_invite).performClick();
        invite(follow(started(room), InviteFriendActivity.class), friend);
    }

    @Test
    public void recordedVideosWhileLoggedOutOpenLogin() throws Exception {
        BTMainActivity main = serviceTab();
        main.findViewById(R.id.sdv_live).performClick();
        LiveVideoListActivity list = follow(started(main), LiveVideoListActivity.class);
        // Opening the recording list as a guest starts login at once, and its invite button starts
        // login again.
        assertEquals(BTLoginActivity.class.getName(), started(list).getComponent().getClassName());
        list.findViewById(R.id.tv_invite).performClick();
        assertEquals(BTLoginActivity.class.getName(), started(list).getComponent().getClassName());
    }

    // ------------------------------------------------------------ live rooms

    @Test
    public void liveHomeSearchRoomChatAndShare() throws Exception {
        UserInfoEntity me = loggedIn(newMobile(), "secret1", "Watcher");
        LiveRefreshInfoActivity home = Robolectric.buildActivity(LiveRefreshInfoActivity.class).setup().get();
        RecyclerView sections = home.findViewById(R.id.rlv_live_list);
        waitFor(() -> sections.getAdapter() != null);
        layout(home);
        // The home has two sections: live rooms first, recordings second. The name and host of the
        // first live room are checked.
        assertEquals(2, sections.getAdapter().getItemCount());
        RecyclerView lives = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlv_live_list);
        View first = lives.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("留学问答直播", text(first, R.id.tv_room_name));
        assertEquals("Amy", text(first, R.id.tv_user_name));
        RecyclerView replays = sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlv_live_list);
        replays.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the first recording opens the recording list for room ch13.
        Intent recorded = started(home);
        assertEquals(LiveVideoListActivity.class.getName(), recorded.getComponent().getClassName());
        assertEquals("ch13", recorded.getStringExtra(LiveVideoListActivity.LIVE_ROOM_ID));

        // Search the rooms and open one.
        home.findViewById(R.id.rl_search).performClick();
        LiveSearchActivity search = follow(started(home), LiveSearchActivity.class);
        ListView results = search.findViewById(R.id.lv_search_result);
        ((TextView) search.findViewById(R.id.cet_search)).setText("寄宿");
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() == 1);
        layout(search);
        results.performItemClick(results.getChildAt(0), 0, 0);
        Intent open = started(search);
        assertEquals("rtmp://127.0.0.1/live/ch12", open.getStringExtra("videoPath"));
        // The online count is read before entering, so entering must raise it by one and leaving
        // must bring it back.
        int online = onlineCount("寄宿家庭开放日");
        ActivityController<NELiveActivity> controller = Robolectric.buildActivity(NELiveActivity.class, open).setup();
        NELiveActivity live = controller.get();
        assertEquals("Tom", text(live, R.id.tv_user_name));
        ((Dialog) ReflectionHelpers.getField(live, "alertDialog")).findViewById(R.id.tv_dialog_positive).performClick();
        NEVideoView view = live.findViewById(R.id.vv_live);
        waitFor(view::isPlaying);
        waitFor(() -> onlineCount("寄宿家庭开放日") == online + 1);

        // The IM login uses the server's account, cached for this user; the room shows my entry.
        RecyclerView messages = live.findViewById(R.id.rlv_msg_list);
        // At first the room's message list holds only this user's own entry notice.
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        // The IM account and token are cached under the user's sql_id, the account at index 0 and
        // the token at index 1, and the account matches the client's current login.
        ArrayList<String> cached = SPHelper.getNIMLoginInfo(me.getSql_id());
        assertEquals(NIMClient.getCurrentAccount(), cached.get(0));

        // Another viewer (another app) comes in and speaks.
        IMLoginEntity other = server().getIMToken(signUp(newMobile(), "secret1", "Other").get_Akey()).execute().body();
        NIMClient.getService(AuthService.class).login(new LoginInfo(other.getAccid(), other.getToken()));
        ChatRoomService rooms = NIMClient.getService(ChatRoomService.class);
        rooms.enterChatRoom(new EnterChatRoomData("9012"));
        rooms.sendMessage(ChatRoomMessageBuilder.createChatRoomTextMessage("9012", "Kia ora"), false);
        NIMClient.getService(AuthService.class).login(new LoginInfo(cached.get(0), cached.get(1)));
        // Three items are then listed: my entry, the other viewer's entry notice formatted with
        // their account id, and their message. The count label must read 2.
        waitFor(() -> messages.getAdapter().getItemCount() == 3);
        layout(live);
        assertEquals(String.format(live.getString(R.string.chat_room_in), other.getAccid()),
                text(messages.findViewHolderForAdapterPosition(1).itemView, R.id.tv_user_name));
        assertEquals("Kia ora", text(messages.findViewHolderForAdapterPosition(2).itemView, R.id.tv_message));
        waitFor(() -> "2".equals(text(live, R.id.tv_count)));

        // I say something through the input screen.
        live.findViewById(R.id.et_msg).performClick();
        // Tapping the input starts CommitInputActivity for a result; sending there adds a fourth
        // item, labelled as my own message.
        ShadowActivity.IntentForResult input = shadowOf(live).getNextStartedActivityForResult();
        CommitInputActivity commit = follow(input.intent, CommitInputActivity.class);
        ((TextView) commit.findViewById(R.id.et_msg)).setText("Hello all");
        commit.findViewById(R.id.tv_send).performClick();
        waitFor(() -> messages.getAdapter().getItemCount() == 4);
        layout(live);
        View mine = messages.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(live.getString(R.string.live_msg_self) + " : ", text(mine, R.id.tv_user_name));
        assertEquals("Hello all", text(mine, R.id.tv_message));

        // Share invites a friend to the room.
        live.findViewById(R.id.iv_live_share).performClick();
        Intent share = started(live);
        // Share starts the invite screen with the room id ch12 in the id extra.
        assertEquals("ch12", share.getStringExtra("id"));
        invite(follow(share, InviteFriendActivity.class), signUp(newMobile(), "secret1", "Invited"));

        // Leaving reports the room's status again.
        controller.pause().stop().destroy();
        waitFor(() -> onlineCount("寄宿家庭开放日") == online);
    }

    @Test
    public void aGuestInALiveRoomIsSentToLoginToSpeakOrShare() throws Exception {
        LiveEntity room = server().searchLiveRoom(null, "留学问答").execute().body().getList().get(0);
        NELiveActivity live = Robolectric.buildActivity(NELiveActivity.class, new Intent()
                .putExtra("media_type", "livestream").putExtra("videoPath", room.getRtmPullUrl())
                .putExtra("liveId", room.getId()).putExtra("live_room_info", room)).setup().get();
        // A guest also gets an IM account: an account and a token are cached under the guest key
        // before the test taps anything.
        waitFor(() -> SPHelper.getNIMLoginInfo("guest").size() == 2);
        live.findViewById(R.id.et_msg).performClick();
        ShadowActivity.IntentForResult login = shadowOf(live).getNextStartedActivityForResult();
        assertEquals(BTLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The input tap starts login for a result with request code 1. The share tap also starts
        // login, which is found through nextStarted.
        assertEquals(1, login.requestCode);
        live.findViewById(R.id.iv_live_share).performClick();
        assertEquals(BTLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    // ------------------------------------------------------------ online classes

    @Test
    public void classRoomListsCoursesJoinsOneAndEntersALesson() throws Exception {
        loggedIn(newMobile(), "secret1", "Student");
        BTMainActivity main = serviceTab();
        main.findViewById(R.id.sdv_class_room).performClick();
        OnLineClasses classes = follow(started(main), OnLineClasses.class);
        ListView list = classes.findViewById(R.id.lv_classes);
        waitFor(() -> list.getAdapter() != null);
        // Before any filter box is checked the list is empty; checking all courses shows two.
        assertEquals(0, list.getAdapter().getCount());
        ((CheckBox) classes.findViewById(R.id.cb_all_class)).setChecked(true);
        waitFor(() -> list.getAdapter().getCount() == 2);
        layout(classes);
        assertEquals("雅思口语", text(list.getChildAt(0), R.id.tv_class_name));
        list.getChildAt(0).findViewById(R.id.sdv_class).performClick();
        OnLineClassDetail detail = follow(started(classes), OnLineClassDetail.class);
        // Waits until the detail screen has loaded the course name, then checks its teacher and
        // its two lessons.
        waitFor(() -> "雅思口语".equals(text(detail, R.id.tv_course_name)));
        assertEquals("Grace Liu", text(detail, R.id.tv_teacher_name));
        ListView lessons = detail.findViewById(R.id.lv_lesson);
        assertEquals(2, lessons.getAdapter().getCount());

        detail.findViewById(R.id.tv_join_class).performClick();
        // Joining the course hides the join button.
        waitFor(() -> detail.findViewById(R.id.tv_join_class).getVisibility() == View.GONE);

        // Enter the current lesson's class through the meeting service.
        List<Integer> events = new ArrayList<>();
        // Records each event the meeting service reports. Entering the lesson must produce two
        // events, the second of them 0, and the listener is removed afterwards so it does not
        // outlive the test.
        MeetingServiceListener listener = (event, error, internal) -> events.add(event);
        ZoomSDK.getInstance().getMeetingService().addListener(listener);
        layout(detail);
        // The enter button of the second lesson must be visible, and clicking it enters that
        // lesson's class.
        View enter = lessons.getChildAt(1).findViewById(R.id.tv_enter_class);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        waitFor(() -> events.size() == 2);
        ZoomSDK.getInstance().getMeetingService().removeListener(listener);
        assertEquals(0, (int) events.get(1));

        // My courses now hold it.
        ((CheckBox) classes.findViewById(R.id.cb_my_class)).setChecked(true);
        // After joining, checking my courses shows the one joined course and unchecks all courses,
        // so only one of the two boxes is checked at a time.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertFalse(((CheckBox) classes.findViewById(R.id.cb_all_class)).isChecked());
    }

    @Test
    public void classRoomWhileLoggedOutOpensLogin() throws Exception {
        BTMainActivity main = serviceTab();
        main.findViewById(R.id.sdv_class_room).performClick();
        // As a guest, opening the class room starts login instead of the course list.
        assertEquals(BTLoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    // ------------------------------------------------------------ helpers

    private static BTMainActivity serviceTab() {
        // Clicks the service tab, then runs the pending fragment transactions so the tab's views
        // can be found at once.
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        main.findViewById(R.id.service_bar).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    private static VideoEntity video(UserInfoEntity user, String name) throws Exception {
        // Searches with the user's key, so per-user fields such as the view count belong to this
        // account; returns the first match.
        return server().searchVideo(user.get_Akey(), name, 0).execute().body().getDatas().get(0);
    }

    private static int onlineCount(String room) throws Exception {
        // The server returns the count as a string, so it is parsed. The first room matching the
        // name is used.
        return Integer.parseInt(server().searchLiveRoom(null, room).execute().body().getList().get(0).getOnlinecount());
    }

    /** A wrong account is refused; the friend's account is invited. */
    private static void invite(InviteFriendActivity invite, UserInfoEntity friend) throws Exception {
        TextView account = invite.findViewById(R.id.et_account);
        // The account nobody must be refused with the error toast. The friend's mobile is then
        // accepted after the dialog is confirmed, and the screen finishes with the success toast
        // and RESULT_OK.
        account.setText("nobody");
        invite.findViewById(R.id.tv_invite_btn).performClick();
        assertEquals(invite.getString(R.string.btbase_invite_account_error), ShadowToast.getTextOfLatestToast());
        account.setText(friend.getMobile());
        invite.findViewById(R.id.tv_invite_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(invite::isFinishing);
        assertEquals(invite.getString(R.string.btbase_invite_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
    }

    /** The screen an activity (or its fragments) started. */
    private static Intent started(Activity activity) {
        Intent it = shadowOf(activity).getNextStartedActivity();
        // Falls back to nextStarted when the activity's shadow recorded no start.
        return it != null ? it : nextStarted();
    }

}
