/*
 * Shows the user's circles in a vertical list and opens a circle's detail screen when an entry or
 * its join action is tapped. The first list comes from the "my_circles" intent extra. Whenever a
 * screen started from here returns RESULT_OK, the list is fetched again from the server and pushed
 * into the same adapter. Pressing back opens the main route instead of simply returning to the
 * previous screen.
 */
package com.zalratec.appcircle.circle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.circle.CircleInfoAdapter;
import com.zalratec.appcircle.databinding.CircleMineActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.zalratec.btopbase.module.CircleBriefInfoList;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Response;

public class MyCircleListActivity extends BTBaseActivity {

    private CircleMineActivityBinding binding;
    private ArrayList<CircleBriefInfo> circles;
    private CircleInfoAdapter infoAdapter;
    /**
     * Request code for detail screens started from the list.
     */
    private final int LOOK_UP_CIRCLE_INFO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.circle_mine_activity);

        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not compared here, so any RESULT_OK reply reloads the list from the
        // server instead of reusing the copy passed in at launch.
        if (resultCode == RESULT_OK) {
            getMyCircles();
        }
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        // Index 1 goes to the main route in a bundle, and this activity then finishes so it does
        // not stay on the back stack.
        bundle.putInt("index", 1);
        Router.sharedRouter().open("btop://app/main", bundle);
        finish();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The extra must hold an ArrayList; the cast checks only the list type, not that its
        // elements are CircleBriefInfo.
        circles = (ArrayList<CircleBriefInfo>) getIntent().getExtras().get("my_circles");
        LinearLayoutManager lmg2 = new LinearLayoutManager(this);
        lmg2.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rlvCircles.setLayoutManager(lmg2);
        onGetCircleSuccess();
    }

    private void getMyCircles() {
        netWorkServer.getMyCircles(SPHelper.get_Akey()).enqueue(new OnNetworkResponse<CircleBriefInfoList>(this, false) {
            @Override
            public void onSuccess(Response<CircleBriefInfoList> response) {
                // Replacing the field means the click handlers, which read circles at click time,
                // work with the reloaded list.
                circles = response.body().getMyCircles();

                onGetCircleSuccess();
            }
        });
    }

    private void onGetCircleSuccess() {
        // The adapter is created only once; later loads call setCircles, so the attached adapter
        // and its click listener stay the same.
        if (infoAdapter == null) {
            infoAdapter = new CircleInfoAdapter(MyCircleListActivity.this, circles);
            infoAdapter.setmOnItemClicked(new CircleInfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClicked(int position) {
                    // Ignores a tap that arrives while the list is missing or empty.
                    if (circles == null || circles.isEmpty()) {
                        return;
                    }
                    Intent it = new Intent(MyCircleListActivity.this, CircleDetailActivity.class);
                    it.putExtra("circle_id", circles.get(position).getId());
                    Bundle bundle = new Bundle();
                    // The detail screen gets the full item as well as its id.
                    bundle.putSerializable("circle_info", circles.get(position));
                    it.putExtras(bundle);
                    startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
                }

                @Override
                public void onJoinClicked(int position) {
                    // A join tap opens the same detail screen, with the same extras and request
                    // code, as a normal item tap.
                    Intent it = new Intent(MyCircleListActivity.this, CircleDetailActivity.class);
                    it.putExtra("circle_id", circles.get(position).getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("circle_info", circles.get(position));
                    it.putExtras(bundle);
                    startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
                }
            });
            binding.rlvCircles.setAdapter(infoAdapter);
        } else {
            infoAdapter.setCircles(circles);
        }
    }
}
