/*
 * Lists recorded videos in a RecyclerView with each video's title, creation date and time,
 * duration and snapshot. A tap goes to the OnItemClicked callback if one has been set through
 * setClicked. Otherwise the adapter starts the video player itself, passing the whole list and the
 * tapped index. The callback is read when the tap happens, not when the row is bound, so it can be
 * set at any time.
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
import android.widget.TextView;

import com.zalratec.btopbase.module.LiveVideoEntity;
import com.zalratec.btopbase.utils.DateUtil;
import com.zalratec.guest.R;
import com.zalratec.guest.ui.video.VideoPlayActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Calendar;

public class LiveVideoListAdapter extends RecyclerView.Adapter<LiveVideoListAdapter.ViewHolder> {
    private Context context;
    private ArrayList<LiveVideoEntity> videos;
    private OnItemClicked clicked;

    public LiveVideoListAdapter(Context context, ArrayList<LiveVideoEntity> videoEntities) {
        this.context = context;
        videos = videoEntities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout parameters declared on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.btmain_live_video_list_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setClicked(OnItemClicked clicked) {
        this.clicked = clicked;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(videos.get(position).getVideoName());
        Calendar calendar = Calendar.getInstance();
        // The creation time is read as a millisecond timestamp and broken into fields in the
        // device's default time zone.
        calendar.setTimeInMillis(videos.get(position).getCreateTime());
        // Uses a zero-padded 24-hour clock, so 9:05:03 in the evening gives "21:05:03".
        String time = String.format("%1$02d:%2$02d:%3$02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));

        // Calendar.MONTH counts from 0, hence the +1 so that March prints as 3. The time string
        // follows after two spaces.
        holder.tvTime.setText(String.format(context.getString(R.string.video_create_time),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                + "  " + time);
        // Scaled by 1000 before formatting. The long literal makes the multiplication use long
        // arithmetic, so it cannot overflow the int range.
        holder.tvLength.setText(DateUtil.getCountDownTime(videos.get(position).getDuration() * 1000L));
        if (!TextUtils.isEmpty(videos.get(position).getSnapshotUrl())) {
            holder.sdvPic.setImageURI(Uri.parse(videos.get(position).getSnapshotUrl()));
        } else {
            holder.sdvPic.setImageURI((Uri) null);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clicked == null) {
                    Intent it = new Intent(context, VideoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    // The player receives the full list and the tapped index, together with the
                    // tapped video's original URL as the path and software decoding.
                    bundle.putSerializable("video_info", videos);
                    bundle.putString("media_type", "videoondemand");
                    bundle.putString("decode_type", "software");
                    bundle.putString("videoPath", videos.get(position).getOrigUrl());
                    bundle.putInt("index", position);
                    it.putExtras(bundle);
                    context.startActivity(it);
                } else {
                    clicked.onClicked(position);
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return videos == null ? 0 : videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLength;
        public TextView tvTime;
        public TextView tvTitle;
        public SimpleDraweeView sdvPic;
        public View rootView;

        public ViewHolder(View view) {
            super(view);
            tvLength = (TextView) view.findViewById(R.id.tv_video_length);
            tvTime = (TextView) view.findViewById(R.id.tv_video_time);
            tvTitle = (TextView) view.findViewById(R.id.tv_video_title);
            sdvPic = (SimpleDraweeView) view.findViewById(R.id.sdv_video_pic);
            rootView = view;
        }
    }

    public interface OnItemClicked {
        void onClicked(int position);
    }
}
