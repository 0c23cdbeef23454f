/*
 * Shows a list of questions in a `RecyclerView`, one row each, with title, up to five lines of
 * content, formatted reply and browse counts, and the author's nickname with the time.
 * `onCreateViewHolder` inflates a row and looks up its views once. `onBindViewHolder` fills that
 * row from `QAEntity` on each bind. A tap anywhere on a row reports its position to an optional
 * `OnItemClick`.
 */
package com.zalratec.appcircle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.QAEntity;
import com.zalratec.btopbase.utils.DateUtil;

import java.util.ArrayList;

public class QAListAdapter extends RecyclerView.Adapter<QAListAdapter.ViewHolder> {

    private Context context;
    private ArrayList<QAEntity> qaList;
    private OnItemClick click;

    public QAListAdapter(Context context, ArrayList<QAEntity> qaList) {
        this.context = context;
        this.qaList = qaList;
    }

    public void setClick(OnItemClick click) {
        this.click = click;
    }

    public void setQaList(ArrayList<QAEntity> qaList) {
        this.qaList = qaList;
        notifyDataSetChanged();
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.qa_list_item, null);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    // 绑定数据，被LayoutManager所调用
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Set again on every bind, because a recycled holder would otherwise report the position
        // of the row it last showed.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.onItemClick(position);
                }
            }
        });

        QAEntity qaEntity = qaList.get(position);
        holder.tvContent.setText(qaEntity.getContent());
        holder.tvTitle.setText(qaEntity.getTitle());
        // The reply count and then the browse count fill the two slots of the `qa_count_info`
        // string, in that order. Both are cast to int first.
        holder.tvCount.setText(String.format(context.getResources().getString(R.string.qa_count_info),
                (int) qaEntity.getReplyCount(), (int) qaEntity.getBrowseCount()));
        // The nickname and the formatted time are joined with three spaces into one text.
        holder.tvInfo.setText(qaEntity.getFromUser().getNickname() + "   " + DateUtil.getTimeString(qaEntity.getAddTime()));
    }

    // 获得总数
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return qaList == null ? 0 : qaList.size();
    }

    public interface OnItemClick {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View root;

        public TextView tvTitle;

        public TextView tvContent;

        public TextView tvInfo;

        public TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            tvTitle = (TextView) itemView.findViewById(R.id.tv_qa_title);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_qa_info);
            tvContent = (TextView) itemView.findViewById(R.id.tv_qa_detail);
            tvCount = (TextView) itemView.findViewById(R.id.tv_qa_count);
            // Set once per holder because every row uses the same limit.
            tvContent.setMaxLines(5);
        }
    }
}
