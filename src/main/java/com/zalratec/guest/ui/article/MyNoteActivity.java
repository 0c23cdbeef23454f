/*
 * Lists the user's notes from the server in a two-column grid, with pull-to-refresh, paged loading
 * and multi-select deletion. getMyNote fetches one page: a refresh prepends items not already in
 * articleList, and load-more appends them. The adapter is created on the first non-empty page and
 * is updated after that. The adapter reports ticked positions into selectedItems, and
 * deleteMyArticles sends their ids to the server and drops those items from articleList on
 * success. A like click sets isChanged, which makes back return RESULT_OK.
 */
package com.zalratec.guest.ui.article;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.ArticleListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.view.CustomDialog;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.ArticleListAdapter;
import com.zalratec.guest.databinding.BtmainActivityArticleNoteBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MyNoteActivity extends BTBaseActivity {

	private BtmainActivityArticleNoteBinding binding;
	private boolean underManagerMode = false;
	private ArrayList<Integer> selectedItems;
	private RelativeLayout rlLoadView;
	private ArticleListAdapter adapter;
	private boolean isChanged;
	private LoadMoreRefreshLayout refreshLayout;
	/**
	 * currentPage is the zero-based page last requested by load-more; totalPage comes from the
	 * last non-empty response.
	 */
	private int currentPage = 0;
	private int totalPage = 1;
	private ArrayList<ArticleEntity> articleList;
	private CustomDialog deleteAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_article_note);
		initView();
	}

	@Override
	public void onBackPressed() {
		// After a like click, back finishes with RESULT_OK; otherwise back runs its default
		// handling.
		if (isChanged) {
			setResult(RESULT_OK);
			finish();
		} else {
			super.onBackPressed();
		}
	}

	private void initView() {

		selectedItems = new ArrayList<>();
		articleList = new ArrayList<>();
		initNoteDialog();
		binding.ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		binding.tvManager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!underManagerMode) {
					// Selection mode needs a non-empty list, and articleList only gains items in
					// the same branch that creates the adapter that resetManagerMode uses.
					if (articleList != null && !articleList.isEmpty()) {
						resetManagerMode(true);
						binding.rlOption.bringToFront();
					}
				}
			}
		});
		refreshLayout = (LoadMoreRefreshLayout) findViewById(R.id.srl_article_title);
		refreshLayout.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh always requests page 0 and merges it into the list rather than
				// replacing it.
				getMyNote(0, true, false);
			}
		});
		rlLoadView = (RelativeLayout) findViewById(R.id.rl_root_view);
		refreshLayout.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
			@Override
			public void onLoad() {
				// With totalPage 3 and currentPage 2, the increment gives 3, which is at least 3,
				// so loading stops and currentPage goes back to 2; from currentPage 0, page 1 is
				// requested and the loading view is shown.
				currentPage++;
				if (currentPage >= totalPage) {
					refreshLayout.setLoading(false);
					currentPage = totalPage - 1;
				} else {
					getMyNote(currentPage, false, true);
					rlLoadView.setVisibility(View.VISIBLE);
				}
			}
		});

		binding.tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetManagerMode(false);
			}
		});

		binding.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectedItems == null || selectedItems.isEmpty()) {
					showMsg(R.string.delete_no_item_note);
				} else {
					deleteAlertDialog.show();
				}
			}
		});

		// The first load takes the refresh path, so page 0 is prepended into the empty list.
		getMyNote(0, true, false);
	}

	private void getMyNote(int page, final boolean pullToRefresh, final boolean loadMore) {
		netWorkServer.getMyNote(page, userInfo.get_Akey()).enqueue(new OnNetworkResponse<ArticleListEntity>(this,
				false) {
			@Override
			public void onSuccess(Response<ArticleListEntity> response) {
				if (pullToRefresh) {
					refreshLayout.setRefreshing(false);
				}
				if (loadMore) {
					refreshLayout.setLoading(false);
					rlLoadView.setVisibility(View.GONE);
				}
				// Beyond ending the loading, a null or empty page changes nothing, and totalPage
				// keeps its previous value.
				if (response.body().getDatas() != null && !response.body().getDatas().isEmpty()) {
					// Load-more appends without checking for items already in the list.
					if (loadMore) {
						articleList.addAll(response.body().getDatas());
					}
					if (pullToRefresh) {
						refreshLayout.setRefreshing(false);
						int inserted = 0;
						// Walking the page backwards while inserting at index 0 keeps the page's
						// order at the top; page [A, B, C] with B already present gives [A, C, old
						// items].
						for (int i = response.body().getDatas().size() - 1; i >= 0; i--) {
							if (!articleList.contains(response.body().getDatas().get(i))) {
								articleList.add(0, response.body().getDatas().get(i));
								inserted++;
							}
						}
						// Ticked positions move down by the number of items inserted above them.
						for (int j = 0; j < selectedItems.size(); j++) {
							// With ticked [0, 2] and two inserted items, the ticks become [2, 4].
							selectedItems.set(j, selectedItems.get(j) + inserted);
						}
					}

					binding.tvNoData.setVisibility(View.GONE);
					binding.rvArticleTitle.setVisibility(View.VISIBLE);
					totalPage = response.body().getTotal_pages();
					if (adapter == null) {
						adapter = new ArticleListAdapter(articleList, MyNoteActivity.this, false, new
								ArticleListAdapter.OnItemClick() {

									@Override
									public void onLikeClick(int position) {
										isChanged = true;
									}

									@Override
									public void onCbViewClick(int position, boolean isSelected) {
										if (isSelected) {
											selectedItems.add(position);
										} else {
											if (selectedItems.contains(position)) {
												selectedItems.remove(new Integer(position));
											}
										}
									}

									@Override
									public void onRootViewClick(int position) {
										// Clicks on items under review return early.
										if (articleList.get(position).isReviewing()) {
											return;
										}
									}
								});
						binding.rvArticleTitle.setAdapter(adapter);
						binding.rvArticleTitle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
					} else {
						adapter.setArticles(articleList);
					}
				}
			}

			@Override
			public void onFailure(Call<ArticleListEntity> call, Throwable t) {
				if (pullToRefresh) {
					refreshLayout.setRefreshing(false);
				}
				if (loadMore) {
					refreshLayout.setLoading(false);
					rlLoadView.setVisibility(View.GONE);
					// Undoes the increment from onLoad, so the next load-more asks for the same
					// page again.
					currentPage--;
				}
				super.onFailure(call, t);
			}

			@Override
			public boolean shouldInterceptError(Response<ArticleListEntity> response) {
				if (pullToRefresh) {
					refreshLayout.setRefreshing(false);
				}
				if (loadMore) {
					refreshLayout.setLoading(false);
					rlLoadView.setVisibility(View.GONE);
					// Same rollback as onFailure, for responses that the base class treats as
					// errors.
					currentPage--;
				}
				return super.shouldInterceptError(response);
			}
		});
	}

	private void initNoteDialog() {
		deleteAlertDialog = new CustomDialog.Builder(this).setMessage(R.string.note_delete_note).setPositiveButton
				(R.string.btbase_confirm, new DialogInterface
						.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteAlertDialog.dismiss();
						deleteMyArticles();
					}
				}).setNegativeButton(R.string.btbase_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteAlertDialog.dismiss();
				resetManagerMode(false);
			}
		}).create();
	}

	private void deleteMyArticles() {
		ArrayList<Long> articleIds = new ArrayList<>();
		for (int i = 0; i < selectedItems.size(); i++) {
			// Ids are read by position before the request; onSuccess later marks items using these
			// same positions in selectedItems.
			articleIds.add(Long.valueOf(articleList.get(selectedItems.get(i)).getId()));
		}
		netWorkServer.deleteArticles(articleIds, 0, userInfo.get_Akey()).enqueue(new OnNetworkResponse<Object>(this) {
			@Override
			public void onSuccess(Response<Object> response) {
				// Items are marked first and removed afterwards, because removing by index
				// straight away would shift later positions; with ticks [1, 3], removing item 1
				// first would make 3 point at the old item 4.
				for (int i = 0; i < selectedItems.size(); i++) {
					int index = selectedItems.get(i);
					articleList.get(index).setDeleteFlag(true);
				}
				// i only advances when nothing was removed, because a removal shifts the next item
				// into index i.
				for (int i = 0; i < articleList.size(); ) {
					if (articleList.get(i).isDeleteFlag()) {
						articleList.remove(i);
						continue;
					}
					i++;
				}
				// Also hands the shortened list to the adapter and clears the ticks.
				resetManagerMode(false);
			}
		});
	}

	/**
	 * The adapter is refreshed through setArticles with the mode flag, and the ticks are dropped
	 * because they belong to the previous selection session.
	 */
	private void resetManagerMode(boolean managerMode) {
		underManagerMode = managerMode;
		adapter.setArticles(articleList, managerMode);
		binding.rlOption.setVisibility(underManagerMode ? View.VISIBLE : View.GONE);
		selectedItems.clear();
	}
}
