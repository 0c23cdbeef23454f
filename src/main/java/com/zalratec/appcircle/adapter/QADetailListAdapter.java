/*
 * Shows a list of answers, one row each, with the author's nickname, time, answer text, praise
 * count and icon, and comment count. `getView` reuses row views through `ViewHolder` and binds
 * each `QAAnswerEntity` on every call. Text longer than `READ_ALL_THRESHOLD` is cut down, and a
 * "read all" control is shown while the entity's `shouldShowShort` flag is set. Both `getView` and
 * the read-all click can clear that flag, so a row stays on full text after that. Clicks on the
 * praise and comment areas are passed by row position to an optional `OnChildViewClick`.
 */
package com.zalratec.appcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.QAAnswerEntity;
import com.zalratec.btopbase.utils.DateUtil;

import java.util.ArrayList;

public class QADetailListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<QAAnswerEntity> qaEntities;
    /**
     * Counted in chars of `getContent()`. Example: a 150-char answer with `shouldShowShort` set
     * shows chars 0–99 plus "...", which is 103 chars. A 100-char answer is not over the limit, so
     * it shows in full.
     */
    private final int READ_ALL_THRESHOLD = 100; // 超过这么多字就显示为全文

    private OnChildViewClick mOnChildViewClick;

    public QADetailListAdapter(Context context, ArrayList<QAAnswerEntity> qaEntities) {
        this.context = context;
        this.qaEntities = qaEntities;
    }

    public void setOnChildViewClick(OnChildViewClick onChildViewClick) {
        this.mOnChildViewClick = onChildViewClick;
    }

    public void setQaEntities(ArrayList<QAAnswerEntity> qaEntities) {
        this.qaEntities = qaEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view, not an exception.
        return qaEntities == null ? 0 : qaEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New views are inflated only when there is nothing to recycle. The holder is stored as
        // the view's tag so a recycled view gets back its looked-up children.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.qa_detail_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A final copy, so the click listener below can reach this row's views.
        final ViewHolder itemHolder = holder;
        QAAnswerEntity qaAnswerEntity = qaEntities.get(position);
        holder.tvUserName.setText(qaAnswerEntity.getFromUser().getNickname() + " :");
        holder.tvTime.setText(DateUtil.getTimeString(qaAnswerEntity.getAddTime()));
        // Truncates only if the entity still wants the short form and is over the limit. Otherwise
        // the flag is cleared for good, so a short answer never turns back into the truncated
        // form.
        if (qaAnswerEntity.isShouldShowShort() && qaAnswerEntity.getContent().length() > READ_ALL_THRESHOLD) {
            // VISIBLE
            String content = qaAnswerEntity.getContent().substring(0, READ_ALL_THRESHOLD);
            qaAnswerEntity.setShortContent(content + "...");
            holder.tvReadAll.setVisibility(View.VISIBLE);
            holder.tvContent.setText(qaAnswerEntity.getShortContent());
        } else {
            // GONE
            qaAnswerEntity.setShouldShowShort(false);
            holder.tvReadAll.setVisibility(View.GONE);
            holder.tvContent.setText(qaAnswerEntity.getContent());
        }
        // Set again on each bind, because a recycled view would otherwise keep a listener holding
        // an earlier row's position.
        holder.tvReadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag on the entity, not just the view, keeps the row on full text
                // when it is bound again after `notifyDataSetChanged`.
                qaEntities.get(position).setShouldShowShort(false);
                itemHolder.tvReadAll.setVisibility(View.GONE);
                itemHolder.tvContent.setText(qaEntities.get(position).getContent());
                notifyDataSetChanged();
            }
        });
        // Concatenating with "" passes a String. `setText(int)` would treat the count as a string
        // resource id.
        holder.tvPraiseCount.setText("" + qaAnswerEntity.getPraiseCount());
        holder.ivPraise.setImageResource(qaAnswerEntity.isLiked() ? R.mipmap.btmain_praise_red : R.mipmap.praise_grey);
        // A null comment list is shown as 0.
        holder.tvCommentCount.setText("" + (qaAnswerEntity.getComments() == null ? 0 : qaAnswerEntity.getComments().size()));

        // Comment and praise clicks only report the position. The `OnChildViewClick` callback
        // decides what to do.
        holder.llComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildViewClick != null)
                    mOnChildViewClick.onCommentClick(position);
            }
        });

        holder.llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildViewClick != null)
                    mOnChildViewClick.onPraiseClick(position);
            }
        });
        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, so binding skips repeated `findViewById`
     * calls.
     */
    public class ViewHolder {

        public int position;
        public TextView tvUserName;
        public TextView tvTime;
        public TextView tvContent;
        public TextView tvReadAll;
        public TextView tvPraiseCount;
        public TextView tvCommentCount;
        public LinearLayout llPraise;
        public LinearLayout llComment;
        public ImageView ivPraise;

        public ViewHolder(View itemView) {
            tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_answer_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_answer_content);
            tvReadAll = (TextView) itemView.findViewById(R.id.tv_read_all);
            llPraise = (LinearLayout) itemView.findViewById(R.id.ll_praise);
            tvPraiseCount = (TextView) itemView.findViewById(R.id.tv_praise_count);
            llComment = (LinearLayout) itemView.findViewById(R.id.ll_answer);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tv_answer_count);
            ivPraise = (ImageView) itemView.findViewById(R.id.iv_praise);
        }

    }

    /**
     * Set through `setOnChildViewClick`. If it is absent, praise and comment clicks do nothing.
     */
    public interface OnChildViewClick {
        void onCommentClick(int position);

        void onPraiseClick(int position);
    }
}
