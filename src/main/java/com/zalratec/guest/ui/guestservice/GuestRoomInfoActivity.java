/*
 * Shows one room's details from a RoomInfo passed in the launching intent: name, price, type,
 * bathroom, beds, facilities and a photo pager. onCreate binds the layout and calls initView,
 * which reads the extras and must succeed before initBedView, initFacView and initRoomPic run,
 * since all three read roomInfo. Bed and facility codes are integers used directly as indexes into
 * string arrays and the icon tables below. The pager keeps a row of dots in step with the selected
 * photo through currentIndex.
 */
package com.zalratec.guest.ui.guestservice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.PicViewPagerAdapter;
import com.zalratec.guest.databinding.BtmainActivityGuestRoomInfoBinding;

import java.util.ArrayList;

public class GuestRoomInfoActivity extends BTBaseActivity {

    private BtmainActivityGuestRoomInfoBinding binding;
    private HomeStayHostEntity.RoomInfo roomInfo;
    /**
     * Zero-based position of the room in the host's list; initView shows it plus one, so index 0
     * is labelled as room 1.
     */
    private int index = -1;
    private ArrayList<String> pics;
    /**
     * Indexed by bed_type, in step with the bed_type string array; five entries, so valid codes
     * are 0 to 4.
     */
    int[] bedImg = new int[]{R.mipmap.bed_bunk, R.mipmap.bed_single, R.mipmap.bed_double, R.mipmap.bed_queen, R.mipmap.bed_king};
    /**
     * Indexed by each house_support code, alongside the room_facility string array; eight entries,
     * so valid codes are 0 to 7.
     */
    int[] facilityIcons = new int[]{R.mipmap.sheshi0, R.mipmap.sheshi1, R.mipmap.sheshi2, R.mipmap.sheshi3, R.mipmap.sheshi4, R.mipmap.sheshi5, R.mipmap.sheshi6, R.mipmap.sheshi7};
    private String[] bedTypes;
    private String[] facTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_guest_room_info);
        initView();
    }

    private void initView() {
        String[] roomTypes = resources.getStringArray(R.array.room_type);
        // Missing extras throw here, since getExtras() returns null when the intent has none, and
        // a wrong type fails the cast; either way the activity closes before any view reads
        // roomInfo.
        try {
            roomInfo = (HomeStayHostEntity.RoomInfo) getIntent().getExtras().get("room_info");
            index = getIntent().getExtras().getInt("index_info", 0);
        } catch (Exception e) {
            finish();
            return;
        }
        //设置房间信息
        binding.tvRoomName.setText(resources.getString(R.string.host_list_room_name) + (index + 1));
        if (userInfo.getType() == 2) {
            //用户类型2不显示房间价格
            binding.tvRoomPrice.setVisibility(View.GONE);
        } else {
            // The price is wrapped as "￥<price> CNY" and inserted into the guest_budget_value
            // format string.
            binding.tvRoomPrice.setText(String.format(resources.getString(R.string.guest_budget_value), "￥" + roomInfo.getPrice() + " CNY"));
        }
        binding.tvRoomPrice.setAlpha(0.5f);
        // roomInfo.getType() indexes the room_type string array directly, so it must lie within
        // that array's length.
        binding.tvRoomType.setText(roomTypes[roomInfo.getType()]);
        //房间类型1额外显示可住人数
        if (roomInfo.getType() == 1) {
            // For example, a max_person of 2 yields the type name, a middle dot, then
            // guest_room_max_persons formatted with 2.
            binding.tvRoomType.setText(roomTypes[roomInfo.getType()] + "·"
                    + String.format(resources.getString(R.string.guest_room_max_persons), roomInfo.getMax_person()));
        } else {
            binding.tvRoomType.setText(roomTypes[roomInfo.getType()]);
        }
        // Only a room with a bathroom changes the icon; otherwise the layout's default image
        // stays.
        if (roomInfo.isBathroom()) {
            binding.ivBathroom.setImageResource(R.mipmap.btmain_bathroom_selected);
        }

        initBedView();
        initFacView();
        initRoomPic();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initBedView() {
        bedTypes = resources.getStringArray(R.array.bed_type);
        // A null or empty bed list leaves flBedInfo without children.
        if (roomInfo.getBed_info() == null || roomInfo.getBed_info().isEmpty())
            return;
        for (int i = 0; i < roomInfo.getBed_info().size(); i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.btmain_activity_guest_room_bed_item, null);
            TextView tvBed = (TextView) v.findViewById(R.id.tv_bed_type);
            ImageView ivBed = (ImageView) v.findViewById(R.id.iv_bed);
            // For example, bed_type 2 with count 1 gives the label bedTypes[2] + "*1" and the
            // bed_double icon.
            tvBed.setText(bedTypes[roomInfo.getBed_info().get(i).getBed_type()] + "*" + roomInfo.getBed_info().get(i).getCount());
            ivBed.setImageResource(bedImg[roomInfo.getBed_info().get(i).getBed_type()]);
            binding.flBedInfo.addView(v);
        }
    }

    private void initFacView() {
        // With no facilities, the room_facility array is never loaded and flFacInfo stays empty.
        if (roomInfo.getHouse_support() == null || roomInfo.getHouse_support().isEmpty()){
            return;
        }
        facTypes = resources.getStringArray(R.array.room_facility);
        for (int i=0;i<roomInfo.getHouse_support().size();i++){
            // Facilities reuse the bed item layout, so its tv_bed_type and iv_bed views carry the
            // facility name and icon.
            View v = LayoutInflater.from(this).inflate(R.layout.btmain_activity_guest_room_bed_item, null);
            TextView tvBed = (TextView) v.findViewById(R.id.tv_bed_type);
            ImageView ivBed = (ImageView) v.findViewById(R.id.iv_bed);
            tvBed.setText(facTypes[roomInfo.getHouse_support().get(i)]);
            ivBed.setImageResource(facilityIcons[roomInfo.getHouse_support().get(i)]);
            binding.flFacInfo.addView(v);
        }
    }

    /**
     * Page whose dot is highlighted; it starts at 0, the pager's first page.
     */
    private int currentIndex = 0;
    private ImageView[] dots;

    private void initRoomPic() {
        // The click handler reads pics only when a photo is tapped, by which time the loop below
        // has filled it with the image URLs in pager order.
        PicViewPagerAdapter adapter = new PicViewPagerAdapter(roomInfo.getImgs(), this, new PicViewPagerAdapter.OnItemClick() {
            @Override
            public void onItemClicked(int index) {
                startPreviewActivity(index, pics);
            }
        });
        binding.vpRoomPic.setAdapter(adapter);
        binding.llPoints.removeAllViews();
        pics = new ArrayList<>();
        dots = new ImageView[roomInfo.getImgs().size()];
        for (int i = 0; i < roomInfo.getImgs().size(); i++) {
            pics.add(roomInfo.getImgs().get(i).getUrl());
            ImageView dotView = new ImageView(this);
            // Each dot is 10dp square; the right margin of 10 is in raw pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BitmapHelper.dp2px(this, 10), BitmapHelper.dp2px(this, 10));
            layoutParams.setMargins(0, 0, 10, 0);
            dotView.setLayoutParams(layoutParams);
            binding.llPoints.addView(dotView);
            dots[i] = dotView;
            dotView.setImageResource(R.mipmap.btmain_dot_unselected);
            // Only the dot at currentIndex starts selected, matching the pager's initial page.
            if (i == currentIndex) {
                dotView.setImageResource(R.mipmap.btmain_dot_selected);
            }
        }
        binding.vpRoomPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous page's dot is cleared before the new one is lit, then the new page
                // is recorded so the next swipe clears the right dot.
                dots[currentIndex].setImageResource(R.mipmap.btmain_dot_unselected);
                dots[position].setImageResource(R.mipmap.btmain_dot_selected);
                currentIndex = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
