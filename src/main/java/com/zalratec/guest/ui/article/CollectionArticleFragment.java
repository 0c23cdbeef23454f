/*
 * Shows the user's collected articles in a two-column staggered grid, or a recommended list with
 * the no-data panel when a response sets isRecommend. Pages come from getArticleList: a refresh
 * requests page 0 and replaces articleList, and load-more steps currentPage up while it stays
 * below total_page and appends. The hosting MyFavoriteActivity switches manage mode through
 * onManagerModeChangedListener, which turns on the adapter's checkboxes. Checkbox clicks store
 * list positions in selectedItems, and deleteSelectedItems turns those positions into ids for the
 * server, so the positions stay valid only while articleList keeps its order.
 */
package com.zalratec.guest.ui.article;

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

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.ArticleListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.ArticleListAdapter;
import com.zalratec.guest.databinding.BtmainActivityFavoriteArticleFragmentBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class CollectionArticleFragment extends BTBaseFragment {

    private BtmainActivityFavoriteArticleFragmentBinding binding;
    /**
     * Reset from every response; when true, manage mode never turns on checkboxes and the list
     * goes into rvArticleRecommend.
     */
    private boolean isRecommend;
    private ArrayList<ArticleEntity> articleList;
    /**
     * Zero-based paging: the page numbers sent run from 0 to total_page - 1, and total_page is
     * replaced by each response.
     */
    private int total_page = 1;
    private int currentPage = 0;
    private MyFavoriteActivity myFavoriteActivity;
    private ArticleListAdapter adapter;
    /**
     * Holds adapter positions, not article ids; they are mapped to ids only when deleting.
     */
    private ArrayList<Integer> selectedItems;
    private boolean underManagerMode = false;
    private boolean isChanged;

    @Override
    public int setViewId() {
        return R.layout.btmain_activity_favorite_article_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, setViewId(), container, false);
        // The cast requires the host to be a MyFavoriteActivity, whose resources and showOption
        // are used later.
        myFavoriteActivity = (MyFavoriteActivity) activity;
        initView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void initView(View v) {
        articleList = new ArrayList<>();
        selectedItems = new ArrayList<Integer>();
        // The first page is requested as a refresh; its callback runs later through enqueue.
        getArticleList(true, false);
        binding.lmfArticle.setColorSchemeColors(myFavoriteActivity.resources.getColor(R.color.btbase_color_main));
        binding.lmfArticle.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // While underManagerMode is set, paging is ignored and the spinner is only stopped.
                // This keeps the list that the selected positions index into from changing.
                if (underManagerMode) {
                    binding.lmfArticle.setLoading(false);
                } else {
                    // Example: with total_page 3 and currentPage 2, the increment gives 3, which
                    // is >= 3, so the page is rolled back to 2 and only the spinner stops.
                    currentPage++;
                    if (currentPage >= total_page) {
                        binding.lmfArticle.setLoading(false);
                        currentPage--;
                    } else {
                        getArticleList(false, true);
                    }
                }
            }
        });
        binding.lmfArticle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (underManagerMode) {
                    binding.lmfArticle.setRefreshing(false);
                } else {
                    // getArticleList resets currentPage to 0 itself for a refresh.
                    getArticleList(true, false);
                }
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK answer to the adapter's ARTICLE_REQUEST code reloads the list from page 0.
        if (resultCode == Activity.RESULT_OK && requestCode == ArticleListAdapter.ARTICLE_REQUEST) {
            getArticleList(true, false);
        }
    }

    /**
     * Called by the host. Checkboxes come on only for the user's own collection once an adapter
     * exists; every other case hides the option bar, and with an adapter it also drops the
     * selection. The flag is stored in every case and gates paging and refresh.
     */
    public void onManagerModeChangedListener(boolean underManagerMode) {
        this.underManagerMode = underManagerMode;
        if (underManagerMode && !isRecommend&&adapter!=null) {
            myFavoriteActivity.showOption(true);
            adapter.setArticles(articleList, true);
        } else {
            myFavoriteActivity.showOption(false);
            if (adapter != null) {
                adapter.setArticles(articleList, false);
                selectedItems.clear();
            }
        }
    }
    public void deleteSelectedItems() {
        if (selectedItems == null || selectedItems.isEmpty()) {
            showMsg(R.string.delete_no_item_note);
        } else {
            // Each selected position is looked up in articleList to get the id that is sent.
            ArrayList<Long> articleIds = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                articleIds.add(articleList.get(selectedItems.get(i)).getId());
            }
            BTBaseActivity.netWorkServer.deleteArticles(articleIds, 1, BTBaseActivity.userInfo.get_Akey()).enqueue(new OnNetworkResponse<Object>(this) {

                @Override
                public void onSuccess(Response<Object> response) {
                    // The entries stay in articleList and are only flagged as not collected.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        int index = selectedItems.get(i);
                        articleList.get(index).setCollected(false);
                    }
                    myFavoriteActivity.showOption(false);
                    // Example: with 5 loaded items, selecting all 5 reloads from page 0, while
                    // selecting 2 only redraws the list with checkboxes off. The selection is
                    // cleared last because the loop above still reads it.
                    if (selectedItems.size() == articleList.size()) {
                        getArticleList(true, false);
                    } else {
                        adapter.setArticles(articleList, false);
                    }
                    selectedItems.clear();
                }
            });
        }
    }

    /**
     * isRefresh starts a new list from page 0; isLoadMore appends the page at currentPage.
     */
    private void getArticleList(boolean isRefresh, boolean isLoadMore) {
        // a refresh always starts again from the first page
        if (isRefresh) {
            currentPage = 0;
        }
        BTBaseActivity.netWorkServer.getArticles(BTBaseActivity.userInfo.get_Akey(), true, currentPage, null).enqueue(new OnNetworkResponse<ArticleListEntity>(this) {
            @Override
            public void onSuccess(Response<ArticleListEntity> response) {

                isRecommend = response.body().isRecommend();
                total_page = response.body().getTotal_pages();
                if (isRefresh) {
                    binding.lmfArticle.setRefreshing(false);
                    // The old list is cleared and then the field points to the response's list,
                    // which the new adapter below receives.
                    articleList.clear();
                    articleList = response.body().getDatas();
                } else if (isLoadMore) {
                    binding.lmfArticle.setLoading(false);
                    articleList.addAll(response.body().getDatas());
                    // An appended page reuses the existing adapter and keeps its checkbox state,
                    // then returns before a new adapter is built; without an adapter it falls
                    // through and builds one.
                    if (adapter != null) {
                        adapter.setArticles(articleList, underManagerMode && !isRecommend);
                        return;
                    }
                }
                // A new adapter is built on every response except an appended page. The third
                // argument is true only for the user's own collection.
                adapter = new ArticleListAdapter(articleList, CollectionArticleFragment.this, !isRecommend, new ArticleListAdapter.OnItemClick() {
                    @Override
                    public void onLikeClick(int position) {
                        isChanged=true;
                    }

                    @Override
                    public void onRootViewClick(int position) {
                    }

                    @Override
                    public void onCbViewClick(int position, boolean isChecked) {
                        // Checking adds the position. Unchecking removes it by value: new Integer
                        // picks remove(Object) over remove(int). Example: with [4, 7], unchecking
                        // 7 leaves [4], whereas remove(7) would ask for index 7.
                        if (isChecked) {
                            selectedItems.add(position);
                        } else {
                            if (selectedItems.contains(position)) {
                                selectedItems.remove(new Integer(position));
                            }
                        }
                    }
                });
                // Both lists use a two-column vertical staggered grid, and the no-data panel shows
                // only with the recommended list.
                if (isRecommend) {
                    binding.rlNoData.setVisibility(View.VISIBLE);
                    binding.rvArticleRecommend.setAdapter(adapter);
                    binding.rvArticleRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                } else {
                    binding.rlNoData.setVisibility(View.GONE);
                    binding.rvArticleTitle.setAdapter(adapter);
                    binding.rvArticleTitle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                }
            }
        });
    }

}
