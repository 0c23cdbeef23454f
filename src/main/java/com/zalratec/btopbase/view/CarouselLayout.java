/*
 * Arranges its children as a horizontal carousel: each child is shifted by a shared offset, shrunk
 * with its distance from the center slot, and raised or lowered in Z order. Drags picked up by a
 * GestureDetector in dispatchTouchEvent change mOffset and call refreshLayout, which also decides
 * which child is selected. On release restView animates the offset so the selected child lands in
 * the center slot, then the selection listener fires. Child clicks pass through the normal click
 * path and are reported only when the press barely moved.
 */
package com.zalratec.btopbase.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class CarouselLayout extends RelativeLayout {

    private final String TAG = getClass().getSimpleName();

    /**
     * Width of the first child, used as the width of every slot.
     */
    private float baseWidth;// 计算出View的基础宽度

    /**
     * X that centers one child on the display width, not on this layout's width.
     */
    private float basePosition;// 获取View的基础位置

    private Point point;// 获取窗口宽度

    /**
     * Shared horizontal shift of all children; zero puts child 0 in the center slot.
     */
    private float mOffset;// 当前View移动了的距离

    private ValueAnimator restAnimator;// 回弹动画

    private List<View> mViews;// 各个View的集合

    private boolean isTouching;// 是否在触摸

    private boolean isScrolling;// 是否在滑动

    private int[] begin;// 按下时的坐标

    private int[] end;// 离开时的坐标

    private int selectedPosition;// 选择位置，默认是0

    private boolean isSelectedViewChanged;// 标记选择位置是否有改变或者是否发生了刷新

    private OnItemClickListener itemClickListener;// 点击事件监听

    private OnItemSelectedListener mItemSelected;// 选中的事件监听

    private GestureDetector mGestureDetector;// 触摸事件

    public CarouselLayout(Context context) {
        super(context);
        initView(context);
    }

    public CarouselLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarouselLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mItemSelected = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void initView(Context context) {
        mViews = new ArrayList<>();
        point = new Point();
        selectedPosition = 0;
        mOffset = 0;
        isSelectedViewChanged = false;
        isTouching = false;
        begin = new int[2];
        end = new int[2];
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getSize(point);
        mGestureDetector = new GestureDetector(context, getGestureDetectorController());
    }

    private GestureDetector.SimpleOnGestureListener getGestureDetectorController() {
        return new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous X minus the current X, so adding its negation moves
                // the children with the finger. Dragging right past the first child or left past
                // the last one is ignored.
                if (selectedPosition == 0 && distanceX < 0) {
                    return true;
                } else if (selectedPosition == mViews.size() - 1 && distanceX > 0) {
                    return true;
                } else {
                    mOffset += -distanceX;
                    refreshLayout();
                    return true;
                }
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every event so the gesture stream keeps reaching this layout.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            checkChildViews();
            refreshLayout();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event is observed here before children get it, so drags that start on a child
        // still move the carousel.
        onTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    private boolean onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isTouching = true;
            begin[0] = (int) event.getX();
            begin[1] = (int) event.getY();
        }
        isScrolling = mGestureDetector.onTouchEvent(event);
        if (isScrolling) {
            // Once the detector reports a scroll, the parent may not intercept the rest of the
            // gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            end[0] = (int) event.getX();
            end[1] = (int) event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
            restView();
        }
        return true;
    }

    private void restView() {
        if (!mViews.isEmpty()) {
            // The tag holds the X that refreshLayout last set as a Float.
            float position = (float) mViews.get(selectedPosition).getTag();
            // Shifts the offset by the gap between the selected child and the center slot: with
            // basePosition 400, the child at 430 and mOffset -300, the target is -330, which puts
            // the child at 400.
            float targetOffset = basePosition - position + mOffset;
            startAnimRotation(targetOffset);
        }
    }

    private void startAnimRotation(final float resultOffset) {
        // Listeners are removed before cancel so the old animation's end callback does not report
        // a selection.
        if (restAnimator != null) {
            restAnimator.removeAllListeners();
            restAnimator.cancel();
        }
        // If the child is already centered no animation runs and onSelected is not called.
        if (mOffset != resultOffset) {
            restAnimator = ValueAnimator.ofFloat(mOffset, resultOffset);
            restAnimator.setInterpolator(new LinearInterpolator());
            restAnimator.setDuration(300);
            restAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // A new touch freezes the snap-back so the finger keeps control.
                    if (!isTouching) {
                        mOffset = (float) animation.getAnimatedValue();
                        refreshLayout();
                    }
                }
            });
            restAnimator.addListener(new ValueAnimator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isSelectedViewChanged = false;
                    if (mItemSelected != null) {
                        mItemSelected.onSelected(mViews.get(selectedPosition), selectedPosition);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            restAnimator.start();
        }
    }

    /**
     * Only stored; it is turned into an offset the next time checkChildViews runs, and
     * refreshLayout can overwrite it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private void refreshLayout() {
        int count = mViews.size();
        if (count != 0) {
            float x, scale;
            for (int i = 0; i < count; i++) {
                // Children sit 0.6 widths apart. With a 200 px width, one slot away gives scale
                // 0.85 and two slots away 0.7.
                x = mOffset + basePosition + baseWidth * i * 0.6f;
                scale = 1 - 0.15f * Math.abs(x - basePosition) / (baseWidth * 0.6f);
                mViews.get(i).setTranslationX(x);
                mViews.get(i).setScaleX(scale);
                mViews.get(i).setScaleY(scale);
                mViews.get(i).setTag(x);
                // The child within a fifth of a width of the center becomes selected;
                // isSelectedViewChanged is true when it was already selected.
                if (Math.abs(x - basePosition) < baseWidth * 0.2f) {
                    isSelectedViewChanged = selectedPosition == i;
                    selectedPosition = i;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The selected child gets elevation 10, each step away 2 less.
                    mViews.get(i).setElevation(10 - Math.abs(i - selectedPosition) * 2);// 设置阴影
                }
            }
            // Children from the last down to the selected one are raised in turn, so the selected
            // child ends on top and those to its right stack beneath it.
            for (int i = count - 1; i >= selectedPosition; i--) {
                mViews.get(i).bringToFront();
            }
            postInvalidate();
        }
    }

    private void checkChildViews() {
        int count = getChildCount();
        if (count > 0) {
            baseWidth = getChildAt(0).getWidth();
            // Recomputed on every changed layout, so the width of the first child sets the spacing
            // for all.
            basePosition = point.x / 2 - baseWidth / 2;
            // Chosen so the selected child's X equals basePosition in refreshLayout.
            mOffset = -selectedPosition * baseWidth * 0.6f;
            boolean sameChildren = mViews.size() == count;
            for (int i = 0; sameChildren && i < count; i++) {
                sameChildren = mViews.contains(getChildAt(i));
            }
            // Same children, only a size change: listeners and the list are kept.
            if (sameChildren) {
                return;
            }
            mViews.clear();
            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);
                final int finalI = i;
                v.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null && !isScrolling) {
                            // begin and end are recorded in dispatchTouchEvent, so a click counts
                            // only when the press moved less than 10 px on each axis.
                            if (Math.abs(begin[0] - end[0]) < 10 && Math.abs(begin[1] - end[1]) < 10) {
                                itemClickListener.onItemClicked(finalI);
                            }
                        }
                    }
                });
                mViews.add(v);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public interface OnItemSelectedListener {
        void onSelected(View v, int position);
    }
}
