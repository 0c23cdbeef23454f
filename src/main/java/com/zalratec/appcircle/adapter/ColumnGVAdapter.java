package com.zalratec.appcircle.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.InfoTableEntity;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Supplies grid cells of column tabs, each showing a name and an image whose height is derived
 * from the screen width. By default (hasMax true) it shows at most four columns, and
 * setHasMax(false) shows all of them. Cells are reused through a holder stored in the view's tag.
 * getItem and getItemId return fixed placeholders.
 */
public class ColumnGVAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<InfoTableEntity> columns;
    private int itemHeight;
    private int screenWidth;
    private boolean hasMax=true;
    public ColumnGVAdapter(ArrayList<InfoTableEntity> columns, Context context){
        this.context=context;
        this.columns=columns;
        WindowManager wm=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        screenWidth=wm.getDefaultDisplay().getWidth();
        int horizontalPadding= BitmapHelper.dp2px(context, 25);
        // Computed once at construction. Example: a 1080 px screen and 80 px of padding give
        // (1080-80)*3/10 = 300.
        itemHeight=(screenWidth-horizontalPadding)*3/10;//图片高度
    }

    /**
     * Does not refresh the grid; the new limit applies on the next layout pass.
     */
    public void setHasMax(boolean hasMax) {
        this.hasMax = hasMax;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    @Override
    public int getCount() {
        // Example: 6 columns show 4 with hasMax and 6 without; a null list shows 0 either way.
        return hasMax?(columns!=null?(columns.size()<4?columns.size():4):0):(columns!=null?columns.size():0);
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
            convertView=LayoutInflater.from(context).inflate(R.layout.column_item_view,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // Any exception while filling the cell is caught and ignored, and the view is returned
        // with whatever it showed before.
        try{
            holder.tvTitle.setText(columns.get(position).getTab_name());
            holder.sdvImage.setImageURI(Uri.parse(columns.get(position).getImgUrl()));
        }catch (Exception e){
        }
        return convertView;
    }
    private class ViewHolder{
        public TextView tvTitle;
        public SimpleDraweeView sdvImage;
        public ViewHolder(View v){
            tvTitle=(TextView)v.findViewById(R.id.tv_column_name);
            sdvImage=(SimpleDraweeView)v.findViewById(R.id.sdv_column_img);
            // Every image gets the same height, fixed when the adapter was created.
            RelativeLayout.LayoutParams pm=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,itemHeight);
            sdvImage.setLayoutParams(pm);
        }
    }
}
