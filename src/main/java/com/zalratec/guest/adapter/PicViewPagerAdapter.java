/*
 * Supplies the pages of an image pager built on CustomViewPagerAdapter. Each page shows one
 * HomeStayHostEntity image loaded from its URL, and tapping a page passes its index to the
 * OnItemClick given to the constructor.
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

import java.util.List;

public class PicViewPagerAdapter extends CustomViewPagerAdapter {
    private List<HomeStayHostEntity.ImageInfo> imageInfoList;
    private BTBaseActivity context;
    /**
     * Called with no null check on every page tap, so it must be supplied.
     */
    private OnItemClick onItemClick;
    public PicViewPagerAdapter(List<HomeStayHostEntity.ImageInfo> imageInfoList, BTBaseActivity context,OnItemClick onItemClick){
        this.context = context;
        this.imageInfoList = imageInfoList;
        this.onItemClick = onItemClick;
        if (imageInfoList!=null&&imageInfoList.isEmpty()){
        }
    }

    @Override
    public int getCount() {
        // A null image list gives an empty pager.
        return  imageInfoList==null?0:imageInfoList.size();
    }

    @Override
    public View initView(@Nullable View view, int i) {

        // Held in a final local that the click listener created below captures.
        final int position = i;
        PicViewPagerAdapter.ViewHolder holder;
        // A recycled page keeps its ViewHolder in its tag, so only a fresh view is inflated and
        // searched for its image view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.btmain_fragment_index_banner_item, null);
            holder = new PicViewPagerAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PicViewPagerAdapter.ViewHolder) view.getTag();
        }
        holder.sdv.setImageURI(Uri.parse(imageInfoList.get(position).getUrl()));
        // The listener is replaced on each bind so that a reused view reports its current index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClicked(position);
            }
        });
        return view;
    }
    public class ViewHolder {
        public SimpleDraweeView sdv;
        public ViewHolder(View v) {
            sdv =(SimpleDraweeView)v.findViewById(R.id.my_image_view);
        }
    }


    public interface OnItemClick{
        void onItemClicked(int index);
    }

}
