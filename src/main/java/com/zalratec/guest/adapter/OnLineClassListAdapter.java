/*
 * Lists online courses, each item showing the course logo and name, and opens OnLineClassDetail
 * for the course whose image is tapped.
 */
package com.zalratec.guest.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.btopbase.module.OnLineClassInfoEntity;
import com.zalratec.guest.R;
import com.zalratec.guest.ui.online.OnLineClassDetail;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class OnLineClassListAdapter  extends BaseAdapter{

    private ArrayList<OnLineClassInfoEntity> classes;
    private Context context;
    public OnLineClassListAdapter(Context context,ArrayList<OnLineClassInfoEntity> classes ){
        this.classes =classes;
        this.context = context;
    }

    /**
     * Replaces the course list and redraws; a null list just empties the view because getCount
     * treats it as zero.
     */
    public void setClasses(ArrayList<OnLineClassInfoEntity> classes){
        this.classes  = classes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return classes == null ? 0 : classes.size();
    }

    /**
     * getItem and getItemId carry no data; a course is reached only through the position given to
     * getView.
     */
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

        // Recycled views are reused as they are, but the two child views are looked up again on
        // every call because no holder is cached in a tag.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.btmain_activity_online_class_item, null);
        }
        final SimpleDraweeView sdvImage = (SimpleDraweeView) convertView.findViewById(R.id.sdv_class);
        final TextView tvName = (TextView) convertView.findViewById(R.id.tv_class_name);
        sdvImage.setImageURI(Uri.parse(classes.get(position).getLogo()));
        tvName.setText(classes.get(position).getCourseName());
        // The course id rides on the image's tag, so the click listener reads it from the tapped
        // view and passes it on as the int extra class_id.
        sdvImage.setTag(Integer.valueOf(classes.get(position).getCourseId()));
        sdvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, OnLineClassDetail.class);
                it.putExtra("class_id",(int)v.getTag());
                context.startActivity(it);
            }
        });
        return convertView;
    }
}
