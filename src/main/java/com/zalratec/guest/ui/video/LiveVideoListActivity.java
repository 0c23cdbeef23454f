/*
 * Shows a paged list of videos for a logged-in user. Pull-to-refresh restarts at page 0, and
 * load-more fetches the following pages until totalPage is reached. Both paths go through
 * getVideos, which sends logged-out users to the login screen instead of requesting. On success, a
 * refresh replaces the contents of videos and a load-more appends to them, then the adapter is
 * created once or notified. On failure or an intercepted error, the spinner or loading footer is
 * cleared and a load-more's page increment is undone. The invite button opens login, or the invite
 * screen with the room id passed in under LIVE_ROOM_ID.
 */
package com.zalratec.guest.ui.video;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.InviteFriendActivity;
import com.zalratec.btopbase.module.LiveVideoEntity;
import com.zalratec.btopbase.module.LiveVideoListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.LiveVideoListAdapter;
import com.zalratec.guest.databinding.BtmainActivityLiveVideoBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class LiveVideoListActivity extends BTBaseActivity {
    /**
     * Intent extra key for the room id. The id is only forwarded to the invite screen.
     */
    public static final String LIVE_ROOM_ID = "live_room_id";
    private BtmainActivityLiveVideoBinding binding;
    private ArrayList<LiveVideoEntity> videos;
    private LiveVideoListAdapter adapter;
    /**
     * Zero-based index of the page last requested. totalPage comes from the last successful reply
     * and starts at 1, so the first load is allowed.
     */
    private int currentPage = 0;
    private int totalPage = 1;
    private String liveRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_live_video);
        liveRoomId = getIntent().getStringExtra(LIVE_ROOM_ID);
        binding.lrfVideoList.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));
        binding.lrfVideoList.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example with totalPage 3: from page 0, onLoad asks for 1, then 2. The next call
                // reaches 3, clamps to 3 and just stops the loading state, and later calls do the
                // same until a refresh resets the page to 0.
                currentPage++;
                // Stop at the last page instead of requesting beyond it
                if (currentPage >= totalPage) {
                    currentPage = totalPage;
                    binding.lrfVideoList.setLoading(false);
                } else {
                    binding.llLoadingView.setVisibility(View.VISIBLE);
                    getVideos(false);
                }
            }
        });
        binding.lrfVideoList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, and its result replaces the list.
                currentPage = 0;
                getVideos(true);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPHelper.isLogin()) {
                    Intent it = new Intent(LiveVideoListActivity.this, BTLoginActivity.class);
                    startActivity(it);
                } else {
                    Intent it = new Intent(LiveVideoListActivity.this, InviteFriendActivity.class);
                    // Invite type 1 together with the room id tells InviteFriendActivity what is
                    // being shared.
                    it.putExtra("invite_type", 1);
                    it.putExtra("id", liveRoomId);
                    startActivity(it);
                }
            }
        });
        // The first load is made as a refresh, so its result becomes the list.
        getVideos(true);

    }

    private void getVideos(final boolean isRefresh) {
        if (!SPHelper.isLogin()) {
            Intent it = new Intent(LiveVideoListActivity.this, BTLoginActivity.class);
            startActivity(it);
        } else {
            netWorkServer.getNewVideos(userInfo.get_Akey(), currentPage).enqueue(new OnNetworkResponse<LiveVideoListEntity>(this) {
                @Override
                public void onSuccess(Response<LiveVideoListEntity> response) {
                    // The load-more limit follows the total that each reply reports.
                    totalPage = response.body().getTotal_pages();
                    if (isRefresh) {
                        binding.lrfVideoList.setRefreshing(false);
                        // clear plus addAll keeps the same list object that the adapter was built
                        // with, so notifyDataSetChanged sees the new contents. The list is only
                        // assigned when none exists yet.
                        if (videos != null) {
                            videos.clear();
                            videos.addAll(response.body().getDatas());
                        } else {
                            videos = response.body().getDatas();
                        }
                    } else {
                        binding.llLoadingView.setVisibility(View.GONE);
                        binding.lrfVideoList.setLoading(false);
                        if (videos != null) {
                            videos.addAll(response.body().getDatas());
                        } else {
                            videos = response.body().getDatas();
                        }
                    }
                    // The adapter is created once, holding the videos list reference. Later
                    // replies change that list in place and only notify.
                    if (adapter == null) {
                        adapter = new LiveVideoListAdapter(LiveVideoListActivity.this, videos);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(LiveVideoListActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        binding.lvVideos.setAdapter(adapter);
                        binding.lvVideos.setLayoutManager(layoutManager);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public boolean shouldInterceptError(Response<LiveVideoListEntity> response) {
                    if (isRefresh) {
                        binding.lrfVideoList.setRefreshing(false);
                    } else {
                        binding.llLoadingView.setVisibility(View.GONE);
                        binding.lrfVideoList.setLoading(false);
                        // Undoes the increment made in onLoad, so the next load-more asks for the
                        // same page again. For example, a failed page 2 drops back to 1, and the
                        // next onLoad requests 2.
                        currentPage--;
                    }
                    // The no-data message is shown for every intercepted error before the base
                    // handler decides.
                    showMsg(R.string.no_data_error);
                    return super.shouldInterceptError(response);
                }

                @Override
                public void onFailure(Call<LiveVideoListEntity> call, Throwable t) {
                    if (isRefresh) {
                        binding.lrfVideoList.setRefreshing(false);
                    } else {
                        binding.llLoadingView.setVisibility(View.GONE);
                        binding.lrfVideoList.setLoading(false);
                        // Same rollback as for error replies, here for network failures, so a
                        // failed page is retried rather than skipped.
                        currentPage--;
                    }
                    super.onFailure(call, t);
                }
            });
        }

    }
}
