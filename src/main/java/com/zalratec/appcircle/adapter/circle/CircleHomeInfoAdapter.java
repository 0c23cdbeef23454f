/*
 * Feeds a two-section RecyclerView from two lists, using one row layout whose circle block and
 * look block are switched on or off per position. The first circleCount positions bind circles
 * from dataList, and the remaining lookCount positions bind feed posts from lookEntities.
 * onBindViewHolder picks the section by comparing the position with circleCount and draws circle
 * headers and dividers by comparing each circle's isMine flag with its neighbours. Look rows go to
 * initLookView, which fills the nested image grid and comment list through adapters cached on the
 * holder. The section sizes are snapshots, so list changes must go through setData.
 */
package com.zalratec.appcircle.adapter.circle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.circle.CircleDetailActivity;
import com.zalratec.appcircle.databinding.CircleIndexFragmentCircleInfoItemBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.zalratec.btopbase.module.CircleDataInfo;
import com.zalratec.btopbase.module.CircleInfoExpandEntity;
import com.zalratec.btopbase.module.CircleLookAround;
import com.zalratec.btopbase.module.UpLoadResultEntity;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Calendar;

public class CircleHomeInfoAdapter extends RecyclerView.Adapter<CircleHomeInfoAdapter.ViewHolder> {
    private BTBaseActivity activity;
    private ArrayList<CircleInfoExpandEntity> dataList;
    private ArrayList<CircleLookAround.CircleLookEntity> lookEntities;
    private OnItemViewClickListener onItemViewClickListener;
    /**
     * Size of dataList when last set; positions below it are circle rows, so it fixes where the
     * look section starts.
     */
    private int circleCount;
    /**
     * Size of lookEntities when last set; added to circleCount it gives getItemCount.
     */
    private int lookCount;
    /**
     * Request code passed to startActivityForResult when a look row's circle name is tapped.
     */
    private int LOOK_UP_CIRCLE_INFO = 1;
    private int myCircleCount = 0;
    private boolean isMineHaveMore = false;

