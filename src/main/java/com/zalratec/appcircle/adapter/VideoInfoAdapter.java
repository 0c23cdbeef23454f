/*
 * Shows videos in a `RecyclerView` with name, play count and preview image, plus a delete checkbox
 * that is visible only in manager mode. Each checkbox's state is kept in `checkedPositions` by row
 * position, and each bind restores it so recycled holders show the right state. A row tap in
 * manager mode flips that row's checkbox. The checkbox listener then records the new state and
 * calls `onCbClickListener`, and after that the row tap calls `clickListener`. Outside manager
 * mode only `clickListener` fires.
 */
package com.zalratec.appcircle.adapter;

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

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.VideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class VideoInfoAdapter extends RecyclerView.Adapter<VideoInfoAdapter.ViewHolder> {

    private BTBaseActivity activity;
    private ArrayList<VideoEntity> videoEntities;
    private OnItemClickListener clickListener;

    /**
     * Changed only through the two-argument `setVideoEntities`. It decides whether checkboxes show
     * and whether row taps toggle them.
     */
    private boolean onManagerMode = false;

    /**
     * Checked state of each row, kept by position so recycled holders show their own row's state.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public VideoInfoAdapter(ArrayList<VideoEntity> videoEntities, BTBaseActivity activity, OnItemClickListener clickListener) {
        this.videoEntities = videoEntities;
        this.activity = activity;
        this.clickListener = clickListener;
    }

    public void setVideoEntities(ArrayList<VideoEntity> videoEntities) {
        this.videoEntities = videoEntities;
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the list and switches manager mode in one refresh, so rows never redraw with a
     * mismatched mode.
     */
    public void setVideoEntities(ArrayList<VideoEntity> videoEntities, boolean shouldManageMode) {
        this.videoEntities = videoEntities;
        this.onManagerMode = shouldManageMode;
        this.notifyDataSetChanged();
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with `attachToRoot` false applies the parent's layout
        // params. `RecyclerView` attaches the view itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.find_video_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    // 绑定数据，被LayoutManager所调用
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvVideoName.setText(videoEntities.get(position).getName());
        holder.tvVideoPlayCount.setText(String.format(activity.resources.getString(R.string.video_play_count), videoEntities.get(position).getViewCount()));

        // The preview is set only for a non-empty URL starting with "http", which also covers
        // "https". Otherwise the image view is cleared.
        if (!TextUtils.isEmpty(videoEntities.get(position).getPreUrl()) && videoEntities.get(position).getPreUrl().startsWith("http")) {
            holder.sdvVideoAbstract.setImageURI(Uri.parse(videoEntities.get(position).getPreUrl()));
        } else {
            // The cast picks the `Uri` overload. Passing null clears any preview left on a
            // recycled holder.
            holder.sdvVideoAbstract.setImageURI((Uri) null);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the checkbox here goes through its change listener, so
                // `checkedPositions` and `onCbClickListener` are updated before `clickListener`
                // runs.
                if (onManagerMode) {
                    holder.cbDel.setChecked(!holder.cbDel.isChecked());
                }
                if (clickListener != null) {
                    clickListener.clickListener(position);
                }
            }
        });

        if (onManagerMode) {
            holder.cbDel.setVisibility(View.VISIBLE);
        } else {
            holder.cbDel.setVisibility(View.GONE);
        }
        // The old listener is removed before restoring state. Otherwise `setChecked` on a recycled
        // holder would fire the previous row's listener. Example: a holder last bound to checked
        // row 2, rebound to row 7, would record row 2 as unchecked and report it.
        holder.cbDel.setOnCheckedChangeListener(null);
        // `SparseBooleanArray.get` returns false for positions never stored, so rows start
        // unchecked.
        holder.cbDel.setChecked(checkedPositions.get(position));
        holder.cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The state is stored by position, so it stays with the row, not with the holder.
                checkedPositions.put(position, isChecked);
                if (clickListener != null) {
                    clickListener.onCbClickListener(position, isChecked);
                }
            }
        });

    }

    // 获得总数
    @Override
    public int getItemCount() {
        return videoEntities == null ? 0 : videoEntities.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView sdvVideoAbstract;

        public TextView tvVideoName;

        public TextView tvVideoPlayCount;

        public CheckBox cbDel;

        public View root;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            sdvVideoAbstract = (SimpleDraweeView) itemView.findViewById(R.id.sdv_video);
            tvVideoName = (TextView) itemView.findViewById(R.id.tv_video_name);
            tvVideoPlayCount = (TextView) itemView.findViewById(R.id.tv_video_count);
            cbDel = (CheckBox) itemView.findViewById(R.id.cb_delete);
        }
    }

    /**
     * `clickListener` gets every row tap. `onCbClickListener` gets every user-driven checkbox
     * change, including those caused by a row tap in manager mode.
     */
    public interface OnItemClickListener {
        void clickListener(int position);

        void onCbClickListener(int position, boolean isChecked);
    }
}
