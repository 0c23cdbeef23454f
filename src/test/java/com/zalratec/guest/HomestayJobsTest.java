/*
 * Drives the guest app's homestay screens end to end under Robolectric against a stub server,
 * checking both what each screen shows and what the server's stored order holds afterwards. Each
 * test logs in a fresh user, enters the homestay flow through the main screen's service tab, and
 * follows every started activity by hand, handing results back with receiveResult as the system
 * would. The order form's row screens are opened through open and closed through saved, which
 * share lastIntent, so each saved call must follow the open of the same screen. order re-reads the
 * server copy after each step, and submitOrder or StubServer.setOrderStatus set up states the app
 * itself never reaches.
 */
package com.zalratec.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zalratec.btopbase.BTEditActivity;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoppay.BTNewPayActivity;
import com.zalratec.guest.adapter.OrderListItemEntity;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.guestservice.AllergyActivity;
import com.zalratec.guest.ui.guestservice.GuestAddPartnersActivity;
import com.zalratec.guest.ui.guestservice.GuestBudgetActivity;
import com.zalratec.guest.ui.guestservice.GuestDateActivity;
import com.zalratec.guest.ui.guestservice.GuestHouseInfoActivity;
import com.zalratec.guest.ui.guestservice.GuestMoreInfoActivity;
import com.zalratec.guest.ui.guestservice.GuestPartnerActivity;
import com.zalratec.guest.ui.guestservice.GuestRoomInfoActivity;
import com.zalratec.guest.ui.guestservice.GuestSchoolActivity;
import com.zalratec.guest.ui.guestservice.GuestWaitingActivity;
import com.zalratec.guest.ui.guestservice.HomeStayOrderInfoActivity;
import com.zalratec.guest.ui.guestservice.OrderStatusActivity;
import com.zalratec.stubserver.StubServer;
import com.zalratec.webcontain.BTTitleWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/** The homestay order form, the order's status and the host families, budget and more info. */
public class HomestayJobsTest extends AppTest {

    /**
     * The logged-in user of the running test; order and submitOrder read its key, so each test
     * assigns it before calling them.
     */
    private UserInfoEntity user;
    /**
     * Request intent of the last row screen that open started; saved replies to it, so another
     * open in between would send a result to the wrong request.
     */
    private Intent lastIntent;

    /**
     * Starts every test from a logged-out state, so the loggedIn call in each test is what sets up
     * the session.
     */
    @Before
    public void loggedOut() {
        SPHelper.saveLoginStatus(false);
    }

    // ------------------------------------------------------------ order form

