/*
 * Gives typed access to the views of the qa_add_activity layout. On construction it walks the
 * inflated tree once, puts each view listed in sViewsWithIds into its slot of an array, and casts
 * those slots into the final fields. The layout has no variables or bound expressions, so the only
 * state is mDirtyFlags: invalidateAll sets it and executeBindings clears it. Instances come from
 * an inflate or bind overload, and bind checks the root tag first.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalratec.appcircle.R;

public class QaAddActivityBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings is given null and looks for none.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left out because it holds the
     * root, so the listed ids fill slots 1 to 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        // These ids come from com.zalratec.guest.R, as does the inflated layout, so they must exist
        // there.
        sViewsWithIds.put(com.zalratec.guest.R.id.iv_back, 3);
        sViewsWithIds.put(com.zalratec.guest.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.et_qa_title, 5);
        sViewsWithIds.put(R.id.et_qa_content, 6);
        sViewsWithIds.put(R.id.sb_anon, 7);
    }
    // views
    public final android.widget.EditText etQaContent;
    public final android.widget.EditText etQaTitle;
    public final android.widget.ImageView ivBack;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlTitle;
    public final com.kyleduo.switchbutton.SwitchButton sbAnon;
    public final android.widget.TextView tvConfirm;
    public final android.widget.TextView tvTitle;

    public QaAddActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 8 is the root plus the seven mapped ids; for example et_qa_title maps to 5,
        // so the walk stores that view in bindings[5], which is then cast to EditText. A view of
        // another type in the layout makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etQaContent = (android.widget.EditText) bindings[6];
        this.etQaTitle = (android.widget.EditText) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root after mapping, so passing this same view to bind again
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[1];
        this.sbAnon = (com.kyleduo.switchbutton.SwitchButton) bindings[7];
        this.tvConfirm = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Starts the binding with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used here; the lock keeps this write from interleaving
                // with the read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; after executeBindings zeroes the flags this
            // returns false.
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
        // Reads and clears the flags under the lock; with no bound expressions there is nothing to
        // apply to the views afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static QaAddActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QaAddActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the result to root only when
        // attachToRoot is true.
        return (QaAddActivityBinding) DataBindingUtil.inflate(inflater, com.zalratec.guest.R.layout.qa_add_activity,
                root, attachToRoot, bindingComponent);
    }

    public static QaAddActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QaAddActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then binds the returned root view.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.qa_add_activity, null, false), bindingComponent);
    }

    public static QaAddActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QaAddActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged anything other than layout/qa_add_activity_0, including null, throws
        // RuntimeException with that tag in the message.
        if (!"layout/qa_add_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaAddActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
