/*
 * Maps the views of the circle invite layout into typed fields, so screen code can reach them
 * without looking each one up. The constructor runs mapBindings once over the root, casts each
 * slot of the returned array to its field, then marks the binding dirty. executeBindings later
 * only clears that mark, because there is nothing to bind. Instances come from the inflate
 * overloads, which inflate the layout and construct the binding, or from bind on a view already
 * inflated from this layout.
 */
package com.zalratec.appcircle.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.appcircle.R;

/**
 * Holds direct references to the views of the circle invite screen. The layout declares no
 * variables, so this class never writes to those views.
 */
public class CircleInviteActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings returns, and the slot decides the
     * field; for example, et_account at 3 becomes etAccount.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_invite_btn, 2);
        sViewsWithIds.put(R.id.et_account, 3);
        sViewsWithIds.put(R.id.tv_error, 4);
    }

    // views
    public final android.widget.EditText etAccount;
    public final android.widget.ImageView ivBack;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvError;
    public final android.widget.TextView tvInviteBtn;

    /**
     * Starts with every bit set, so the first hasPendingBindings call reports pending work. Only
     * bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;

    public CircleInviteActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root plus the four ids above, and it must stay greater than every slot
        // number in the map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etAccount = (android.widget.EditText) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root once its views are mapped.
        this.mboundView0.setTag(null);
        this.tvError = (android.widget.TextView) bindings[4];
        this.tvInviteBtn = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Leaves the binding dirty, so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings, so setting,
        // reading and clearing the flags do not interleave.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout has no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so hasPendingBindings returns false
            // afterwards; with no variables there is nothing to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Uses the default binding component; the view is added to root only when attachToRoot is
     * true.
     */
    public static CircleInviteActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleInviteActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CircleInviteActivityBinding>inflate(inflater, com.zalratec.guest.R.layout.circle_invite_activity, root, attachToRoot, bindingComponent);
    }
    public static CircleInviteActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CircleInviteActivityBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not applied, then builds
        // the binding through bind and its tag check.
        return bind(inflater.inflate(com.zalratec.guest.R.layout.circle_invite_activity, null, false), bindingComponent);
    }
    public static CircleInviteActivityBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view that was not inflated from circle_invite_activity.
     */
    public static CircleInviteActivityBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The constructor sets the root's tag to null, so calling bind a second time on the same
        // view fails this check.
        if (!"layout/circle_invite_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CircleInviteActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
