/*
 * Shows the house matched to the guest, taken from the hosting GuestWaitingActivity's
 * matchedFamily, inside a scroll view: a city and house-type line, the distance, a list of rooms
 * sized to fit every row, and a picture carousel with indicator dots. The order status picks which
 * panel shows: a pay panel with a one-second countdown and confirm button, or a wait-for-check-in
 * panel. Confirming opens the payment screen for a result, and a successful result switches the
 * page to the check-in panel. The carousel runs on a Handler that reposts one Runnable every two
 * seconds, and touching a picture pauses it.
 */
package com.zalratec.guest.ui.guestservice;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.DateUtil;
import com.zalratec.btoppay.BTNewPayActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.GuestHousePicVpAdapter;
import com.zalratec.guest.adapter.GuestRoomInfoAdapter;
import com.zalratec.guest.databinding.BtmainGuestWaitingMatchedFragmentBinding;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class GuestWaitingMatchedFragment extends BTBaseFragment {

    private GuestWaitingActivity waitingActivity;
    public static final int BANNER_STAY_TIME = 2000;//2秒切一次
    /**
     * Message codes shared by both handlers: MSG_GOON schedules the next tick and MSG_STOP ends or
     * pauses the cycle.
     */
    private static final int MSG_GOON = 0;
    private static final int MSG_STOP = 1;
    /**
     * Request code that ties the payment screen started by the confirm button to the check in
     * onActivityResult.
     */
    private static final int PAY_REQUEST = 2;
    /**
     * Shared by the auto-advance runnable and the page-change listener, so manual swipes and
     * automatic moves keep the same selected dot.
     */
    private int currentIndex = 0;//轮播图当前position
    private Handler handler, countdownHandler;//轮播图 / 支付倒计时
    private Runnable runnable, countdownRunnable;
    private ArrayList<String> pics;

    private ViewPager vpHousePic;
    private BtmainGuestWaitingMatchedFragmentBinding binding;
    private ImageView[] dots;//轮播指示点

    @Override
    public int setViewId() {
        return R.layout.btmain_guest_waiting_matched_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initView runs, because initMatchedView reads the pay and
        // check-in panels through it.
        binding = DataBindingUtil.inflate(inflater, setViewId(), container, false);
        initView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            // Clears the carousel handler's pending runnable and messages so it stops moving the
            // ViewPager after the views are torn down.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void initView(View v) {
        waitingActivity = (GuestWaitingActivity) activity;
        // When no match is present the scroll view keeps its layout visibility and nothing else is
        // set up.
        if (waitingActivity.matchedFamily != null) {
            TextView tvNoData = (TextView) v.findViewById(R.id.tv_no_data);
            tvNoData.setVisibility(View.GONE);
            ScrollView svMatch = (ScrollView) v.findViewById(R.id.sv_matched_house);
            svMatch.setVisibility(View.VISIBLE);
            initMatchedView(svMatch);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == PAY_REQUEST) {
            // Writing status 2 into the shared model keeps it consistent with the check-in panel
            // shown below.
            waitingActivity.matchedFamily.setOrder_status(2);
            binding.rlWaitCheckin.setVisibility(View.VISIBLE);
            initWaitCheckIn();
            binding.rlWaitPay.setVisibility(View.GONE);
            binding.tvConfirm.setVisibility(View.GONE);
        }
    }

    private void initMatchedView(ScrollView viewRoot) {
        pics = new ArrayList<>();
        if (waitingActivity.matchedFamily.getHouse_imgs() != null) {
            for (int i = 0; i < waitingActivity.matchedFamily.getHouse_imgs().size(); i++) {
                pics.add(waitingActivity.matchedFamily.getHouse_imgs().get(i).getUrl());
            }
        }
        TextView tvHouseInfo = (TextView) viewRoot.findViewById(R.id.tv_room_info);
        // A house type of -1 or less skips the array lookup and shows only the city; otherwise the
        // type indexes the house_type string array.
        if (waitingActivity.matchedFamily.getHouse_type() > -1)
            tvHouseInfo.setText(waitingActivity.matchedFamily.getCity() + "." + waitingActivity.resources.getStringArray(R.array.house_type)[waitingActivity.matchedFamily.getHouse_type()]);
        else
            tvHouseInfo.setText(waitingActivity.matchedFamily.getCity());
        TextView tvHouseAddress = (TextView) viewRoot.findViewById(R.id.tv_room_address);
        ImageView ivAddress = (ImageView) viewRoot.findViewById(R.id.iv_dis_flag);
        double dis = waitingActivity.matchedFamily.getDistance();
        // Only distances above 10 are shown; the value is divided by 1000 and formatted with up to
        // two decimals, so 1234.5 becomes "1.23km". Smaller values leave the address text and icon
        // as the layout sets them.
        if (dis > 10) {
            DecimalFormat df = new DecimalFormat("0.##");
            String distanceKm = df.format((dis / (double) 1000));
            tvHouseAddress.setText(String.format(waitingActivity.resources.getString(R.string.guest_match_dis), distanceKm + "km"));
            ivAddress.setVisibility(View.VISIBLE);
        }
        ListView lvRooms = (ListView) viewRoot.findViewById(R.id.lv_rooms);
        int itemHeight = BitmapHelper.dp2px(waitingActivity, 50);
        ViewGroup.LayoutParams params = lvRooms.getLayoutParams();
        GuestRoomInfoAdapter adapter = new GuestRoomInfoAdapter(waitingActivity, waitingActivity.matchedFamily);
        // Fixes the list height to fit every row, since the list sits inside the ScrollView. For
        // example, 3 rooms with a 150px item height and 2px dividers give 3*150 + 2*2 = 454px.
        params.height = (itemHeight * adapter.getCount()) + (lvRooms.getDividerHeight() * (adapter.getCount() - 1));
        lvRooms.setAdapter(adapter);
        lvRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent it = new Intent(waitingActivity, GuestRoomInfoActivity.class);
                Bundle bundle = new Bundle();
                // The clicked position is used directly as an index into getRooms(), so the
                // adapter's rows must follow the same order as that list.
                bundle.putSerializable("room_info", waitingActivity.matchedFamily.getRooms().get(position));
                bundle.putInt("index_info", position);
                it.putExtras(bundle);
                startActivity(it);
            }
        });
        vpHousePic = (ViewPager) viewRoot.findViewById(R.id.vp_house_pic);//房源图
        LinearLayout llPoints = (LinearLayout) viewRoot.findViewById(R.id.ll_points);//点父容器
        initHousePics(llPoints);
        //check order status
        switch (waitingActivity.matchedFamily.getOrder_status()) {
            // Statuses -1, 0 and 1 all count as unpaid and start the countdown; any value other
            // than -1 to 2 leaves the panels as the layout defines them.
            case -1:
            case 0:
            case 1:
                binding.rlWaitPay.setVisibility(View.VISIBLE);
                binding.rlWaitCheckin.setVisibility(View.GONE);
                binding.tvConfirm.setVisibility(View.VISIBLE);
                initPayCountDown();
                break;
            case 2:
                binding.rlWaitCheckin.setVisibility(View.VISIBLE);
                binding.rlWaitPay.setVisibility(View.GONE);
                binding.tvConfirm.setVisibility(View.GONE);
                initWaitCheckIn();
                break;
        }
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(waitingActivity, BTNewPayActivity.class);
                it.putExtra("pay_content", 1);
                // Started for a result so that onActivityResult can switch to the check-in panel
                // once payment succeeds.
                startActivityForResult(it, PAY_REQUEST);
            }
        });
    }

    private void initPayCountDown() {
        // The remaining time is read from the model and decremented there in place, so other
        // readers of matchedFamily see the value counting down.
        long countDownTime = waitingActivity.matchedFamily.getCountdown_time();
        binding.tvCountDown.setText(DateUtil.getCountDownTime(countDownTime));    //初始化显示文字
        countdownHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_GOON:
                        // Each MSG_GOON schedules the next one-second tick; MSG_STOP has no case,
                        // so when it arrives nothing is reposted and the countdown ends.
                        postDelayed(countdownRunnable, 1000);
                        break;
                }
            }
        };
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                // Each tick subtracts 1000 before deciding whether to continue. Starting at 3000,
                // the ticks leave 2000 and 1000 with MSG_GOON, then 0 with MSG_STOP, so the chain
                // stops after three ticks.
                waitingActivity.matchedFamily.setCountdown_time(waitingActivity.matchedFamily.getCountdown_time() - 1000);
                binding.tvCountDown.setText(DateUtil.getCountDownTime(waitingActivity.matchedFamily.getCountdown_time()));
                Message msg = new Message();
                msg.what = MSG_GOON;
                if (waitingActivity.matchedFamily.getCountdown_time() <= 0) {
                    msg.what = MSG_STOP;
                }
                countdownHandler.sendMessage(msg);
            }
        };
        countdownHandler.postDelayed(countdownRunnable, 1000);
    }

    private void initWaitCheckIn() {
        binding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        binding.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 初始化轮播图
     */
    private void initHousePics(LinearLayout llPoints) {
        GuestHousePicVpAdapter.OnItemClickListener onItemClickListener = new GuestHousePicVpAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent it = new Intent(waitingActivity, GuestHouseInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("family_info", waitingActivity.matchedFamily);
                bundle.putInt("type_info", 1);
                it.putExtras(bundle);
                startActivity(it);
            }
        };
        GuestHousePicVpAdapter vpAdapter = new GuestHousePicVpAdapter(waitingActivity.matchedFamily, waitingActivity, onItemClickListener);
        // Pressing a picture sends MSG_STOP to remove the pending advance; lifting or cancelling
        // sends MSG_GOON to restart the two-second wait. Returning true consumes the touch events.
        vpAdapter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {//自动轮播
                    case MotionEvent.ACTION_DOWN:
                        Message msg = new Message();
                        msg.what = MSG_STOP;
                        handler.sendMessage(msg);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        Message msgUp = new Message();
                        msgUp.what = MSG_GOON;
                        handler.sendMessage(msgUp);
                        break;
                }
                return true;
            }
        });
        vpHousePic.setAdapter(vpAdapter);
        // One dot is created per adapter page, 10dp square with a 10px right margin, and the dot
        // at currentIndex starts selected.
        dots = new ImageView[vpAdapter.getCount()];
        for (int i = 0; i < vpAdapter.getCount(); i++) {
            ImageView dotView = new ImageView(waitingActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BitmapHelper.dp2px(waitingActivity, 10), BitmapHelper.dp2px(waitingActivity, 10));
            layoutParams.setMargins(0, 0, 10, 0);
            dotView.setLayoutParams(layoutParams);
            llPoints.addView(dotView);
            dots[i] = dotView;
            dotView.setImageResource(R.mipmap.btmain_dot_unselected);
            if (i == currentIndex)
                dotView.setImageResource(R.mipmap.btmain_dot_selected);
        }
        vpHousePic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Unselects the dot for the old page before selecting the new one, then records
                // the new page so the auto-advance continues from the one the user swiped to.
                dots[currentIndex].setImageResource(R.mipmap.btmain_dot_unselected);
                dots[position].setImageResource(R.mipmap.btmain_dot_selected);
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_GOON:
                        // MSG_GOON posts the advance runnable after BANNER_STAY_TIME, and MSG_STOP
                        // removes any pending one, so each touch pause or resume works on the same
                        // runnable.
                        handler.postDelayed(runnable, BANNER_STAY_TIME);
                        break;
                    case MSG_STOP:
                        handler.removeCallbacks(runnable);
                        break;
                }
            }
        };
        runnable = new Runnable() {
            @Override
            public void run() {
                // With no pages there is nothing to rotate, so the runnable returns without
                // sending MSG_GOON and the cycle stops.
                if (dots == null || dots.length <= 0)
                    return;
                dots[currentIndex].setImageResource(R.mipmap.btmain_dot_unselected);
                currentIndex++;
                // Wraps back to the first page; with 3 pictures and currentIndex 2, the next index
                // is 3 % 3 = 0.
                currentIndex = currentIndex % dots.length;
                vpHousePic.setCurrentItem(currentIndex, true);
                dots[currentIndex].setImageResource(R.mipmap.btmain_dot_selected);
                Message msg = new Message();
                msg.what = MSG_GOON;
                // Sends MSG_GOON after each move so the handler schedules the next advance and the
                // carousel keeps rotating.
                handler.sendMessage(msg);
            }
        };
        // Starts the first advance directly; later ones are scheduled through the MSG_GOON
        // messages.
        handler.postDelayed(runnable, BANNER_STAY_TIME);
    }
}
