/*
 * Feeds a vertical list of at most two sections from one LiveHomeInfoEntity, and each section
 * holds its own nested two-column staggered grid filled by a LiveListAdapter. getItemCount counts
 * one section for a non-empty live list and one for a non-empty video list, and onBindViewHolder
 * maps them in that order. Position 0 shows the recommended-room banner plus the live list, or the
 * video list when there are no lives, and position 1 always shows videos. Tapping the banner
 * checks the network and then opens NELiveActivity for the recommended stream.
 */
package com.zalratec.guest.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.LiveEntity;
import com.zalratec.btopbase.module.LiveHomeInfoEntity;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.neliveplayer.demo.activity.NELiveActivity;

public class LiveVideoRecyclerAdapter extends RecyclerView.Adapter<LiveVideoRecyclerAdapter.ViewHolder> {
    /**
     * Source of both sections; getItemCount and onBindViewHolder read it with no null check, so it
     * must be non-null before the list lays out.
     */
    private LiveHomeInfoEntity liveInfo;
    /**
     * Held as BTBaseActivity rather than a plain Context because the banner click uses its showMsg
     * and netErrorNote.
     */
    private BTBaseActivity context;

    public LiveVideoRecyclerAdapter(BTBaseActivity context, LiveHomeInfoEntity liveInfo) {
        this.liveInfo = liveInfo;
        this.context = context;
    }

    /**
     * Swaps the whole data set and rebinds every section, since both the section count and the
     * choice between lives and videos depend on the new entity.
     */
    public void setLiveInfo(LiveHomeInfoEntity liveInfo){
        this.liveInfo =liveInfo;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.btmain_fragment_live_item, null);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.rvLiveList.setFocusableInTouchMode(false);
        holder.rvLiveList.requestFocus();
        // Position 0 is the first section whichever list fills it; with lives empty and videos
        // present, getItemCount returns 1 and this branch shows the videos.
        if(position ==0){
            if (liveInfo.getRecommend() != null) {
                final LiveEntity recommend = liveInfo.getRecommend();
                // Visibility is set on both branches because holders are recycled, and a banner
                // hidden for a missing recommendation must come back when one appears.
                holder.rlBanner.setVisibility(View.VISIBLE);
                // Empty image URLs are skipped, leaving whatever image the recycled view already
                // showed.
                if (!TextUtils.isEmpty(recommend.getPreurl())) {
                    holder.sdvBgPhoto.setImageURI(Uri.parse(recommend.getPreurl()));
                }
                if (!TextUtils.isEmpty(recommend.getAvatar())) {
                    holder.sdvUserPhoto.setImageURI(Uri.parse(recommend.getAvatar()));
                }
                holder.tvUserName.setText(recommend.getLivemaster());
                holder.tvCount.setText(recommend.getOnlinecount());
                holder.tvRoomName.setText(recommend.getTitle());
                holder.rlBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An offline tap only shows the activity's network error note and starts
                        // nothing.
                        if (!NetWorkUtils.isNetConnected(context)) {
                            context.showMsg(context.netErrorNote);
                        } else {
                            // A recommendation without a pull URL makes the tap do nothing.
                            if(recommend==null||TextUtils.isEmpty(recommend.getRtmPullUrl())){

                            }else{
                                Intent it = new Intent(context, NELiveActivity.class);
                                // The player activity gets the stream as a software-decoded live
                                // stream, plus the room id and the whole LiveEntity as a
                                // serializable extra under live_room_info.
                                it.putExtra("media_type", "livestream");
                                it.putExtra("decode_type", "software");
                                it.putExtra("videoPath", recommend.getRtmPullUrl());
                                it.putExtra("liveId", recommend.getId());
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("live_room_info", recommend);
                                it.putExtras(bundle);
                                context.startActivity(it);
                            }
                        }
                    }
                });
            }else{
                holder.rlBanner.setVisibility(View.GONE);
            }

            // Each bind builds a fresh LiveListAdapter; its third argument is true for the live
            // list and false for the video list.
            LiveListAdapter adapter ;
            if(liveInfo.getLives()!=null&&!liveInfo.getLives().isEmpty()){
                holder.tvLiveType.setText(R.string.btmain_live_bar_text);
                adapter = new LiveListAdapter(context,liveInfo.getLives(),true);
            }else{
                holder.tvLiveType.setText(R.string.video_index);
                adapter = new LiveListAdapter(context,liveInfo.getVideos(),false);
            }
            holder.rvLiveList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            holder.rvLiveList.setAdapter(adapter);
        }else{ //第二块
            // Second section: no banner, the video header and a video grid; it only exists when
            // lives and videos are both non-empty.
            holder.rlBanner.setVisibility(View.GONE);
            holder.tvLiveType.setText(R.string.video_index);
            holder.rvLiveList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            LiveListAdapter adapter = new LiveListAdapter(context,liveInfo.getVideos(),false);
            holder.rvLiveList.setAdapter(adapter);
        }

    }

    @Override
    public int getItemCount() {

        // Worked example: 3 lives and 0 videos gives 1, 3 lives and 5 videos gives 2, and both
        // empty gives 0, which hides everything including the banner.
        int size = 0;

        if(liveInfo.getLives()!=null&&!liveInfo.getLives().isEmpty()){
            size+=1;
        }

        if(liveInfo.getVideos()!=null&&!liveInfo.getVideos().isEmpty()){
            size+=1;
        }
        return  size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rlBanner;
        public LinearLayout llBannerTitle;
        public SimpleDraweeView sdvUserPhoto,sdvBgPhoto;
        public TextView tvUserName,tvCount,tvRoomName,tvLiveType;
        public ImageView ivRoomStatus;
        public RecyclerView rvLiveList;


        public ViewHolder(View itemView) {
            super(itemView);
            rlBanner = (RelativeLayout) itemView.findViewById(R.id.rl_banner);
            llBannerTitle = (LinearLayout) itemView.findViewById(R.id.ll_banner_title);
            sdvUserPhoto = (SimpleDraweeView) itemView.findViewById(R.id.sdv_user_photo);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvCount = (TextView) itemView.findViewById(R.id.tv_audience_count);
            sdvBgPhoto = (SimpleDraweeView) itemView.findViewById(R.id.sdv_room_bg);
            ivRoomStatus = (ImageView) itemView.findViewById(R.id.iv_room_status_flag);
            tvRoomName = (TextView) itemView.findViewById(R.id.tv_room_name);
            tvLiveType = (TextView) itemView.findViewById(R.id.tv_live_type);
            rvLiveList = (RecyclerView) itemView.findViewById(R.id.rlv_live_list);


        }

    }

}
