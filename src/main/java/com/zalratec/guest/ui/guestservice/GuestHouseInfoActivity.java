/*
 * Shows one host family's home-stay listing passed in the launching Intent. It includes a paged
 * picture banner with dot indicators, family members, pets, house details mapped from numeric
 * codes to string arrays, and optionally a room list. The extras 'family_info', 'index_info' and
 * 'type_info' decide what appears: rooms only for type 1, and the apply button only when no type
 * was passed. Applying sends an accept request, and on success marks the entity liked and disables
 * the button. On back, a liked entity outside type 1 is reported to the caller as RESULT_OK with
 * its list index.
 */
package com.zalratec.guest.ui.guestservice;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.module.PersonInfo;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.view.CustomViewPagerAdapter;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.MemberAdapter;
import com.zalratec.guest.databinding.BtmainActivityHouseDetailBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Response;

public class GuestHouseInfoActivity extends GuestBaseActivity {
    public static final int BANNER_STAY_TIME = 2000;

    /**
     * Position of the dot currently drawn as selected; onPageSelected resets that dot before
     * marking the new page.
     */
    private int currentHousePicIndex = 0;
    private ImageView[] dotViews;
    private Handler handler;
    private Runnable runnable;

    private HomeStayHostEntity hostEntity;
    private BtmainActivityHouseDetailBinding binding;
    /**
     * Position of this entity in the caller's list, sent back on return; -1 when the extra is
     * absent.
     */
    private int index = -1;
    /**
     * Launch mode read from 'type_info'. It becomes -1 when the extra is absent, which is the only
     * case that keeps the apply button visible.
     */
    private int type = 0;

