/*
 * A circle search screen built on the shared SearchActivity: it supplies the circle list request
 * and opens a circle's detail page when a result is tapped.
 */
package com.zalratec.appcircle.circle;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.zalratec.btopbase.SearchActivity;
import com.zalratec.btopbase.adapter.SearchResultListAdapter;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.zalratec.btopbase.module.CircleBriefInfoList;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;

import retrofit2.Response;

public class CircleSearchActivity extends SearchActivity {

    @Override
    protected void doSearchRequest(String keyWord, @Nullable Long cate) {
        // The access key is sent only while logged in; otherwise null is passed, together with the
        // keyword and optional category.
        netWorkServer.getCircleList(SPHelper.isLogin() ? userInfo.get_Akey() : null, keyWord, cate).enqueue(new OnNetworkResponse<CircleBriefInfoList>(this) {
            @Override
            public void onSuccess(Response<CircleBriefInfoList> response) {
                results = response.body().getDatas();

                // The first response creates and attaches the adapter; later searches only replace
                // its data.
                if (CircleSearchActivity.this.adapter == null) {
                    CircleSearchActivity.this.adapter = new SearchResultListAdapter(CircleSearchActivity.this, CircleSearchActivity.this.results);
                    CircleSearchActivity.this.setAdapter();
                } else {
                    adapter.setResults(CircleSearchActivity.this.results);
                }
            }
        });
    }

    @Override
    protected void onItemClicked(int position) {
        Intent it = new Intent(this, CircleDetailActivity.class);
        // Each result is cast to CircleBriefInfo to read the id, which the detail screen receives
        // under "circle_id".
        it.putExtra("circle_id", ((CircleBriefInfo) results.get(position)).getId());
        startActivity(it);
    }
}
