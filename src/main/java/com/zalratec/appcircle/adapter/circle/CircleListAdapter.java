/*
 * Supplies circle rows to an AdapterView from a list, optionally capped at a maximum count.
 * getView reuses convert views through a ViewHolder stored as the view's tag. It fills in the
 * name, image and follower count, plus a join label that depends on whether the circle is
 * followed. Items carry no objects or ids: getItem returns null and getItemId returns 0.
 */
package com.zalratec.appcircle.adapter.circle;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class CircleListAdapter extends BaseAdapter{
    private Context context;
    private ArrayList<CircleBriefInfo> circles;
    private OnItemViewClickListener clickListener;
    /**
     * Row cap; a value of 0 or below, including the default -1, means no cap.
     */
    private int max = -1;

    private void setClickListener(OnItemViewClickListener clickListener){
        this.clickListener = clickListener;
    }
    public CircleListAdapter(Context context,ArrayList<CircleBriefInfo> circles){
        this.context = context;
        this.circles = circles;
    }

    public CircleListAdapter(Context context,ArrayList<CircleBriefInfo> circles,int maxCount){
        this.context = context;
        this.circles = circles;
        max = maxCount;
    }

    public void setCircles(ArrayList<CircleBriefInfo> circles){
        this.circles = circles;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // With max 3 and 5 circles, 3 rows show; with max 3 and 2 circles, 2 rows show.
        if (max>0){
            return circles == null?0:(circles.size() > max?max:circles.size());
        }else {
            return circles == null?0:circles.size();
        }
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
        // A new row is inflated only when there is no view to reuse. Its holder is stored as the
        // tag so later calls skip the view lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // Followed circles show their join days with the label disabled; others show the join text
        // enabled. No click handler is attached here.
        if(circles.get(position).isFollow()){
            holder.tvJoin.setText(String.format(context.getString(R.string.circle_join_days), circles.get(position).getJoinDays()));
            holder.tvJoin.setEnabled(false);
        }else {
            holder.tvJoin.setText(R.string.circle_join);
            holder.tvJoin.setEnabled(true);
        }

        // Failures while parsing or setting the image URL clear the image so the row still binds.
        try {
            holder.sdvImg.setImageURI(Uri.parse(circles.get(position).getImg_url()));
        }catch (Exception e){
            holder.sdvImg.setImageURI((Uri) null);
        }

        // The count gets the same fixed character suffix as in the other circle lists.
        holder.tvCount.setText(circles.get(position).getFollowCount()+"人");
        holder.tvName.setText(circles.get(position).getName());
        return convertView;
    }

    private class ViewHolder{
        public TextView tvName;
        public SimpleDraweeView sdvImg;
        public TextView tvCount;
        public TextView tvJoin;

        public ViewHolder(View view){
            tvName = (TextView)view.findViewById(R.id.tv_circle_title);
            sdvImg = (SimpleDraweeView)view.findViewById(R.id.sdv_circle_img);
            tvCount = (TextView)view.findViewById(R.id.tv_circle_count);
            tvJoin = (TextView)view.findViewById(R.id.tv_join);
        }
    }
    public interface OnItemViewClickListener {
        void onJoinClicked(int position);
    }
}
