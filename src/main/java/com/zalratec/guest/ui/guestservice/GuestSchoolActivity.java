/*
 * Lets a guest pick a school from a list fetched from the server and re-fetched as they type, then
 * submits the choice. initView sends one request with no name, then reissues getSchools after
 * every edit of the search box; each request carries the user's key and a zh or en language code.
 * Responses replace the shared schools field, which SchoolListAdapter reads on every call. Tapping
 * a row stores the school's name and id on guestEntity before submitGuestInfo is called.
 */
package com.zalratec.guest.ui.guestservice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.btopbase.module.SchoolResultEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityGuestSchoolBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class GuestSchoolActivity extends GuestBaseActivity {

    private BtmainActivityGuestSchoolBinding binding;
    private ArrayList<SchoolResultEntity.SchoolEntity> schools;
    private SchoolListAdapter adapter;
    /**
     * Sequence number of the most recent getSchools call; responses from older calls are
     * discarded.
     */
    private int latestRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_guest_school);
        initCpd();
        initView();
    }

    private void initView() {
        getSchools(null);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, starts a new request with the full
                // current text.
                getSchools(s.toString());
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void getSchools(@Nullable String name) {
        // Captured per call for the callback to compare: typing "a" then "ab" issues requests 2
        // and 3, and if the reply to 2 arrives after 3 was sent it is ignored, so an older result
        // never overwrites a newer one.
        final int request = ++latestRequest;
        netWorkServer.getSchools(userInfo.get_Akey(), name, isZh ? "zh" : "en")
                .enqueue(new OnNetworkResponse<SchoolResultEntity>(this) {
                    @Override
                    public void onSuccess(Response<SchoolResultEntity> response) {
                        if (request != latestRequest) {
                            return;
                        }
                        // An empty result before the adapter exists returns early; later an
                        // empty result clears the list.
                        if (response.body().getDatas().isEmpty() && adapter == null){
                            return;
                        }
                        // The adapter reads this field directly, so replacing the reference and
                        // notifying is enough to show the new list.
                        schools = response.body().getDatas();
                        // The first non-empty response creates the adapter and attaches the click
                        // handler once; later responses only refresh it.
                        if (adapter == null){
                            adapter = new SchoolListAdapter();
                            binding.lvSchool.setAdapter(adapter);
                            binding.lvSchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes the current schools list, the same list the
                                    // adapter is displaying.
                                    guestEntity.setSchool_name(schools.get(position).getName());
                                    guestEntity.setSchool_id(schools.get(position).getId());
                                    submitGuestInfo();
                                }
                            });
                        }else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public class SchoolListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows until a response has set schools.
            return schools == null ? 0 : schools.size();
        }

        @Override
        public Object getItem(int position) {
            return schools.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The school's own id serves as the row id.
            return schools.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Inflated with attachToRoot false, because the ListView adds the row itself.
                convertView = LayoutInflater.from(GuestSchoolActivity.this).inflate(R.layout.btmain_activity_guest_school_list_item,
                        parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The name view is looked up and stored in the holder on each call, then filled from
            // schools at this position.
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_school_name);
            holder.tvName.setText(schools.get(position).getName());
            return convertView;
        }

        private class ViewHolder {
            public TextView tvName;
        }
    }
}
