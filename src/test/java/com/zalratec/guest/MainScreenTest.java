/*
 * Checks the main screen's tabs under Robolectric: which fragment is visible after each bottom-bar
 * click, how losing and regaining the network changes the home and find tabs, and how the me tab's
 * chooser saves the home content to SPHelper. shown finds the visible fragment, and idle drains
 * the main looper so the fragment change a click posts has taken effect before the check.
 * openChooser opens the ListItemDialog and forces a layout when needed so its rows can be clicked.
 * BTBaseActivity.netStatus is static, so the network state a test sets reaches every activity
 * built after it.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.appcircle.circle.CircleHomeFragment;
import com.zalratec.appcircle.index.IndexFragment;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.ListItemDialog;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.mainfragment.BTUserCenterFragment;
import com.zalratec.guest.ui.mainfragment.NetWorkErrorNoteFragment;
import com.zalratec.guest.ui.mainfragment.ServiceFlagFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The main tabs; choosing the home content from the me tab. */
public class MainScreenTest extends AppTest {

    /** SPHelper's preferences outlive a test: start logged out. */
    @Before
    public void loggedOut() {
        SPHelper.saveLoginStatus(false);
    }

    @Test
    public void eachTabShowsItsContent() throws Exception {
        // With no index extra the main screen opens on home, showing IndexFragment.
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        GridView columns = main.findViewById(R.id.gv_column);
        // The grid gets its adapter only once the home data arrives, so the test waits for it
        // before counting tiles.
        waitFor(() -> columns.getAdapter() != null);
        assertTrue(shown(main) instanceof IndexFragment);
        assertEquals(4, columns.getAdapter().getCount());
        assertEquals("保险", tileName(columns, 1));
        assertFalse(((TextView) main.findViewById(R.id.tv_video_name)).getText().toString().isEmpty());

        // Tab clicks post their fragment change, so each is followed by idle() before shown is
        // read.
        main.findViewById(R.id.article_bar).performClick();
        idle();
        RecyclerView circles = main.findViewById(R.id.rlv_circles);
        // The circles list counts as loaded once it has more than one item.
        waitFor(() -> circles.getAdapter() != null && circles.getAdapter().getItemCount() > 1);
        assertTrue(shown(main) instanceof CircleHomeFragment);

        main.findViewById(R.id.service_bar).performClick();
        idle();
        assertTrue(shown(main) instanceof ServiceFlagFragment);

        main.findViewById(R.id.mine_bar).performClick();
        idle();
        assertTrue(shown(main) instanceof BTUserCenterFragment);
        // Logged out by the @Before step, the user centre shows the login prompt as the name.
        assertEquals(main.getString(R.string.btuser_user_login), ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());

        // The extra index opens that tab.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), BTMainActivity.class).putExtra("index", 3);
        // Index 3 opens the service tab, as 4 and 1 open the me and find tabs in other tests.
        assertTrue(shown(Robolectric.buildActivity(BTMainActivity.class, it).setup().get()) instanceof ServiceFlagFragment);
    }

    @Test
    public void withoutNetworkHomeAndFindShowTheNote() throws Exception {
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION makes the app's
        // receiver set netStatus to "error".
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("error", BTBaseActivity.netStatus);

        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        // Offline, home and find both show NetWorkErrorNoteFragment, while the me tab still shows
        // the user centre.
        assertTrue(shown(main) instanceof NetWorkErrorNoteFragment);
        main.findViewById(R.id.article_bar).performClick();
        idle();
        assertTrue(shown(main) instanceof NetWorkErrorNoteFragment);
        main.findViewById(R.id.mine_bar).performClick();
        idle();
        assertTrue(shown(main) instanceof BTUserCenterFragment);
        // With no answer from the home page, the chooser has no tabs and shows no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        // Comparing with the dialog from before the click shows no new dialog was opened.
        main.findViewById(R.id.choose_tab).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == before);

        // Back online: the receiver records the network and home loads again.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // netStatus follows the network's type name, so mTypeName is set by reflection to the
        // "WIFI" checked below.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("WIFI", BTBaseActivity.netStatus);
        // Once online, the booking bar brings IndexFragment back.
        main.findViewById(R.id.booking_bar).performClick();
        idle();
        assertTrue(shown(main) instanceof IndexFragment);
    }

    @Test
    public void meChoosesTheHomeContent() throws Exception {
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        // indexInfoList holds the home answer the chooser lists; without it the chooser opens
        // nothing, as the offline test shows.
        waitFor(() -> main.indexInfoList != null);
        main.findViewById(R.id.mine_bar).performClick();
        idle();

        ListView list = openChooser(main);
        // The rows come in the order of the home answer.
        assertEquals(Arrays.asList("签证", "保险", "接机", "打工"), Arrays.asList(
                list.getAdapter().getItem(0), list.getAdapter().getItem(1), list.getAdapter().getItem(2), list.getAdapter().getItem(3)));
        // getChildAt needs a laid-out list, which openChooser ensures; picking row 1 and saving
        // closes the dialog and stores just that entry.
        list.getChildAt(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_save_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("保险"), SPHelper.getIndex());

        // Saving with nothing chosen, or cancelling after choosing, saves an empty choice.
        openChooser(main);
        // The stored choice from before is not kept: saving with nothing clicked stores an empty
        // list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_button).performClick();
        assertEquals(Collections.emptyList(), SPHelper.getIndex());
        SPHelper.saveIndex(Collections.singletonList("签证"));
        // Choosing a row and then cancelling also leaves an empty list, replacing the "签证" saved
        // just before.
        openChooser(main).getChildAt(2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel_button).performClick();
        assertEquals(Collections.emptyList(), SPHelper.getIndex());

        // Opened on the find tab (as back from a circle list does), me's chooser lists the same tabs.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), BTMainActivity.class).putExtra("index", 1);
        // Index 1 opens the find tab; once the home answer is in, me's chooser still lists four
        // entries.
        BTMainActivity found = Robolectric.buildActivity(BTMainActivity.class, it).setup().get();
        waitFor(() -> found.indexInfoList != null);
        found.findViewById(R.id.mine_bar).performClick();
        idle();
        assertEquals(4, openChooser(found).getAdapter().getCount());
    }

    /**
     * Opens the chooser and returns its list, asserting it is a showing ListItemDialog.
     */
    private static ListView openChooser(BTMainActivity main) {
        main.findViewById(R.id.choose_tab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ListItemDialog && dialog.isShowing());
        // 100 ms of looper time lets the dialog's posted work run before its rows are read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ListView list = dialog.findViewById(R.id.lv_item);
        // With no children the list has had no layout pass, so the decor view is measured and laid
        // out at an exact 480 by 800 to build the rows getChildAt returns.
        if (list.getChildCount() == 0) {
            View root = dialog.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        return list;
    }

    /**
     * Builds the tile through the adapter rather than reading the grid's children, so it works
     * whether or not the grid has been laid out.
     */
    private static String tileName(GridView grid, int position) {
        View tile = grid.getAdapter().getView(position, null, grid);
        return ((TextView) tile.findViewById(R.id.tv_column_name)).getText().toString();
    }

    /**
     * Returns the first visible fragment, or null if none; the checks assume only one tab fragment
     * is visible at a time.
     */
    private static Fragment shown(BTMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Runs what is due on the main looper now without moving its clock, unlike the timed
     * idleMainLooper calls elsewhere.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
