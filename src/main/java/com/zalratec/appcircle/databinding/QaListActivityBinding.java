/*
 * Gives typed access to the nineteen views of the qa_list_activity layout: a title bar with back
 * and search icons, two tabs each with a label and an indicator view, an empty-state panel, a
 * LoadMoreRefreshLayout around a RecyclerView, a progress bar and a new-question icon. The
 * constructor walks the tree once into a twenty-slot array and casts each slot into a final field.
 * No variables or expressions are bound, so mDirtyFlags only tracks a pending rebind between
 * invalidateAll and executeBindings. Instances come from an inflate or bind overload, and bind
 * checks the root tag first.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

public class QaListActivityBinding extends ViewDataBinding {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots 1 to 19; slot 0 holds the root and is not listed, so every slot
     * number here must stay below the array length given to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        // iv_search, iv_back, tv_title and rl_root_view come from com.zalratec.guest.R, while the
        // rest come from com.zalratec.appcircle.R.
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_search, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rl_flag, 5);
        sViewsWithIds.put(R.id.rl_all, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
        sViewsWithIds.put(R.id.view_all, 8);
        sViewsWithIds.put(R.id.rl_mine, 9);
        sViewsWithIds.put(R.id.tv_mine, 10);
        sViewsWithIds.put(R.id.view_mine, 11);
        sViewsWithIds.put(R.id.rl_no_data, 12);
        sViewsWithIds.put(R.id.iv_no_data, 13);
        sViewsWithIds.put(R.id.tv_no_data, 14);
        sViewsWithIds.put(R.id.srl_qa, 15);
        sViewsWithIds.put(R.id.rv_qa, 16);
        sViewsWithIds.put(com.zalratec.guest.R.id.rl_root_view, 17);
        sViewsWithIds.put(R.id.load_progress, 18);
        sViewsWithIds.put(R.id.iv_new_question, 19);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivNewQuestion;
    public final android.widget.ImageView ivNoData;
    public final android.widget.ImageView ivSearch;
    public final android.widget.ProgressBar loadProgress;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.RelativeLayout rlAll;
    public final android.widget.RelativeLayout rlFlag;
    public final android.widget.RelativeLayout rlMine;
    public final android.widget.RelativeLayout rlNoData;
    public final android.widget.RelativeLayout rlRootView;
    public final android.widget.RelativeLayout rlTitle;
    public final RecyclerView rvQa;
    public final LoadMoreRefreshLayout srlQa;
    public final android.widget.TextView tvAll;
    public final android.widget.TextView tvMine;
    public final android.widget.TextView tvNoData;
    public final android.widget.TextView tvTitle;
    public final android.view.View viewAll;
    public final android.view.View viewMine;

    public QaListActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty slots cover the root and nineteen ids; for example srl_qa maps to 15 and rv_qa to
        // 16, so bindings[15] is cast to LoadMoreRefreshLayout and bindings[16] to RecyclerView.
        // Adding an id at slot 20 would need this count raised to 21, and a view type in the
        // layout that differs from its cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.ivNewQuestion = (android.widget.ImageView) bindings[19];
        this.ivNoData = (android.widget.ImageView) bindings[13];
        this.ivSearch = (android.widget.ImageView) bindings[2];
        this.loadProgress = (android.widget.ProgressBar) bindings[18];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag on the root FrameLayout once mapping is done, so a second bind on
        // this view fails the tag check.
        this.mboundView0.setTag(null);
        this.rlAll = (android.widget.RelativeLayout) bindings[6];
        this.rlFlag = (android.widget.RelativeLayout) bindings[5];
        this.rlMine = (android.widget.RelativeLayout) bindings[9];
        this.rlNoData = (android.widget.RelativeLayout) bindings[12];
        this.rlRootView = (android.widget.RelativeLayout) bindings[17];
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        // The RecyclerView type from the support library must match the widget used in the layout,
        // or this cast fails.
        this.rvQa = (RecyclerView) bindings[16];
        // The custom refresh layout class must be the exact view type declared for srl_qa.
        this.srlQa = (com.zalratec.btopbase.view.LoadMoreRefreshLayout) bindings[15];
        this.tvAll = (android.widget.TextView) bindings[7];
        this.tvMine = (android.widget.TextView) bindings[10];
        this.tvNoData = (android.widget.TextView) bindings[14];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.viewAll = (android.view.View) bindings[8];
        this.viewMine = (android.view.View) bindings[11];
        setRootTag(root);
        // Starts the binding with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; the lock keeps this write from racing the
                // read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has yet to run; after executeBindings this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; with no bound expressions there is nothing
        // more to do.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static QaListActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QaListActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout from com.zalratec.guest.R and attaches the result to
        // root only when attachToRoot is true.
        return (QaListActivityBinding) DataBindingUtil.inflate(inflater, com.zalratec.guest.R.layout.qa_list_activity,
                root, attachToRoot, bindingComponent);
    }

    public static QaListActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QaListActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the root to bind, which applies the
        // tag check.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.qa_list_activity, null, false), bindingComponent);
    }

    public static QaListActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QaListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/qa_list_activity_0; a view from another layout, or a
        // root already bound, whose plain tag was cleared to null, throws RuntimeException with
        // that tag in the message.
        if (!"layout/qa_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaListActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
