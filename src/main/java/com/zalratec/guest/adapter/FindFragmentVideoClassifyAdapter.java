/*
 * Shows video categories as tabs, with one position highlighted by the main color and a visible
 * bottom flag. A tap moves the highlight at once by restyling the remembered holder and the tapped
 * one, without rebinding, and then reports the position to the listener. currentPos decides the
 * highlight when rows are bound, and currentHolder holds the holder last highlighted so the next
 * tap can unstyle it.
 */
package com.zalratec.guest.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CategoryEntity;
import com.zalratec.guest.R;

import java.util.ArrayList;

public class FindFragmentVideoClassifyAdapter extends RecyclerView.Adapter<FindFragmentVideoClassifyAdapter.ViewHolder> {


    private BTBaseActivity activity;
    private OnItemClickListener onClickListener;
    private ArrayList<CategoryEntity> categories;

    /**
     * The holder last styled as selected; it is set when the currentPos row is bound and when a
     * row is tapped.
     */
    private ViewHolder currentHolder;

    /**
     * Starts at 0, so the first category is highlighted before any tap; only taps change it.
     */
    private int currentPos=0;

    public FindFragmentVideoClassifyAdapter(ArrayList<CategoryEntity> categories, BTBaseActivity activity, OnItemClickListener onClickListener){
        this.categories=categories;
        this.onClickListener=onClickListener;
        this.activity=activity;
    }


    @Override
    public FindFragmentVideoClassifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(activity).inflate(R.layout.btmain_fragment_find_video_category_item,parent,false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(categories.get(position).getName());
        // Each bind resets the row to the unselected style first, so a recycled holder does not
        // keep an old highlight.
        holder.flag.setVisibility(View.GONE);
        holder.tvName.setTextColor(activity.resources.getColor(R.color.material_grey_600));
        if(currentPos==position){
            holder.tvName.setTextColor(activity.resources.getColor(R.color.btbase_color_main));
            holder.flag.setVisibility(View.VISIBLE);
            currentHolder=holder;
        }
        // With a null listener the rows get no click handler, and the highlight stays on
        // currentPos.
        if(onClickListener!=null){
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null until a selected row has been bound or tapped.
                    if(currentHolder!=null){
                        currentHolder.flag.setVisibility(View.GONE);
                        currentHolder.tvName.setTextColor(activity.resources.getColor(R.color.material_grey_600));
                    }
                    holder.flag.setVisibility(View.VISIBLE);
                    holder.tvName.setTextColor(activity.resources.getColor(R.color.btbase_color_main));
                    currentHolder=holder;
                    currentPos=position;
                    onClickListener.onClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return categories==null?0:categories.size();
    }

    public interface OnItemClickListener{
        public void onClickListener(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvName;
        public View flag;
        public View root;
        public ViewHolder(View itemView) {
            super(itemView);
            tvName=(TextView) itemView.findViewById(R.id.tv_table_name);
            flag=itemView.findViewById(R.id.view_bottom_flag);
            root=itemView;
        }
    }
}
