/*
 * CustomViewPagerAdapter recycles ViewPager page views. destroyItem removes a page and stores it
 * in a list of soft references. instantiateItem takes the first stored view, hands it to the
 * subclass's initView to be rebound for the new position, and then adds it to the container. Soft
 * references let the garbage collector reclaim stored views under memory pressure, in which case
 * initView receives null and has to build a view.
 */
package com.zalratec.btopbase.view;

import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public abstract class CustomViewPagerAdapter extends PagerAdapter{
    protected List<SoftReference<View>> cacheViewList;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        if(cacheViewList == null){
            // The list is created on first use through a factory that subclasses can override.
            cacheViewList = createViewBufferList();
        }
        if(cacheViewList.size() > 0){
            //复用缓存中的第一个页卡视图
            if(cacheViewList.get(0) != null)
            {
                view = initView(cacheViewList.get(0).get(), position);
                // The entry is removed after use so the same view is never handed out for two
                // pages.
                cacheViewList.remove(0);
            }

        }else{
            view = initView(null, position);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);
        cacheViewList.add(new SoftReference<>(v));

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object returned by instantiateItem is the page view itself, so identity comparison
        // is enough.
        return view == object;
    }

    /**
     *创建View缓存列表
     * @return
     */
    public List<SoftReference<View>> createViewBufferList() {
        return new ArrayList<SoftReference<View>>();
    }

    /**
     * convertView is null when nothing is stored or the soft reference was cleared; the returned
     * view is what gets added to the pager.
     */
    public abstract View initView(@Nullable View convertView,int position);
}
