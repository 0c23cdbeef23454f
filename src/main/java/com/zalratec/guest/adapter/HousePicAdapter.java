/*
 * Shows house pictures in a RecyclerView, one image for each string in a list whose entries may be
 * network URLs or local file paths. Binding decides how each string becomes a URI.
 */
package com.zalratec.guest.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class HousePicAdapter extends RecyclerView.Adapter<HousePicAdapter.ViewHolder> {
    private ArrayList<String> housePicPaths;//这里可以是url，也可以是本地路径
    private BTBaseActivity activity;

    public HousePicAdapter(BTBaseActivity activity, ArrayList<String> housePicPaths) {
        this.housePicPaths = housePicPaths;
        this.activity = activity;
    }

    @Override
    public HousePicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView stays in charge of adding it.
        View view = LayoutInflater.from(activity).inflate(R.layout.btmain_fragment_host_list_house_pic_item, parent, false);

        return new HousePicAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HousePicAdapter.ViewHolder holder, int position) {
        if (housePicPaths.get(position).startsWith("http"))//加载网络图片
            holder.imgView.setImageURI(Uri.parse(housePicPaths.get(position)));
        else//加载本地文件
            holder.imgView.setImageURI(Uri.parse("file://" + housePicPaths.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return housePicPaths == null ? 0 : housePicPaths.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView imgView;

        public ViewHolder(View itemView) {
            super(itemView);
            imgView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_img);
        }
    }
}
