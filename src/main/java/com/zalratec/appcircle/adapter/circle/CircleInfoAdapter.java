/*
 * Binds a list of circles into RecyclerView rows showing name, image, follower count and a join
 * button. Row taps and join taps go by position to an optional OnItemClickListener, and followed
 * circles show their join days in place of an active join button. setCircles swaps the list and
 * refreshes the view.
 */
package com.zalratec.appcircle.adapter.circle;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CircleInfoAdapter extends RecyclerView.Adapter<CircleInfoAdapter.ViewHolder> {
    private ArrayList<CircleBriefInfo> circles;
    private Context context;
    private OnItemClickListener mOnItemClicked;

    public CircleInfoAdapter(Context context, ArrayList<CircleBriefInfo> circles) {
        this.context = context;
        this.circles = circles;
    }

    public void setmOnItemClicked(CircleInfoAdapter.OnItemClickListener mOnItemClicked) {
        this.mOnItemClicked = mOnItemClicked;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.circle_list_item, null);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClicked != null) {
                    mOnItemClicked.onItemClicked(position);
                }
            }
        });

        // Followed circles show their join days and disable the button. A join listener left on
        // this view by an earlier bind stays attached, but a disabled view delivers no clicks.
        if (circles.get(position).isFollow()) {
            holder.tvJoin.setText(String.format(context.getString(R.string.circle_join_days), circles.get(position).getJoinDays()));
            holder.tvJoin.setEnabled(false);
        } else {
            holder.tvJoin.setText(R.string.circle_join);
            holder.tvJoin.setEnabled(true);
            holder.tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClicked != null) {
                        mOnItemClicked.onJoinClicked(position);
                    }
                }
            });
        }
        // The follower count is shown with a fixed character appended.
        holder.tvCount.setText(circles.get(position).getFollowCount() + "人");
        holder.tvName.setText(circles.get(position).getName());
        // An empty or null URL clears the image so a recycled row does not keep the previous
        // circle's picture.
        if (!TextUtils.isEmpty(circles.get(position).getImg_url())) {
            holder.sdvImg.setImageURI(Uri.parse(circles.get(position).getImg_url()));
        } else {
            holder.sdvImg.setImageURI((Uri) null);
        }
    }

    public void setCircles(ArrayList<CircleBriefInfo> circles) {
        this.circles = circles;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, which the constructor and setCircles both accept, shows no rows.
        return circles == null ? 0 : circles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public SimpleDraweeView sdvImg;
        public TextView tvCount;
        public TextView tvJoin;
        public View root;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            tvName = (TextView) itemView.findViewById(R.id.tv_circle_title);
            sdvImg = (SimpleDraweeView) itemView.findViewById(R.id.sdv_circle_img);
            tvCount = (TextView) itemView.findViewById(R.id.tv_circle_count);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
        }
    }

    /**
     * Both callbacks receive the adapter position, which is the index into circles.
     */
    public interface OnItemClickListener {
        void onJoinClicked(int position);

        void onItemClicked(int position);
    }
}