    /**
     * Null lists count as empty. myCircleCount counts the entries flagged isMine. isMineHaveMore
     * decides whether the "more" link shows on the mine header.
     */
    public CircleHomeInfoAdapter(BTBaseActivity activity, ArrayList<CircleInfoExpandEntity> dataList, ArrayList<CircleLookAround.CircleLookEntity> lookEntities, boolean isMineHaveMore) {
        this.activity = activity;
        this.dataList = dataList;
        this.lookEntities = lookEntities;
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isMine()) {
                    myCircleCount++;
                }
            }
        }
        this.isMineHaveMore = isMineHaveMore;
        this.circleCount = dataList == null ? 0 : dataList.size();
        this.lookCount = lookEntities == null ? 0 : lookEntities.size();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces both lists and recomputes the section sizes. myCircleCount and isMineHaveMore keep
     * their constructor values.
     */
    public void setData(ArrayList<CircleInfoExpandEntity> dataList, ArrayList<CircleLookAround.CircleLookEntity> lookEntities) {
        this.dataList = dataList;
        this.lookEntities = lookEntities;
        this.circleCount = dataList == null ? 0 : dataList.size();
        this.lookCount = lookEntities == null ? 0 : lookEntities.size();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CircleIndexFragmentCircleInfoItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(activity)
                        , R.layout.circle_index_fragment_circle_info_item
                        , parent
                        , false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reset first because a recycled holder may have been hidden by the rule that hides later
        // mine rows.
        holder.binding.getRoot().setVisibility(View.VISIBLE);
        if (position < circleCount) {
            holder.rlCircle.setVisibility(View.VISIBLE);
            holder.rlLook.setVisibility(View.GONE);
            // Circle rows index dataList directly, so in this section the adapter position equals
            // the list index.
            final CircleInfoExpandEntity entity = dataList.get(position);
            holder.sdvIcon.setImageURI(Uri.parse(entity.getBriefInfo().getImg_url()));
            holder.tvCount.setText(entity.getBriefInfo().getFollowCount() + "");
            holder.tvName.setText(entity.getBriefInfo().getName());
            // The first row always carries a header. A mine first row is labelled circle_mine and
            // shows the more link only when isMineHaveMore is set; any other first row is labelled
            // recommend and always shows the link.
            if (position == 0) {
                holder.llFlags.setVisibility(View.VISIBLE);
                if (entity.isMine()) {
                    holder.tvFlag.setText(R.string.circle_mine);
                    if (isMineHaveMore) {
                        holder.binding.tvMore.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.tvMore.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvFlag.setText(R.string.circle_recommend);
                    holder.binding.tvMore.setVisibility(View.VISIBLE);
                }
            } else {
                // A change of isMine from the previous row starts a new section, and that header
                // is always labelled recommend. For [mine, mine, other, other] headers show at
                // positions 0 and 2, and the other rows hide theirs.
                if (entity.isMine() != dataList.get(position - 1).isMine()) {
                    holder.llFlags.setVisibility(View.VISIBLE);
                    holder.tvFlag.setText(R.string.circle_recommend);
                } else {
                    holder.llFlags.setVisibility(View.GONE);
                }
            }
            // The divider closes a section: it shows on the last circle row or where the next row
            // flips isMine. The first test short-circuits, so dataList.get(position + 1) is never
            // read past the end. With [mine, mine, other, other] dividers show at 1 and 3.
            if (position == circleCount - 1 || entity.isMine() != dataList.get(position + 1).isMine()) {
                holder.viewDivider.setVisibility(View.VISIBLE);
            } else {
                holder.viewDivider.setVisibility(View.GONE);
            }
            // Mine rows show their join days and disable the join button.
            if (entity.isMine()) {
                holder.tvJoin.setText(String.format(activity.getString(R.string.circle_join_days), entity.getBriefInfo().getJoinDays()));
                holder.tvJoin.setEnabled(false);
                // Mine rows past position 3 are still bound but have their root hidden, so only
                // positions 0 to 3 can show, though each hidden row still counts in getItemCount.
                if (position > 3) {
                    holder.binding.getRoot().setVisibility(View.GONE);
                } else {
                    holder.binding.getRoot().setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvJoin.setText(R.string.circle_join);
                holder.tvJoin.setEnabled(true);
                // Set on every bind so the listener captures the current position. A mine row
                // keeps any listener from an earlier bind, but a disabled view delivers no clicks.
                holder.tvJoin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemViewClickListener.onJoinClick(position);
                    }
                });
            }
            // The more link reports which section it belongs to by the row's isMine flag, and does
            // nothing while no listener is set.
            holder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        if (entity.isMine()) {
                            onItemViewClickListener.onMyMoreClick();
                        } else {
                            onItemViewClickListener.onRecommendMoreClick();
                        }
                    }
                }
            });
            // Whole-row taps report the adapter position, which is also the dataList index.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClickListener.onCircleItemClick(position);
                }
            });
        } else {
            // Look rows hide the circle block and the more link. They clear the row click so a
            // handler left by an earlier circle binding cannot fire.
            holder.rlCircle.setVisibility(View.GONE);
            holder.rlLook.setVisibility(View.VISIBLE);
            holder.tvMore.setVisibility(View.GONE);
            holder.binding.getRoot().setOnClickListener(null);
            // Converts the adapter position into a lookEntities index: with circleCount 5,
            // position 7 binds look entry 2.
            initLookView(holder, position - circleCount);
        }
    }

    @Override
    public int getItemCount() {
        // Circle rows come first, then look rows; a null list counts as zero in either count.
        return circleCount + lookCount;
    }

    /**
     * Binds one feed post. Here position is the index into lookEntities, not the adapter position.
     * Only the first look row shows the section header, labelled circle_look_up.
     */
    private void initLookView(ViewHolder holder, int position) {
        if (position == 0) {
            holder.binding.llFlags.setVisibility(View.VISIBLE);
            holder.tvFlag.setText(R.string.circle_look_up);
        } else {
            holder.binding.llFlags.setVisibility(View.GONE);
            holder.viewDivider.setVisibility(View.GONE);
        }
        final CircleDataInfo dataInfo = lookEntities.get(position).getFeedModel();
        final CircleBriefInfo briefInfo = lookEntities.get(position).getCircle();
        // Any exception while reading or setting the owner's avatar, such as a missing owner, is
        // swallowed so the rest of the row still binds.
        try {
            holder.binding.sdvUserPhoto.setImageURI(dataInfo.getOwner().getAvatar());
        } catch (Exception e) {
        }
        holder.binding.tvCircleSimpleName.setVisibility(View.VISIBLE);
        holder.binding.tvCircleSimpleName.setText(briefInfo.getName());
        // Opens the circle's detail screen with its id, the serialized brief info and is_from_main
        // set to true, then finishes the current activity.
        holder.binding.tvCircleSimpleName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(activity, CircleDetailActivity.class);
                it.putExtra("circle_id", briefInfo.getId());
                Bundle bundle = new Bundle();
                bundle.putSerializable("circle_info", briefInfo);
                it.putExtras(bundle);
                it.putExtra("is_from_main", true);
                activity.startActivityForResult(it, LOOK_UP_CIRCLE_INFO);
                activity.finish();
            }
        });
        // The post time is shown relative to now through getPublishTime.
        holder.binding.tvPublishTime.setText(getPublishTime(dataInfo.getCreateTime()));
        holder.binding.tvCommentCount.setText(dataInfo.getCommentCount() + "");
        holder.binding.tvPraiseCount.setText(dataInfo.getLikeCount() + "");
        holder.binding.tvContent.setText(dataInfo.getContent());
        initPicView(dataInfo.getAttachments(), holder);
        initCommentView(dataInfo.getComments(), holder, position);

        // The look index is stored as a tag on the praise and comment areas so code handling their
        // clicks can tell which post they belong to.
        holder.binding.llPraise.setTag(position);
        holder.binding.llComments.setTag(position);
        // Liked posts show the red praise icon, others the grey one.
        holder.binding.ivPraise.setImageResource(dataInfo.isLiked() ? R.mipmap.btmain_praise_red : R.mipmap.praise_grey);
    }

    /*
     *
     * @param pics
     * @return 返回图片部分占用高度
     */
    private int initPicView(ArrayList<UpLoadResultEntity.ImageData> pics, ViewHolder holder) {
        // Sizes the image grid as three columns of square cells and returns its height in pixels,
        // or 0 when there are no images and the grid is hidden. The grid adapter is created on a
        // holder's first bind and reused with new pictures afterwards.
        int height = 0;
        if (pics != null && !pics.isEmpty()) {
            holder.binding.gvImgs.setVisibility(View.VISIBLE);
            if (holder.gvAdapter != null) {
                holder.gvAdapter.setPics(pics);
            } else {
                holder.gvAdapter = new FeedImageGVAdapter(activity, pics);
                holder.binding.gvImgs.setAdapter(holder.gvAdapter);
            }
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // The item width splits the screen width, less two gaps and 20 dp, into three columns.
            // With a 1080 px screen, 10 px spacing and 20 dp equal to 60 px, itemW = (1080 - 20 -
            // 60) / 3 = 333.
            int itemW = (width - holder.binding.gvImgs.getHorizontalSpacing() * 2 - BitmapHelper.dp2px(activity, 20)) / 3;
            holder.gvAdapter.setItemSize(itemW, itemW);
            // Rounds the picture count up to whole rows: 7 pictures give 7 / 3 = 2, plus 1 for the
            // remainder, so 3 rows.
            int gvLine = (holder.gvAdapter.getCount() / 3) + (holder.gvAdapter.getCount() % 3 == 0 ? 0 : 1);
            // The height is the rows plus the gaps between them, with the horizontal spacing used
            // as the row gap: 3 rows of 333 px with 10 px spacing give 999 + 20 = 1019 px.
            int gvHeight = itemW * gvLine + (gvLine - 1) * holder.binding.gvImgs.getHorizontalSpacing();
            ViewGroup.LayoutParams pm = holder.binding.gvImgs.getLayoutParams();
            pm.height = gvHeight;
            holder.binding.gvImgs.setLayoutParams(pm);
            height = pm.height;
        } else {
            holder.binding.gvImgs.setVisibility(View.GONE);
        }
        return height;
    }

    /*
    *
    * @param commentEntities
    * @return 返回评论部分占用高度
    */
    private int initCommentView(ArrayList<CircleDataInfo.CommentEntity> commentEntities, ViewHolder holder, int pos) {
        // Sizes the comment list at a fixed 30 dp per comment and returns that height, or 0 when
        // there are no comments and the list is hidden. As with the image grid, the adapter is
        // cached on the holder after its first use.
        int height = 0;
        if (commentEntities != null && !commentEntities.isEmpty()) {
            holder.binding.lvComments.setVisibility(View.VISIBLE);
            if (holder.commentAdapter == null) {
                holder.commentAdapter = new FeedCommentListAdapter(activity, commentEntities);
                holder.binding.lvComments.setAdapter(holder.commentAdapter);
            } else {
                holder.commentAdapter.setComments(commentEntities);
            }
            int itemH = BitmapHelper.dp2px(activity, 30);
            ViewGroup.LayoutParams pm = holder.binding.lvComments.getLayoutParams();
            // Every comment gets the same height, so 3 comments give 90 dp converted to pixels,
            // and the list is tall enough to show all of them without scrolling.
            pm.height = holder.commentAdapter.getCount() * itemH;
            holder.binding.lvComments.setLayoutParams(pm);
            // Keeps the nested list from taking focus.
            holder.binding.lvComments.setFocusableInTouchMode(false);
            holder.binding.lvComments.setFocusable(false);
            height = pm.height;
        } else {
            holder.binding.lvComments.setVisibility(View.GONE);
        }
        return height;
    }

    /**
     * Turns a millisecond timestamp into a relative label. Ages up to 60 seconds use
     * circle_publish_time_s, up to an hour show whole minutes, up to a day whole hours, and under
     * 30 days whole days. Anything older shows a calendar date.
     */
    private String getPublishTime(long time) {
        String publishTime = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        long current = System.currentTimeMillis();
        // Integer division truncates, so 150 seconds formats as 2 minutes and 200000 seconds as 2
        // days. A timestamp in the future gives a negative age and falls into the seconds case.
        long ageSeconds = (current - time) / 1000;
        if (ageSeconds <= 60) {
            publishTime = activity.getString(R.string.circle_publish_time_s);
        } else if (ageSeconds <= 60 * 60) {
            publishTime = String.format(activity.getString(R.string.circle_publish_time_m), ageSeconds / 60);
        } else if (ageSeconds <= 60 * 60 * 24) {
            publishTime = String.format(activity.getString(R.string.circle_publish_time_h), ageSeconds / (60 * 60));
        } else if (ageSeconds < 60 * 60 * 24 * 30) {
            publishTime = String.format(activity.getString(R.string.circle_publish_time_d), ageSeconds / (60 * 60 * 24));
        } else {
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the +1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Writes the year, then the month and day zero-padded to two digits, separated by
            // dots, so month 3 and day 7 come out as .03.07 after the year.
            publishTime = String.format("%1$d.%2$02d.%3$02d", year, month, day);
        }
        return publishTime;
    }

    /**
     * Holds the row's views plus the binding and the two nested adapters. The adapters stay with
     * the holder across rebinds, so later image and comment binds reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llFlags;
        public View viewDivider;
        public TextView tvFlag;
        public TextView tvMore;

        public SimpleDraweeView sdvIcon;
        public TextView tvName;
        public TextView tvCount;

        public RelativeLayout rlLook;
        public RelativeLayout rlCircle;

        public TextView tvJoin;
        /**
         * onBindViewHolder reads binding on every bind, so holders for this adapter must come from
         * the binding constructor, which onCreateViewHolder uses; the View constructor leaves
         * binding null.
         */
        CircleIndexFragmentCircleInfoItemBinding binding;
        public FeedImageGVAdapter gvAdapter;
        public FeedCommentListAdapter commentAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            llFlags = (LinearLayout) itemView.findViewById(R.id.ll_flags);
            viewDivider = itemView.findViewById(R.id.view_divider);
            tvFlag = (TextView) itemView.findViewById(R.id.tv_circle_flag);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);

            sdvIcon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_circle_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_circle_title);
            tvCount = (TextView) itemView.findViewById(R.id.tv_circle_count);

            rlLook = (RelativeLayout) itemView.findViewById(R.id.rl_look);
            rlCircle = (RelativeLayout) itemView.findViewById(R.id.rl_circle_info);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);
        }

        public ViewHolder(CircleIndexFragmentCircleInfoItemBinding binding) {
            super(binding.getRoot());
            View itemView = binding.getRoot();
            llFlags = (LinearLayout) itemView.findViewById(R.id.ll_flags);
            viewDivider = itemView.findViewById(R.id.view_divider);
            tvFlag = (TextView) itemView.findViewById(R.id.tv_circle_flag);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);

            sdvIcon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_circle_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_circle_title);
            tvCount = (TextView) itemView.findViewById(R.id.tv_circle_count);

            rlLook = (RelativeLayout) itemView.findViewById(R.id.rl_look);
            rlCircle = (RelativeLayout) itemView.findViewById(R.id.rl_circle_info);
            tvJoin = (TextView) itemView.findViewById(R.id.tv_join);

            this.binding = binding;
        }
    }

    /**
     * Positions passed to the circle callbacks are adapter positions in the circle section, which
     * equal dataList indices.
     */
    public interface OnItemViewClickListener {
        void onJoinClick(int pos);

        void onMyMoreClick();

        void onRecommendMoreClick();

        void onCircleItemClick(int position);

        void onCircleNameClick(int position);
    }
}
