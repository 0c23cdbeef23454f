/*
 * Shows the user's collected videos in a single-column list, or a recommended list with the
 * no-data panel when a response sets isRecommend. Paging works like the article fragment: refresh
 * requests page 0 and replaces videoEntities, and load-more appends while currentPage stays below
 * total_page. Unlike the article fragment, one adapter is built on the first response and then
 * only fed new lists, and every response switches the fragment out of manage mode. Tapping an item
 * outside manage mode opens the player for a result, and a RESULT_OK answer reloads the list.
 * Deletion sends the ids at the checked positions, then removes uncollected entries from the local
 * list.
 */
package com.zalratec.guest.ui.article;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.btopbase.module.VideoListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.FindFragmentVideoInfoAdapter;
import com.zalratec.guest.databinding.BtmainActivityFavoriteVideoFragmentBinding;
import com.netease.neliveplayer.demo.activity.NEVideoPlayerActivity;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Response;

public class CollectionVideoFragment extends BTBaseFragment {

    private BtmainActivityFavoriteVideoFragmentBinding binding;
    private boolean isRecommend;
    private ArrayList<VideoEntity> videoEntities;
    /**
     * Replaced by each response; page numbers sent are zero-based, from 0 to total_page - 1.
     */
    private int total_page = 1;
    private int currentPage = 0;
    private MyFavoriteActivity myFavoriteActivity;
    private FindFragmentVideoInfoAdapter adapter;
    private boolean underManagerMode = false;
    /**
     * Adapter positions of checked items; they index into videoEntities.
     */
    private ArrayList<Integer> selectedItems;
    /**
     * Request code for the player, matched in onActivityResult.
     */
    private final int VIDEO_PLAY_REQUEST = 1;
    private boolean isChanged;

    @Override
    public int setViewId() {
        return R.layout.btmain_activity_favorite_video_fragment;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the player with RESULT_OK reloads from page 0.
        if (resultCode == Activity.RESULT_OK && requestCode == VIDEO_PLAY_REQUEST) {
            getVideoList(true);
        }
    }

