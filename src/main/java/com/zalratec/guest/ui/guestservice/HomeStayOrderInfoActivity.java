/*
 * Shows a guest's home-stay order as an eight-row list (school or address, dates, partners,
 * allergy, illness, interests, food, personalized service) built from a HomeStayGuestEntity, and
 * lets the user fill each row in a separate screen. initView loads the entity cached in SPHelper,
 * builds the rows and click handlers, then fetches the entity from the server; every outcome of
 * that fetch stores an entity through SPHelper and refills the rows in initGuestInfo. Tapping a
 * row starts its screen with the row position as request code, and onActivityResult uses that code
 * to update the same row from the re-read entity. Submit first runs checkInfo, then opens either
 * the order-status screen or the pay screen depending on the user type.
 */
package com.zalratec.guest.ui.guestservice;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTEditActivity;
import com.zalratec.btopbase.module.DownUpLineEntity;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.CustomDate;
import com.zalratec.btoppay.BTNewPayActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.OrderInfoListAdapter;
import com.zalratec.guest.adapter.OrderListItemEntity;
import com.zalratec.guest.databinding.BtmainActivityOrerInfoListBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class HomeStayOrderInfoActivity extends BTBaseActivity {
    /**
     * Receives the row list again through setItems after every change, so edits to itemEntities
     * show only once setItems is called.
     */
    private OrderInfoListAdapter adapter;
    /**
     * One entry per row, in the same order as orderNames, icons and activities, so a row position
     * doubles as an index into all of them.
     */
    private ArrayList<OrderListItemEntity> itemEntities;
    private HomeStayGuestEntity guestEntity;
    /**
     * Each request code equals the position of its row in itemEntities, so the code passed to
     * startActivityForResult maps straight back to the row in onActivityResult: 0 school, 1 dates,
     * 2 partners, 3 to 6 allergy, illness, interests and food, 7 personalized service.
     */
    private final int ADDRESS_REQUEST = 0, DATE_REQUEST = 1, PARTNER_REQUEST = 2, PERSON_INFO_RQ = 7, ALLERGY_INF_RQ = 3, ILL_INFO_RQ =
            4, FAV_INFO_RQ = 5, FOOD_INFO_RQ = 6;
    /**
     * Target screen for each row; positions 3 to 6 share AllergyActivity and are told apart by the
     * "type" extra set in the click handler.
     */
    private ArrayList<Class<? extends Activity>> activities;
    private BtmainActivityOrerInfoListBinding binding;
    private HomeStayHostEntity family;
    /**
     * 3600 * 24 * 1000 = 86,400,000 ms, which fits in an int before being widened to long.
     */
    protected final long DAY_MILLIS = 3600 * 24 * 1000;
    /**
     * Whole days between start and end time, truncated by integer division.
     */
    private int days = 1;

    private int[] orderNames = {R.string.guest_list_school, R.string.guest_list_date, R
            .string.guest_list_partner, R.string.guest_list_allergy, R
            .string.guest_list_ill, R.string.guest_list_fav, R.string.guest_list_food, R.string.guest_list_personalized};
    private int[] icons = {R.mipmap.btmain_host_address_icon, R.mipmap
            .btmain_guest_date_icon, R.mipmap.btmain_host_member_icon, R
            .mipmap.btmain_allergy_icon, R
            .mipmap.btmain_order_ill, R.mipmap.btmain_order_fav, R.mipmap.btmain_order_food, R.mipmap.btmain_personalized_icon};

    /**
     * Only the first three notes are attached to rows; the fourth is used only as the message in
     * checkInfo when birthday or gender is missing.
     */
    private int[] notes = {R.string.guest_list_address_note, R.string
            .guest_list_date_note, R.string.guest_list_budget_note, R.string
            .guest_list_user_info_note};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned here, before initView, because initView and setButtonView reach
        // every view through it.
        binding = DataBindingUtil.setContentView(this, setViewId());
        initView(binding.getRoot());

    }

    public int setViewId() {
        return R.layout.btmain_activity_orer_info_list;
    }

    public void initView(View v) {
        // The cached entity fills guestEntity at once so later handlers and setButtonView have a
        // non-null entity before the network result arrives.
        guestEntity = SPHelper.getHomeStayGuestEntity();
        if (guestEntity == null) {
            guestEntity = new HomeStayGuestEntity();
        }
        // Must run before the adapter is created and before getGuestInfo, since both initGuestInfo
        // and onActivityResult index into itemEntities.
        initItemEntities();
        adapter = new OrderInfoListAdapter(this, itemEntities);
        binding.lvOrderInfo.setAdapter(adapter);
        binding.lvOrderInfo.setOnItemClickListener(new AdapterView
                .OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                Intent it = new Intent(HomeStayOrderInfoActivity.this,
                        itemEntities.get(position).getClassname());
                // The personalized-service row opens BTEditActivity with a title, hint and the
                // current text, and its result comes back in the "value" extra.
                if (position == PERSON_INFO_RQ) {
                    it.putExtra("title", getString(R.string
                            .btbase_edit_person_title));
                    it.putExtra("hint", getString(R.string
                            .btbase_person_hint));
                    it.putExtra("value", guestEntity
                            .getPersonal_service());
                } else if (position > PARTNER_REQUEST && position < 7) {
                    // Positions 3, 4, 5 and 6 send type 0, 1, 2 and 3 to AllergyActivity, e.g.
                    // tapping the food row (6) sends type 3.
                    it.putExtra("type", (position - 3));
                }
                // The position is reused as request code; see the request code constants.
                startActivityForResult(it, position);
            }
        });
        // Asynchronous: the row values are filled only when one of the callbacks in getGuestInfo
        // runs.
        getGuestInfo();
        binding.rlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkInfo marks the offending row and shows a message itself, so a false result
                // needs no further handling here.
                if (checkInfo()) {
                    // Type 2 users go to the order-status screen and this activity finishes;
                    // everyone else goes to the pay screen with this activity left on the back
                    // stack.
                    if (BTBaseActivity.userInfo.getType() == 2) {
                        Intent it = new Intent(HomeStayOrderInfoActivity.this,
                                OrderStatusActivity.class);
                        startActivity(it);
                        finish();
                    } else {
                        Intent it = new Intent(HomeStayOrderInfoActivity.this,
                                BTNewPayActivity.class);
                        startActivity(it);
                    }
                }
            }
        });
        binding.tvLookUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HomeStayOrderInfoActivity.this,
                        GuestWaitingActivity.class);
                startActivity(it);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates submit-button visibility each time the activity returns to the front, from
        // the current guestEntity and userInfo.
        setButtonView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initItemEntities() {
        itemEntities = new ArrayList<>();
        activities = new ArrayList<>();
        activities.add(GuestSchoolActivity.class);
        activities.add(GuestDateActivity.class);
        activities.add(GuestPartnerActivity.class);
        activities.add(AllergyActivity.class);
        activities.add(AllergyActivity.class);
        activities.add(AllergyActivity.class);
        activities.add(AllergyActivity.class);
        activities.add(BTEditActivity.class);
        // orderNames and icons both hold eight entries, matching the eight activities added above.
        for (int i = 0; i < orderNames.length; i++) {
            OrderListItemEntity itemEntity = new OrderListItemEntity();
            itemEntity.setName(orderNames[i]);
            itemEntity.setIcon_id(icons[i]);
            // Only rows 0 to 2 get a note; notes has four entries, so the bound keeps the index
            // inside the array while the loop runs to eight.
            if (i < 3) {
                itemEntity.setNote(notes[i]);
            }
            itemEntity.setClassname(activities.get(i));
            itemEntities.add(itemEntity);
        }
    }

    private void initGuestInfo() {
        // The date row is only filled when a start time exists; e.g. a start and end 3 days apart
        // give 259,200,000 / 86,400,000 = 3 days, and a stay of 2.5 days shows 2.
        if (!TextUtils.isEmpty(guestEntity.getStart_time())) {
            CustomDate beginDate = new CustomDate(guestEntity.getStart_time());
            CustomDate endDate = new CustomDate(guestEntity.getEnd_time());
            days = (int) ((endDate.getTimeMillis() - beginDate.getTimeMillis()) /
                    DAY_MILLIS);
            itemEntities.get(DATE_REQUEST).setValue(String.format(resources
                    .getString(R
                    .string.guest_list_date_value), days));
        }
        // Always set, showing 0 when the other-friends list is null.
        itemEntities.get(PARTNER_REQUEST).setValue(String.format(resources
                .getString(R.string.guest_list_partner_count), guestEntity
                .getOther_friends() == null ? 0 : guestEntity
                .getOther_friends().size()));
        // The first row shows the city here, whereas a result from the school screen shows the
        // school name instead.
        if (!TextUtils.isEmpty(guestEntity.getCity()))
            itemEntities.get(ADDRESS_REQUEST).setValue(guestEntity.getCity());
        // Called again because guestEntity has just been replaced and its status decides whether
        // the submit button is shown.
        setButtonView();
        // The allergy row counts as filled when either the allergy list is non-empty or the
        // free-text "other" field is set.
        if ((guestEntity.getAllergy() != null && !guestEntity.getAllergy()
                .isEmpty()) || !TextUtils.isEmpty(guestEntity
                .getAllergy_other()))
            itemEntities.get(ALLERGY_INF_RQ).setValue(getString(R.string
                    .guest_list_info_already));
        if (!TextUtils.isEmpty(guestEntity.getSick())) {
            itemEntities.get(ILL_INFO_RQ).setValue(getString(R.string
                    .guest_list_info_already));
        }
        if (guestEntity.getInterests() != null && !guestEntity.getInterests().isEmpty()) {
            itemEntities.get(FAV_INFO_RQ).setValue(getString(R.string
                    .guest_list_info_already));
        }
        if (guestEntity.getFood_like() != null && !guestEntity.getFood_like().isEmpty()) {
            itemEntities.get(FOOD_INFO_RQ).setValue(getString(R.string
                    .guest_list_info_already));
        }
        if (!TextUtils.isEmpty(guestEntity.getPersonal_service())) {
            itemEntities.get(PERSON_INFO_RQ).setValue(getString(R.string
                    .guest_list_info_already));
        }
        // Pushes all row changes made above to the adapter in one call.
        adapter.setItems(itemEntities);
    }

    // The submit button is hidden once the order has a status or for users of type 2
    public void setButtonView() {
        // && binds tighter than ||, so this reads as (entity present and status non-zero) or user
        // type 2.
        if (guestEntity != null && guestEntity.getStatus() != 0 || userInfo
                .getType() == 2) {
            binding.rlSubmit.setVisibility(View.GONE);
        } else {
            binding.rlSubmit.setVisibility(View.VISIBLE);
        }
    }

    private void getGuestInfo() {
        // Every callback below ends the same way: set guestEntity, save it through SPHelper, then
        // refill the rows, so the screen is always redrawn whether the request succeeds, returns
        // no data, errors or fails.
        netWorkServer.getCustomInfo(userInfo.get_Akey()).enqueue(new
                                                                         OnNetworkResponse<HomeStayGuestEntity>
                                                                         (this) {
                                                                     @Override
                                                                     public void onSuccess(Response<HomeStayGuestEntity> response) {
                                                                         // The server copy replaces the cached one and is
                                                                         // written back to SPHelper before the rows are
                                                                         // rebuilt from it.
                                                                         guestEntity = response.body();
                                                                         SPHelper.saveHomeStayGuestStep(guestEntity);
                                                                         initGuestInfo();
                                                                     }

                                                                     @Override
                                                                     public void onNoDataError() {
                                                                         guestEntity = new HomeStayGuestEntity();
                                                                         SPHelper.saveHomeStayGuestStep(guestEntity);
                                                                         initGuestInfo();
                                                                     }

                                                                     @Override
                                                                     public
                                                                     boolean
                                                                     shouldInterceptError(
                                                                             Response<HomeStayGuestEntity> response) {
                                                                         // Resets to an empty entity, then returns whatever
                                                                         // the base class decides about intercepting the
                                                                         // error.
                                                                         guestEntity = new HomeStayGuestEntity();
                                                                         SPHelper.saveHomeStayGuestStep(guestEntity);
                                                                         initGuestInfo();
                                                                         return super.shouldInterceptError(response);
                                                                     }

                                                                     @Override
                                                                     public void onFailure(Call<HomeStayGuestEntity>
                                                                                                   call, Throwable
                                                                                                   t) {
                                                                         // The empty entity is stored and shown before the
                                                                         // base class handles the failure.
                                                                         guestEntity = new HomeStayGuestEntity();
                                                                         SPHelper.saveHomeStayGuestStep(guestEntity);
                                                                         initGuestInfo();
                                                                         super.onFailure(call, t);
                                                                     }
                                                                 });
    }


    public HomeStayGuestEntity getGuestEntity() {
        return guestEntity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as leaving the child screen with back, leave the rows
        // unchanged.
        if (resultCode == RESULT_OK) {
            // Re-reads the entity from SPHelper, replacing the in-memory copy, before any row
            // value is taken from it.
            guestEntity = SPHelper.getHomeStayGuestEntity();
            switch (requestCode) {
                case ADDRESS_REQUEST:
                    // Clears the error mark that checkInfo may have set on this row.
                    itemEntities.get(requestCode).setErrorStatus(false);
                    itemEntities.get(requestCode).setValue(guestEntity
                            .getSchool_name());
                    break;
                case DATE_REQUEST:
                    itemEntities.get(DATE_REQUEST).setErrorStatus(false);
                    if (!TextUtils.isEmpty(guestEntity.getStart_time())) {
                        CustomDate beginDate = new CustomDate(guestEntity
                                .getStart_time());
                        CustomDate endDate = new CustomDate(guestEntity.getEnd_time());
                        days = (int) ((endDate.getTimeMillis() - beginDate.getTimeMillis()) /
                                DAY_MILLIS);
                        itemEntities.get(DATE_REQUEST).setValue(String.format
                                (resources
                                        .getString(R
                                                .string.guest_list_date_value), days));
                    }
                    break;
                case PARTNER_REQUEST:
                    itemEntities.get(requestCode).setErrorStatus(false);
                    // The row shows the other-friends count plus one, e.g. two stored friends
                    // display 3.
                    int i = guestEntity.getOther_friends() == null ? 0 :
                            guestEntity.getOther_friends().size();
                    itemEntities.get(requestCode).setValue(String.format
                            (resources
                                    .getString(R
                                            .string.guest_list_partner_count), (i + 1)));
                    break;
                case ALLERGY_INF_RQ:
                case ILL_INFO_RQ:
                case FAV_INFO_RQ:
                case FOOD_INFO_RQ:
                    guestEntity = SPHelper.getHomeStayGuestEntity();
                    itemEntities.get(requestCode).setValue(getString(R.string
                            .guest_list_info_already));
                    break;
                case PERSON_INFO_RQ:
                    // This result arrives through the "value" extra, so it is copied into the
                    // entity and saved to SPHelper before the whole order is sent by
                    // submitOrderInfo.
                    guestEntity.setPersonal_service(data.getStringExtra
                            ("value"));
                    SPHelper.saveHomeStayGuestStep(guestEntity);
                    itemEntities.get(requestCode).setValue(getString(R.string
                            .guest_list_info_already));
                    submitOrderInfo();
                    break;
            }
            // Refreshes the list once for whichever case ran.
            adapter.setItems(itemEntities);
        }
    }

    private boolean checkInfo() {
        boolean ok = true;
        // Type 2 users skip every check and may always proceed.
        if (userInfo.getType() == 2) {
            return true;
        }
        // The address check passes if either the city or the school name is set; only when both
        // are empty is row 0 marked.
        if (TextUtils.isEmpty(guestEntity.getCity()) && TextUtils.isEmpty
                (guestEntity
                        .getSchool_name())) {
            itemEntities.get(ADDRESS_REQUEST).setErrorStatus(true);
            showMsg(R.string.guest_list_address_note);
            adapter.setItems(itemEntities);
            return false;
        }
        // Both start and end time are needed; either one missing marks the date row.
        if (TextUtils.isEmpty(guestEntity.getStart_time()) || TextUtils
                .isEmpty(guestEntity.getEnd_time())) {
            itemEntities.get(DATE_REQUEST).setErrorStatus(true);
            showMsg(R.string.guest_list_date_note);
            adapter.setItems(itemEntities);
            return false;
        }
        // Birthday and gender come from userInfo, not guestEntity, and a gender of -1 counts as
        // unset; the failure is shown on the personalized-service row.
        if (TextUtils.isEmpty(userInfo.getBirthday()) || userInfo
                .getGender() == -1) {
            itemEntities.get(PERSON_INFO_RQ).setErrorStatus(true);
            adapter.setItems(itemEntities);
            showMsg(R.string.guest_list_user_info_note);
            return false;
        }
        return ok;
    }

    private void doSubmitNetwork() {
        // Sends status value 1 with the guest id as a string; the callback is created with a
        // second argument of false and its success body does nothing.
        netWorkServer.statusTo(userInfo.get_Akey(), 1, "" + guestEntity
                .getId()).enqueue(new OnNetworkResponse<DownUpLineEntity>
                (this, false) {
            @Override
            public void onSuccess(Response<DownUpLineEntity> response) {
            }
        });
    }

    private void submitOrderInfo() {
        // Sends every order field of guestEntity in a single request, so the entity must already
        // hold the latest values, as the PERSON_INFO_RQ case ensures by saving first.
        netWorkServer.submitCustom(userInfo.get_Akey(), guestEntity.getId(), guestEntity.getWorkday_meals(), guestEntity
                .getWeekend_meals(), guestEntity
                                           .getFoods(), guestEntity.getAdd_service(), guestEntity
                                           .getSign_name(), guestEntity.getLat(), guestEntity
                                           .getLng(), guestEntity
                                           .getStart_time(), guestEntity
                                           .getEnd_time(), guestEntity
                                           .getMax_budget(), guestEntity
                                           .getCurrency(), guestEntity
                                           .getPrivate_rooms_num(), guestEntity
                                           .isPublic_rooms(), guestEntity
                                           .getPersonal_service(), guestEntity
                                           .getFriends(), guestEntity
                                           .getCity(), guestEntity
                                           .getStreet(), guestEntity
                                           .getSchool_name(), guestEntity
                                           .getSchool_id(), guestEntity
                                           .getOther_friends(), guestEntity
                                           .getAllergy(), guestEntity
                                           .getAllergy_other()).enqueue(new
                                                                                OnNetworkResponse<HomeStayGuestEntity>
                                                                                (this) {
                                                                            // Success changes nothing on screen; only onSuccess
                                                                            // is overridden, so errors are left to the
                                                                            // OnNetworkResponse base class.
                                                                            @Override
                                                                            public void onSuccess(Response<HomeStayGuestEntity> response) {
                                                                            }
                                                                        }
        );
    }
}
