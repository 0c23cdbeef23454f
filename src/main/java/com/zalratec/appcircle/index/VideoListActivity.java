/*
 * Shows video categories in a horizontal list and the videos of the selected category in a
 * vertical paged list with pull-to-refresh and load-more. getVideoCategory runs at start, selects
 * the first category and triggers the first getVideoList call. After that, refresh, load-more and
 * category taps all go through getVideoList, which updates the shared videos list, the page
 * counters and the refresh layout's state. videoCurrentPage and videoTotalPage together decide
 * whether load-more asks for another page, and failed load-more calls roll the page counter back.
 */
package com.zalratec.appcircle.index;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.ClassifyAdapter;
import com.zalratec.appcircle.adapter.VideoInfoAdapter;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CategoryEntity;
import com.zalratec.btopbase.module.CategoryListEntity;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.btopbase.module.VideoListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class VideoListActivity extends BTBaseActivity {
	private ImageView ivBack;
	private ImageView ivSearch;
	private RecyclerView rlvVideoCategory;
	private RecyclerView rlvVideoInfo;
	private LoadMoreRefreshLayout lmrVideo;
	private RelativeLayout rlRootView;

	private CategoryEntity currentVideoCategory;
	private ClassifyAdapter classifyAdapter;
	private VideoInfoAdapter videoInfoAdapter;
	private ArrayList<CategoryEntity> videoCategories;
	private ArrayList<VideoEntity> videos;
	/**
	 * Starts at 1, so a load-more before any response stops at once; each successful response
	 * overwrites it.
	 */
	private int videoTotalPage = 1;
	/**
	 * Zero-based index of the last page loaded.
	 */
	private int videoCurrentPage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list);
		setVideoView();
	}

	/**
	 * Initialize the view.
	 * 初始化视频列表视图
	 */
	private void setVideoView() {
		ivBack = findViewById(R.id.iv_back);
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VideoListActivity.this.onBackPressed();
			}
		});

		ivSearch = findViewById(R.id.iv_search);
		ivSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				Router.sharedRouter().open("btop://app/video/search", bundle, VideoListActivity.this);
			}
		});

		// The list is created empty here so that the failure handlers and category taps can use it
		// before any response arrives.
		if (videos == null) {
			videos = new ArrayList<>();
		}

		rlvVideoCategory = findViewById(R.id.rlv_video_classify);
		rlvVideoInfo = findViewById(R.id.rlv_videos);
		lmrVideo = findViewById(R.id.lmr_video);
		rlRootView = findViewById(R.id.rl_root_view);
		LinearLayoutManager lmg1 = new LinearLayoutManager(this);
		lmg1.setOrientation(LinearLayoutManager.HORIZONTAL);
		rlvVideoCategory.setLayoutManager(lmg1);
		LinearLayoutManager lmg2 = new LinearLayoutManager(this);
		lmg2.setOrientation(LinearLayoutManager.VERTICAL);
		rlvVideoInfo.setLayoutManager(lmg2);

		lmrVideo.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));
		lmrVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// With no category loaded yet there is nothing to refresh, so the spinner is
				// stopped at once.
				if (currentVideoCategory == null) {
					lmrVideo.setRefreshing(false);
					return;
				}
				// A refresh always reloads page 0 of the current category.
				getVideoList(0, currentVideoCategory.getId(), true, false);
			}
		});
		lmrVideo.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// The counter is advanced first and rolled back if it passes the end: with 3 pages
				// and page 2 loaded it becomes 3, the load is refused, and it returns to 2.
				videoCurrentPage++;
				if (videoCurrentPage >= videoTotalPage) {
					lmrVideo.setLoading(false);
					videoCurrentPage = videoTotalPage - 1;
				} else {
					getVideoList(videoCurrentPage, currentVideoCategory.getId(), false, true);
					// rlRootView is shown while the extra page loads, and each result handler
					// hides it again.
					rlRootView.setVisibility(View.VISIBLE);
				}
			}
		});
		if (videoCategories == null || videoCategories.isEmpty()) {
			getVideoCategory();
		}
	}

	/**
	 * Get the list of video categories.
	 * 获取视频类型列表
	 */
	private void getVideoCategory() {
		netWorkServer.getVideoCategory(null)
				.enqueue(new OnNetworkResponse<CategoryListEntity>(this) {
					@Override
					public void onSuccess(Response<CategoryListEntity> response) {
						// The category list and its adapter are set up from the first response
						// only; later responses change nothing.
						if (classifyAdapter == null) {
							videoCategories = response.body().getDatas();
							if (!videoCategories.isEmpty()) {
								currentVideoCategory = videoCategories.get(0);
								// Loads the first category's videos as a refresh, at the current
								// page, which is 0 at start.
								getVideoList(videoCurrentPage, currentVideoCategory.getId(), true, false);
							}
							classifyAdapter = new ClassifyAdapter(videoCategories, VideoListActivity.this, new ClassifyAdapter.OnItemClickListener() {
								@Override
								public boolean onClickListener(int position) {
									boolean result = true;
									// A tap while a refresh or load-more is running returns false
									// and leaves the current category unchanged.
									if (!lmrVideo.isRefreshing() && !lmrVideo.isLoadMore()) {
										currentVideoCategory = videoCategories.get(position);
										rlvVideoCategory.smoothScrollToPosition(position);
										videos.clear();
										// a new category always starts from the first page
										getVideoList(0, currentVideoCategory.getId(), true, false);
									} else {
										result = false;
									}
									return result;
								}
							});
							rlvVideoCategory.setAdapter(classifyAdapter);
						}
					}
				});
	}

	/**
	 * Get a list of videos under the video category by category id.
	 * 根据分类id获取视频类型下视频列表
	 *
	 * @param page       current page
	 *                   当前页数
	 * @param categoryId choose category id
	 *                   所选择的分类id
	 * @param isRefresh  refresh state
	 *                   刷新状态
	 * @param isLoadMore load of state.
	 *                   加载状态
	 */
	private void getVideoList(final int page, long categoryId, final boolean isRefresh, final boolean isLoadMore) {
		netWorkServer.getVideos(SPHelper.isLogin() ? userInfo.get_Akey() : null, page, categoryId)
				.enqueue(new OnNetworkResponse<VideoListEntity>(this) {
					@Override
					public boolean shouldInterceptError(Response<VideoListEntity> response) {
						// Both error paths undo the same state: they stop whichever spinner this
						// call started, roll back the page a load-more advanced so it can be
						// requested again, and redisplay the videos already held.
						if (isRefresh) {
							lmrVideo.setRefreshing(false);
						}
						if (isLoadMore) {
							lmrVideo.setLoading(false);
							rlRootView.setVisibility(View.GONE);
							videoCurrentPage = page - 1;
						}
						lmrVideo.bringToFront();
						if (videoInfoAdapter != null) {
							videoInfoAdapter.setVideoEntities(videos);
						}
						return super.shouldInterceptError(response);
					}

					@Override
					public void onFailure(Call<VideoListEntity> call, Throwable t) {
						if (isRefresh) {
							lmrVideo.setRefreshing(false);
						}
						if (isLoadMore) {
							lmrVideo.setLoading(false);
							rlRootView.setVisibility(View.GONE);
							videoCurrentPage = page - 1;
						}
						lmrVideo.bringToFront();
						if (videoInfoAdapter != null) {
							videoInfoAdapter.setVideoEntities(videos);
						}
						super.onFailure(call, t);
					}

					@Override
					public void onSuccess(Response<VideoListEntity> response) {
						// Load-more appends the new page to the held videos.
						if (isLoadMore) {
							if (videos == null) {
								videos = new ArrayList<>();
							}
							lmrVideo.setLoading(false);
							rlRootView.setVisibility(View.GONE);
							videos.addAll(response.body().getDatas());
						}
						// A refresh replaces the held list with the response's list and resets
						// paging to page 0.
						if (isRefresh) {
							lmrVideo.setRefreshing(false);
							videos.clear();
							videos = response.body().getDatas();
							videoCurrentPage = 0;
						}
						// Updated on every success so that onLoad's end check follows the server's
						// page count.
						videoTotalPage = response.body().getTotal_pages();
						lmrVideo.bringToFront();
						// The adapter is created on the first success; later results are handed to
						// it through setVideoEntities.
						if (videoInfoAdapter == null) {
							videoInfoAdapter = new VideoInfoAdapter(videos, VideoListActivity.this,
									new VideoInfoAdapter.OnItemClickListener() {
										@Override
										public void clickListener(int position) {
											// Opens the player only when videos are held, passing
											// the chosen video with fixed media and decode types.
											if (videos != null && !videos.isEmpty()) {
												Bundle bundle = new Bundle();
												bundle.putSerializable("video_info", videos.get(position));
												bundle.putString("media_type", "videoondemand");
												bundle.putString("decode_type", "software");
												Router.sharedRouter().open("btop://live/video/player", bundle, VideoListActivity.this);
											}
										}

										@Override
										public void onCbClickListener(int position, boolean isChecked) {

										}
									});
							rlvVideoInfo.setAdapter(videoInfoAdapter);
						} else {
							videoInfoAdapter.setVideoEntities(videos);
						}
					}
				});
	}
}
