/*
 * Main article screen. It shows articles from every category in a two-column staggered grid, with
 * pull-to-refresh, paged load-more, new/hot sort tabs, and buttons for publishing, browsing
 * categories, search and back. getArticle is the single fetch path: isRefresh chooses between
 * replacing and appending, and which loading indicator to stop. Both error responses and network
 * failures roll back currentPage after a failed load-more. The articles list object is cleared and
 * refilled, never replaced, so the adapter built on the first success keeps working on the same
 * instance.
 */
package com.zalratec.appcircle.index;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.ArticleListAdapter;
import com.zalratec.appcircle.databinding.IndexArticleBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.ArticleListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Response;

public class ArticleListActivity extends BTBaseActivity{
    private IndexArticleBinding binding;
    private int currentPage = 0;
    private int totalPage = 1;
    private ArrayList<ArticleEntity> articles;
    private ArticleListAdapter adapter;
    private final int EDIT_ARTICLE_REQ = 1;
    private final int HOT_SORT = 1;
    private final int NEW_SORT = 2;
    /**
     * Starts on "new", and fetched pages are shown in server order until hot is chosen.
     */
    private int currentSortType = NEW_SORT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.index_article);
        initView();
    }

    private void initView(){
        articles = new ArrayList<>();
        binding.rvArticleTitle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.srlArticleTitle.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));
        binding.srlArticleTitle.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advance first, then bound-check. With totalPage 2 and currentPage 1, the page
                // becomes 2, which is >= 2, so it falls back to 1 and loading stops.
                currentPage++;
                if (currentPage >= totalPage) {
                    currentPage--;
                    binding.srlArticleTitle.setLoading(false);
                } else {
                    binding.rlRootView.setVisibility(View.VISIBLE);
                    getArticle(false);
                }
            }
        });
        binding.srlArticleTitle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getArticle reads the currentPage field rather than taking a page argument, so
                // the page is reset before the refresh call.
                currentPage = 0;
                getArticle(true);
            }
        });
        binding.ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor for a result under request code EDIT_ARTICLE_REQ.
                Router.sharedRouter().openForResult("btop://app/article/edit", EDIT_ARTICLE_REQ, ArticleListActivity.this);
            }
        });
        binding.llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the active tab does nothing. Otherwise the icons and colors switch at
                // once, but the list is re-sorted only when articles and an adapter exist.
                if(currentSortType != NEW_SORT){
                    currentSortType = NEW_SORT;
                    binding.ivArticleHot.setImageResource(R.mipmap.btmain_article_hot_unselected);
                    binding.tvArticleHot.setTextColor(resources.getColor(R.color.material_grey_600));
                    binding.ivArticleNew.setImageResource(R.mipmap.btmain_article_new);
                    binding.tvArticleNew.setTextColor(resources.getColor(R.color.btbase_color_main));
                    if (articles != null && !articles.isEmpty() && adapter != null){
                        Collections.sort(articles, new Comparator<ArticleEntity>() {
                            @Override
                            public int compare(ArticleEntity o1, ArticleEntity o2) {
                                // Descending text comparison of publish_time, ignoring case. It
                                // orders newest-first only if the strings sort lexically in time
                                // order.
                                return o2.getPublish_time().compareToIgnoreCase(o1.getPublish_time());
                            }
                        });
                        adapter.setArticles(articles);
                        binding.rvArticleTitle.scrollToPosition(0);
                    }
                }
            }
        });
        binding.llHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentSortType != HOT_SORT){
                    currentSortType = HOT_SORT;
                    binding.ivArticleHot.setImageResource(R.mipmap.btmain_article_hot);
                    binding.tvArticleHot.setTextColor(resources.getColor(R.color.btbase_color_main));
                    binding.ivArticleNew.setImageResource(R.mipmap.btmain_article_new_unselected);
                    binding.tvArticleNew.setTextColor(resources.getColor(R.color.material_grey_600));
                    if (articles != null && !articles.isEmpty() && adapter != null){
                        Collections.sort(articles, new Comparator<ArticleEntity>() {
                            @Override
                            public int compare(ArticleEntity o1, ArticleEntity o2) {
                                // Descending by like count, so the most-liked article comes first.
                                return o2.getLike_num() - o1.getLike_num();
                            }
                        });
                        adapter.setArticles(articles);
                        binding.rvArticleTitle.scrollToPosition(0);
                    }
                }
            }
        });
        binding.llClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the category picker, which leads to the per-category list.
                Intent it = new Intent(ArticleListActivity.this,ArticleClassifyActivity.class);
                startActivity(it);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search without a category id, unlike the per-category screen.
                Router.sharedRouter().open("btop://app/article/search", ArticleListActivity.this);
            }
        });

        // The first load runs after all listeners are attached, with currentPage at 0.
        getArticle(true);
    }

    private void getArticle(final boolean isRefresh){
        // A null category id asks for articles from every category. The access key is sent only
        // when logged in.
        netWorkServer.getArticles(SPHelper.isLogin() ? userInfo.get_Akey() : null, false, currentPage, null).enqueue(new OnNetworkResponse<ArticleListEntity>(this) {
            @Override
            public void onSuccess(Response<ArticleListEntity> response) {
                if (isRefresh) {
                    binding.srlArticleTitle.setRefreshing(false);
                    // Clear and addAll keep the same list instance the adapter was built with.
                    articles.clear();
                    articles.addAll(response.body().getDatas());
                    totalPage = response.body().getTotal_pages();
                }
                else {
                    binding.rlRootView.setVisibility(View.GONE);
                    binding.srlArticleTitle.setLoading(false);
                    articles.addAll(response.body().getDatas());
                    // totalPage is refreshed on both branches, so the load-more bound follows the
                    // latest response.
                    totalPage = response.body().getTotal_pages();
                }
                // Only the hot order is re-applied after a fetch; with "new", server order is
                // kept.
                if(currentSortType == HOT_SORT && articles != null && !articles.isEmpty()) {
                    Collections.sort(articles, new Comparator<ArticleEntity>() {
                        @Override
                        public int compare(ArticleEntity o1, ArticleEntity o2) {
                            return o2.getLike_num() - o1.getLike_num();
                        }
                    });
                }
                if (adapter == null) {
                    adapter = new ArticleListAdapter(articles,ArticleListActivity.this);
                    binding.rvArticleTitle.setAdapter(adapter);
                }
                else adapter.setArticles(articles);

                // Brings the refresh layout forward, then the publish button above it, so the
                // button stays tappable over the list.
                binding.srlArticleTitle.bringToFront();
                binding.ivPublish.bringToFront();
            }

            @Override
            public boolean shouldInterceptError(Response<ArticleListEntity> response) {
                if (isRefresh)
                    binding.srlArticleTitle.setRefreshing(false);
                else {
                    // Undoes the increment made in onLoad, so the failed page is requested again
                    // next time.
                    currentPage--;
                    binding.rlRootView.setVisibility(View.GONE);
                    binding.srlArticleTitle.setLoading(false);
                }
                return super.shouldInterceptError(response);
            }

            @Override
            public void onFailure(Call<ArticleListEntity> call, Throwable t) {
                if (isRefresh)
                    binding.srlArticleTitle.setRefreshing(false);
                else {
                    currentPage--;
                    binding.rlRootView.setVisibility(View.GONE);
                    binding.srlArticleTitle.setLoading(false);
                }
                super.onFailure(call, t);
            }
        });
    }
}
