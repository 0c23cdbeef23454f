/*
 * Binds circle feed posts to RecyclerView rows with the same row layout and binding steps as
 * CircleDetailListAdapter, but without height tracking or the circle name label.
 * onCreateViewHolder only inflates. onBindViewHolder fills the text fields and calls initPicView
 * and initCommentView, which show or hide the image grid and comment list, size them and keep
 * their nested adapters in the holder. Taps go by row position to an OnItemViewClickListener when
 * one is set.
 */
package com.zalratec.appcircle.adapter.circle;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.databinding.CircleFriendsListItemBinding;
import com.zalratec.btopbase.module.CircleDataInfo;
import com.zalratec.btopbase.module.UpLoadResultEntity;
import com.zalratec.btopbase.utils.BitmapHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class CircleDetailRecyclerAdapter extends RecyclerView.Adapter<CircleDetailRecyclerAdapter.ViewHolder> {
    /**
     * An Activity because initPicView reads the window's display metrics from it.
     */
    private Activity context;
    private ArrayList<CircleDataInfo> dataList;

    private final int LOOK_UP_CIRCLE_INFO = 1;
    private OnItemViewClickListener onItemViewClickListener;

    public CircleDetailRecyclerAdapter(ArrayList<CircleDataInfo> dataList, Activity context){
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener){
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Swaps the list reference and rebinds all rows. A null list yields no rows.
     */
    public void setDataList(ArrayList<CircleDataInfo> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder wraps a freshly inflated binding. All data is set later in
        // onBindViewHolder.
        CircleFriendsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.circle_friends_list_item, null, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CircleDataInfo dataInfo = dataList.get(position);
        // Each owner lookup is wrapped separately, so a failure leaves only that field unset and
        // binding continues.
        try{
            holder.binding.sdvUserPhoto.setImageURI(dataInfo.getOwner().getAvatar());
        }
        catch (Exception e){}

        try{
            holder.binding.tvUserName.setText(dataInfo.getOwner().getNickname());
        }
        catch (Exception e){}
        holder.binding.tvPublishTime.setText(getPublishTime(dataInfo.getCreateTime()));
        holder.binding.tvCommentCount.setText(dataInfo.getCommentCount() + "");
        holder.binding.tvPraiseCount.setText(dataInfo.getLikeCount() + "");
        holder.binding.tvContent.setText(dataInfo.getContent());
        // The returned heights are not used here. The calls matter for showing or hiding the grid
        // and the list and setting their sizes.
        initPicView(dataInfo.getAttachments(), holder);
        initCommentView(dataInfo.getComments(), holder, position);
        // The tags hold the position at bind time, and the click handlers read it back from the
        // tapped view.
        holder.binding.llPraise.setTag(position);
        holder.binding.llComments.setTag(position);
        holder.binding.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (onItemViewClickListener != null){
                    onItemViewClickListener.onPraiseClicked(pos);
                }
            }
        });
        // Set on every bind, so a recycled holder never keeps the previous row's liked icon.
        holder.binding.ivPraise.setImageResource(
                dataInfo.isLiked()? R.mipmap.btmain_praise_red: R.mipmap.praise_grey);
        holder.binding.llComments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                if (onItemViewClickListener != null){
                    onItemViewClickListener.onCommentClicked(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Returns the grid height, or 0 when hidden. Cells are square, each (screen width - 2 *
     * horizontal spacing - dp2px(20)) / 3 px wide. Seven images give 7 / 3 = 2 plus 1 for the
     * remainder, so 3 rows and a height of 3 * itemW + 2 * spacing.
     */
    private int initPicView(final ArrayList<UpLoadResultEntity.ImageData> images, ViewHolder holder){
        int result = 0;
        if (images != null && !images.isEmpty()){
            holder.binding.gvImgs.setVisibility(View.VISIBLE);
            // Reuses the holder's grid adapter when one exists, so rebinding only swaps the
            // images.
            if (holder.gvAdapter != null){
                holder.gvAdapter.setPics(images);
            }
            else{
                holder.gvAdapter = new FeedImageGVAdapter(context, images);
                holder.binding.gvImgs.setAdapter(holder.gvAdapter);
            }
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int itemW = (width - holder.binding.gvImgs.getHorizontalSpacing() * 2
                    - BitmapHelper.dp2px(context, 20)) / 3;
            holder.gvAdapter.setItemSize(itemW, itemW);
            holder.binding.gvImgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onPicClicked(images, position);
                }
            });
            int gvLine = holder.gvAdapter.getCount() / 3
                    + (holder.gvAdapter.getCount() % 3 == 0? 0: 1);
            int gvHeight = itemW * gvLine + holder.binding.gvImgs.getHorizontalSpacing() * (gvLine - 1);
            ViewGroup.LayoutParams params = holder.binding.gvImgs.getLayoutParams();
            params.height = gvHeight;
            holder.binding.gvImgs.setLayoutParams(params);
            result = params.height;
        }
        else{
            holder.binding.gvImgs.setVisibility(View.GONE);
        }
        return result;
    }

    /**
     * Sets the comment list height to the comment adapter's count times dp2px(30). It returns that
     * height, or 0 when there are no comments and the list is hidden.
     */
    private int initCommentView(final ArrayList<CircleDataInfo.CommentEntity> comments, final ViewHolder holder, final int pos){
        int result = 0;
        if (comments != null && !comments.isEmpty()){
            holder.binding.lvComments.setVisibility(View.VISIBLE);
            if (holder.commentAdapter == null){
                holder.commentAdapter = new FeedCommentListAdapter(context, comments);
                holder.binding.lvComments.setAdapter(holder.commentAdapter);
            }
            else{
                holder.commentAdapter.setComments(comments);
            }
            int itemH = BitmapHelper.dp2px(context, 30);
            ViewGroup.LayoutParams params = holder.binding.lvComments.getLayoutParams();
            params.height = holder.commentAdapter.getCount() * itemH;
            holder.binding.lvComments.setLayoutParams(params);
            holder.binding.lvComments.setFocusableInTouchMode(false);
            holder.binding.lvComments.setFocusable(false);
            // pos is the feed row captured at bind time. position is the tapped comment's index in
            // holder.commentAdapter, read when tapped.
            holder.binding.lvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (onItemViewClickListener != null){
                        CircleDataInfo.CommentEntity comm = (CircleDataInfo.CommentEntity) holder.commentAdapter.getItem(position);
                        onItemViewClickListener.onCommentListItemClicked(pos,
                                comm.getFeedId(), comm.getCommentId());
                    }
                }
            });
            result = params.height;
        }
        else{
            holder.binding.lvComments.setVisibility(View.GONE);
        }
        return result;
    }

    /**
     * Relative time from a millisecond timestamp, with thresholds in seconds: up to 60 s, up to 1
     * h, up to 1 day, under 30 days, else a dotted year.month.day date. Example: a post 3 days old
     * is 259200 s, beyond 86400 but under 2592000, so it prints 259200 / 86400 = 3 with the day
     * string.
     */
    private String getPublishTime(long time){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        long currentTime = System.currentTimeMillis();
        long diff = (currentTime - time) / 1000;
        String timeText;
        if (diff <= 60){
            timeText = context.getString(R.string.circle_publish_time_s);
        }
        else if(diff <= 60 * 60){
            timeText = String.format(context.getString(R.string.circle_publish_time_m), diff / 60);
        }
        else if (diff <= 24 * 60 * 60){
            timeText = String.format(context.getString(R.string.circle_publish_time_h), diff / (60 * 60));
        }
        else if (diff < 30 * 24 * 60 * 60){
            timeText = String.format(context.getString(R.string.circle_publish_time_d), diff / (24 * 60 * 60));
        }
        else{
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            timeText = String.format("%1$d.%2$02d.%3$02d", year, month, day);
        }
        return timeText;
    }

    /**
     * Passes the binding's root to RecyclerView and keeps the binding plus nested adapters that
     * persist across binds of this holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public CircleFriendsListItemBinding binding;
        public FeedCommentListAdapter commentAdapter;
        public FeedImageGVAdapter gvAdapter;
        public ViewHolder(CircleFriendsListItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Rows report their feed position, except onPicClicked, which gets the image list and the
     * tapped image's index.
     */
    public interface OnItemViewClickListener{
        void onPraiseClicked(int position);
        void onCommentClicked(int position);
        void onCommentListItemClicked(int position, long feedId, long commentId);
        void onPicClicked(ArrayList<UpLoadResultEntity.ImageData> images, int position);
    }
}
