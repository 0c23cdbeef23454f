/*
 * Shows guide pages, one full-size, center-cropped ImageView for each drawable resource id in the
 * given list. New pages are built in code rather than inflated. A reused view is cast back to
 * ImageView and only its image is swapped, so any view passed in must be one this adapter created.
 */
package com.zalratec.guest.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.view.CustomViewPagerAdapter;

import java.util.List;

public class GuideViewPagerAdapter extends CustomViewPagerAdapter {
    private List<Integer> viewResourceIds;
    private BTBaseActivity context;
    private View.OnClickListener onClickListener;

    public GuideViewPagerAdapter(List<Integer> viewResourceIds, BTBaseActivity context, View.OnClickListener onClickListener) {
        this.viewResourceIds = viewResourceIds;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return viewResourceIds == null ? 0 : viewResourceIds.size();
    }

    @Override
    public View initView(@Nullable View view, final int position) {
        if (view == null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView img = new ImageView(context);
            img.setLayoutParams(mParams);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each list entry is a drawable resource id and is set directly as the image.
            img.setImageResource(viewResourceIds.get(position));
            view = img;
        } else {
            ((ImageView) view).setImageResource(viewResourceIds.get(position));
        }
        // Only the page at index 3 receives the supplied click listener. No other position sets
        // one.
        if (position == 3) {
            view.setOnClickListener(onClickListener);
        }
        return view;
    }
}
