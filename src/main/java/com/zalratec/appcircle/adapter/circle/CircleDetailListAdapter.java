/*
 * Binds circle feed posts from a shared list to list rows built through data binding, and
 * estimates each row's pixel height while binding it. getView fills the avatar, name, time, counts
 * and text. It then hands the image grid and the comment list to initPicView and initCommentView,
 * which size those nested views and return their heights. getView adds these to fixed parts and
 * the measured text height, and appends the total to itemHeights, which getH rebuilds by replaying
 * getView for every position. Taps on the like area, comment area, images and single comments go
 * to an OnItemViewClickListener by row position, and the optional circle name label opens
 * CircleDetailActivity.
 */
package com.zalratec.appcircle.adapter.circle;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.circle.CircleDetailActivity;
import com.zalratec.appcircle.databinding.CircleFriendsListItemBinding;
import com.zalratec.btopbase.module.CircleDataInfo;
import com.zalratec.btopbase.module.UpLoadResultEntity;
import com.zalratec.btopbase.utils.BitmapHelper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * List adapter for circle feed rows. Besides binding each row, it records the row's estimated
 * pixel height in itemHeights so that getH can report the height of the whole list.
 */
public class CircleDetailListAdapter extends BaseAdapter{
    /**
     * Must be an Activity because rows read window metrics from it, start an activity for a result
     * and finish it.
     */
    private Activity context;
    /**
     * Stored by reference. Every lookup indexes it by row position, including click handlers that
     * run later.
     */
    private ArrayList<CircleDataInfo> dataList;
    /**
     * Gets one entry per getView call, in call order. Only getH reads it, and only after clearing
     * it.
     */
    private ArrayList<Integer> itemHeights;

    /**
     * Only the three-argument constructor can set this. When true, each row shows a tappable
     * circle name label.
     */
    private boolean showSimpleName = false;
    /**
     * Request code passed when launching CircleDetailActivity.
     */
    private final int LOOK_UP_CIRCLE_INFO = 1;
    /**
     * May stay null, and every callback checks it before calling.
     */
    private OnItemViewClickListener onItemViewClickListener;

    public CircleDetailListAdapter(ArrayList<CircleDataInfo> dataList, Activity context){
        this.context = context;
        this.dataList = dataList;
        this.itemHeights = new ArrayList<>();
    }

    public CircleDetailListAdapter(ArrayList<CircleDataInfo> dataList, Activity context, boolean showSimpleName){
        this.context = context;
        this.dataList = dataList;
        this.showSimpleName = showSimpleName;
        this.itemHeights = new ArrayList<>();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener){
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Clears the height entries because they describe the old list. No getH call happens here, so
     * itemHeights stays empty until rows are bound again.
     */
    public void setDataList(ArrayList<CircleDataInfo> dataList){
        this.dataList = dataList;
        this.itemHeights.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the summed estimated height of all rows in pixels, or 0 when the list is null or
     * empty. Clearing first matters because ordinary scrolling also appends to itemHeights.
     */
    public int getH(){
        int result = 0;
        this.itemHeights.clear();
        // getView with a null convertView inflates a new row for each position. The views are
        // dropped, and only the height each call appends is kept.
        for(int i = 0; i < getCount(); i ++){
            this.getView(i, null, null);
        }

        for(int i = 0; i < itemHeights.size(); i ++){
            result += itemHeights.get(i);
        }

        return result;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Rows expose no item object or id. Callers identify rows by the position passed to the
     * listener callbacks.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflated with no parent. The ViewHolder is kept in the root's tag so a recycled view
        // reuses its binding and nested adapters.
        if (convertView == null){
            CircleFriendsListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.circle_friends_list_item, null, false);
            holder = new ViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        CircleDataInfo dataInfo = dataList.get(position);
        // The owner lookup sits in its own try, so any exception here skips only the avatar and
        // the rest of the row still binds.
        try{
            holder.binding.sdvUserPhoto.setImageURI(dataInfo.getOwner().getAvatar());
        }
        catch (Exception e){}

        if(showSimpleName){
            holder.binding.tvCircleSimpleName.setVisibility(View.VISIBLE);
            holder.binding.tvCircleSimpleName.setText(dataInfo.getCircleBriefInfo().getName());
            holder.binding.tvCircleSimpleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time and resolved against dataList when
                    // tapped. The new screen gets the circle id, the serialized brief info and an
                    // is_from_main flag, and the current activity finishes right after starting
                    // it.
                    Intent it = new Intent(context, CircleDetailActivity.class);
                    it.putExtra("circle_id", dataList.get(position).getCircleBriefInfo().getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("circle_info", dataList.get(position).getCircleBriefInfo());
                    it.putExtras(bundle);
                    it.putExtra("is_from_main", true);
                    context.startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
                    context.finish();
                }
            });
        }
        else{
            // GONE rather than INVISIBLE, so a recycled row that once showed the label takes no
            // space for it.
            holder.binding.tvCircleSimpleName.setVisibility(View.GONE);
        }
        try{
            holder.binding.tvUserName.setText(dataInfo.getOwner().getNickname());
        }
        catch (Exception e){}
        holder.binding.tvPublishTime.setText(getPublishTime(dataInfo.getCreateTime()));
        holder.binding.tvCommentCount.setText(dataInfo.getCommentCount() + "");
        holder.binding.tvPraiseCount.setText(dataInfo.getLikeCount() + "");
        holder.binding.tvContent.setText(dataInfo.getContent());
        // Estimated height in pixels: fixed blocks of 50, 30 and 70 dp, plus the text height, the
        // image grid height and the comment list height.
        int itemH = 0;
        //基础高度
        itemH += BitmapHelper.dp2px(context, 50);
        itemH += BitmapHelper.dp2px(context, 30);
        itemH += BitmapHelper.dp2px(context, 70);
        //文本高度
        holder.binding.tvContent.measure(View.MeasureSpec.getMode(0),0);
        int h = BitmapHelper.getTextViewH(context, holder.binding.tvContent);
        itemH += h;
        //图片高度
        int h1 = initPicView(dataInfo.getAttachments(), holder);
        itemH += h1;
        //评论高度
        int h2 = initCommentView(dataInfo.getComments(), holder, position);
        itemH += h2;
        // Positions go in the tags, so the click handlers read the position of the row that view
        // was last bound to.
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

        // Appended on every call, including calls made by the list while scrolling.
        itemHeights.add(itemH);
        return convertView;
    }

