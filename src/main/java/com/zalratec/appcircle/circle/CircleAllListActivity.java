/*
 * Lists circles under a horizontal row of category tabs, with pull-to-refresh and load-more on the
 * circle list. After the views are wired, the categories are fetched and the first one is
 * selected. That selection triggers a refresh of the circle list. Each circle request either
 * replaces or appends to the shared circles list and then hands it to the list adapter, which is
 * created once and updated after that. The fields currentCate, currentPage and totalPage are
 * shared by the tab, refresh and load-more paths. A detail screen that returns RESULT_OK triggers
 * another refresh.
 */
package com.zalratec.appcircle.circle;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.ClassifyAdapter;
import com.zalratec.appcircle.adapter.circle.CircleInfoAdapter;
import com.zalratec.appcircle.databinding.CircleAllMoreBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CategoryEntity;
import com.zalratec.btopbase.module.CategoryListEntity;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.zalratec.btopbase.module.CircleBriefInfoList;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CircleAllListActivity extends BTBaseActivity {
    /**
     * This request code is matched in onActivityResult to tell that a detail screen has returned.
     */
    private final int LOOK_UP_CIRCLE_INFO = 0x01;
    private CircleAllMoreBinding binding;
    private ArrayList<CategoryEntity> categories;
    private ClassifyAdapter classifyAdapter;
    private CircleInfoAdapter infoAdapter;
    private CategoryEntity currentCate;
    private ArrayList<CircleBriefInfo> circles;
    private int currentPage = 0;
    /**
     * totalPage starts at 1; load-more compares the next page against it before sending a request.
     */
    private int totalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.circle_all_more);
        initView();
    }

    @Override
    public void onBackPressed() {
        // Back opens the main route with index 1 and then finishes, so this screen does not stay
        // on the stack under it.
        Bundle bundle = new Bundle();
        bundle.putInt("index",1);
        Router.sharedRouter().open("btop://app/main",bundle);
        finish();
    }

    private void initView() {
        categories = new ArrayList<>();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(CircleAllListActivity.this, CircleSearchActivity.class);
                startActivity(it);
            }
        });

        LinearLayoutManager lmg1 = new LinearLayoutManager(this);
        lmg1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rlvCategory.setLayoutManager(lmg1);

        // Each RecyclerView needs its own LayoutManager instance, so the circle list gets a second
        // one.
        LinearLayoutManager lmg2 = new LinearLayoutManager(this);
        lmg2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rlvCircles.setLayoutManager(lmg2);

        binding.lmrCircles.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));
        binding.lmrCircles.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with totalPage at 1, currentPage goes from 0 to 1, and since 1 >= 1 it
                // returns to 0. The spinner is then stopped without any request.
                currentPage++;
                if (currentPage >= totalPage) {
                    currentPage--;
                    binding.lmrCircles.setLoading(false);
                } else {
                    binding.rlRootView.setVisibility(View.VISIBLE);
                    getCircleInfo(false);
                }
            }
        });

        binding.lmrCircles.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the first page and replaces the list instead of
                // appending to it.
                currentPage = 0;
                getCircleInfo(true);
            }
        });

        // The list must exist before any load-more result is appended to it.
        circles = new ArrayList<>();
        getCircleCategory();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK&&requestCode==LOOK_UP_CIRCLE_INFO){
            getCircleInfo(true);
        }
    }

    private void getCircleCategory() {
        // The key is sent only for a logged-in user; otherwise null is passed.
        netWorkServer.getCirclesCategory(SPHelper.isLogin() ? userInfo.get_Akey() : null).enqueue(new OnNetworkResponse<CategoryListEntity>(this) {
            @Override
            public void onSuccess(Response<CategoryListEntity> response) {
                // If an adapter already exists, the categories are not appended a second time, but
                // the selection below still resets to the first category.
                if (classifyAdapter == null) {
                    categories.addAll(response.body().getDatas());
                    classifyAdapter = new ClassifyAdapter(categories, CircleAllListActivity.this, new ClassifyAdapter.OnItemClickListener() {
                        @Override
                        public boolean onClickListener(int position) {
                            // The tab click is refused (false) while a refresh or load-more is
                            // running, so two list requests for different categories never
                            // overlap.
                            if (binding.lmrCircles.isLoadMore() || binding.lmrCircles.isRefreshing()) {
                                return false;
                            }
                            binding.rlvCategory.smoothScrollToPosition(position);
                            currentCate = categories.get(position);
                            currentPage = 0;
                            getCircleInfo(true);
                            return true;
                        }
                    });
                }
                binding.rlvCategory.setAdapter(classifyAdapter);
                // With no categories, no category is selected.
                currentCate = categories.isEmpty() ? null : categories.get(0);
                getCircleInfo(true);
            }
        });
    }

    private void getCircleInfo(final boolean isRefresh) {
        // The second argument is always null. A null category id is sent when no category is
        // selected.
        netWorkServer.getCircleList(SPHelper.isLogin() ? userInfo.get_Akey() : null, null,
                currentCate == null ? null : Long.valueOf(currentCate.getId())).enqueue(new OnNetworkResponse<CircleBriefInfoList>(this) {
            @Override
            public void onSuccess(Response<CircleBriefInfoList> response) {
                if (isRefresh) {
                    binding.lmrCircles.setRefreshing(false);
                    // The field is replaced, not filled in place. The click handlers read the
                    // field, so they see the new list, and the adapter gets it through setCircles.
                    circles = response.body().getDatas();
                } else {
                    // rlRootView is shown when a load-more starts and is hidden again here once it
                    // finishes.
                    binding.rlRootView.setVisibility(View.GONE);
                    binding.lmrCircles.setLoading(false);
                    circles.addAll(response.body().getDatas());
                }
                onGetCircleSuccess();
            }

            @Override
            public void onFailure(Call<CircleBriefInfoList> call, Throwable t) {
                super.onFailure(call, t);
                if (isRefresh) {
                    binding.lmrCircles.setRefreshing(false);
                } else {
                    // A failed load-more undoes the page increment made in onLoad, so the next
                    // attempt asks for the same page.
                    currentPage--;
                    binding.rlRootView.setVisibility(View.GONE);
                    binding.lmrCircles.setLoading(false);
                }
            }

            @Override
            public boolean shouldInterceptError(Response<CircleBriefInfoList> response) {
                // An error response gets the same cleanup as a failure. The base class still
                // decides whether the error is intercepted.
                if (isRefresh) {
                    binding.lmrCircles.setRefreshing(false);
                } else {
                    currentPage--;
                    binding.rlRootView.setVisibility(View.GONE);
                    binding.lmrCircles.setLoading(false);
                }
                return super.shouldInterceptError(response);
            }
        });
    }

    private void onGetCircleSuccess() {
        // The first successful load creates the adapter and the click handlers. Later loads only
        // pass the current list to the adapter.
        if (infoAdapter == null) {
            infoAdapter = new CircleInfoAdapter(this, circles);
            infoAdapter.setmOnItemClicked(new CircleInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(int position) {
                    if (circles != null && !circles.isEmpty()) {
                        Intent it = new Intent(CircleAllListActivity.this, CircleDetailActivity.class);
                        it.putExtra("circle_id", circles.get(position).getId());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("circle_info", circles.get(position));
                        it.putExtras(bundle);
                        // Both click paths open the detail screen with the id and the serializable
                        // circle info. A RESULT_OK return reloads the list through
                        // onActivityResult.
                        startActivityForResult(it,LOOK_UP_CIRCLE_INFO);
                    }
                }

                @Override
                public void onJoinClicked(int position) {
                    Intent it = new Intent(CircleAllListActivity.this, CircleDetailActivity.class);
                    it.putExtra("circle_id", circles.get(position).getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("circle_info", circles.get(position));
                    it.putExtras(bundle);
                    startActivityForResult(it,LOOK_UP_CIRCLE_INFO);
                }
            });
            binding.rlvCircles.setAdapter(infoAdapter);
        } else
            infoAdapter.setCircles(circles);
    }
}
