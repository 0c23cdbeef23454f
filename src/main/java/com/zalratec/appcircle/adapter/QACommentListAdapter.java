package com.zalratec.appcircle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.QAAnswerEntity;
import com.zalratec.btopbase.utils.DateUtil;

import java.util.ArrayList;

/**
 * Shows the comments under a Q&A answer, each with the sender's name, an optional reply marker
 * with the recipient's name, a time formatted by DateUtil, and the content. setComments swaps the
 * list and refreshes, and rows are reused through a holder kept in the view's tag.
 */
public class QACommentListAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<QAAnswerEntity.QuestionComment> comments;
    public QACommentListAdapter(Context context, ArrayList<QAAnswerEntity.QuestionComment> comments){
        this.comments=comments;
        this.context=context;
    }

    /**
     * Stores the given list reference and redraws; a null list shows zero rows.
     */
    public void setComments(ArrayList<QAAnswerEntity.QuestionComment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments==null?0:comments.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.qa_comment_list_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        QAAnswerEntity.QuestionComment comment=comments.get(position);
        // The colon goes after the last name shown. A reply reads as sender, reply marker,
        // "recipient:", while a plain comment reads as "sender:".
        if(comment.getToUser()!=null){
            // Visibility is set in both branches because a reused row may come from the other
            // case.
            holder.tvReplay.setVisibility(View.VISIBLE);
            holder.tvToUserName.setVisibility(View.VISIBLE);
            holder.tvToUserName.setText(comment.getToUser().getNickname()+":");
            // getFromUser() is dereferenced in both branches, so every comment needs a sender.
            holder.tvUserName.setText(comment.getFromUser().getNickname());
        }else{
            holder.tvReplay.setVisibility(View.GONE);
            holder.tvToUserName.setVisibility(View.GONE);
            holder.tvUserName.setText(comment.getFromUser().getNickname()+":");
        }
        // The raw add time is turned into display text by DateUtil.getTimeString.
        holder.tvTime.setText(DateUtil.getTimeString(comment.getAddTime()));
        holder.tvContent.setText(comment.getContent());
        return convertView;
    }
    public class ViewHolder{
        public TextView tvUserName;
        public TextView tvReplay;
        public TextView tvToUserName;
        public TextView tvTime;
        public TextView tvContent;
        public ViewHolder(View v){
            tvUserName=(TextView)v.findViewById(R.id.tv_user_name);
            tvTime=(TextView)v.findViewById(R.id.tv_answer_time);
            tvContent=(TextView)v.findViewById(R.id.tv_answer_content);
            tvReplay=(TextView)v.findViewById(R.id.tv_replay);
            tvToUserName=(TextView)v.findViewById(R.id.tv_to_user_name);
        }
    }

}