    /**
     * Shows the images in a three-column grid sized to the screen width and returns the grid's
     * pixel height, or 0 when there are no images and the grid is hidden. Example: a 1080 px
     * screen, 10 px spacing and dp2px(20) giving 60 px yield itemW = (1080 - 20 - 60) / 3 = 333.
     * Four images make 2 rows, so the height is 333 * 2 + 10 = 676.
     */
    private int initPicView(final ArrayList<UpLoadResultEntity.ImageData> images, ViewHolder holder){
        int result = 0;
        if (images != null && !images.isEmpty()){
            holder.binding.gvImgs.setVisibility(View.VISIBLE);
            // The grid adapter lives in the holder, so a recycled row swaps its images instead of
            // building a new adapter.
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
            // The row count is the ceiling of count / 3. The horizontal spacing also stands in for
            // the gap between rows.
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
     * Shows the comments in a nested list sized at a fixed 30 dp per entry and returns its height,
     * or 0 when it is hidden. If dp2px(30) is 90 px, five comments give 5 * 90 = 450 px.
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
            // Makes the nested list non-focusable, so it does not hold focus inside the enclosing
            // list row.
            holder.binding.lvComments.setFocusableInTouchMode(false);
            holder.binding.lvComments.setFocusable(false);
            holder.binding.lvComments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (onItemViewClickListener != null){
                        // Reads the comment from holder.commentAdapter at tap time, so it follows
                        // whatever comments the holder was last bound with. pos is the feed row,
                        // and position is the comment's index.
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
     * Turns a millisecond timestamp into relative text. diff is whole seconds. Up to 60 (including
     * future times, which go negative) uses the seconds string, up to 3600 gives minutes, up to
     * 86400 gives hours, under 30 days gives days, and anything older gives an absolute date.
     * Example: 5400 s ago falls in the minutes case and prints 90.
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
            // Calendar.MONTH is zero-based, hence the + 1. Month and day are zero-padded to two
            // digits.
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            timeText = String.format("%1$d.%2$02d.%3$02d", year, month, day);
        }
        return timeText;
    }

    /**
     * Holds the row binding plus nested adapters that are created on first use and reused on every
     * later bind.
     */
    public static class ViewHolder{
        public CircleFriendsListItemBinding binding;
        public FeedCommentListAdapter commentAdapter;
        public FeedImageGVAdapter gvAdapter;
        public ViewHolder(CircleFriendsListItemBinding binding){
            this.binding = binding;
        }
    }

    /**
     * Every callback gets the feed row position, except onPicClicked, which gets the image list
     * and the tapped image's index.
     */
    public interface OnItemViewClickListener{
        void onPraiseClicked(int position);
        void onCommentClicked(int position);
        void onCommentListItemClicked(int position, long feedId, long commentId);
        void onPicClicked(ArrayList<UpLoadResultEntity.ImageData> images, int position);
    }
}
