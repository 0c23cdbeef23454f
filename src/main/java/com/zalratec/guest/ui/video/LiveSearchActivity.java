/*
 * Searches live rooms by text and lists the results; tapping a result that has a pull URL opens
 * NELiveActivity to play the stream. Every edit of the box and every IME search action call
 * searchLiveRoom, which sends the text, with the access key when logged in. A reply is dropped
 * unless its text still matches the box, so a slow reply for older text cannot overwrite newer
 * results. An accepted reply replaces liveEntities, the list that the inner adapter reads on each
 * call. The adapter itself is created on the first accepted reply, and the clear button empties
 * both the box and the list.
 */
package com.zalratec.guest.ui.video;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.LiveEntity;
import com.zalratec.btopbase.module.LiveListEntity;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityLiveSearchBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.neliveplayer.demo.activity.NELiveActivity;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Response;

public class LiveSearchActivity extends BTBaseActivity {
    BtmainActivityLiveSearchBinding binding;
    /**
     * Shared with LiveSearchResultAdapter, which reads this field on every call. Reassigning it
     * and then calling notifyDataSetChanged is enough to refresh the rows.
     */
    private ArrayList<LiveEntity> liveEntities;
    private LiveSearchResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_live_search);
        initView();
    }

    private void initView() {
        liveEntities = new ArrayList<>();
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires afterTextChanged, which starts a search for the empty
                // text. Clearing the list here empties the display at once instead of waiting for
                // that reply.
                binding.cetSearch.setText("");
                if (liveEntities != null) {
                    liveEntities.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.cetSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.cetSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        binding.cetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The text watcher has usually searched this same text already, so this
                        // sends the request again. Returning false leaves the default IME handling
                        // in place.
                        searchLiveRoom(binding.cetSearch.getText().toString());
                        break;
                }
                return false;
            }
        });
        // Search again on every text change
        binding.cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchLiveRoom(s.toString());
            }
        });
        binding.lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no connection, only a message is shown and nothing opens.
                if (!NetWorkUtils.isNetConnected(LiveSearchActivity.this)) {
                    showMsg(netErrorNote);
                } else {
                    // Entries without a pull URL have nothing to play, so taps on them are
                    // ignored.
                    if (TextUtils.isEmpty(liveEntities.get(position).getRtmPullUrl())) {
                        return;
                    }
                    Intent it = new Intent(LiveSearchActivity.this, NELiveActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole entry goes under "live_room_info" as a Serializable, and its id
                    // and pull URL are also sent as separate extras next to the fixed media and
                    // decode types.
                    bundle.putSerializable("live_room_info", liveEntities.get(position));
                    it.putExtra("media_type", "livestream");
                    it.putExtra("decode_type", "software");
                    it.putExtra("liveId", liveEntities.get(position).getId());
                    it.putExtra("videoPath", liveEntities.get(position).getRtmPullUrl());
                    it.putExtras(bundle);
                    startActivity(it);
                }
            }
        });
        // adapter is still null on the first pass, so no adapter is attached here. The list gets
        // one in onSuccess on the first accepted reply.
        binding.lvSearchResult.setAdapter(adapter);
    }

    private void searchLiveRoom(final String content) {
        // Guests search without an access key
        String akey = null;
        if (SPHelper.isLogin()) {
            akey = userInfo.get_Akey();
        }
        netWorkServer.searchLiveRoom(akey, content).enqueue(new OnNetworkResponse<LiveListEntity>(this) {
            @Override
            public void onSuccess(Response<LiveListEntity> response) {
                // Replies for text that is no longer in the box are ignored
                if (!content.equals(binding.cetSearch.getText().toString())) {
                    return;
                }
                // Replaces the reference rather than the contents, and getList may give null.
                // getCount treats null as zero rows.
                liveEntities = response.body().getList();
                if (adapter == null) {
                    adapter = new LiveSearchResultAdapter();
                    binding.lvSearchResult.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Holds no data of its own: every method reads the outer liveEntities, so the row count
     * follows whatever the last accepted reply set.
     */
    private class LiveSearchResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return liveEntities == null ? 0 : liveEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return liveEntities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position doubles as the id.
            return position;
        }

        /**
         * New rows are inflated and get a ViewHolder stored in their tag. Recycled rows take the
         * holder back from the tag, so the views are looked up only once per row.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(LiveSearchActivity.this).inflate(R.layout.btmain_fragment_live_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(liveEntities.get(position).getTitle());
            // The image is only set when the preview URL is non-empty.
            if (!TextUtils.isEmpty(liveEntities.get(position).getPreurl())) {
                holder.sdvRoomBg.setImageURI(Uri.parse(liveEntities.get(position).getPreurl()));
            }
            // Owner info is hidden on every bind as well as in the holder constructor, because
            // search results show no owner.
            holder.llOwnerInfo.setVisibility(View.GONE);
            return convertView;
        }
    }

    /**
     * Finds the row views once, hides the owner info and video flag that search rows do not use,
     * and gives the room image a fixed height.
     */
    private class ViewHolder {
        public TextView tvTitle;
        public LinearLayout llOwnerInfo;
        public SimpleDraweeView sdvRoomBg;
        public ImageView ivVideoFlag;
        public ImageView ivLivingFlag;

        public ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_room_name);
            llOwnerInfo = (LinearLayout) view.findViewById(R.id.ll_owner_info);
            llOwnerInfo.setVisibility(View.GONE);
            sdvRoomBg = (SimpleDraweeView) view.findViewById(R.id.sdv_room_bg);
            ivVideoFlag = (ImageView) view.findViewById(R.id.iv_video_flag);
            ivVideoFlag.setVisibility(View.GONE);
            // The image fills the row width with a fixed height of 200 dp, converted to pixels by
            // dp2px.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BitmapHelper.dp2px(LiveSearchActivity.this, 200));
            sdvRoomBg.setLayoutParams(lp);
        }
    }
}
