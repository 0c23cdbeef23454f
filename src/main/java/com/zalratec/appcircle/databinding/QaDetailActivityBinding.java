/*
 * Gives typed access to the views of the qa_detail_activity layout: a title bar, the lvAnswer list
 * and the tvMyAnswer text. The constructor fills a six-slot array from one walk of the view tree
 * and casts each slot into a final field. The layout binds no variables or expressions, so
 * mDirtyFlags only tracks a pending rebind from invalidateAll until executeBindings clears it.
 * Callers create it through an inflate or bind overload, and bind verifies the root tag first.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.appcircle.R;

public class QaDetailActivityBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to array slots 1 to 5; slot 0 is kept for the root and is not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 2);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 3);
        sViewsWithIds.put(R.id.lv_answer, 4);
        sViewsWithIds.put(R.id.tv_my_answer, 5);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ListView lvAnswer;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlTitle;
    public final android.widget.TextView tvMyAnswer;
    public final android.widget.TextView tvTitle;

    public QaDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 6 covers the root and five ids; lv_answer maps to 4, so bindings[4] becomes
        // lvAnswer, and a view of another type in that slot throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.lvAnswer = (android.widget.ListView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Dropping the root's plain tag after mapping means a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.tvMyAnswer = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Begins with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the sole flag; the lock pairs this write with the read-and-clear in
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has zeroed the flags.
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
        // Reads and clears the flags under the lock; there are no expressions to push into the
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static QaDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QaDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the result to root only when
        // attachToRoot is true.
        return (QaDetailActivityBinding) DataBindingUtil.inflate(inflater, com.zalratec.guest.R.layout.qa_detail_activity,
                root, attachToRoot, bindingComponent);
    }

    public static QaDetailActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QaDetailActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the root after its tag check.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.qa_detail_activity, null, false), bindingComponent);
    }

    public static QaDetailActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QaDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root not tagged layout/qa_detail_activity_0, including null, throws RuntimeException
        // naming the tag.
        if (!"layout/qa_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaDetailActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
