/*
 * Lists lessons as collapsible rows: the row at currentLesson starts expanded with an up arrow and
 * a visible enter button, and the rest start collapsed. Tapping a title toggles that row in place,
 * and only expanding it reports the position through onTitleClick; tapping the enter button
 * reports it through onEnterBtnClick. Per-row state lives in view tags: the title holds its
 * ViewHolder, the arrow holds a Boolean expanded flag and the enter button holds the position.
 */
package com.zalratec.guest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.btopbase.module.LessonInfo;
import com.zalratec.guest.R;

import java.util.ArrayList;

public class OnLineLessonListAdapter extends BaseAdapter {

    /**
     * Index of the row drawn expanded on every bind; nothing in this class changes it after
     * construction, so a row toggled by tapping is redrawn from this value when it is bound again.
     */
    private int currentLesson = 0;
    private ArrayList<LessonInfo> lessons;
    private Context context;
    private OnItemClick onItemClick;

    public OnLineLessonListAdapter(Context context, ArrayList<LessonInfo> lessons, int currentLesson) {
        this.context = context;
        this.currentLesson = currentLesson;
        this.lessons = lessons;
    }

    /**
     * Optional; both click paths check for null and skip the callback when none is set.
     */
    public void setOnItemClick(OnItemClick click){
        onItemClick =  click;
    }

    @Override
    public int getCount() {

        return lessons == null ? 0 : lessons.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.btmain_activity_online_detail_lesson_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The title's tag points back at the holder so the listener can reach the arrow and button
        // of the recycled row it was tapped on.
        holder.llTitle.setTag(holder);
        holder.tvEnterBtn.setTag(position);
        if (position == currentLesson) {
            holder.ivFlag.setImageResource(R.mipmap.btbase_arrow_up);
            holder.tvEnterBtn.setVisibility(View.VISIBLE);
        } else {
            holder.ivFlag.setImageResource(R.mipmap.btbase_arrow_down);
            holder.tvEnterBtn.setVisibility(View.GONE);
        }

        holder.tvLessonTitle.setText(lessons.get(position).getTitle());
        // The arrow's tag is the row's expanded flag, which the title listener reads and flips; it
        // must be a Boolean because the listener casts it to boolean.
        holder.ivFlag.setTag(position == currentLesson);
        holder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder holder = (ViewHolder) v.getTag();
                if ((boolean) (holder.ivFlag.getTag())) { //已经展开
                    holder.ivFlag.setTag(false);
                    holder.tvEnterBtn.setVisibility(View.GONE);
                    holder.ivFlag.setImageResource(R.mipmap.btbase_arrow_down);
                } else { //没有展开，展开
                    holder.ivFlag.setTag(true);
                    holder.tvEnterBtn.setVisibility(View.VISIBLE);
                    holder.ivFlag.setImageResource(R.mipmap.btbase_arrow_up);
                    if(onItemClick!=null){
                        // The position comes from the enter button's tag, which getView set to
                        // this row's index.
                        onItemClick.onTitleClick((int)holder.tvEnterBtn.getTag());
                    }

                }

            }
        });
        holder.tvEnterBtn.setTag(position);
        holder.tvEnterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(onItemClick!=null){
                    onItemClick.onEnterBtnClick((int)v.getTag());
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public LinearLayout llTitle;
        public TextView tvLessonTitle,tvEnterBtn;
        public ImageView ivFlag;

        public ViewHolder(View v) {
            llTitle = (LinearLayout) v.findViewById(R.id.ll_title);
            tvLessonTitle = (TextView) v.findViewById(R.id.tv_lesson_name);
            ivFlag = (ImageView) v.findViewById(R.id.iv_export_flag);
            tvEnterBtn = (TextView) v.findViewById(R.id.tv_enter_class);
        }
    }

    /**
     * Both callbacks receive the lesson's index in the list.
     */
    public interface  OnItemClick{
        void onTitleClick(int index);
        void onEnterBtnClick(int index);
    }
}
