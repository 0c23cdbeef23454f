/*
 * Pages through a host's house images, which are read once from the host entity in the
 * constructor. With no images it still reports one page, showing a bundled placeholder that gets
 * the optional touch listener. With images, each page loads its URL and forwards taps to the
 * optional item listener. Page views are reused through a holder stored in the view's tag.
 */
package com.zalratec.guest.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.view.CustomViewPagerAdapter;
import com.zalratec.guest.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class GuestHousePicVpAdapter extends CustomViewPagerAdapter {
    private HomeStayHostEntity hostEntity;
    private BTBaseActivity activity;
    private ArrayList<HomeStayHostEntity.ImageInfo> imageList;
    private OnItemClickListener onClickListener;
    private View.OnTouchListener onTouchListener;

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    public GuestHousePicVpAdapter(HomeStayHostEntity host, BTBaseActivity context, @Nullable OnItemClickListener onClickListener) {
        this.hostEntity = host;
        this.activity = context;
        if (onClickListener != null) {
            this.onClickListener = onClickListener;
        }
        imageList = host.getHouse_imgs();
    }

    /**
     * Applied only while the placeholder page is being built, so it must be set before that page
     * is created to take effect.
     */
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    @Override
    public int getCount() {
        // A null or empty list yields 1 rather than 0, so the placeholder page is shown.
        return imageList == null || imageList.isEmpty() ? 1 : imageList.size();
    }

    @Override
    public View initView(@Nullable View view, final int position) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.btmain_guest_waiting_find_vp_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A reused view carries the holder that was put in its tag when it was first inflated.
            holder = (ViewHolder) view.getTag();
        }
        if (imageList == null || imageList.isEmpty()) {
            holder.sdv.setImageResource(R.mipmap.btbase_find_family);
            if(onTouchListener!=null){
                view.setOnTouchListener(onTouchListener);
            }
        } else {
            holder.sdv.setImageURI(Uri.parse(imageList.get(position).getUrl()));
            if (this.onClickListener != null) {
                // Copies the position for the anonymous listener, so a tap reports the index in
                // imageList that this page shows.
                final int finalI = position;
                holder.sdv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onItemClickListener(finalI);
                    }
                });
            }
        }
        return view;
    }

    public class ViewHolder {
        public SimpleDraweeView sdv;

        public ViewHolder(View v) {
            sdv = (SimpleDraweeView) v.findViewById(R.id.sdv_house_pic);
        }
    }
}