    @Override
    public void initView(View v) {
        videoEntities = new ArrayList<>();
        selectedItems = new ArrayList<>();
        binding.lmfVideo.setColorSchemeColors(myFavoriteActivity.resources.getColor(R.color.btbase_color_main));
        binding.lmfVideo.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // In manage mode, load-more only stops the spinner.
                if (underManagerMode) {
                    binding.lmfVideo.setLoading(false);
                } else {
                    // Example: with total_page 2 and currentPage 1, the increment gives 2, which
                    // is >= 2, so it is rolled back to 1 and only the spinner stops.
                    currentPage++;
                    if (currentPage >= total_page) {
                        currentPage--;
                        binding.lmfVideo.setLoading(false);
                    } else {
                        getVideoList(false);
                    }
                }
            }
        });
        binding.lmfVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!underManagerMode) {
                    currentPage = 0;
                    getVideoList(true);
                } else {
                    binding.lmfVideo.setRefreshing(false);
                }
            }
        });
        // The first load is requested here, after both listeners are set.
        getVideoList(true);
    }

    /**
     * Called by the host. Checkboxes come on only for the user's own list once an adapter exists;
     * otherwise the option bar is hidden and the adapter, if any, shows no checkboxes.
     */
    public void onManagerModeChangedListener(boolean underManagerMode) {
        this.underManagerMode = underManagerMode;
        if (underManagerMode&&!isRecommend&&adapter!=null) {
            myFavoriteActivity.showOption(true);
            adapter.setVideoEntities(videoEntities, true);
        } else {
            myFavoriteActivity.showOption(false);
            if (adapter != null) {
                adapter.setVideoEntities(videoEntities, false);
            }
        }
    }

    public void deleteSelectedItems() {
        if (selectedItems == null || selectedItems.isEmpty()) {
            showMsg(R.string.delete_no_item_note);
        } else {
            ArrayList<Long> videoIds = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                // Each checked position is looked up in videoEntities to get the id sent to the
                // server.
                videoIds.add(videoEntities.get(selectedItems.get(i)).getId());
            }
            BTBaseActivity.netWorkServer.batchCancelCollectedVideos(BTBaseActivity.userInfo.get_Akey(),videoIds).enqueue(new OnNetworkResponse<VideoListEntity>(this) {

                @Override
                public void onSuccess(Response<VideoListEntity> response) {
                    // A successful delete leaves manage mode here and hides the option bar before
                    // the list changes.
                    underManagerMode=false;
                    myFavoriteActivity.showOption(false);
                    for (int i = 0; i < selectedItems.size(); i++) {
                        videoEntities.get(selectedItems.get(i)).setCollected(false);
                    }
                    // drop the videos that are no longer collected
                    for(int i=0;i<videoEntities.size();){
                        if(!videoEntities.get(i).isCollected()){
                            videoEntities.remove(i);
                        }else{
                            i++;
                        }
                    }
                    // An emptied list reloads from page 0; otherwise the adapter gets the trimmed
                    // list through its one-argument setter. The selection is cleared last because
                    // the loops above still read it.
                    if(videoEntities.isEmpty()){
                        getVideoList(true);
                    }else{
                    adapter.setVideoEntities(videoEntities);
                    }
                    selectedItems.clear();
                }
            });
        }
    }

    public void getVideoList(final boolean isRefresh) {
        // a refresh always starts again from the first page
        if (isRefresh) {
            currentPage = 0;
        }
        // The callback reads isRefresh, which is why it is final.
        BTBaseActivity.netWorkServer.getCollectedVideo(BTBaseActivity.userInfo.get_Akey(),currentPage).enqueue(new OnNetworkResponse<VideoListEntity>(this) {
            @Override
            public void onSuccess(Response<VideoListEntity> response) {
                // Every response ends manage mode, so the checkbox flag passed to the adapter
                // below is always false.
                underManagerMode = false;
                if (isRefresh) {
                    binding.lmfVideo.setRefreshing(false);
                    currentPage = 0;
                    videoEntities.clear();
                    // The old list is cleared and then the field points to the response's list.
                    // isRecommend and total_page are taken from each response on both paths.
                    videoEntities = response.body().getDatas();
                    isRecommend = response.body().isRecommend();
                    total_page = response.body().getTotal_pages();
                } else {
                    binding.lmfVideo.setLoading(false);
                    videoEntities.addAll(response.body().getDatas());
                    isRecommend = response.body().isRecommend();
                    total_page = response.body().getTotal_pages();
                }
                // The adapter is built once with the current list; later responses only hand it
                // the new list.
                if (adapter == null) {
                    adapter = new FindFragmentVideoInfoAdapter(videoEntities, myFavoriteActivity, new FindFragmentVideoInfoAdapter.OnItemClickListener() {
                        @Override
                        public void clickListener(int position) {
                            // Taps start playback only outside manage mode. The position is looked
                            // up in the field at tap time, so it reaches the list that is current
                            // after a refresh.
                            if (!underManagerMode) {
                                Intent it = new Intent(activity, NEVideoPlayerActivity.class);
                                Bundle bundle = new Bundle();
                                // The entity goes as a Serializable extra, with fixed media and
                                // decode type strings for the player.
                                bundle.putSerializable("video_info", videoEntities.get(position));
                                it.putExtra("media_type", "videoondemand");
                                it.putExtra("decode_type", "software");
                                it.putExtras(bundle);
                                startActivityForResult(it, VIDEO_PLAY_REQUEST);
                            }
                        }

                        @Override
                        public void onCbClickListener(int position, boolean isChecked) {
                            if (isChecked) {
                                selectedItems.add(position);
                            } else {
                                if (selectedItems.contains(position)) {
                                    selectedItems.remove(new Integer(position));
                                }
                            }
                        }
                    });
                } else {
                    adapter.setVideoEntities(videoEntities, underManagerMode);
                }
                // Both lists use a vertical LinearLayoutManager, set again on every response, and
                // the no-data panel shows only with the recommended list.
                if (isRecommend) {
                    binding.rlNoData.setVisibility(View.VISIBLE);
                    binding.rvVideoRecommend.setAdapter(adapter);
                    LinearLayoutManager lmg2 = new LinearLayoutManager(activity);
                    lmg2.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.rvVideoRecommend.setLayoutManager(lmg2);
                } else {
                    binding.rlNoData.setVisibility(View.GONE);
                    binding.rvVideo.setAdapter(adapter);
                    LinearLayoutManager lmg2 = new LinearLayoutManager(activity);
                    lmg2.setOrientation(LinearLayoutManager.VERTICAL);
                    binding.rvVideo.setLayoutManager(lmg2);
                }
            }
        });
    }
}
