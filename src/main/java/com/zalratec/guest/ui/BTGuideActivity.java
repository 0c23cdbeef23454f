/*
 * Shows a swipeable guide of four full-screen pictures and moves on to BTMainActivity once the
 * user taps the enter button on the last page. initView builds the pager and adapter, a hidden
 * enter button, and a Handler/Runnable pair. onPageSelected feeds setCurrentView, which tracks the
 * page and shows the button only on the last one. The adapter's picture-click listener counts taps
 * and uses the handler to reset the count, which gives a hidden switch to test mode.
 */
package com.zalratec.guest.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalratec.btopbase.BTApplication;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.GuideViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BTGuideActivity extends BTBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Starts at 0 to match the pager's first page, so setCurrentView ignores a reselection of page
     * 0.
     */
    private int currentIndex = 0;

    private ArrayList<Integer> guidePictures;

    private ViewPager viewPager;
    private TextView tvNextActivity;
    private GuideViewPagerAdapter pagerAdapter;
    private List<View> views;

    private String TAG = BTGuideActivity.class.getSimpleName();
    private Handler handler;
    private Runnable runnable;
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btmain_activity_guide);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The order of these four resources is the page order, and index 3 in setCurrentView is
        // the fourth and last of them.
        guidePictures = new ArrayList<Integer>();
        guidePictures.add(R.mipmap.guide_one);
        guidePictures.add(R.mipmap.guide_two);
        guidePictures.add(R.mipmap.guide_three);
        guidePictures.add(R.mipmap.guide_four);
        viewPager = (ViewPager) findViewById(R.id.content);
        // The listener reads handler and runnable, which are assigned further down in initView; it
        // only runs on a tap, after initView has finished.
        pagerAdapter = new GuideViewPagerAdapter(guidePictures, this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 两秒内点击10次切换到测试版
                if (!BTApplication.isTest) {
                    // The first tap of a burst schedules the reset two seconds later, so all ten
                    // taps must fall inside that window. For example, ten taps in 1.5 s switch
                    // modes, while six taps followed by a 2 s pause bring the count back to 0.
                    if (clickCount == 0) {
                        handler.postDelayed(runnable, 2000);
                    }
                    clickCount++;
                    if (clickCount == 10) {
                        BTApplication.isTest = true;
                        // Points the base URL at the test server and rebuilds netWorkServer
                        // through NetWorkUtils in test mode, so later requests use it; SPHelper
                        // stores the choice as 1.
                        BTApplication.BASE_URL = "http://api.testing.example/api/";
                        netWorkServer = NetWorkUtils.getInstance(true).getNetWorkServer();
                        showMsg("切换到测试版本");
                        // Cancels the pending reset; because isTest is now true, later taps skip
                        // this whole block.
                        handler.removeCallbacks(runnable);
                        SPHelper.saveIsTest(1);
                    }
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // 跳转
        tvNextActivity = (TextView) findViewById(R.id.tv_enter_app);
        // Hidden until setCurrentView reaches the last page.
        tvNextActivity.setVisibility(View.GONE);
        tvNextActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToNextActivity();
            }
        });
        setText();

        // The delayed runnable sends message 1 to this handler, which sets clickCount back to 0 on
        // the main thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    clickCount = 0;
                }
            }
        };
        runnable = new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
    }

    private void setText() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 设置当前显示的View
     */
    private void setCurrentView(int position) {
        // Drops negative or out-of-range positions and the page already recorded, so a page change
        // raised by setCurrentItem below does no extra work.
        if (position < 0 || currentIndex == position || position >= guidePictures.size()) {
            return;
        }
        viewPager.setCurrentItem(position);
        currentIndex = position;

        // Shows the enter button only on page 3, the last picture, and hides it again if the user
        // swipes back.
        if (currentIndex == 3) {
            tvNextActivity.setVisibility(View.VISIBLE);
        } else {
            tvNextActivity.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转下一个Activity，并finish本Activity
     */
    private void jumpToNextActivity() {
        // Finishes after starting the main screen, so Back from there cannot return to the guide.
        Intent it = new Intent(this, BTMainActivity.class);
        startActivity(it);
        finish();
    }
}
