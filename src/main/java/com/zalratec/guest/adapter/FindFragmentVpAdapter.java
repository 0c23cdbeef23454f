/*
 * Supplies a two-page pager: position 0 is inflated from the article layout and any other position
 * from the video layout. Each new page is passed once to its init method right after inflation. A
 * view handed back in is returned as it is, with no inflation and no init call.
 */
package com.zalratec.guest.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.view.CustomViewPagerAdapter;
import com.zalratec.guest.R;

public class FindFragmentVpAdapter extends CustomViewPagerAdapter {
    private com.zalratec.btopbase.BTBaseActivity activity;

    public FindFragmentVpAdapter(BTBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public View initView(@Nullable View view, int position) {
        if (view == null) {
            if (position == 0) {
                view = LayoutInflater.from(activity).inflate(R.layout.btmain_fragment_find_article_view, null);
                initArticleView(view);
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.btmain_fragment_find_video_view, null);
                initVideoView(view);
            }
        }
        return view;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the split in initView between position 0 and every other
        // position.
        return 2;
    }

    public void initArticleView(View view) {

    }

    public void initVideoView(View view) {

    }
}
