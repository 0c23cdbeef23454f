/*
 * Lists live rooms or their recordings in a RecyclerView, depending on the isLiving flag fixed at
 * construction. Each row shows a background preview, the host's avatar and name, the audience
 * count and a title, with one of two flag icons hidden according to the flag. Tapping a row opens
 * either the live player with the room's stream URL or the room's video list by channel id. Each
 * holder sizes its background image from the screen width when it is created.
 */
package com.zalratec.guest.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.module.LiveEntity;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.ui.video.LiveVideoListActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.neliveplayer.demo.activity.NELiveActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {

    private Context context;

    private ArrayList<LiveEntity> objects;

    /**
     * Decides both which flag icon is hidden and where a tap leads. There is no setter, so it
     * stays fixed for the adapter's lifetime.
     */
    private boolean isLiving;

    public LiveListAdapter(Context context, ArrayList<LiveEntity> objects, boolean isLiving) {
        this.context = context;
        this.objects = objects;
        this.isLiving = isLiving;
    }

    /**
     * Replaces the list reference and redraws every row. The isLiving flag is kept.
     */
    public void setDataList(ArrayList<LiveEntity> objects) {
        this.objects = objects;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.btmain_fragment_live_list_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Visibility is only ever set to GONE here. Because isLiving cannot change, a recycled
        // holder already has the same icon hidden.
        if (isLiving) {
            holder.ivVideo.setVisibility(View.GONE);
        } else {
            holder.ivLiving.setVisibility(View.GONE);
        }
        // An empty URL clears the image so a recycled holder does not keep the previous row's
        // picture.
        if(!TextUtils.isEmpty(objects.get(position).getPreurl())){
            holder.sdvBg.setImageURI(Uri.parse(objects.get(position).getPreurl()));
        }else{
            holder.sdvBg.setImageURI((Uri) null);
        }
        if(!TextUtils.isEmpty(objects.get(position).getAvatar())){
            holder.sdvUserPhoto.setImageURI(Uri.parse(objects.get(position).getAvatar()));
        }else{
            holder.sdvUserPhoto.setImageURI((Uri) null);
        }
        holder.tvUserName.setText(objects.get(position).getLivemaster());
        holder.tvCount.setText(objects.get(position).getOnlinecount());
        holder.tvRoomName.setText(objects.get(position).getTitle());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured when the row was bound, so the click first checks that
                // the list still holds an entry at that index before reading it.
                if(objects==null || objects.isEmpty() || objects.size()<=position){
                    return;
                }
                // A row without a pull URL does nothing on tap, in both live and recorded mode.
                if(TextUtils.isEmpty(objects.get(position).getRtmPullUrl())){
                    return;
                }
                if(isLiving){
                    // Plays the stream with software decoding and passes the whole room entity
                    // along.
                    Intent it=new Intent(context,NELiveActivity.class);
                    it.putExtra("media_type","livestream");
                    it.putExtra("videoPath",objects.get(position).getRtmPullUrl());
                    it.putExtra("decode_type","software");
                    it.putExtra("liveId",objects.get(position).getId());
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("live_room_info",objects.get(position));
                    it.putExtras(bundle);
                    context.startActivity(it);
                }else{
                    // Recorded mode passes only the channel id, under the live_room_id key.
                    Intent it=new Intent(context,LiveVideoListActivity.class);
                    it.putExtra("live_room_id",objects.get(position).getChannelId());
                    context.startActivity(it);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public SimpleDraweeView sdvBg;
        public ImageView ivLiving;
        public ImageView ivVideo;
        public TextView tvUserName;
        public SimpleDraweeView sdvUserPhoto;
        public TextView tvCount;
        public TextView tvRoomName;

        public ViewHolder(View itemView) {
            super(itemView);
            root=itemView;
            sdvBg = (SimpleDraweeView) itemView.findViewById(R.id.sdv_room_bg);
            // The height is three eighths of the screen width minus 5dp of margin on each side.
            // With a 1080-pixel-wide screen and dp2px returning 15, h is (1080 - 30) * 3 / 8 = 393
            // after integer division.
            int w = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            int h = (w - (BitmapHelper.dp2px(context, 5) * 2)) * 3 / 8;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h);

            // The new RelativeLayout params replace the inflated ones, keeping full width and
            // giving every row the same computed height.
            sdvBg.setLayoutParams(lp);
            ivLiving = (ImageView) itemView.findViewById(R.id.iv_room_status_flag);
            ivVideo = (ImageView) itemView.findViewById(R.id.iv_video_flag);
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            sdvUserPhoto = (SimpleDraweeView) itemView.findViewById(R.id.sdv_user_photo);
            tvCount = (TextView) itemView.findViewById(R.id.tv_audience_count);
            tvRoomName = (TextView) itemView.findViewById(R.id.tv_room_name);

        }
    }
}
