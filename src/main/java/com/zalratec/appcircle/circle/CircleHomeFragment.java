/*
 * Shows the getMyCircles data as a single RecyclerView, with up to three of the user's circles
 * flagged as mine followed by every recommended circle. The look-around feed is handed to the
 * adapter separately. getInfo runs on creation, on pull-to-refresh and when a started screen
 * returns RESULT_OK. The first success creates the adapter, layout manager and click listener, and
 * later ones only call setData with the rebuilt lists. The listener reads mine, recommend and
 * lookEntities at click time, so positions map against the latest response, and each opened screen
 * is started for a result before the host activity is finished.
 */
package com.zalratec.appcircle.circle;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.circle.CircleHomeInfoAdapter;
import com.zalratec.appcircle.databinding.CircleIndexFragmentBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.zalratec.btopbase.module.CircleBriefInfoList;
import com.zalratec.btopbase.module.CircleInfoExpandEntity;
import com.zalratec.btopbase.module.CircleLookAround;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 关注fragment主页
 */

public class CircleHomeFragment extends BTBaseFragment {

	/**
	 * Request codes for started screens; result handling does not tell them apart.
	 */
	private final int LOOK_UP_CIRCLE_INFO = 1;
	private final int MORE_RQ = 2;
	private CircleIndexFragmentBinding binding;
	private CircleHomeInfoAdapter adapter;
	private ArrayList<CircleLookAround.CircleLookEntity> lookEntities;
	/**
	 * Flattened rows for the adapter, cleared and refilled in place on each success.
	 */
	private ArrayList<CircleInfoExpandEntity> expandEntities;
	private ArrayList<CircleBriefInfo> mine, recommend;

