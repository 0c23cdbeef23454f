/*
 * Shows a pull-to-refresh list of live home content from getLiveHomePage, with a search button
 * that opens LiveSearchActivity and a back button. initView wires the listeners and makes the
 * first request, and each swipe calls getLiveInfo again. getLiveInfo stops the swipe spinner on
 * success, on failure and on an intercepted error. It then either shows the no-data text or hands
 * the response body to the RecyclerView adapter, which is built on the first non-empty reply and
 * fed through setLiveInfo after that.
 */
package com.zalratec.guest.ui.video;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.LiveHomeInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.LiveVideoRecyclerAdapter;
import com.zalratec.guest.databinding.BtmainFragmentLiveRefreshBinding;

import retrofit2.Call;
import retrofit2.Response;

public class LiveRefreshInfoActivity extends BTBaseActivity {
    private BtmainFragmentLiveRefreshBinding binding;
    private LiveVideoRecyclerAdapter adapter;
    /**
     * Latest non-empty response body; each successful fetch with content replaces it.
     */
    private LiveHomeInfoEntity homeInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_fragment_live_refresh);
        initView();
    }

    private void initView() {
        binding.sflRefresh.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));
        binding.sflRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLiveInfo();
            }
        });
        // The first load runs without the swipe spinner showing, so the callbacks below check
        // isRefreshing before clearing it.
        getLiveInfo();
        binding.rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LiveRefreshInfoActivity.this, LiveSearchActivity.class);
                startActivity(it);
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getLiveInfo() {
        // Guests request without an access key
        String akey = null;
        if (SPHelper.isLogin()) {
            akey = userInfo.get_Akey();
        }
        netWorkServer.getLiveHomePage(akey).enqueue(new OnNetworkResponse<LiveHomeInfoEntity>(this) {
            @Override
            public void onSuccess(Response<LiveHomeInfoEntity> response) {
                if (binding.sflRefresh.isRefreshing()) {
                    binding.sflRefresh.setRefreshing(false);
                }
                // The screen counts as empty only when all three parts are absent: lives null or
                // empty, recommend null, and videos null or empty. For example, empty lives and
                // videos with a non-null recommend still show the list.
                if ((response.body().getLives() == null || response.body().getLives().isEmpty()) && response.body().getRecommend() == null && (response.body().getVideos() == null || response.body().getVideos().isEmpty())) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    binding.rlvLiveList.setVisibility(View.GONE);
                    return;
                }
                binding.tvNoData.setVisibility(View.GONE);
                binding.rlvLiveList.setVisibility(View.VISIBLE);
                homeInfoEntity = response.body();
                // The layout manager and adapter are set up once. Later refreshes push the new
                // entity into the same adapter, so the RecyclerView keeps its setup.
                if (adapter == null) {
                    adapter = new LiveVideoRecyclerAdapter(LiveRefreshInfoActivity.this, homeInfoEntity);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(LiveRefreshInfoActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.rlvLiveList.setLayoutManager(layoutManager);
                    binding.rlvLiveList.setAdapter(adapter);
                } else {
                    adapter.setLiveInfo(homeInfoEntity);
                }
            }

            @Override
            public void onFailure(Call<LiveHomeInfoEntity> call, Throwable t) {
                if (binding.sflRefresh.isRefreshing()) {
                    binding.sflRefresh.setRefreshing(false);
                }
                super.onFailure(call, t);
            }

            // Clears the spinner for error replies as well, then leaves the decision to the base
            // handler.
            @Override
            public boolean shouldInterceptError(Response<LiveHomeInfoEntity> response) {
                if (binding.sflRefresh.isRefreshing()) {
                    binding.sflRefresh.setRefreshing(false);
                }
                return super.shouldInterceptError(response);
            }

            // Uses the same empty state as onSuccess: the no-data text is visible and the list is
            // gone.
            @Override
            public void onNoDataError() {
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.rlvLiveList.setVisibility(View.GONE);
            }
        });
    }
}
