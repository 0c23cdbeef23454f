/*
 * Shows the articles of one category, taken from the "classify_info" intent extra, in a two-column
 * staggered grid with pull-to-refresh, paged load-more and a new/hot sort toggle. getArticleData
 * is the one fetch path: a refresh replaces the list and resets currentPage, a load-more appends.
 * Both then re-apply the hot sort if it is selected and hand the list to the adapter. The toggle
 * re-sorts the loaded articles in memory without refetching. currentPage, totalPage and
 * currentSortType are shared between the UI listeners and the network callbacks, which keep them
 * in step.
 */
package com.zalratec.appcircle.index;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.ArticleListAdapter;
import com.zalratec.appcircle.databinding.ClassifyArticleListBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleClassifyEntity;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.ArticleListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Response;

public class ArticleClassifyListActivity extends BTBaseActivity{
    private ClassifyArticleListBinding binding;
    private int classifyId = 0;

    private TextView tvHot;
    private TextView tvNew;
    private LoadMoreRefreshLayout refreshLayout;
    private RecyclerView rlView;
    private View viewNew;
    private View viewHot;
    private RelativeLayout rlLoadView;

    private ArrayList<ArticleEntity> articles;
    private ArticleListEntity articleList;
    private ArticleListAdapter adapter;

    private ArticleClassifyEntity.ClassifyEntity currentClassify;
    private final int FAVORITE_REQUEST = 1;
    /**
     * Zero-based page index of the last page requested.
     */
    private int currentPage = 0;
    /**
     * Set from each successful response. Starting at 1 means a load-more before the first response
     * stops at once: currentPage becomes 1, 1 >= 1, and it is reset to 0.
     */
    private int totalPage = 1;
    private final int SORT_TYPE_NEW = 0;
    private final int SORT_TYPE_HOT = 1;
    /**
     * -1 means neither tab has been chosen: neither is highlighted, fetched pages stay in server
     * order, and a tap on either tab takes effect.
     */
    private int currentSortType = -1;
    private ImageView ivPublish;
    private ImageView ivBack;
    private TextView tvTitle;
    private ImageView ivSearch;
    private RelativeLayout llHot;
    private RelativeLayout llNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.classify_article_list);
        initView();
    }

    public void initView(){
        rlView = (RecyclerView) findViewById(R.id.rv_article_title);
        rlView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        // The intent must carry a ClassifyEntity under "classify_info". currentClassify is then
        // read by every fetch, by search and by the title.
        currentClassify = (ArticleClassifyEntity.ClassifyEntity)getIntent().getExtras().get("classify_info");

        articles = new ArrayList<>();
        rlLoadView = (RelativeLayout) findViewById(R.id.rl_root_view);
        // The first fetch starts before refreshLayout and ivPublish are assigned. Retrofit
        // delivers Android callbacks on the main thread, so the response is handled only after
        // initView has finished.
        getArticleData(0,true,false);
        refreshLayout = (LoadMoreRefreshLayout) findViewById(R.id.srl_article_title);
        refreshLayout.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getArticleData(0,true,false);
            }
        });
        refreshLayout.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advances the page before checking it. With totalPage 3 and currentPage 2, the
                // page becomes 3, which is >= 3, so loading stops and the page goes back to 2.
                currentPage += 1;
                if (currentPage >= totalPage){
                    refreshLayout.setLoading(false);
                    currentPage = totalPage - 1;
                }
                else {
                    // If this request fails, shouldInterceptError decrements currentPage, so the
                    // same page is asked for again next time.
                    getArticleData(currentPage,false,true);
                    rlLoadView.setVisibility(View.VISIBLE);
                }
            }
        });
        llNew = (RelativeLayout)findViewById(R.id.rl_new);
        llNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when "new" is already active or nothing is loaded. On an empty list
                // the tab therefore stays unhighlighted.
                if (currentSortType != SORT_TYPE_NEW && articles != null && !articles.isEmpty()) {
                    setFlagView(SORT_TYPE_NEW);
                    Collections.sort(articles, new Comparator<ArticleEntity>() {
                        @Override
                        public int compare(ArticleEntity o1, ArticleEntity o2) {
                            // Compares publish_time as text, descending and ignoring case. This
                            // gives newest-first only when the time strings sort lexically in time
                            // order.
                            return o2.getPublish_time().compareToIgnoreCase(o1.getPublish_time());
                        }
                    });
                    adapter.setArticles(articles);
                    rlView.smoothScrollToPosition(0);
                }
            }
        });
        tvNew = (TextView)findViewById(R.id.tv_new);
        viewNew = findViewById(R.id.view_new);
        llHot = (RelativeLayout)findViewById(R.id.rl_hot);
        llHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentSortType != SORT_TYPE_HOT && articles != null && !articles.isEmpty()) {
                    setFlagView(SORT_TYPE_HOT);
                    Collections.sort(articles, new Comparator<ArticleEntity>() {
                        @Override
                        public int compare(ArticleEntity o1, ArticleEntity o2) {
                            // Descending by like count, so the most-liked article comes first.
                            return o2.getLike_num() - o1.getLike_num();
                        }
                    });
                    adapter.setArticles(articles);
                    rlView.smoothScrollToPosition(0);
                }
            }
        });
        tvHot = (TextView)findViewById(R.id.tv_hot);
        viewHot = findViewById(R.id.view_hot);

        ivPublish = (ImageView) findViewById(R.id.iv_publish);
        ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.sharedRouter().open("btop://app/article/edit", ArticleClassifyListActivity.this);
            }
        });

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The search screen receives this category's id under "classifyId_info".
                bundle.putInt("classifyId_info", currentClassify.getId());
                Router.sharedRouter().open("btop://app/article/search", bundle, ArticleClassifyListActivity.this);
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(currentClassify.getName());
    }

    @Override
    public void onResume(){
        super.onResume();
        // Page analytics are paired: started in onResume and ended in onPause, both under the
        // activity's simple class name.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    private void getArticleData(int page, final boolean isRefresh,final boolean isLoadMore){
        // The access key is sent only when logged in, otherwise null. The category id limits
        // results to this category.
        netWorkServer.getArticles(SPHelper.isLogin() ? userInfo.get_Akey() : null, false, page, currentClassify.getId()).enqueue(new OnNetworkResponse<ArticleListEntity>(this,false) {
            @Override
            public void onSuccess(Response<ArticleListEntity> response) {
                if (isLoadMore){
                    refreshLayout.setLoading(false);
                    rlLoadView.setVisibility(View.GONE);
                    // Load-more appends the new page after the articles already held.
                    articles.addAll(response.body().getDatas());
                }
                if (isRefresh){
                    refreshLayout.setRefreshing(false);
                    // Refresh swaps the field for the response's own list and resets the page to
                    // 0. Later appends and sorts act on that new list.
                    articles.clear();
                    articles = response.body().getDatas();
                    currentPage = 0;
                }
                // Only the hot order is re-applied after a fetch. With "new" or no choice, pages
                // keep the server's order.
                if(currentSortType == SORT_TYPE_HOT && articles != null && !articles.isEmpty()) {
                    Collections.sort(articles, new Comparator<ArticleEntity>() {
                        @Override
                        public int compare(ArticleEntity o1, ArticleEntity o2) {
                            return o2.getLike_num() - o1.getLike_num();
                        }
                    });
                }
                // The adapter is created on the first success and reused afterwards.
                if (adapter == null){
                    adapter = new ArticleListAdapter(articles, ArticleClassifyListActivity.this);
                    rlView.setAdapter(adapter);
                }
                else adapter.setArticles(articles);
                refreshLayout.bringToFront();
                // Taken from each success, so the load-more bound tracks the server's latest page
                // count.
                totalPage = response.body().getTotal_pages();
                ivPublish.bringToFront();
            }

            @Override
            public boolean shouldInterceptError(Response<ArticleListEntity> response) {
                // Error responses stop whichever indicator this call started.
                if (isRefresh)
                    refreshLayout.setRefreshing(false);
                if (isLoadMore){
                    // Undoes the increment made in onLoad.
                    currentPage--;
                    refreshLayout.setLoading(false);
                    rlLoadView.setVisibility(View.GONE);
                }
                ivPublish.bringToFront();
                // The base class decides whether the error counts as handled.
                return super.shouldInterceptError(response);
            }
        });
    }

    /**
     * type SORT_TYPE_NEW selects "new" and SORT_TYPE_HOT selects "hot"; it also records the choice
     * that later fetches sort by.
     */
    private void setFlagView(int type){
        currentSortType = type;
        // Any type other than SORT_TYPE_NEW highlights the hot tab.
        if (type == SORT_TYPE_NEW){
            tvNew.setTextColor(resources.getColor(R.color.btbase_color_main));
            viewNew.setVisibility(View.VISIBLE);
            tvHot.setTextColor(resources.getColor(R.color.material_grey_600));
            viewHot.setVisibility(View.GONE);
        }
        else {
            tvHot.setTextColor(resources.getColor(R.color.btbase_color_main));
            viewHot.setVisibility(View.VISIBLE);
            tvNew.setTextColor(resources.getColor(R.color.material_grey_600));
            viewNew.setVisibility(View.GONE);
        }
    }
}
