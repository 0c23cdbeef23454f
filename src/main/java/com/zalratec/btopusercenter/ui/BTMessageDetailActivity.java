/*
 * Lists the messages of one type chosen by BTMessageActivity. onCreate reads the type_info extra,
 * sets the title and fetches the list, which MsgListAdapter shows as rows of time and text. Types
 * 0, 1 and 2 set the request, system and comment titles. A missing extra gives -1 and leaves the
 * layout's title.
 */
package com.zalratec.btopusercenter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.MessageListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopusercenter.R;

import java.util.ArrayList;

import retrofit2.Response;

public class BTMessageDetailActivity extends BTBaseActivity {

    private TextView tvTitle;
    private ListView lvMsg;
    private int type;
    private ArrayList<MessageListEntity.MessageEntity> msgList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_activity_msg_detail);
        type = getIntent().getIntExtra("type_info", -1);
        tvTitle = (TextView) findViewById(R.id.title);
        lvMsg = (ListView) findViewById(R.id.lv_msg);
        switch (type) {
            case 0:
                tvTitle.setText(R.string.msg_request);
                break;
            case 1:
                tvTitle.setText(R.string.msg_system);
                break;
            case 2:
                tvTitle.setText(R.string.msg_comment);
                break;
        }

        ImageView ivBack = (ImageView) findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getMessages();
    }

    private void getMessages() {
        // The second argument is the type plus one, e.g. comment 2 becomes 3 and a missing type of
        // -1 becomes 0; the third argument is 0.
        netWorkServer.getMessages(userInfo.get_Akey(), type + 1, 0).enqueue(
                new OnNetworkResponse<MessageListEntity>(this) {
                    @Override
                    public void onSuccess(Response<MessageListEntity> response) {
                        msgList = response.body().getDatas();
                        // A new adapter is set for each response, replacing any earlier one.
                        lvMsg.setAdapter(new MsgListAdapter(BTMessageDetailActivity.this, msgList));
                    }
                }
        );
    }

    private class MsgListAdapter extends BaseAdapter {

        /**
         * Holds the list from the response as given; getCount treats null as empty.
         */
        private ArrayList<MessageListEntity.MessageEntity> msgList;
        private BTBaseActivity activity;

        public MsgListAdapter(BTBaseActivity activity, ArrayList<MessageListEntity.MessageEntity> msgList) {
            this.msgList = msgList;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return msgList == null ? 0 : msgList.size();
        }

        @Override
        public Object getItem(int position) {
            return msgList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and its ViewHolder stored in the tag only when
            // convertView is null; otherwise the stored holder is reused and rebound to the new
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.btuser_activity_msg_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTime.setText(msgList.get(position).getCreateTime());
            holder.tvMsg.setText(msgList.get(position).getInfo());
            return convertView;
        }
    }

    /**
     * Caches the time and text views of one row so recycled rows skip findViewById.
     */
    private class ViewHolder {
        public TextView tvTime;
        public TextView tvMsg;

        public ViewHolder(View view) {
            tvTime = (TextView) view.findViewById(R.id.tv_msg_time);
            tvMsg = (TextView) view.findViewById(R.id.tv_msg_info);
        }
    }
}
