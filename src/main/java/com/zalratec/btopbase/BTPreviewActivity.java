/*
 * Full-screen pager for browsing images given as URLs or local paths, with a row of dots marking
 * the current page. onCreate reads the list and a start index from the intent, then initView
 * builds the adapter, the dot indicators and the page-change listener. The listener and initView
 * share currentIndex and the dots array. Each page shows a zoomable drawee view that loads either
 * the remote URL or the local file.
 */
package com.zalratec.btopbase;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.view.CustomViewPagerAdapter;
import com.zalratec.btopbase.view.ZoomableDraweeView;

import java.util.ArrayList;

public class BTPreviewActivity extends BTBaseActivity {
    public static final String DATA_KEY = "data_key";
    public static final String INDEX_KEY = "index_key";
    /**
     * Image sources: entries starting with "http" load as URLs, all others as local file paths.
     */
    private ArrayList<String> pics;
    private ViewPager vpImg;
    /**
     * Index of the page whose dot is selected; starts at INDEX_KEY, default 0.
     */
    private int currentIndex;
    private LinearLayout llPoints;
    private ImageView[] dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btbase_activity_preview);
        vpImg = (ViewPager) findViewById(R.id.vp_imgs);
        llPoints = (LinearLayout) findViewById(R.id.ll_points);
        pics = getIntent().getStringArrayListExtra(DATA_KEY);
        currentIndex = getIntent().getIntExtra(INDEX_KEY, 0);
        initView();
    }

    private void initView() {
        // With no images nothing is set up: no adapter, no dots, and the pager stays empty.
        if (pics == null || pics.isEmpty())
            return;
        VpAdapter adapter = new VpAdapter();
        vpImg.setAdapter(adapter);
        vpImg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the selected image from the previous dot to the new one, then records the
                // index so the next change can clear it. Example: going from page 0 to 2 resets
                // dots[0] and highlights dots[2].
                dots[currentIndex].setImageResource(R.mipmap.btbase_dot_unselected);
                dots[position].setImageResource(R.mipmap.btbase_dot_selected);
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // One 10dp dot per image, each with a 10px right margin (raw pixels, not dp), added in
        // order to the indicator row.
        dots = new ImageView[pics.size()];
        for (int i = 0; i < dots.length; i++) {
            ImageView dotView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(BitmapHelper.dp2px(this, 10), BitmapHelper.dp2px(this, 10));
            layoutParams.setMargins(0, 0, 10, 0);
            dotView.setLayoutParams(layoutParams);
            llPoints.addView(dotView);
            dots[i] = dotView;
            dotView.setImageResource(R.mipmap.btbase_dot_unselected);
            // The dot at the start index begins selected; the rest keep the unselected image.
            if (i == currentIndex) {
                dotView.setImageResource(R.mipmap.btbase_dot_selected);
            }
        }
        // Jumps to the start page only after the dots exist, because a page change reads the dots
        // array.
        vpImg.setCurrentItem(currentIndex);
    }

    private class VpAdapter extends CustomViewPagerAdapter {

        public VpAdapter() {
            if (pics == null || pics.isEmpty())
                return;
        }

        @Override
        public int getCount() {
            // Page count follows the list size, and is zero when no list was passed.
            return pics == null ? 0 : pics.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object and its view are the same object.
            return view == object;
        }

        @Override
        public View initView(@Nullable View view, final int position) {
            // Reuses a supplied view when given; otherwise inflates a fresh page layout.
            if (view == null) {
                view = LayoutInflater.from(BTPreviewActivity.this).inflate(R.layout.btbase_activity_preview_item, null);
            }
            ZoomableDraweeView dView = (ZoomableDraweeView) view.findViewById(R.id.zdv_pic);
            if (pics.get(position).startsWith("http"))
                dView.setImageURI(Uri.parse(pics.get(position)));
            else
                dView.setImageURI(Uri.parse("file://" + pics.get(position)));
            return view;
        }
    }
}
