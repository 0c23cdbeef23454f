/*
 * Lists online courses in one of two modes, the user's own courses or all courses, picked by two
 * check boxes that behave as a radio pair. Each list is fetched from the network and kept in its
 * field, and switching mode reuses a non-empty list or fetches again. The adapter is built by
 * whichever response arrives first, and later responses only swap its data.
 */
package com.zalratec.guest.ui.online;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.OnLineClassInfoEntity;
import com.zalratec.btopbase.module.OnLineClassInfoList;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.OnLineClassListAdapter;
import com.zalratec.guest.databinding.BtmainActivityOnlineClassBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class OnLineClasses extends BTBaseActivity {
    private OnLineClassListAdapter adapter;
    private ArrayList<OnLineClassInfoEntity> allClassesInfo;
    private ArrayList<OnLineClassInfoEntity> myClassesInfo;
    private BtmainActivityOnlineClassBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_online_class);
        initView();
    }
    private void initView(){
        // Both lists start empty so the isEmpty checks in the listeners work before any response;
        // the user's own courses are requested on open.
        myClassesInfo = new ArrayList<>();
        allClassesInfo = new ArrayList<>();
        getMyCourses();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.cbAllClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only checking acts: unchecking the other box fires its listener with false,
                // which is ignored, so the two listeners don't trigger each other endlessly.
                if (isChecked){
                    binding.cbMyClass.setChecked(!isChecked);
                    // An empty list means not yet loaded, so a server reply with no courses causes
                    // a new fetch on every later switch.
                    if (allClassesInfo.isEmpty()) {
                        getAllCourses();
                    }else {
                        adapter.setClasses(allClassesInfo);
                    }
                }
            }
        });
        binding.cbMyClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    binding.cbAllClass.setChecked(!isChecked);
                    // Same caching rule as the all-courses box, applied to the user's own courses.
                    if (myClassesInfo.isEmpty()){
                        getMyCourses();
                    }else {
                        adapter.setClasses(myClassesInfo);
                    }
                }
            }
        });
    }

    private void getMyCourses(){
        netWorkServer.getMyCourses(userInfo.get_Akey())
                .enqueue(new OnNetworkResponse<OnLineClassInfoList>(this) {
                    @Override
                    public void onSuccess(Response<OnLineClassInfoList> response) {
                        // A null or empty data list keeps the current list, so the adapter then
                        // shows the previous or empty data.
                        if (response.body().getDatas()!=null && !response.body().getDatas().isEmpty()){
                            myClassesInfo = response.body().getDatas();
                        }
                        // The adapter is null only until the first response, whichever request
                        // that comes from.
                        if (adapter==null) {
                            adapter = new OnLineClassListAdapter(OnLineClasses.this, myClassesInfo);
                            binding.lvClasses.setAdapter(adapter);
                        }else {
                            adapter.setClasses(myClassesInfo);
                        }
                    }
                });
    }
    private void getAllCourses(){
        netWorkServer.getAllCourses(userInfo.get_Akey())
                .enqueue(new OnNetworkResponse<OnLineClassInfoList>(this) {
                    @Override
                    public void onSuccess(Response<OnLineClassInfoList> response) {
                        // Same rule as getMyCourses: only a non-empty data list replaces
                        // allClassesInfo.
                        if (response.body().getDatas()!=null&&!response.body().getDatas().isEmpty()){
                            allClassesInfo = response.body().getDatas();
                        }
                        if (adapter==null) {
                            adapter = new OnLineClassListAdapter(OnLineClasses.this, allClassesInfo);
                            binding.lvClasses.setAdapter(adapter);
                        }else {
                            adapter.setClasses(allClassesInfo);
                        }
                    }
                });
    }
}