    /**
     * Indexed by pet code, with 0 for dog, 1 for cat and 2 for other, matching the codes tested in
     * initPets.
     */
    private int[] selectedPetImages = new int[]{
            R.mipmap.host_dog_check,
            R.mipmap.host_cat_check,
            R.mipmap.host_other_check
    };
    private int[] unselectedPetImages = new int[]{
            R.mipmap.host_dog,
            R.mipmap.host_cat,
            R.mipmap.host_other
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_house_detail);
        initView();
    }

    @Override
    public void onBackPressed() {
        // Returning RESULT_OK with 'index_info' lets the caller find the changed item. For type 1
        // or an unliked entity, the default back handling runs and no result is set.
        if (hostEntity.is_liked() && type != 1) {
            Intent it = new Intent();
            it.putExtra("index_info", index);
            setResult(Activity.RESULT_OK, it);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Any exception while reading the entity, such as absent extras, closes the screen before
        // anything else reads hostEntity.
        try {
            hostEntity = (HomeStayHostEntity) getIntent().getExtras().get("family_info");
        } catch (Exception e) {
            finish();
            return;
        }

        if (getIntent().getExtras() != null) {
            index = getIntent().getExtras().getInt("index_info", -1);

            type = getIntent().getExtras().getInt("type_info", -1);
        } else {
            index = -1;
            type = -1;
        }

        // The banner is built first. The rooms list is built only for type 1.
        initHousePics();

        if (type == 1) {
            initRooms();
        }
        binding.tvAddressValue.setText(hostEntity.getCity());

        initMember();
        initPets();

        binding.tvDescValue.setText(hostEntity.getFamily_desc());

        // Each coded field indexes a string array resource, so house type 1 shows the second entry
        // of house_type. A negative code hides the whole row.
        String[] houseTypes = resources.getStringArray(R.array.house_type);
        if (hostEntity.getHouse_type() > -1) {
            binding.tvTypeValue.setText(houseTypes[hostEntity.getHouse_type()]);
        } else {
            binding.rlHouseType.setVisibility(View.GONE);
        }

        // List fields are joined as 'a,b,' and then the last character is cut off. Culture codes
        // [0, 2] become the first and third culture names separated by one comma. The non-empty
        // check guarantees there is a trailing comma to remove.
        String culture = "";
        if (hostEntity.getCulture() != null && !hostEntity.getCulture().isEmpty()) {
            String[] cultures = resources.getStringArray(R.array.cultural_bg);
            for (int i = 0; i < hostEntity.getCulture().size(); i++) {
                culture += cultures[hostEntity.getCulture().get(i)] + ",";
            }
            binding.tvCultureValue.setText(culture.substring(0, culture.length() - 1));
        } else {
            binding.rlCulture.setVisibility(View.GONE);
        }

        if (hostEntity.getLanguage() != null && !hostEntity.getLanguage().isEmpty()) {
            String[] languages = resources.getStringArray(R.array.language);
            String language = "";
            for (int i = 0; i < hostEntity.getLanguage().size(); i++) {
                language += languages[hostEntity.getLanguage().get(i)] + ",";
            }
            binding.tvLanguageValue.setText(language.substring(0, language.length() - 1));
        } else {
            binding.rlLanguage.setVisibility(View.GONE);
        }

        String[] meals = resources.getStringArray(R.array.meal_type);

        // Either meal list, when present, makes both the meal row and its own line visible.
        if (hostEntity.getWorkday_meals() != null && !hostEntity.getWorkday_meals().isEmpty()) {
            binding.tvMealWorkdayValue.setVisibility(View.VISIBLE);
            binding.rlMeal.setVisibility(View.VISIBLE);
            String workdayMeal = "";
            for (int i = 0; i < hostEntity.getWorkday_meals().size(); i++) {
                workdayMeal += meals[hostEntity.getWorkday_meals().get(i)] + ",";
            }
            binding.tvMealWorkdayValue.setText(String.format(resources.getString(R.string.guest_house_info_workday), workdayMeal.substring(0, workdayMeal.length() - 1)));
        }

        if (hostEntity.getWeekend_meals() != null && !hostEntity.getWeekend_meals().isEmpty()) {
            binding.tvMealWeekendValue.setVisibility(View.VISIBLE);
            binding.rlMeal.setVisibility(View.VISIBLE);
            String weekendMeal = "";
            for (int i = 0; i < hostEntity.getWeekend_meals().size(); i++) {
                weekendMeal += meals[hostEntity.getWeekend_meals().get(i)] + ",";
            }
            binding.tvMealWeekendValue.setText(String.format(resources.getString(R.string.guest_house_info_weekend), weekendMeal.substring(0, weekendMeal.length() - 1)));
        }

        // The food row depends on the meal row not being GONE, so this check must stay after both
        // meal blocks. It reads whatever visibility those blocks or the layout left.
        if (hostEntity.getFoods() != null && !hostEntity.getFoods().isEmpty() && binding.rlMeal.getVisibility() != View.GONE) {
            String[] foods = resources.getStringArray(R.array.foods);
            String food = "";
            for (int i = 0; i < hostEntity.getFoods().size(); i++) {
                food += foods[hostEntity.getFoods().get(i)] + ",";
            }
            binding.tvFoodValue.setText(food.substring(0, food.length() - 1));
        } else {
            binding.rlFood.setVisibility(View.GONE);
        }

        if (hostEntity.getShuttle_distance() >= 0) {
            binding.tvShuttleValue.setText(resources.getStringArray(R.array.shuttle_distance)[hostEntity.getShuttle_distance()]);
        } else {
            binding.rlShuttle.setVisibility(View.GONE);
        }

        if (type != -1) binding.tvApply.setVisibility(View.GONE);
        // A liked entity's button is drawn pressed, made unclickable and relabelled. The click
        // handler still checks is_liked before sending anything.
        if (hostEntity.is_liked()) {
            binding.tvApply.setBackgroundResource(R.drawable.btbase_rect_pressed);
            binding.tvApply.setClickable(false);
            binding.tvApply.setText(R.string.guest_house_info_liked);
        }

        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hostEntity.is_liked()) {
                    // The request sends the user's key and the host id. Only success changes the
                    // entity and the button, so after a failure the button stays clickable.
                    BTBaseActivity.netWorkServer.acceptHomeStay(userInfo.get_Akey(), hostEntity.getId()).enqueue(new OnNetworkResponse<Object>(GuestHouseInfoActivity.this) {
                        @Override
                        public void onSuccess(Response<Object> response) {
                            hostEntity.setIs_liked(true);
                            binding.tvApply.setBackgroundResource(R.drawable.btbase_rect_pressed);
                            binding.tvApply.setClickable(false);
                            binding.tvApply.setText(R.string.guest_house_info_liked);
                        }
                    });
                }
            }
        });
    }

    /**
     * The adapter reports at least one page, so dotViews always has an entry at index 0, which
     * starts selected. Each dot is 10 dp square with a 10 px right margin.
     */
    private void initHousePics() {
        HousePicAdapter housePicAdapter = new HousePicAdapter();
        binding.vpHousePic.setAdapter(housePicAdapter);
        dotViews = new ImageView[housePicAdapter.getCount()];

        for (int i = 0; i < housePicAdapter.getCount(); i++) {
            final ImageView dotView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BitmapHelper.dp2px(this, 10), BitmapHelper.dp2px(this, 10));
            layoutParams.setMargins(0, 0, 10, 0);
            dotView.setLayoutParams(layoutParams);
            binding.llPoints.addView(dotView);
            dotViews[i] = dotView;
            dotView.setImageResource(R.mipmap.btmain_dot_unselected);

            if (currentHousePicIndex == i) {
                dotView.setImageResource(R.mipmap.btmain_dot_selected);
            }
        }

        binding.vpHousePic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                dotViews[currentHousePicIndex].setImageResource(R.mipmap.btmain_dot_unselected);
                dotViews[index].setImageResource(R.mipmap.btmain_dot_selected);
                currentHousePicIndex = index;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Only pet codes 0, 1 and 2 are displayed. Each code found switches its label and icon to the
     * selected look, and the others keep the layout's default. An absent or empty list hides the
     * whole pet area.
     */
    private void initPets() {
        if (hostEntity.getPets() != null && !hostEntity.getPets().isEmpty()) {
            ArrayList<Integer> pets = hostEntity.getPets();

            if (pets.contains(0)) {
                setPetView(binding.tvDog, binding.ivDog, 0, true);
            }
            if (pets.contains(1)) {
                setPetView(binding.tvCat, binding.ivCat, 1, true);
            }
            if (pets.contains(2)) {
                setPetView(binding.tvOther, binding.ivPetOther, 2, true);
            }
        } else {
            binding.llPetArea.setVisibility(View.GONE);
        }
    }

    /**
     * The index picks from the two pet image arrays, so it must be between 0 and 2.
     */
    private void setPetView(TextView tv, ImageView iv, int index, boolean isSelected) {
        if (isSelected) {
            tv.setTextColor(resources.getColor(R.color.btbase_color_main));
            iv.setImageResource(selectedPetImages[index]);
        } else {
            tv.setTextColor(resources.getColor(R.color.material_grey_600));
            iv.setImageResource(unselectedPetImages[index]);
        }
    }

    /**
     * Sizes the list to show every room at once: one 50 dp row per room plus a divider between
     * each pair. With 3 rooms, 150 px rows and 2 px dividers, this gives 3*150 + 2*2 = 454 px.
     */
    private void initRooms() {
        int itemHeight = BitmapHelper.dp2px(this, 50);

        ViewGroup.LayoutParams params = binding.lvRooms.getLayoutParams();
        RoomAdapter adapter = new RoomAdapter();
        params.height = itemHeight * adapter.getCount() + (adapter.getCount() - 1) * binding.lvRooms.getDividerHeight();
        binding.lvRooms.setLayoutParams(params);

        binding.lvRooms.setAdapter(adapter);

        binding.lvRooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the room screen with the clicked room and its position in the list.
                Intent it = new Intent(GuestHouseInfoActivity.this, GuestRoomInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("room_info", hostEntity.getRooms().get(i));
                bundle.putInt("index_info", i);
                it.putExtras(bundle);
                startActivity(it);
            }
        });
    }

    /**
     * Members scroll horizontally. Adults always appear, and juveniles are added only for users
     * whose type is not 2.
     */
    private void initMember() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlvMembers.setLayoutManager(manager);

        ArrayList<PersonInfo> persons = new ArrayList<>();
        if (hostEntity.getAdults() != null) persons.addAll(hostEntity.getAdults());
        if (hostEntity.getJuveniles() != null && userInfo.getType() != 2)
            persons.addAll(hostEntity.getJuveniles());

        MemberAdapter adapter = new MemberAdapter(this, persons);
        binding.rlvMembers.setAdapter(adapter);
    }

    /**
     * Holds the banner image view of a page and is stored as that view's tag, so a reused page
     * skips the lookup.
     */
    public class ViewHolder {
        public SimpleDraweeView sdv;

        public ViewHolder(View view) {
            sdv = (SimpleDraweeView) view.findViewById(R.id.my_image_view);
        }
    }

    /**
     * Collects the image URLs once, at construction, so the preview screen receives them.
     */
    private class HousePicAdapter extends CustomViewPagerAdapter {
        private ArrayList<String> pics = new ArrayList<>();

        public HousePicAdapter() {
            if (hostEntity.getHouse_imgs() != null && !hostEntity.getHouse_imgs().isEmpty()) {
                for (int i = 0; i < hostEntity.getHouse_imgs().size(); i++) {
                    pics.add(hostEntity.getHouse_imgs().get(i).getUrl());
                }
            }
        }

        @Override
        public int getCount() {
            // Returns 1 for an empty list, so the banner still has one page for the placeholder.
            return pics == null || pics.isEmpty() ? 1 : pics.size();
        }

        @Override
        public View initView(@Nullable View view, final int position) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(GuestHouseInfoActivity.this).inflate(R.layout.btmain_fragment_index_banner_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // With no images the single page shows a placeholder; otherwise it loads the URL at
            // its position from the entity.
            if (hostEntity.getHouse_imgs() == null || hostEntity.getHouse_imgs().isEmpty()) {
                holder.sdv.setImageResource(R.mipmap.btbase_find_family);
            } else {
                holder.sdv.setImageURI(Uri.parse(hostEntity.getHouse_imgs().get(position).getUrl()));
            }

            // A tap opens the preview at this page with the collected URLs; for the placeholder
            // page that list is empty.
            holder.sdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startPreviewActivity(position, pics);
                }
            });

            return view;
        }
    }

    /**
     * Binds each room to a row with a 1-based name, its type looked up in room_type, and its
     * price, which is hidden for users of type 2.
     */
    private class RoomAdapter extends BaseAdapter {
        private String[] roomTypes = resources.getStringArray(R.array.room_type);

        @Override
        public int getCount() {
            // A null room list counts as zero rows. getItem and getItemId index the list directly,
            // assuming it is present.
            return hostEntity.getRooms() == null ? 0 : hostEntity.getRooms().size();
        }

        @Override
        public Object getItem(int i) {
            return hostEntity.getRooms().get(i);
        }

        @Override
        public long getItemId(int i) {
            return hostEntity.getRooms().get(i).getId();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(GuestHouseInfoActivity.this).inflate(R.layout.btmain_activity_guest_house_room_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Rows are named by position plus one, so the first room is labelled 1.
            holder.tvName.setText(resources.getString(R.string.host_list_room_name) + " " + (position + 1));

            holder.tvType.setText(roomTypes[hostEntity.getRooms().get(position).getType()]);

            // Price visibility is set in both branches because a reused row may still carry the
            // other state.
            if (userInfo.getType() == 2) {
                holder.tvPrice.setVisibility(View.GONE);
            } else {
                holder.tvPrice.setVisibility(View.VISIBLE);
                holder.tvPrice.setText(String.format(resources.getString(R.string.guest_list_budget_value), "￥" + hostEntity.getRooms().get(position).getPrice() + " CNY"));
            }

            return view;
        }

        /**
         * Inside this adapter it shadows the activity-level ViewHolder, so getView gets the three
         * text views rather than the banner image.
         */
        private class ViewHolder {
            public TextView tvName;
            public TextView tvType;
            public TextView tvPrice;

            public ViewHolder(View view) {
                tvName = (TextView) view.findViewById(R.id.tv_room_name);
                tvType = (TextView) view.findViewById(R.id.tv_room_type);
                tvPrice = (TextView) view.findViewById(R.id.tv_room_price);
            }
        }
    }
}
