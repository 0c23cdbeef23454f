/*
 * Gives typed access to the views of the btpay_activity_new_pay_1 layout. A static table assigns
 * each view id a slot, and the constructor lets mapBindings fill a 25-slot array from the view
 * tree, then casts each slot into its field. The layout declares no binding variables, so
 * setVariable accepts nothing and executeBindings only clears the dirty flags. The static inflate
 * and bind factories produce instances, and bind first checks that the root view carries this
 * layout's tag.
 */
package com.zalratec.btoppay.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zalratec.btoppay.R;

public class BtpayActivityNewPay1Binding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots run from 1 to 24, and slot 0 is kept
     * for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_pay_note, 3);
        sViewsWithIds.put(R.id.vp_family, 4);
        sViewsWithIds.put(R.id.tv_pay_type, 5);
        sViewsWithIds.put(R.id.rl_wx_pay, 6);
        sViewsWithIds.put(R.id.cb_wx, 7);
        sViewsWithIds.put(R.id.rl_ali_pay, 8);
        sViewsWithIds.put(R.id.cb_ali, 9);
        sViewsWithIds.put(R.id.rl_paypal_pay, 10);
        sViewsWithIds.put(R.id.cb_paypal, 11);
        sViewsWithIds.put(R.id.rl_bank_pay, 12);
        sViewsWithIds.put(R.id.cb_bank, 13);
        sViewsWithIds.put(R.id.rl_more_pay, 14);
        sViewsWithIds.put(R.id.ll_coupon, 15);
        sViewsWithIds.put(R.id.tv_coupon_code, 16);
        sViewsWithIds.put(R.id.iv_fee_note, 17);
        sViewsWithIds.put(R.id.tv_total_price, 18);
        sViewsWithIds.put(R.id.rl_amount, 19);
        sViewsWithIds.put(R.id.tv_coupon_key, 20);
        sViewsWithIds.put(R.id.tv_coupon_value, 21);
        sViewsWithIds.put(R.id.tv_total_key, 22);
        sViewsWithIds.put(R.id.tv_total_value, 23);
        sViewsWithIds.put(R.id.tv_pay, 24);
    }
    // views
    public final android.widget.CheckBox cbAli;
    public final android.widget.CheckBox cbBank;
    public final android.widget.CheckBox cbPaypal;
    public final android.widget.CheckBox cbWx;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivFeeNote;
    public final android.widget.LinearLayout llCoupon;
    /**
     * The root view has no id, so it gets slot 0 and stays private.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout rlAliPay;
    public final android.widget.RelativeLayout rlAmount;
    public final android.widget.LinearLayout rlBankPay;
    public final android.widget.LinearLayout rlMorePay;
    public final android.widget.LinearLayout rlPaypalPay;
    public final android.widget.LinearLayout rlWxPay;
    public final android.widget.TextView tvCouponCode;
    public final android.widget.TextView tvCouponKey;
    public final android.widget.TextView tvCouponValue;
    public final android.widget.TextView tvPay;
    public final android.widget.TextView tvPayNote;
    public final android.widget.TextView tvPayType;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTotalKey;
    public final android.widget.TextView tvTotalPrice;
    public final android.widget.TextView tvTotalValue;
    public final android.support.v4.view.ViewPager vpFamily;

    public BtpayActivityNewPay1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields, and this binding has none.
        super(bindingComponent, root, 0);
        // 25 slots cover indexes 0 to 24: the root plus the 24 views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.cbAli = (android.widget.CheckBox) bindings[9];
        this.cbBank = (android.widget.CheckBox) bindings[13];
        this.cbPaypal = (android.widget.CheckBox) bindings[11];
        this.cbWx = (android.widget.CheckBox) bindings[7];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivFeeNote = (android.widget.ImageView) bindings[17];
        this.llCoupon = (android.widget.LinearLayout) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.rlAliPay = (android.widget.LinearLayout) bindings[8];
        this.rlAmount = (android.widget.RelativeLayout) bindings[19];
        this.rlBankPay = (android.widget.LinearLayout) bindings[12];
        this.rlMorePay = (android.widget.LinearLayout) bindings[14];
        this.rlPaypalPay = (android.widget.LinearLayout) bindings[10];
        this.rlWxPay = (android.widget.LinearLayout) bindings[6];
        this.tvCouponCode = (android.widget.TextView) bindings[16];
        this.tvCouponKey = (android.widget.TextView) bindings[20];
        this.tvCouponValue = (android.widget.TextView) bindings[21];
        this.tvPay = (android.widget.TextView) bindings[24];
        this.tvPayNote = (android.widget.TextView) bindings[3];
        this.tvPayType = (android.widget.TextView) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTotalKey = (android.widget.TextView) bindings[22];
        this.tvTotalPrice = (android.widget.TextView) bindings[18];
        this.tvTotalValue = (android.widget.TextView) bindings[23];
        this.vpFamily = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because no variables exist to get bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, which tells the caller the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever needs a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll. Nothing is applied to
        // the views, and hasPendingBindings reports false afterwards until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static BtpayActivityNewPay1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtpayActivityNewPay1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passing a parent lets the parent supply layout params; attachToRoot decides whether the
        // view is added to it.
        return android.databinding.DataBindingUtil.<BtpayActivityNewPay1Binding>inflate(inflater, com.zalratec.btoppay.R.layout.btpay_activity_new_pay_1, root, attachToRoot, bindingComponent);
    }
    public static BtpayActivityNewPay1Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtpayActivityNewPay1Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's layout_ attributes have no parent to apply to. The
        // inflated view then goes through bind and its tag check.
        return bind(inflater.inflate(com.zalratec.btoppay.R.layout.btpay_activity_new_pay_1, null, false), bindingComponent);
    }
    public static BtpayActivityNewPay1Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtpayActivityNewPay1Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view throws with the tag it
        // actually holds.
        if (!"layout/btpay_activity_new_pay_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtpayActivityNewPay1Binding(bindingComponent, view);
    }
}
