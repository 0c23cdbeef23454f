/*
 * Shows the families found for a waiting guest as a list where each row has a swipeable picture
 * pager, a row of page dots, a like button and a distance line. The list reads its data from the
 * hosting GuestWaitingActivity's findFamilies, which must be filled before this view is created.
 * It also writes back through that activity: liking a family, here or in GuestHouseInfoActivity,
 * sets is_liked on the shared entity and sets opResult. Each row's pager reports page changes to a
 * listener that records the row and page in fields, then posts one shared runnable that moves the
 * selected dot using dotViews and currentHousePicIndexes.
 */
package com.zalratec.guest.ui.guestservice;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

import retrofit2.Response;

public class GuestWaitFindFragment extends BTBaseFragment {

    private ListView lvHouse;

    /**
     * Host activity, which holds the shared findFamilies list and the opResult flag read when the
     * guest leaves it.
     */
    private GuestWaitingActivity waitingActivity;

    private ResultRoomListAdapter adapter;

    public View rootView;

    /**
     * Dot image views per row, indexed by list position; initHousePics rebuilds a row's entry each
     * time that row is bound.
     */
    private ArrayList<ImageView>[] dotViews;

    /**
     * Selected picture index per row, indexed by list position, so a rebound row restores its
     * selected dot; every row starts at 0.
     */
    private int currentHousePicIndexes[];

    /**
     * Row of the latest page change, written by onPageSelected and read by runnable when it runs;
     * if two changes arrive before it runs, only the last values are applied.
     */
    private int currentPosition = 0;

    private Handler handler;

    private Runnable runnable;

    /**
     * Page index that the runnable will mark as selected for currentPosition.
     */
    private int nextIndex = 0;

    /**
     * Request code for GuestHouseInfoActivity; onActivityResult acts only on results that carry
     * it.
     */
    private final int APPLY_REQUEST = 1;