    @Test
    public void orderFormSavesEachRowAndSubmitsToThePayScreen() throws Exception {
        // A new mobile number per test gives a user with no order on the stub server yet.
        user = loggedIn(newMobile(), "secret1", "Guest");
        HomeStayOrderInfoActivity form = openHomestay(HomeStayOrderInfoActivity.class);
        // The list is filled once the third row (index 2) has a value.
        waitFor(() -> row(form, 2) != null);
        // No order yet: the submit bar is gone, and the rows keep their place above the bottom.
        layout(form);
        // With no order stored, the submit bar is hidden rather than only disabled.
        assertEquals(View.GONE, form.findViewById(R.id.rl_submit).getVisibility());
        // The height is only meaningful after the layout pass above; a zero height would mean the
        // rows were pushed out by the bottom area.
        assertTrue(form.findViewById(R.id.lv_order_info).getHeight() > 0);

        // Row 0 is the school; open also checks that the form used the row index as its request
        // code.
        GuestSchoolActivity school = open(form, 0, GuestSchoolActivity.class);
        ListView schools = school.findViewById(R.id.lv_school);
        // The stub server's full list has 6 schools; typing the search text narrows it to 3.
        waitFor(() -> schools.getAdapter() != null && schools.getAdapter().getCount() == 6);
        ((EditText) school.findViewById(R.id.et_search)).setText("Auckland");
        waitFor(() -> schools.getAdapter().getCount() == 3);
        // Position 1 of the filtered list is the school asserted below, stored with id 302.
        schools.performItemClick(null, 1, 0);
        // The school screen finishes on its own after the click, and its result is delivered to
        // the form here.
        saved(school, form);
        assertEquals("Auckland University of Technology", row(form, 0));

        GuestDateActivity date = open(form, 1, GuestDateActivity.class);
        // Saving with no begin date is refused with a toast naming the missing begin date.
        date.findViewById(R.id.tv_save).performClick();
        assertEquals(date.getString(R.string.guest_date_begin_note), ShadowToast.getTextOfLatestToast());
        Calendar c = Calendar.getInstance();
        // Begin is tomorrow; adding 3 more days puts the end at today plus 4, so the row shows a
        // length of 3.
        c.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(date, R.id.iv_begin_edit, c);
        c.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(date, R.id.iv_end_edit, c);
        date.findViewById(R.id.tv_save).performClick();
        saved(date, form);
        assertEquals(String.format(form.getString(R.string.guest_list_date_value), 3), row(form, 1));

        GuestPartnerActivity partner = open(form, 2, GuestPartnerActivity.class);
        // Saving before any name is entered is refused, and the surname message comes first.
        partner.findViewById(R.id.tv_save).performClick();
        assertEquals(partner.getString(R.string.host_member_surname_note), ShadowToast.getTextOfLatestToast());
        names(partner, "Wang", "Lei");
        partner.findViewById(R.id.rb_male).performClick();
        // Reuses the calendar for the guest's own birthday; the companions get a fixed date inside
        // addPartner.
        c.set(2000, Calendar.JANUARY, 15);
        pickDate(partner, R.id.iv_birthday_edit, c);
        // Each count-up tap starts the add-partner screen for a result; the two companions share
        // the surname and differ in the given name.
        for (String given : new String[]{"Mei", "Tao"}) {
            partner.findViewById(R.id.iv_count_up).performClick();
            Intent add = shadowOf(partner).getNextStartedActivityForResult().intent;
            addPartner(partner, add, follow(add, GuestAddPartnersActivity.class), "Li", given);
        }
        ListView partners = partner.findViewById(R.id.lv_partner);
        assertEquals(2, partners.getAdapter().getCount());
        // Editing a partner shows what it holds; only the given name changes.
        partners.getAdapter().getView(0, null, partners).performClick();
        Intent change = shadowOf(partner).getNextStartedActivityForResult().intent;
        GuestAddPartnersActivity edit = follow(change, GuestAddPartnersActivity.class);
        assertEquals("Li", ((TextView) edit.findViewById(R.id.tv_user_surname)).getText().toString());
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.rb_female)).isChecked());
        // A null surname makes names skip the surname editor, so the stored surname is kept and
        // only the given name becomes Ming.
        addPartner(partner, change, edit, null, "Ming");
        assertEquals("Li Ming", name(partners, 0));
        assertEquals("Li Tao", name(partners, 1));
        partner.findViewById(R.id.tv_save).performClick();
        // saved replies to lastIntent, which still holds the partner screen's request, because
        // addPartner delivered its results with its own request intents.
        saved(partner, form);
        // The row counts 3 while the list holds two companions and the server stores friends as 2.
        assertEquals(String.format(form.getString(R.string.guest_list_partner_count), 3), row(form, 2));

        String filled = form.getString(R.string.guest_list_info_already);
        // Rows 3 to 6 all open the same screen, told apart by the type extra, which runs 0 to 3.
        for (int r = 3; r <= 6; r++) {
            AllergyActivity a = open(form, r, AllergyActivity.class);
            assertEquals(r - 3, lastIntent.getIntExtra("type", -1));
            // Row 4 gets free text only, no picked items; the other three rows each pick positions
            // 0 and 2.
            if (r != 4) {
                ListView items = a.findViewById(R.id.lv_allergy_item);
                waitFor(() -> items.getAdapter() != null);
                items.getAdapter().getView(0, null, items).performClick();
                items.getAdapter().getView(2, null, items).performClick();
            }
            // Only rows 3 and 4 have a free-text entry filled in.
            if (r <= 4) {
                ((EditText) a.findViewById(R.id.et_allergy)).setText(r == 3 ? "Dust" : "Asthma");
            }
            a.findViewById(R.id.tv_save).performClick();
            saved(a, form);
            assertEquals(filled, row(form, r));
        }
        // Row 7 opens the shared text editor rather than a homestay screen.
        form.<ListView>findViewById(R.id.lv_order_info).performItemClick(null, 7, 7);
        ShadowActivity.IntentForResult edit7 = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(BTEditActivity.class.getName(), edit7.intent.getComponent().getClassName());
        shadowOf(form).receiveResult(edit7.intent, Activity.RESULT_OK, new Intent().putExtra("value", "Airport pickup"));
        // The edited text reaches the server without any save button, so the test waits until the
        // server copy shows it.
        waitFor(() -> "Airport pickup".equals(order().getPersonal_service()));

        HomeStayGuestEntity stored = order();
        assertEquals("Auckland University of Technology", stored.getSchool_name());
        assertEquals(302, stored.getSchool_id());
        // Picking positions 0 and 2 on row 3 is stored as the values "1" and "3"; the free text
        // goes to allergy_other.
        assertEquals(Arrays.asList("1", "3"), stored.getAllergy());
        assertEquals("Dust", stored.getAllergy_other());
        assertEquals(2, stored.getOther_friends().size());
        assertEquals(2, stored.getFriends());
        UserInfoEntity companion = stored.getOther_friends().get(0);
        // Surname Li and given name Ming read back as first_name plus last_name, so the surname is
        // held in first_name.
        assertEquals("Li Ming", companion.getFirst_name() + " " + companion.getLast_name());
        // The female choice made in addPartner is stored as gender 1, with the fixed birthday set
        // there.
        assertEquals(1, companion.getGender());
        assertEquals("2001-05-20", companion.getBirthday());
        // Status 0 is the state in which the form opens again and allows submitting.
        assertEquals(0, stored.getStatus());

        // Back through the service tab: the order now exists with status 0, so the form opens again and submits.
        HomeStayOrderInfoActivity again = openHomestay(HomeStayOrderInfoActivity.class);
        // Row 7 filled means the stored order has been loaded into the new form.
        waitFor(() -> filled.equals(row(again, 7)));
        assertEquals(filled, row(again, 3));
        // Illness, interests and food are kept on the phone only; the server's order has none of them.
        assertEquals(null, row(again, 4));
        assertEquals(null, row(again, 5));
        assertEquals(null, row(again, 6));
        // Now that an order exists, the submit bar is shown and leads straight to the pay screen.
        View submit = again.findViewById(R.id.rl_submit);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        Intent pay = shadowOf(again).getNextStartedActivity();
        assertEquals(BTNewPayActivity.class.getName(), pay.getComponent().getClassName());
        // The partner screen lists the companions as entered.
        ListView reopened = open(again, 2, GuestPartnerActivity.class).findViewById(R.id.lv_partner);
        assertEquals("Li Ming", name(reopened, 0));
        assertEquals("Li Tao", name(reopened, 1));
    }

    @Test
    public void orderFormShowsEachRowByItsOwnFieldAndSubmitWantsAPlace() throws Exception {
        // A user who fills in nothing but the personal-service text, then tries to submit.
        user = loggedIn(newMobile(), "secret1", "Quick");
        HomeStayOrderInfoActivity form = openHomestay(HomeStayOrderInfoActivity.class);
        waitFor(() -> row(form, 2) != null);
        // Not filled in yet: the submit button waits for an order.
        assertEquals(View.GONE, form.findViewById(R.id.rl_submit).getVisibility());
        // Clicking row 7 and replying to the editor is the one write this test makes, so an order
        // exists afterwards.
        form.<ListView>findViewById(R.id.lv_order_info).performItemClick(null, 7, 7);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("value", "Vegetarian meals"));
        waitFor(() -> "Vegetarian meals".equals(order().getPersonal_service()));

        HomeStayOrderInfoActivity again = openHomestay(HomeStayOrderInfoActivity.class);
        String filled = again.getString(R.string.guest_list_info_already);
        waitFor(() -> filled.equals(row(again, 7)));
        // Rows 3 to 6 stay empty on reload because only row 7 was ever filled.
        for (int r = 3; r <= 6; r++) {
            assertEquals(null, row(again, r));
        }
        // The submit bar is visible once an order exists, but submitting without a school is
        // refused.
        again.findViewById(R.id.rl_submit).performClick();
        assertEquals(again.getString(R.string.guest_list_address_note), ShadowToast.getTextOfLatestToast());
        // The refusal marks row 0 with an error state and starts no pay screen.
        assertTrue(item(again, 0).isErrorStatus());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    // ------------------------------------------------------------ order status and families

    @Test
    public void orderStatusShowsEachPanelAndTheFamiliesCanBeLikedAndSeen() throws Exception {
        // The order is written straight to the server, and its status is then set by the stub, so
        // the status screen starts in its filter panel.
        user = loggedIn(newMobile(), "secret1", "Match");
        submitOrder(1, "Auckland");
        // The admin step: nothing in the app moves an order on without payment.
        StubServer.setOrderStatus(user.getMobile(), 1);
        OrderStatusActivity filter = openHomestay(OrderStatusActivity.class);
        assertEquals(filter.getString(R.string.order_status_filter), text(filter, R.id.tv_status));
        // Only visible TextView children count; the filter flags arrive from the server, hence the
        // wait for four.
        ViewGroupHolder flags = new ViewGroupHolder(filter.findViewById(R.id.rl_flag));
        waitFor(() -> flags.visible() == 4);
        TextView first = flags.firstVisible();
        assertEquals("近学校", first.getText().toString());
        // Tapping a flag stores label "31" on the order at once, with no separate save.
        first.performClick();
        waitFor(() -> order().getHouse_labels().contains("31"));
        OrderStatusActivity chosen = openHomestay(OrderStatusActivity.class);
        ViewGroupHolder shown = new ViewGroupHolder(chosen.findViewById(R.id.rl_flag));
        // A freshly opened screen shows the stored choice by giving the first flag the selected
        // drawable as its tag.
        waitFor(() -> shown.visible() == 4 && Integer.valueOf(R.drawable.btmain_host_flag_selected).equals(shown.firstVisible().getTag()));

        StubServer.setOrderStatus(user.getMobile(), 3);
        OrderStatusActivity matching = openHomestay(OrderStatusActivity.class);
        assertEquals(matching.getString(R.string.order_status_matching), text(matching, R.id.tv_status));
        // The matching panel's button opens the waiting screen for a result, listing the three
        // found rooms.
        matching.findViewById(R.id.tv_matching_apply_btn).performClick();
        GuestWaitingActivity waiting = follow(shadowOf(matching).getNextStartedActivityForResult().intent, GuestWaitingActivity.class);
        ListView found = list(waiting, R.id.lv_find_rooms);
        assertEquals(3, found.getAdapter().getCount());
        View wellington = found.getAdapter().getView(2, null, found);
        // The third entry's info text begins with its city, matching the city the stub assigns to
        // it.
        assertTrue(text(wellington, R.id.tv_room_info).startsWith("Wellington."));

        found.getAdapter().getView(0, null, found).performClick();
        ShadowActivity.IntentForResult toHouse = shadowOf(waiting).getNextStartedActivityForResult();
        // Following the first found room opens its house info, whose address and three members
        // come from the stub.
        GuestHouseInfoActivity house = follow(toHouse.intent, GuestHouseInfoActivity.class);
        assertEquals("Auckland", text(house, R.id.tv_address_value));
        assertEquals(3, house.<android.support.v7.widget.RecyclerView>findViewById(R.id.rlv_members).getAdapter().getItemCount());
        house.findViewById(R.id.tv_apply).performClick();
        // The apply label changes only after the server answers, so the test waits on the text.
        waitFor(() -> house.getString(R.string.guest_house_info_liked).equals(text(house, R.id.tv_apply)));
        house.onBackPressed();
        // The house screen's result is handed back to the waiting screen so that the back button
        // then reports RESULT_OK to the status screen.
        shadowOf(waiting).receiveResult(toHouse.intent, Activity.RESULT_OK, shadowOf(house).getResultIntent());
        waiting.findViewById(R.id.iv_back).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(waiting).getResultCode());

        // A second waiting screen, started directly, shows the matched room list after the match
        // key is tapped.
        GuestWaitingActivity matched = follow(new Intent(matching, GuestWaitingActivity.class), GuestWaitingActivity.class);
        matched.findViewById(R.id.tv_match_key).performClick();
        ListView rooms = list(matched, R.id.lv_rooms);
        assertEquals(1, rooms.getAdapter().getCount());
        // A non-empty countdown only proves some text was set; its value is not checked.
        assertTrue(text(matched, R.id.tv_count_down).length() > 0);
        rooms.performItemClick(null, 0, 0);
        GuestRoomInfoActivity room = follow(shadowOf(matched).getNextStartedActivity(), GuestRoomInfoActivity.class);
        assertTrue(text(room, R.id.tv_room_price).contains("300"));

        // Liking a family matched it: status 6 shows the family with its schedule page.
        OrderStatusActivity checkIn = openHomestay(OrderStatusActivity.class);
        assertEquals(checkIn.getString(R.string.order_status_wait_check_in), text(checkIn, R.id.tv_status));
        // The icon does nothing until the screen's data has loaded, so the click is repeated
        // inside the wait until an activity is started.
        waitFor(() -> {
            checkIn.findViewById(R.id.sdv_check_in_icon).performClick();
            return shadowOf(checkIn).peekNextStartedActivity() != null;
        });
        GuestHouseInfoActivity mine = follow(shadowOf(checkIn).getNextStartedActivity(), GuestHouseInfoActivity.class);
        assertEquals(1, mine.<ListView>findViewById(R.id.lv_rooms).getAdapter().getCount());
        // For the family already matched, the apply button is hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_apply).getVisibility());
        checkIn.findViewById(R.id.tv_show_schedule).performClick();
        Intent schedule = shadowOf(checkIn).getNextStartedActivity();
        assertEquals(BTTitleWebActivity.class.getName(), schedule.getComponent().getClassName());
        // The schedule opens in the titled web screen, whose url extra ends with the travel page
        // path.
        assertTrue(schedule.getStringExtra("url").endsWith("/page/travel"));

        // Status 8 shows the closed panel.
        StubServer.setOrderStatus(user.getMobile(), 8);
        OrderStatusActivity closed = openHomestay(OrderStatusActivity.class);
        assertEquals(closed.getString(R.string.order_status_close), text(closed, R.id.tv_status));
    }

    // ------------------------------------------------------------ budget and more info

    @Test
    public void budgetAndMoreInfoShowAndSaveWhatTheyEdit() throws Exception {
        user = loggedIn(newMobile(), "secret1", "Budget");
        // A stored order of about two weeks; the budget note below is formatted with 2 and 14.
        submitOrder(1, "Wellington");
        openHomestay(HomeStayOrderInfoActivity.class);

        // Both screens are built directly with an empty intent, after the homestay form has been
        // opened once for this user.
        GuestBudgetActivity budget = Robolectric.buildActivity(GuestBudgetActivity.class, new Intent()).setup().get();
        assertEquals(String.format(budget.getString(R.string.guest_budget_total_note), 2, 14), text(budget, R.id.tv_budget_note));
        // Saving before the bar is moved is refused with the budget error toast.
        budget.findViewById(R.id.tv_save).performClick();
        assertEquals(budget.getString(R.string.guest_budget_error_note), ShadowToast.getTextOfLatestToast());
        SeekBar bar = budget.findViewById(R.id.sb_price);
        bar.setProgress(700);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand,
        // as a finger lifting off the bar would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("￥2800.00CNY", text(budget, R.id.tv_total_budget));
        // The second figure appears later than the total, so it is awaited rather than asserted at
        // once.
        waitFor(() -> "$643.68".equals(text(budget, R.id.tv_about_budget)));
        budget.findViewById(R.id.tv_save).performClick();
        waitFor(budget::isFinishing);
        // The bar's progress of 700 is what is stored as max_budget.
        assertEquals(700.0, order().getMax_budget(), 0.001);

        GuestMoreInfoActivity more = Robolectric.buildActivity(GuestMoreInfoActivity.class, new Intent()).setup().get();
        // Two taps give 3, so the bed count starts at 1.
        more.findViewById(R.id.iv_count_up).performClick();
        more.findViewById(R.id.iv_count_up).performClick();
        assertEquals("3", text(more, R.id.tv_bed_count));
        android.view.ViewGroup foods = more.findViewById(R.id.fl_food);
        // Foods are stored in tap order: tapping child 1 then child 0 gives [1, 0].
        foods.getChildAt(1).performClick();
        foods.getChildAt(0).performClick();
        more.findViewById(R.id.iv_public_room_selector).performClick();
        ((EditText) more.findViewById(R.id.et_personalized_service)).setText("Quiet room");
        more.findViewById(R.id.tv_submit).performClick();
        waitFor(more::isFinishing);
        HomeStayGuestEntity stored = order();
        assertEquals(3, stored.getPrivate_rooms_num());
        assertEquals(Arrays.asList(1, 0), stored.getFoods());
        assertTrue(stored.isPublic_rooms());
        assertEquals("Quiet room", stored.getPersonal_service());
        // Saving more info leaves the budget stored earlier unchanged.
        assertEquals(700.0, stored.getMax_budget(), 0.001);
    }

    // ------------------------------------------------------------ helpers

    private static final class ViewGroupHolder {
        final android.view.ViewGroup group;

        ViewGroupHolder(android.view.ViewGroup group) {
            this.group = group;
        }

        /**
         * Counts visible TextView children only; other child views and hidden flags are skipped.
         */
        int visible() {
            int n = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView && group.getChildAt(i).getVisibility() == View.VISIBLE) n++;
            }
            return n;
        }

        /**
         * Returns the first visible TextView in child order, or null if there is none.
         */
        TextView firstVisible() {
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = group.getChildAt(i);
                if (v instanceof TextView && v.getVisibility() == View.VISIBLE) return (TextView) v;
            }
            return null;
        }
    }

    /**
     * Reads the server's stored order for the current user with a blocking call; the body is read
     * without checking the response.
     */
    private HomeStayGuestEntity order() throws Exception {
        return server().getCustomInfo(user.get_Akey()).execute().body();
    }

    /** An order for two weeks from a fortnight ahead, made the way the form's screens send it. */
    private void submitOrder(int friends, String city) throws Exception {
        // Only the friend count and city vary between callers; the dates, location and currency
        // are fixed.
        server().submitCustom(user.get_Akey(), 0, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                null, -36.85, 174.76, "2030-03-01", "2030-03-15", 0, "CNY", 1, false, "", friends, city, null, null, -1,
                new ArrayList<>(), new ArrayList<>(), null).execute();
    }

    /** The service tab's homestay entry, as a logged-in user taps it. */
    private <T extends Activity> T openHomestay(Class<T> type) throws Exception {
        // A new main activity each time, so every entry starts from the service tab.
        BTMainActivity main = Robolectric.buildActivity(BTMainActivity.class).setup().get();
        main.findViewById(R.id.service_bar).performClick();
        waitFor(() -> main.findViewById(R.id.sdv_home_stay) != null);
        // Drops activities started while the tab loaded, so the next started activity read below
        // is the one from the homestay tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier screens' requests
        }
        main.findViewById(R.id.sdv_home_stay).performClick();
        // A one-element array lets the lambda store the intent it finds, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // Fails if the homestay tap opens a different screen from the one the caller asked for.
        T screen = follow(next[0], type);
        waitFor(() -> true);
        return screen;
    }

    /** Waits for a list that a server answer fills. */
    private static ListView list(Activity screen, int id) throws Exception {
        // The array holds the view found inside the lambda; the wait ends only when the view
        // exists and has an adapter.
        ListView[] found = new ListView[1];
        waitFor(() -> (found[0] = screen.findViewById(id)) != null && found[0].getAdapter() != null);
        return found[0];
    }

    private <T extends Activity> T open(HomeStayOrderInfoActivity form, int row, Class<T> type) {
        // Row index doubles as the item id and, as the assertion checks, as the request code of
        // the started screen.
        form.<ListView>findViewById(R.id.lv_order_info).performItemClick(null, row, row);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(row, started.requestCode);
        lastIntent = started.intent;
        return follow(started.intent, type);
    }

    /** Waits for a screen to save and close, then hands its result back as the system would. */
    private void saved(Activity screen, Activity caller) throws Exception {
        // The screen must finish by itself first; its result code and intent are then passed to
        // the caller against lastIntent.
        waitFor(screen::isFinishing);
        shadowOf(caller).receiveResult(lastIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void pickDate(Activity screen, int editButton, Calendar day) {
        // Expects the button to open the date dialog; getLatestDialog would otherwise return an
        // earlier dialog or null.
        screen.findViewById(editButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dk_date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.tv_set).performClick();
    }

    /** Types the surname and given name through the editor each field opens. */
    private static void names(Activity screen, String surname, String given) {
        // A null surname leaves the surname field untouched, as used when editing an existing
        // companion.
        if (surname != null) {
            screen.findViewById(R.id.tv_user_surname).performClick();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("value", surname));
        }
        // Each field tap starts an editor for a result, answered here with a value extra, the same
        // way the form's row 7 is answered.
        screen.findViewById(R.id.tv_user_given_name).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("value", given));
    }

    /**
     * Every companion added here is female with birthday 2001-05-20; only the names vary.
     */
    private static void addPartner(GuestPartnerActivity partner, Intent request, GuestAddPartnersActivity add, String surname, String given) {
        names(add, surname, given);
        add.findViewById(R.id.rb_female).performClick();
        Calendar birthday = Calendar.getInstance();
        birthday.set(2001, Calendar.MAY, 20);
        pickDate(add, R.id.iv_birthday_edit, birthday);
        add.findViewById(R.id.tv_save).performClick();
        // The result goes back against the add screen's own request intent, not lastIntent.
        shadowOf(partner).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    private static String name(ListView list, int i) {
        // Joins first_name and last_name; with names entered as surname then given name this reads
        // "Li Ming".
        return ((UserInfoEntity) list.getAdapter().getItem(i)).getFirst_name() + " " + ((UserInfoEntity) list.getAdapter().getItem(i)).getLast_name();
    }

    private static OrderListItemEntity item(HomeStayOrderInfoActivity form, int i) {
        // Items are the adapter's OrderListItemEntity rows, indexed as the form's rows 0 to 7.
        return (OrderListItemEntity) form.<ListView>findViewById(R.id.lv_order_info).getAdapter().getItem(i);
    }

    private static String row(HomeStayOrderInfoActivity form, int i) {
        // A row that has not been filled in returns null, which the tests use to tell empty rows
        // from filled ones.
        return item(form, i).getValue();
    }

}
