/*
 * Base class for the guest-service screens. onCreate loads the HomeStayGuestEntity stored by
 * SPHelper, or a new empty one, into guestEntity, which subclasses edit in place. submitGuestInfo
 * sends the entity's fields to submitCustom. On success it sets RESULT_OK, stores the entity
 * through SPHelper and closes the screen. Subclasses must call super.onCreate before they touch
 * guestEntity.
 */
package com.zalratec.guest.ui.guestservice;

import android.os.Bundle;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;

import retrofit2.Response;

public class GuestBaseActivity extends BTBaseActivity {
    /**
     * 24 × 3600 × 1000 = 86,400,000 ms, which fits in int arithmetic before it is widened to long.
     */
    protected final long DAY_MILLIS = 24*3600*1000;
    protected HomeStayGuestEntity guestEntity;
    public static final String APPLY_SUCCESS = "apply_success";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCpd();
        guestEntity = SPHelper.getHomeStayGuestEntity();
        if(guestEntity == null){
            guestEntity = new HomeStayGuestEntity();
        }
    }
    /**
     * Every listed field is sent, so a screen that changed one value resubmits the whole entity.
     */
    protected void submitGuestInfo(){
        cpd.show();
        netWorkServer.submitCustom(userInfo.get_Akey(),
                guestEntity.getId(),
                guestEntity.getWorkday_meals(),
                guestEntity.getWeekend_meals(),
                guestEntity.getFoods(),
                guestEntity.getAdd_service(),
                guestEntity.getSign_name(),
                guestEntity.getLat(),
                guestEntity.getLng(),
                guestEntity.getStart_time(),
                guestEntity.getEnd_time(),
                guestEntity.getMax_budget(),
                guestEntity.getCurrency(),
                guestEntity.getPrivate_rooms_num(),
                guestEntity.isPublic_rooms(),
                guestEntity.getPersonal_service(),
                guestEntity.getFriends(),
                guestEntity.getCity(),
                guestEntity.getStreet(),
                guestEntity.getSchool_name(),
                guestEntity.getSchool_id(),
                guestEntity.getOther_friends(),
                guestEntity.getAllergy(),
                guestEntity.getAllergy_other()).enqueue(new OnNetworkResponse<HomeStayGuestEntity>(this){
            @Override
            public void onSuccess(Response<HomeStayGuestEntity> response) {
                // The entity is stored locally only after the server accepts it. Without a success
                // callback the screen stays open and the edits remain only in memory.
                setResult(RESULT_OK);
                SPHelper.saveHomeStayGuestStep(guestEntity);
                finish();
            }
        });
    }
}
