/*
 * Shows category names as selectable tabs in a RecyclerView, with the selected tab in the main
 * color and its bottom flag visible. The selection is held in currentPos plus the holder last
 * drawn as selected. A tap first asks the listener, and only when it returns true does the adapter
 * un-highlight the old holder and highlight the tapped one directly, without a rebind.
 */
package com.zalratec.appcircle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CategoryEntity;

import java.util.ArrayList;

public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ViewHolder> {
    private ArrayList<CategoryEntity> categories;
    private OnItemClickListener onClickListener;
    /**
     * Starts at zero, so the first category is shown as selected.
     */
    private int currentPos=0;
    /**
     * The holder last highlighted, kept so a tap can reset its look directly.
     */
    private ViewHolder currentHolder;
    private BTBaseActivity activity;
    public ClassifyAdapter(ArrayList<CategoryEntity> categoryEntities, BTBaseActivity activity, OnItemClickListener listener){
        categories=categoryEntities;
        onClickListener=listener;
        this.activity=activity;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(activity).inflate(R.layout.find_video_category_item,parent,false);
        ViewHolder holder=new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(categories.get(position).getName());
        // Each row is reset to unselected first, because holders are recycled and may carry an
        // earlier highlight.
        holder.flag.setVisibility(View.GONE);
        holder.tvName.setTextColor(activity.resources.getColor(R.color.material_grey_600));
        if(currentPos==position){
            holder.tvName.setTextColor(activity.resources.getColor(R.color.btbase_color_main));
            holder.flag.setVisibility(View.VISIBLE);
            currentHolder=holder;
        }
        // Without a listener the rows are not clickable at all.
        if(onClickListener!=null){
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A false return leaves both the highlight and currentPos unchanged.
                    if(onClickListener.onClickListener(position)){
                        if(currentHolder!=null){
                            currentHolder.flag.setVisibility(View.GONE);
                            currentHolder.tvName.setTextColor(activity.resources.getColor(R.color.material_grey_600));
                        }
                        holder.flag.setVisibility(View.VISIBLE);
                        holder.tvName.setTextColor(activity.resources.getColor(R.color.btbase_color_main));
                        currentHolder=holder;
                        currentPos=position;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories==null?0:categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvName;
        public View root;
        public View flag;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName=(TextView)itemView.findViewById(R.id.tv_table_name);
            flag=itemView.findViewById(R.id.view_bottom_flag);
            root=itemView;
        }
    }
    public interface OnItemClickListener{
        boolean onClickListener(int position);
    }
}
