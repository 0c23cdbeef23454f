/*
 * Runs a video search for the base SearchActivity and opens a tapped result in the player.
 * doSearchRequest sends the keyword and category with the user's key. On success it stores the
 * list in the inherited results field and builds or refreshes the adapter. onItemClicked later
 * reads the same results by position, so a tap always refers to the last answer received.
 */
package com.zalratec.guest.ui.video;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalratec.btopbase.SearchActivity;
import com.zalratec.btopbase.adapter.SearchResultListAdapter;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.btopbase.module.VideoListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;

import retrofit2.Response;

/**
 * Searches videos by title. A tap opens the chosen video in the player.
 */
public class VideoSearchActivity extends SearchActivity {

    @Override
    protected void doSearchRequest(String keyWord, @Nullable Long cate) {
        // Category 0 searches all categories.
        String key = SPHelper.isLogin() ? userInfo.get_Akey() : null;
        // When logged out no key is sent, so the search runs without a user.
        netWorkServer.searchVideo(key, keyWord, cate == null ? 0 : cate)
                .enqueue(new OnNetworkResponse<VideoListEntity>(this) {
                    @Override
                    public void onSuccess(Response<VideoListEntity> response) {
                        results = response.body().getDatas();
                        // The first answer creates the adapter and attaches it to the list; later
                        // answers only swap its rows, so the list keeps the same adapter.
                        if (adapter == null) {
                            adapter = new SearchResultListAdapter(VideoSearchActivity.this, results);
                            setAdapter();
                        } else {
                            adapter.setResults(results);
                        }
                    }
                });
    }

    @Override
    protected void onItemClicked(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("video_info", (VideoEntity) results.get(position));
        bundle.putString("media_type", "videoondemand");
        bundle.putString("decode_type", "software");
        Router.sharedRouter().open("btop://live/video/player", bundle, this);
    }
}
