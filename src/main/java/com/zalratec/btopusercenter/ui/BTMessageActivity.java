/*
 * Shows the message overview with three rows, request, system and comment, each with its newest
 * message text and an unread badge. onCreate wires the rows and fetches the summary once, and taps
 * do nothing until it has arrived. A tap clears that row's badge and local count. It then opens
 * BTMessageDetailActivity with type 0 for request, 1 for system or 2 for comment, the codes that
 * screen maps to titles.
 */
package com.zalratec.btopusercenter.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.MessageSummaryEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopusercenter.R;
import com.zalratec.btopusercenter.databinding.BtuserActivityMessageBinding;

import retrofit2.Response;

public class BTMessageActivity extends BTBaseActivity {

    private BtuserActivityMessageBinding binding;
    private MessageSummaryEntity msgSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btuser_activity_message);
        TextView tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.msg_tile);
        binding.rlCommentMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMsgDetailActivity(2);
            }
        });
        binding.rlRequestMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMsgDetailActivity(0);
            }
        });
        binding.rlSystemMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMsgDetailActivity(1);
            }
        });

        getMessages();

        ImageView ivBack = (ImageView) findViewById(R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void startMsgDetailActivity(int type) {
        // The summary is null until getMessages succeeds, so taps before then open nothing. The
        // count is zeroed only in the local summary object, and the badge stays hidden while this
        // screen lives.
        if (msgSummary != null) {
            switch (type) {
                case 0:
                    if (msgSummary.getRequireNew() != null) {

                    }
                    msgSummary.setRequire_unread(0);
                    binding.tvRequestMsgUnread.setVisibility(View.GONE);
                    break;
                case 1:
                    if (msgSummary.getSystemNew() != null) {

                    }
                    binding.tvSystemMsgUnread.setVisibility(View.GONE);
                    msgSummary.setSystem_unread(0);
                    break;
                case 2:
                    if (msgSummary.getCommentNew() != null) {

                    }
                    binding.tvCommentMsgUnread.setVisibility(View.GONE);
                    msgSummary.setComment_unread(0);
                    break;
            }

            // type_info carries the type code; the detail screen passes the code plus one to its
            // message request.
            Intent it = new Intent(this, BTMessageDetailActivity.class);
            it.putExtra("type_info", type);
            startActivity(it);
        }
    }

    /**
     * Runs once per fetched summary. A category with no newest message keeps the layout's text and
     * badge, and a count of zero leaves the badge as laid out.
     */
    private void initMsgView() {
        if (msgSummary.getRequireNew() != null) {
            binding.tvRequestMsg.setText(msgSummary.getRequireNew().getInfo());
            if (msgSummary.getRequire_unread() > 0) {
                binding.tvRequestMsgUnread.setVisibility(View.VISIBLE);
                binding.tvRequestMsgUnread.setText("" + msgSummary.getRequire_unread());
            }
        }
        if (msgSummary.getCommentNew() != null) {
            binding.tvCommentMsg.setText(msgSummary.getCommentNew().getInfo());
            if (msgSummary.getComment_unread() > 0) {
                binding.tvCommentMsgUnread.setVisibility(View.VISIBLE);
                binding.tvCommentMsgUnread.setText("" + msgSummary.getComment_unread());
            }
        }
        if (msgSummary.getSystemNew() != null) {
            binding.tvSystemMsg.setText(msgSummary.getSystemNew().getInfo());
            if (msgSummary.getSystem_unread() > 0) {
                binding.tvSystemMsgUnread.setVisibility(View.VISIBLE);
                binding.tvSystemMsgUnread.setText("" + msgSummary.getSystem_unread());
            }
        }
    }

    private void getMessages() {
        // Sends userInfo.get_Akey(); the result is stored for the tap handler and rendered by
        // initMsgView.
        netWorkServer.getMessageSummary(userInfo.get_Akey()).enqueue(
                new OnNetworkResponse<MessageSummaryEntity>(this) {
                    @Override
                    public void onSuccess(Response<MessageSummaryEntity> response) {
                        msgSummary = response.body();
                        initMsgView();
                    }
                }
        );
    }
}
