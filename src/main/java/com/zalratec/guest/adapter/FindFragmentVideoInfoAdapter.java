/*
 * Shows a list of videos in a RecyclerView, each row with a preview image, name, play count and a
 * delete checkbox that appears only in management mode. Row taps and checkbox changes are passed
 * to an OnItemClickListener by adapter position. Checked states are kept in a SparseBooleanArray
 * keyed by position, so they outlive view recycling. Replacing the list through the one-argument
 * setter clears them, while the two-argument setter switches mode and keeps them.
 */
package com.zalratec.guest.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FindFragmentVideoInfoAdapter extends RecyclerView.Adapter<FindFragmentVideoInfoAdapter.ViewHolder> {
    private ArrayList<VideoEntity> videoEntities;
    private BTBaseActivity activity;
    private OnItemClickListener clickListener;
    private boolean onManagerMode = false;//是否处于管理模式
    /**
     * Maps each position to its checked state. A position that was never written reads back as
     * false, so every row starts unchecked.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public FindFragmentVideoInfoAdapter(ArrayList<VideoEntity> videoEntities, BTBaseActivity activity,OnItemClickListener listener) {
        this.videoEntities = videoEntities;
        this.activity = activity;
        this.clickListener = listener;
    }

    /**
     * Used for a fresh data set. Stored checks are dropped before the refresh so they cannot
     * attach to different items that now sit at the same positions.
     */
    public void setVideoEntities(ArrayList<VideoEntity> videoEntities) {
        this.videoEntities = videoEntities;
        checkedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Leaves checkedPositions untouched, so switching the mode over the same list keeps earlier
     * selections. notifyDataSetChanged rebinds every row so each one shows or hides its checkbox.
     */
    public void setVideoEntities(ArrayList<VideoEntity> videoEntities,boolean onManagerMode) {
        this.videoEntities = videoEntities;
        this.onManagerMode = onManagerMode;
        notifyDataSetChanged();
}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.btmain_fragment_find_video_item, parent, false);
        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvVideoName.setText(videoEntities.get(position).getName());
        // The view count is substituted into the video_play_count format string taken from the
        // activity's resources.
        holder.tvVideoPlayCount.setText(String.format(activity.resources.getString(R.string.video_play_count),
                videoEntities.get(position).getViewCount()));

        // The preview loads only for a non-empty url starting with "http". Otherwise the image
        // view is cleared.
        if (!TextUtils.isEmpty(videoEntities.get(position).getPreUrl()) && videoEntities.get(position).getPreUrl().startsWith("http")) {
            holder.sdvVideoAbstract.setImageURI(Uri.parse(videoEntities.get(position).getPreUrl()));
        } else {
            holder.sdvVideoAbstract.setImageURI((Uri) null);
        }
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In management mode a row tap toggles the checkbox. That runs the checked-change
                // listener set below, which records the state and calls onCbClickListener before
                // clickListener is called.
                if(onManagerMode){
                    holder.cbDel.setChecked(!holder.cbDel.isChecked());
                }
                if (clickListener != null) {
                    clickListener.clickListener(position);
                }
            }
        });
        if(onManagerMode){
            holder.cbDel.setVisibility(View.VISIBLE);
        }else{
            holder.cbDel.setVisibility(View.GONE);
        }
        // The listener is removed first so that restoring the stored state on a recycled holder
        // does not fire the previous row's listener and write or report that state under another
        // position.
        holder.cbDel.setOnCheckedChangeListener(null);
        holder.cbDel.setChecked(checkedPositions.get(position));
        holder.cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // Records the new state under this row's position and only then informs the caller,
               // so checkedPositions and the listener see the same value.
               checkedPositions.put(position, isChecked);
               if (clickListener != null) {
                    clickListener.onCbClickListener(position,isChecked);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return videoEntities == null ? 0 : videoEntities.size();
    }

    public interface OnItemClickListener {
        void clickListener(int position);
        void onCbClickListener(int position,boolean checked);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public SimpleDraweeView sdvVideoAbstract;
        public TextView tvVideoName;
        public TextView tvVideoPlayCount;
        public CheckBox cbDel;
        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            sdvVideoAbstract = (SimpleDraweeView) itemView.findViewById(R.id.sdv_video);
            tvVideoName = (TextView) itemView.findViewById(R.id.tv_video_name);
            tvVideoPlayCount = (TextView) itemView.findViewById(R.id.tv_video_count);
            cbDel = (CheckBox) itemView.findViewById(R.id.cb_delete);
        }
    }
}
