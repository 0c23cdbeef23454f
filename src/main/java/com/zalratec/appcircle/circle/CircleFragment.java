/*
 * Shows the user's circles, recommended circles and a feed of posts from circles, all filled from
 * one getMyCircles request. initView wires the click handlers and makes the first request.
 * Pull-to-refresh and every return from a started screen repeat that request through
 * getCircleInfo. Each success replaces the shared lists, reuses or creates the adapters, and sets
 * each ListView's height by hand from its item count. Every tap that opens another screen starts
 * it for a result and then finishes the host activity.
 */
package com.zalratec.appcircle.circle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.circle.CircleDetailListAdapter;
import com.zalratec.appcircle.adapter.circle.CircleListAdapter;
import com.zalratec.appcircle.databinding.CircleFragmentBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.zalratec.btopbase.module.CircleBriefInfoList;
import com.zalratec.btopbase.module.CircleDataInfo;
import com.zalratec.btopbase.module.CircleLookAround;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 关注fragment主页
 */

public class CircleFragment extends BTBaseFragment {

	/**
	 * Request codes for the detail screen and the list screens; onActivityResult does not tell
	 * them apart.
	 */
	private final int LOOK_UP_CIRCLE_INFO = 1;
	private final int MORE_RQ = 2;
	private CircleFragmentBinding binding;
	private CircleListAdapter recommendAdapter, mineAdapter;
	/**
	 * Replaced on each successful response; the item click handlers index into them by position,
	 * so they must stay in step with what the adapters show.
	 */
	private ArrayList<CircleBriefInfo> recommendCircles, myCircles;
	private CircleDetailListAdapter feedListAdapter;
    private ArrayList<CircleLookAround.CircleLookEntity> lookEntities;
    private ArrayList<CircleDataInfo> friendFeeds;


	@Override
	public int setViewId() {
		return R.layout.circle_fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Kept in a field because the network callbacks and click listeners read its views after
		// this method returns.
		binding = DataBindingUtil.inflate(inflater, R.layout.circle_fragment, container, false);
		initView(binding.getRoot());
		return binding.getRoot();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Refetches for any request code and any result code, including a cancelled screen.
        getCircleInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Gives the title focus each time the fragment resumes, so focus starts there rather than
		// on one of the lists below it.
		binding.tvTitle.setFocusable(true);
		binding.tvTitle.setFocusableInTouchMode(true);
		binding.tvTitle.requestFocus();
	}