	@Override
	public int setViewId() {
		return R.layout.circle_index_fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with no parent, so the root layout's own layout attributes are not applied at
		// inflation time.
		binding = DataBindingUtil.inflate(inflater, R.layout.circle_index_fragment, null, false);
		initView(binding.getRoot());
		return binding.getRoot();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return triggers a reload, unlike CircleFragment, which reloads on any
		// result.
		if (resultCode == Activity.RESULT_OK) {
			getInfo();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.tvTitle.setFocusable(true);
		binding.tvTitle.setFocusableInTouchMode(true);
		binding.tvTitle.requestFocus();
	}

	@Override
	public void initView(View v) {
		// Created before the first request so getInfo can always clear it.
		expandEntities = new ArrayList<>();
		binding.srlCircle.setColorSchemeColors(activity.resources.getColor(R.color.btbase_color_main));
		binding.srlCircle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getInfo();
			}
		});

		// With no circles, tapping the empty view opens the full circle list.
		binding.rlNoData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(activity, CircleAllListActivity.class);
				startActivityForResult(it, MORE_RQ);
				activity.finish();
			}
		});
		getInfo();
	}

	private void getInfo() {
		BTBaseActivity.netWorkServer.getMyCircles(SPHelper.isLogin() ? BTBaseActivity.userInfo.get_Akey() : null).enqueue(new OnNetworkResponse<CircleBriefInfoList>(this) {
			@Override
			public void onSuccess(Response<CircleBriefInfoList> response) {
				if (binding.srlCircle.isRefreshing()) {
					binding.srlCircle.setRefreshing(false);
				}
				// Moves focus back to the title after the list content changes.
				binding.tvTitle.setFocusable(true);
				binding.tvTitle.setFocusableInTouchMode(true);
				binding.tvTitle.requestFocus();
				expandEntities.clear();
				lookEntities = response.body().getLookDatas();
				mine = response.body().getMyCircles();
				// Null lists become empty, so the size checks and click handlers can use them
				// without null tests.
				if (mine == null) {
					mine = new ArrayList<>();
				}
				recommend = response.body().getRecommends();
				if (recommend == null) {
					recommend = new ArrayList<>();
				}
				if (mine != null && !mine.isEmpty()) {
					binding.rlNoData.setVisibility(View.GONE);
					// Caps the user's circles at three; e.g. with 5 circles rows 0–2 are mine and
					// row 3 is recommend[0], the layout the click handlers rely on.
					for (int i = 0; i < mine.size() && i < 3; i++) {
						CircleInfoExpandEntity entity = new CircleInfoExpandEntity();
						entity.setMine(true);
						entity.setBriefInfo(mine.get(i));
						expandEntities.add(entity);
					}
				} else {
					binding.rlNoData.setVisibility(View.VISIBLE);
				}

				if (recommend != null) {
					for (int i = 0; i < recommend.size(); i++) {
						CircleInfoExpandEntity entity = new CircleInfoExpandEntity();
						entity.setMine(false);
						entity.setBriefInfo(recommend.get(i));
						expandEntities.add(entity);
					}
				}

				// Later responses reuse the adapter; the more-than-three flag is passed only here
				// at creation, so a refresh does not change it.
				if (adapter != null) {
					adapter.setData(expandEntities, lookEntities);
				} else {
					adapter = new CircleHomeInfoAdapter(activity, expandEntities, lookEntities, mine != null && mine.size() > 3);
					binding.rlvCircles.setAdapter(adapter);
					// One span in vertical orientation lays the rows out as a single column.
					StaggeredGridLayoutManager slManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
					slManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
					binding.rlvCircles.setLayoutManager(slManager);
					adapter.setOnItemViewClickListener(new CircleHomeInfoAdapter.OnItemViewClickListener() {
						@Override
						public void onMyMoreClick() {
							if (mine == null || mine.isEmpty()) {
								return;
							}
							// Passes the user's full list, not just the three rows shown.
							Intent it = new Intent(activity, MyCircleListActivity.class);
							it.putExtra("isMine", true);
							Bundle bundle = new Bundle();
							bundle.putSerializable("my_circles", mine);
							it.putExtras(bundle);
							startActivityForResult(it, MORE_RQ);
							activity.finish();
						}

						@Override
						public void onRecommendMoreClick() {
							Intent it = new Intent(activity, CircleAllListActivity.class);
							startActivityForResult(it, MORE_RQ);
							activity.finish();
						}

						@Override
						public void onJoinClick(int position) {
                            Intent it = new Intent(activity, CircleDetailActivity.class);
                            // Same shift as onCircleItemClick: position minus the number of
                            // the user's circles in the list (at most 3).
                            it.putExtra("circle_id", recommend.get(position - (mine == null ? 0 : Math.min(mine.size(), 3))).getId());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("circle_info", recommend.get(position - (mine == null ? 0 : Math.min(mine.size(), 3))));
                            it.putExtras(bundle);
                            it.putExtra("is_from_main", true);
                            startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
                            activity.finish();
                            System.gc();
                        }

						@Override
						public void onCircleNameClick(int position) {
							// The position indexes lookEntities directly, without the shift used
							// for circle rows.
							CircleBriefInfo info = lookEntities.get(position).getCircle();
							Intent it = new Intent(activity, CircleDetailActivity.class);
							it.putExtra("circle_id", info.getId());
							Bundle bundle = new Bundle();
							bundle.putSerializable("circle_info", info);
							it.putExtras(bundle);
							it.putExtra("is_from_main", true);
							startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
							activity.finish();
							System.gc();
						}

						@Override
						public void onCircleItemClick(int position) {
							CircleBriefInfo info;
							// The list holds at most 3 of the user's circles: positions below that
							// number map to mine, the rest to recommend shifted by it (with 5
							// circles, position 3 is recommend[0]).
							int shown = Math.min(mine.size(), 3);
							if (position < shown) {
								info = mine.get(position);
							} else {
								info = recommend.get(position - shown);
							}
							Intent it = new Intent(activity, CircleDetailActivity.class);
							it.putExtra("circle_id", info.getId());
							Bundle bundle = new Bundle();
							bundle.putSerializable("circle_info", info);
							it.putExtras(bundle);
							it.putExtra("is_from_main", true);
							startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
							activity.finish();
							System.gc();
						}
					});
				}

			}

			@Override
			public boolean shouldInterceptError(Response<CircleBriefInfoList> response) {
				// Stops the spinner on an intercepted error too, then defers to the base class.
				if (binding.srlCircle.isRefreshing()) {
					binding.srlCircle.setRefreshing(false);
				}
				return super.shouldInterceptError(response);
			}

			@Override
			public void onFailure(Call<CircleBriefInfoList> call, Throwable t) {
				// Stops the spinner when the request fails, before the base class handles the
				// failure.
				if (binding.srlCircle.isRefreshing()) {
					binding.srlCircle.setRefreshing(false);
				}
				super.onFailure(call, t);
			}
		});
	}


}
