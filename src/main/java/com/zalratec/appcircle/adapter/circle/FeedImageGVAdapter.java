/*
 * Supplies the cells of a feed's picture grid. The owner calls setPics to swap the pictures and
 * setItemSize to fix each cell's size. getView sizes every cell before loading its thumbnail.
 */
package com.zalratec.appcircle.adapter.circle;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.UpLoadResultEntity;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class FeedImageGVAdapter extends BaseAdapter{
    private ArrayList<UpLoadResultEntity.ImageData> pics;
    private Context context;
    /**
     * Cell size in pixels. Both start at -1 until setItemSize is called, and cells keep their
     * inflated size while either value is not positive.
     */
    private int itemWidth = -1;
    private int itemHeight = -1;
    public FeedImageGVAdapter(Context context,ArrayList<UpLoadResultEntity.ImageData> pics){
        this.pics = pics;
        this.context = context;
    }

    public void setPics(ArrayList<UpLoadResultEntity.ImageData> pics){
        this.pics = pics;
        notifyDataSetChanged();
    }

    /**
     * Applies only to cells created or rebound afterwards, since it does not call
     * notifyDataSetChanged itself.
     */
    public void setItemSize(int w,int h){
        itemHeight = h;
        itemWidth = w;
    }

    @Override
    public int getCount() {
        return pics == null?0:pics.size();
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
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_feed_pic_gv_item, null);
        }
        if (itemWidth > 0 && itemHeight > 0){
            // Set on every call because a reused view may still carry the size from an earlier
            // layout.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemHeight));
        }
        // No holder is kept, so the image view is looked up on every call.
        SimpleDraweeView sdvImage = (SimpleDraweeView)convertView.findViewById(R.id.sdv_image);
        // Only a non-empty thumbnail URL is loaded. Other entries clear the image the view
        // already had.
        if(!TextUtils.isEmpty(pics.get(position).getThumbUrl())){
            // Passes the cell width and height, each converted through dp2px, as the load size.
            BitmapHelper.loadImage(Uri.parse(pics.get(position).getThumbUrl()), sdvImage, BitmapHelper.dp2px(context, itemWidth), BitmapHelper.dp2px(context, itemHeight));
        }else{
            sdvImage.setImageURI((Uri) null);
        }
        return convertView;
    }
}