	@Override
	public void initView(View v) {
		getCircleInfo();

		binding.llMoreCircle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(activity, CircleAllListActivity.class);
				startActivityForResult(it, MORE_RQ);
				// The host activity is finished right after the new screen is started, here and in
				// every other click handler below.
				activity.finish();
			}
		});

		binding.tvRecommendMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(activity, CircleAllListActivity.class);
				startActivityForResult(it, MORE_RQ);
				activity.finish();
			}
		});

		// Hidden until a response holds more than three of the user's circles; getCircleInfo
		// toggles it on every success.
		binding.tvMineMore.setVisibility(View.GONE);
		binding.tvMineMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is nothing to list before the first response arrives or when the user has
				// no circles.
				if (myCircles == null || myCircles.isEmpty()) {
					return;
				}
				Intent it = new Intent(activity, MyCircleListActivity.class);
				it.putExtra("isMine", true);
				Bundle bundle = new Bundle();
				bundle.putSerializable("my_circles", myCircles);
				it.putExtras(bundle);
				startActivityForResult(it, MORE_RQ);
				activity.finish();
			}
		});

		binding.lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent it = new Intent(activity, CircleDetailActivity.class);
				// The position indexes recommendCircles directly, which holds only while the
				// adapter shows that list in the same order.
				it.putExtra("circle_id", recommendCircles.get(position).getId());
				Bundle bundle = new Bundle();
				bundle.putSerializable("circle_info", recommendCircles.get(position));
				it.putExtras(bundle);
				it.putExtra("is_from_main", true);
				startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
				activity.finish();
				System.gc();
			}
		});

		binding.lvMyCircle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent it = new Intent(activity, CircleDetailActivity.class);
				it.putExtra("circle_id", myCircles.get(position).getId());
				Bundle bundle = new Bundle();
				bundle.putSerializable("circle_info", myCircles.get(position));
				it.putExtras(bundle);
				it.putExtra("is_from_main", true);
				startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
				activity.finish();
				System.gc();
			}
		});

		binding.srlRefresh.setColorSchemeColors(activity.resources.getColor(R.color.btbase_color_main));
		binding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getCircleInfo();
			}
		});

	}

	/**
	 * 获取当前用户的所有圈子
	 */
	public void getCircleInfo() {
		// Sends the user's key when logged in and null otherwise, so the same request serves
		// guests.
		BTBaseActivity.netWorkServer.getMyCircles(SPHelper.isLogin() ? BTBaseActivity.userInfo.get_Akey() : null).enqueue(new OnNetworkResponse<CircleBriefInfoList>(this) {
			@Override
			public void onSuccess(Response<CircleBriefInfoList> response) {
				// The spinner is stopped here and in both error callbacks, so a pull-to-refresh
				// never keeps spinning whatever the outcome.
				if (binding.srlRefresh.isRefreshing()) {
					binding.srlRefresh.setRefreshing(false);
				}
				//我的圈子
				myCircles = response.body().getMyCircles();
				// More than three circles shows the "more" link; exactly three, fewer, or a null
				// list hides it.
				if (myCircles != null && myCircles.size() > 3) {
					binding.tvMineMore.setVisibility(View.VISIBLE);
				} else {
					binding.tvMineMore.setVisibility(View.GONE);
				}
				ArrayList<CircleBriefInfo> recommends = response.body().getRecommends();

                // Fixed row height in pixels used for both circle lists, which are sized to show
                // every row at once.
                int itemHeight = BitmapHelper.dp2px(activity, 100);
				// A null or empty list shows the no-data view and hides the section; myCircles is
				// still replaced, so the more-link click then does nothing.
				if (myCircles != null && !myCircles.isEmpty()) {
					binding.rlNoData.setVisibility(View.GONE);
					binding.llMyCircle.setVisibility(View.VISIBLE);
					// The adapter is created once; later responses hand it the new list so the
					// ListView keeps the same adapter.
					if (mineAdapter == null) {
						mineAdapter = new CircleListAdapter(activity, myCircles, 3);
						binding.lvMyCircle.setAdapter(mineAdapter);
					} else {
						mineAdapter.setCircles(myCircles);
					}
					ViewGroup.LayoutParams pm1 = binding.lvMyCircle.getLayoutParams();
					// Height is rows times row height plus one divider between each pair; e.g. 3
					// rows where 100 dp is 300 px, with 2 px dividers, gives 3×300 + 2×2 = 904 px.
					pm1.height = mineAdapter.getCount() * itemHeight + binding.lvMyCircle.getDividerHeight() * (mineAdapter.getCount() - 1);
					binding.lvMyCircle.setLayoutParams(pm1);
				} else {
					binding.rlNoData.setVisibility(View.VISIBLE);
					binding.llMyCircle.setVisibility(View.GONE);
				}
				// When no recommendations arrive, recommendCircles and its adapter keep the
				// previous response's data.
				if (recommends != null && !recommends.isEmpty()) {
					recommendCircles = recommends;
					if (recommendAdapter == null) {
						recommendAdapter = new CircleListAdapter(activity, recommendCircles, 5);
						binding.lvRecommend.setAdapter(recommendAdapter);
					} else {
						recommendAdapter.setCircles(recommendCircles);
					}
					ViewGroup.LayoutParams pm = binding.lvRecommend.getLayoutParams();
					pm.height = recommendAdapter.getCount() * itemHeight + binding.lvRecommend.getDividerHeight() * (recommendAdapter.getCount() - 1);
					binding.lvRecommend.setLayoutParams(pm);
				}

                lookEntities = response.body().getLookDatas();
                // Rebuilds the feed list from the look-around data stored just above.
                initLookupView();
			}

			@Override
			public void onAuthError() {
				super.onAuthError();
			}

			@Override
			public boolean shouldInterceptError(Response<CircleBriefInfoList> response) {
				if (binding.srlRefresh.isRefreshing()) {
					binding.srlRefresh.setRefreshing(false);
				}
				return super.shouldInterceptError(response);
			}

			@Override
			public void onFailure(Call<CircleBriefInfoList> call, Throwable t) {
				if (binding.srlRefresh.isRefreshing()) {
					binding.srlRefresh.setRefreshing(false);
				}
				super.onFailure(call, t);
			}
		});
	}

    private void initLookupView() {
        // The same list object is cleared and refilled instead of being replaced.
        if (friendFeeds == null) {
            friendFeeds = new ArrayList<>();
        } else {
            friendFeeds.clear();
        }
        // Expects lookEntities to be non-null; each entry's circle is attached to its feed item so
        // the feed adapter gets both in one object.
        for (int i = 0; i < lookEntities.size(); i++) {
            CircleBriefInfo briefInfo = lookEntities.get(i).getCircle();
            CircleDataInfo dataInfo = lookEntities.get(i).getFeedModel();
            dataInfo.setCircleBriefInfo(briefInfo);
            friendFeeds.add(dataInfo);
        }

        if (feedListAdapter == null) {
            feedListAdapter = new CircleDetailListAdapter(friendFeeds, activity, true);
            binding.lvCircleLookUp.setAdapter(feedListAdapter);
        } else {
            feedListAdapter.setDataList(friendFeeds);
        }
        // Height is the adapter's getH() value plus one divider between each pair of rows; e.g. 4
        // feeds with 2 px dividers add 3×2 = 6 px to getH().
        int itemH = feedListAdapter.getH();
        ViewGroup.LayoutParams pm = binding.lvCircleLookUp.getLayoutParams();
        pm.height = binding.lvCircleLookUp.getDividerHeight() * (friendFeeds.size() - 1) + itemH;
        binding.lvCircleLookUp.setLayoutParams(pm);
    }




}