    @Override
    public int setViewId() {
        return R.layout.btmain_guest_waiting_find_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(setViewId(), container, false);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("apply_success");
        initView(v);
        rootView = v;
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == APPLY_REQUEST) {
                // The result carries the row index under index_info; a missing extra yields -1 and
                // leaves the list unchanged.
                int index = data.getIntExtra("index_info", -1);
                if (index > -1) {
                    // Marks the shared entity as liked and redraws the rows so the like icon
                    // switches. Setting opResult makes the activity return RESULT_OK on back.
                    waitingActivity.findFamilies.get(index).setIs_liked(true);
                    adapter.notifyDataSetChanged();
                    waitingActivity.opResult = true;
                }
            }
        }
    }

    @Override
    public void initView(View v) {
        // activity comes from the base fragment; the cast requires this fragment to be hosted by
        // GuestWaitingActivity.
        waitingActivity = (GuestWaitingActivity) activity;
        // With a null or empty list, the list, adapter, arrays and handler are never created, and
        // tv_no_data keeps its layout visibility.
        if (waitingActivity.findFamilies != null && !waitingActivity.findFamilies.isEmpty()) {
            TextView tvNoData = (TextView) v.findViewById(R.id.tv_no_data);
            tvNoData.setVisibility(View.GONE);
            lvHouse = (ListView) v.findViewById(R.id.lv_find_rooms);
            lvHouse.setVisibility(View.VISIBLE);
            adapter = new ResultRoomListAdapter(waitingActivity.findFamilies);
            lvHouse.setAdapter(adapter);
            // Both per-row arrays are sized to the list at this moment and are indexed by row
            // position.
            currentHousePicIndexes = new int[waitingActivity.findFamilies.size()];
            for (int i = 0; i < waitingActivity.findFamilies.size(); i++) {
                currentHousePicIndexes[i] = 0;
            }
            dotViews = new ArrayList[waitingActivity.findFamilies.size()];
            // The handler binds to the thread running initView, so the posted runnable runs there
            // after the page-change callback returns.
            handler = new Handler();
            // moves the selected dot of the current house to the newly selected picture
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Clears the old dot using the stored index, then stores nextIndex and marks
                    // that dot. For example, row 2 moving from page 0 to page 3 turns dot 0 off
                    // and dot 3 on.
                    dotViews[currentPosition].get(currentHousePicIndexes[currentPosition]).setImageResource(R.mipmap.btmain_dot_unselected);
                    currentHousePicIndexes[currentPosition] = nextIndex;
                    dotViews[currentPosition].get(currentHousePicIndexes[currentPosition]).setImageResource(R.mipmap.btmain_dot_selected);
                }
            };
        }
    }

    /**
     * Binds one row per family; results is the same list as waitingActivity.findFamilies, so a
     * like state written through either one is seen by both.
     */
    private class ResultRoomListAdapter extends BaseAdapter {

        private ArrayList<HomeStayHostEntity> results;

        /**
         * Labels for house type codes, indexed directly by getHouse_type().
         */
        private String[] houseType = waitingActivity.resources.getStringArray(R.array.house_type);


        public ResultRoomListAdapter(ArrayList<HomeStayHostEntity> results) {
            this.results = results;
        }

        @Override
        public int getCount() {
            return results == null ? 0 : results.size();
        }

        @Override
        public Object getItem(int i) {
            return results.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(waitingActivity).inflate(R.layout.btmain_guest_waiting_find_list_item, viewGroup, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Set on every bind so a recycled row opens the detail screen for its current position
            // i, passing the entity and the index that onActivityResult reads back.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(waitingActivity, GuestHouseInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("family_info", results.get(i));
                    bundle.putInt("index_info", i);
                    it.putExtras(bundle);
                    startActivityForResult(it, APPLY_REQUEST);
                }
            });
            // Rebuilds the pager and dots for this row every time it is bound, restoring the
            // remembered picture index.
            initHousePics(holder.vpHousePic, results.get(i), holder.llPoints, i);
            final int cursor = i;
            int houseTypeCode = results.get(i).getHouse_type();
            // A negative type code shows the city alone; otherwise code 1, for example, gives the
            // city, a dot, then houseType[1].
            if (houseTypeCode > -1) {
                holder.tvHouseInfo.setText(results.get(i).getCity() + "." + houseType[houseTypeCode]);
            } else {
                holder.tvHouseInfo.setText(results.get(i).getCity());
            }
            // The icon follows the entity's is_liked flag, so a recycled row shows the state of
            // the family now bound to it.
            if (waitingActivity.findFamilies.get(cursor).is_liked()) {
                holder.ivLiked.setImageResource(R.mipmap.btbase_like);
                holder.ivLiked.setClickable(false);
            } else {
                holder.ivLiked.setImageResource(R.mipmap.btbase_unlike);
                holder.ivLiked.setClickable(true);
            }
            final ViewHolder iHolder = holder;
            holder.ivLiked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only an unliked family sends acceptHomeStay. The icon, the entity and
                    // opResult change only in onSuccess, so a request that does not succeed leaves
                    // them as they were.
                    if (!waitingActivity.findFamilies.get(cursor).is_liked()) {
                        BTBaseActivity.netWorkServer.acceptHomeStay(BTBaseActivity.userInfo.get_Akey(), waitingActivity.findFamilies.get(cursor).getId())
                                .enqueue(new OnNetworkResponse<Object>(GuestWaitFindFragment.this) {
                                    @Override
                                    public void onSuccess(Response<Object> response) {
                                        iHolder.ivLiked.setImageResource(R.mipmap.btbase_like);
                                        iHolder.ivLiked.setClickable(false);
                                        waitingActivity.findFamilies.get(cursor).setIs_liked(true);
                                        waitingActivity.opResult = true;
                                    }
                                });
                    }
                }
            });
            // Distance is treated as metres and shown in km with at most two decimals; for
            // example, 1534 becomes 1.53km. At 10 or below, this method does not set the address
            // text.
            double dis = results.get(i).getDistance();
            if (dis > 10) {
                DecimalFormat df = new DecimalFormat("0.##");
                String distanceKm = df.format(dis / 1000.0);
                holder.tvHouseAddress.setText(String.format(waitingActivity.resources.getString(R.string.guest_match_dis), distanceKm + "km"));
            }

            // Raised above the pager so the dots and the like button are drawn over the pictures.
            holder.llPoints.bringToFront();
            holder.ivLiked.bringToFront();
            return convertView;
        }
    }

    /**
     * Caches a row's child views in the row's tag so rebinding skips the lookups.
     */
    private class ViewHolder {

        public ViewPager vpHousePic;
        public TextView tvHouseAddress;
        public TextView tvHouseInfo;
        public LinearLayout llPoints;
        public ImageView ivLiked;

        public ViewHolder(View view) {
            vpHousePic = (ViewPager) view.findViewById(R.id.vp_house_pic);
            tvHouseAddress = (TextView) view.findViewById(R.id.tv_room_address);
            tvHouseInfo = (TextView) view.findViewById(R.id.tv_room_info);
            llPoints = (LinearLayout) view.findViewById(R.id.ll_points);
            ivLiked = (ImageView) view.findViewById(R.id.iv_liked);
        }
    }

    /**
     * Pages for one family's pictures, all inflated up front in the constructor; index is the row
     * position sent to the detail screen when a picture is tapped.
     */
    private class HousePicAdapter extends PagerAdapter {

        private HomeStayHostEntity hostEntity;

        private int index;

        private ArrayList<View> views = new ArrayList<>();

        public HousePicAdapter(HomeStayHostEntity host, int position) {
            hostEntity = host;
            index = position;
            // One page is made per image URL; with no images a single page without a picture is
            // added, so the pager and its dots always have at least one page.
            if (hostEntity.getHouse_imgs() != null && !hostEntity.getHouse_imgs().isEmpty()) {
                for (int i = 0; i < hostEntity.getHouse_imgs().size(); i++) {
                    View view = LayoutInflater.from(waitingActivity).inflate(R.layout.btmain_guest_waiting_find_vp_item, null);
                    SimpleDraweeView sdv = (SimpleDraweeView) view.findViewById(R.id.sdv_house_pic);
                    sdv.setImageURI(Uri.parse(hostEntity.getHouse_imgs().get(i).getUrl()));
                    sdv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent it = new Intent(waitingActivity, GuestHouseInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("family_info", hostEntity);
                            bundle.putInt("index_info", index);
                            it.putExtras(bundle);
                            startActivityForResult(it, APPLY_REQUEST);
                        }
                    });
                    views.add(view);
                }
            } else {
                View view = LayoutInflater.from(waitingActivity).inflate(R.layout.btmain_guest_waiting_find_vp_item, null);
                final SimpleDraweeView sdv = (SimpleDraweeView) view.findViewById(R.id.sdv_house_pic);
                sdv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(waitingActivity, GuestHouseInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("family_info", hostEntity);
                        bundle.putInt("index_info", index);
                        it.putExtras(bundle);
                        startActivityForResult(it, APPLY_REQUEST);
                    }
                });
                views.add(view);
            }
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are looked up by position in views, the same objects instantiateItem returns,
            // and isViewFromObject compares them by identity.
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }
    }

    /**
     * Attaches a new HousePicAdapter and tags the pager with pos so the page listener reads the
     * row the pager currently shows. It then builds one 10dp dot per page, selecting the one at
     * the stored index, and stores the dots in dotViews[pos] for the runnable.
     */
    private void initHousePics(final ViewPager vpHousePic, HomeStayHostEntity hostEntity, LinearLayout llPoints, final int pos) {
        HousePicAdapter housePicAdapter = new HousePicAdapter(hostEntity, pos);
        vpHousePic.setAdapter(housePicAdapter);
        vpHousePic.setTag(pos);
        ArrayList<ImageView> dots = new ArrayList<>();
        // Clears dots left over from the row this recycled view showed before.
        llPoints.removeAllViews();
        for (int i = 0; i < housePicAdapter.getCount(); i++) {
            ImageView dotView = new ImageView(waitingActivity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BitmapHelper.dp2px(waitingActivity, 10), BitmapHelper.dp2px(waitingActivity, 10));
            layoutParams.setMargins(0, 0, 10, 0);
            dotView.setLayoutParams(layoutParams);
            llPoints.addView(dotView);
            dots.add(dotView);
            dotView.setImageResource(R.mipmap.btmain_dot_unselected);
            if (currentHousePicIndexes[pos] == i)
                dotView.setImageResource(R.mipmap.btmain_dot_selected);
        }
        dotViews[pos] = dots;
        vpHousePic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tag is read at selection time rather than captured, so it gives the row the
                // pager is bound to now.
                int p = (int) vpHousePic.getTag();
                Log.d(TAG, "onPageSelected: " + p + "  position==" + position + " current==" + currentHousePicIndexes[p]);
                currentPosition = p;
                nextIndex = position;
                // The dots are updated through the posted runnable, which reads currentPosition
                // and nextIndex when it runs.
                handler.post(runnable);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
