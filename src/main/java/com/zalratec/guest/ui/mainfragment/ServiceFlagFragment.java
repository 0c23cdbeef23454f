/*
 * Shows three image tiles that lead to the home stay order flow, the live video list and online
 * classes. The home stay tile checks login first: when logged out it starts the login screen for a
 * result, and onActivityResult repeats the same lookup after a successful login. When logged in,
 * it fetches the guest's home stay record with the user's key, stores it through SPHelper and
 * opens either the order form or the order status screen. Only the home stay tile resumes after
 * login.
 */
package com.zalratec.guest.ui.mainfragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.ui.guestservice.HomeStayOrderInfoActivity;
import com.zalratec.guest.ui.guestservice.OrderStatusActivity;
import com.zalratec.guest.ui.online.OnLineClasses;
import com.zalratec.guest.ui.video.LiveVideoListActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceFlagFragment extends BTBaseFragment {
    private SimpleDraweeView sdvHomeStay;
    private SimpleDraweeView sdvLive;
    private SimpleDraweeView sdvClassRoom;

    /**
     * Request code that ties the login result in onActivityResult back to the home stay tile.
     */
    private final int SERVICE_LOGIN_REQUEST = 1;

    @Override
    public int setViewId() {
        return R.layout.btmain_fragment_service_flag;
    }

    @Override
    public void initView(View v) {
        sdvHomeStay = (SimpleDraweeView) v.findViewById(R.id.sdv_home_stay);
        sdvLive = (SimpleDraweeView) v.findViewById(R.id.sdv_live);
        sdvClassRoom = (SimpleDraweeView) v.findViewById(R.id.sdv_class_room);
        sdvHomeStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHomeStayOrder();
            }
        });
        sdvLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LiveVideoListActivity.class);
                startActivity(intent);
            }
        });
        sdvClassRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Opens plain login when logged out, so the user has to tap the tile again
                // afterwards.
                if(SPHelper.isLogin()) {
                    intent = new Intent(activity, OnLineClasses.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(activity, BTLoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    private void getHomeStayOrder(){
        if(!SPHelper.isLogin()){
            Intent intent = new Intent(activity,BTLoginActivity.class);
            startActivityForResult(intent,SERVICE_LOGIN_REQUEST);
        }else {
            // The intent field below is shared by all three callbacks; each one assigns it before
            // starting an activity.
            BTBaseActivity.netWorkServer.getCustomInfo(BTBaseActivity.userInfo.get_Akey()).enqueue(new OnNetworkResponse<HomeStayGuestEntity>(activity, true) {
                Intent intent;
                @Override
                public void onSuccess(Response<HomeStayGuestEntity> response) {
                    SPHelper.saveHomeStayGuestStep(response.body());
                    // Status 0 opens the order info form; any other value, e.g. 2, opens the order
                    // status screen.
                    int status = response.body().getStatus();
                    switch (status) {
                        case 0:
                            intent = new Intent(activity, HomeStayOrderInfoActivity.class);
                            break;
                        default:
                            intent = new Intent(activity, OrderStatusActivity.class);
                            break;
                    }
                    if(intent != null){
                        startActivity(intent);
                    }
                }

                @Override
                public void onNoDataError() {
                    super.onNoDataError();
                    intent = new Intent(activity,HomeStayOrderInfoActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onFailure(Call<HomeStayGuestEntity> call, Throwable t) {
                    intent = new Intent(activity,HomeStayOrderInfoActivity.class);
                    startActivity(intent);
                }

            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login for this tile's request repeats the lookup; a cancelled login
        // leaves the user on this screen.
        if (resultCode == Activity.RESULT_OK && requestCode == SERVICE_LOGIN_REQUEST) {
            getHomeStayOrder();
        }
    }
}
