/*
 * LoadMoreRefreshLayout adds "load more" to SwipeRefreshLayout. On each layout pass it looks for a
 * RecyclerView or ListView content child. It watches touch moves, and an upward drag past the
 * touch slop while the list is at its bottom starts a load through OnLoadListener. While a load
 * runs, the layout is disabled so a pull-to-refresh cannot start. While a refresh runs, loading
 * more is blocked. The caller must call setLoading(false) when the load ends to allow the next
 * one.
 */
package com.zalratec.btopbase.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * SwipeRefreshLayout 添加上拉加载更多的效果
 */
public class LoadMoreRefreshLayout extends SwipeRefreshLayout{
    private float mDownY;
    private float mUpY;
    private float mCurrentY;
    private RecyclerView mRecyclerView;
    private ListView mList;
    private OnLoadListener mOnLoadListener;
    private boolean enableLoadMore = true,isLoading = false;//enableLoadMore 是否可以加载，isLoading控制是否正在加载中
    private final int mScaledTouchSlop;

    public interface OnLoadListener{
         void onLoad();
    }

    public LoadMoreRefreshLayout(Context context) {
        super(context);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public LoadMoreRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the last child (the content: SwipeRefreshLayout adds its spinner first) is inspected.
        // If it is a ListView, mRecyclerView stays null, so this lookup runs again on every layout pass.
        if(mRecyclerView == null && getChildCount() > 0){
            if(getChildAt(getChildCount() - 1) instanceof RecyclerView){
                mRecyclerView = (RecyclerView) getChildAt(getChildCount() - 1);
            }else if(getChildAt(getChildCount() - 1) instanceof ListView){
                mList = (ListView) getChildAt(getChildCount() - 1);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Events are only observed here; every event is still passed to super, so the normal
        // refresh gesture handling is unchanged.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                mUpY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
               mCurrentY = ev.getY();
               if(canLoadMore()){
                   loadData();
               }
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否满足加载条件
     * @return
     */
    private boolean canLoadMore() {
        // Screen Y grows downward, so an upward drag gives a positive difference: down at 500 and
        // now at 480 is 20, which passes a slop of 16.
        boolean condition1 = (mDownY - mCurrentY) >= mScaledTouchSlop;
        boolean condition2 = false;
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            // canScrollVertically(1) is false once the list cannot scroll further down, meaning
            // the last items are fully in view.
            condition2 = !mRecyclerView.canScrollVertically(1);
        }else if(mList != null && mList.getAdapter() != null){
            condition2 = !mList.canScrollVertically(1);
        }
        boolean condition3 = !isLoading && enableLoadMore;
        return condition1 && condition2 && condition3;
    }

    private void loadData() {
        // Without a listener nothing happens and the loading flag stays false, so later moves keep
        // checking.
        if(!isLoading && mOnLoadListener != null){
            //上拉加载耗时事件
            setLoading(true);
            mOnLoadListener.onLoad();
        }
    }

    /**
     * 设置加载中的状态主要防止重复加载
     * @param loading
     */
    public void setLoading(boolean loading){
        this.isLoading = loading;
        // Disabling the SwipeRefreshLayout while loading stops a pull-to-refresh from overlapping
        // the load.
        setEnabled(!isLoading);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // Loading more is switched off during a refresh and switched back on when refreshing is
        // set to false.
        enableLoadMore = !refreshing;
    }

    public boolean isLoadMore(){
       return this.isLoading;
    }

    public void setOnLoadListener(OnLoadListener listener){
        this.mOnLoadListener = listener;
    }
}
