/*
 * Holds typed references to the thirty-one id-bearing views of one inflated layout whose root is a
 * ScrollView, so callers can reach image, text, list and recycler views without repeated lookups.
 * The static block builds an id-to-slot table, mapBindings walks the tree once and returns an
 * array indexed by those slots, and the constructor casts each entry into a final field. After the
 * fields are set the root is tagged with this binding and invalidateAll schedules the first
 * rebind. The static inflate overloads either hand off to DataBindingUtil with a parent or inflate
 * detached and pass through bind, which verifies the root's tag before constructing. Dirty state
 * is a single long, read and written under the object's lock by invalidateAll, hasPendingBindings
 * and executeBindings.
 */
package com.zalratec.guest.databinding;

import com.zalratec.guest.R;

public class BtmainFragmentHostListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids from R and values are array slots; each id appears once, and slots run
     * from 1 to 31 without gaps.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; for example R.id.tv_look_up maps to 31, the last slot, so
        // bindings[31] becomes tvLookUp.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.rl_no_pic, 2);
        sViewsWithIds.put(R.id.ll_add_pic_big, 3);
        sViewsWithIds.put(R.id.rlv_pics_show, 4);
        sViewsWithIds.put(R.id.ll_edit_area, 5);
        sViewsWithIds.put(R.id.iv_add_pic_small, 6);
        sViewsWithIds.put(R.id.iv_pic_del, 7);
        sViewsWithIds.put(R.id.tv_pic_index, 8);
        sViewsWithIds.put(R.id.rl_address, 9);
        sViewsWithIds.put(R.id.iv_address, 10);
        sViewsWithIds.put(R.id.tv_address_key, 11);
        sViewsWithIds.put(R.id.tv_address_value, 12);
        sViewsWithIds.put(R.id.iv_address_arrow, 13);
        sViewsWithIds.put(R.id.rl_member, 14);
        sViewsWithIds.put(R.id.iv_member, 15);
        sViewsWithIds.put(R.id.tv_member_key, 16);
        sViewsWithIds.put(R.id.tv_member_value, 17);
        sViewsWithIds.put(R.id.iv_member_arrow, 18);
        sViewsWithIds.put(R.id.rl_desc, 19);
        sViewsWithIds.put(R.id.iv_desc, 20);
        sViewsWithIds.put(R.id.tv_desc_key, 21);
        sViewsWithIds.put(R.id.tv_desc_value, 22);
        sViewsWithIds.put(R.id.iv_desc_arrow, 23);
        sViewsWithIds.put(R.id.tv_more_note, 24);
        sViewsWithIds.put(R.id.tv_more_btn, 25);
        sViewsWithIds.put(R.id.tv_my_room, 26);
        sViewsWithIds.put(R.id.iv_room_add, 27);
        sViewsWithIds.put(R.id.lv_rooms, 28);
        sViewsWithIds.put(R.id.rl_submit, 29);
        sViewsWithIds.put(R.id.iv_submit, 30);
        sViewsWithIds.put(R.id.tv_look_up, 31);
    }
    // views
    public final android.widget.ImageView ivAddPicSmall;
    public final android.widget.ImageView ivAddress;
    public final android.widget.ImageView ivAddressArrow;
    public final android.widget.ImageView ivDesc;
    public final android.widget.ImageView ivDescArrow;
    public final android.widget.ImageView ivMember;
    public final android.widget.ImageView ivMemberArrow;
    public final android.widget.ImageView ivPicDel;
    public final android.widget.ImageView ivRoomAdd;
    public final android.widget.ImageView ivSubmit;
    public final android.widget.LinearLayout llAddPicBig;
    public final android.widget.LinearLayout llEditArea;
    /**
     * The casts fix each view's class: the layout must declare lv_rooms as a ListView and
     * rlv_pics_show as a RecyclerView, or construction throws ClassCastException.
     */
    public final android.widget.ListView lvRooms;
    /**
     * The ScrollView root, read from slot 0 and kept private; callers reach the root through the
     * base class instead.
     */
    private final android.widget.ScrollView mboundView0;
    public final android.widget.RelativeLayout rlAddress;
    public final android.widget.RelativeLayout rlDesc;
    public final android.widget.RelativeLayout rlMember;
    public final android.widget.RelativeLayout rlNoPic;
    public final android.widget.RelativeLayout rlSubmit;
    public final android.support.v7.widget.RecyclerView rlvPicsShow;
    public final android.widget.TextView title;
    public final android.widget.TextView tvAddressKey;
    public final android.widget.TextView tvAddressValue;
    public final android.widget.TextView tvDescKey;
    public final android.widget.TextView tvDescValue;
    public final android.widget.TextView tvLookUp;
    public final android.widget.TextView tvMemberKey;
    public final android.widget.TextView tvMemberValue;
    public final android.widget.TextView tvMoreBtn;
    public final android.widget.TextView tvMoreNote;
    public final android.widget.TextView tvMyRoom;
    public final android.widget.TextView tvPicIndex;

    public BtmainFragmentHostListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 32 is one more than the highest slot, 31, so each mapped index fits in the returned
        // array; views the table does not list are not stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.ivAddPicSmall = (android.widget.ImageView) bindings[6];
        this.ivAddress = (android.widget.ImageView) bindings[10];
        this.ivAddressArrow = (android.widget.ImageView) bindings[13];
        this.ivDesc = (android.widget.ImageView) bindings[20];
        this.ivDescArrow = (android.widget.ImageView) bindings[23];
        this.ivMember = (android.widget.ImageView) bindings[15];
        this.ivMemberArrow = (android.widget.ImageView) bindings[18];
        this.ivPicDel = (android.widget.ImageView) bindings[7];
        this.ivRoomAdd = (android.widget.ImageView) bindings[27];
        this.ivSubmit = (android.widget.ImageView) bindings[30];
        this.llAddPicBig = (android.widget.LinearLayout) bindings[3];
        this.llEditArea = (android.widget.LinearLayout) bindings[5];
        this.lvRooms = (android.widget.ListView) bindings[28];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that bind compared, so binding this same view again fails the tag
        // check rather than creating a second wrapper.
        this.mboundView0.setTag(null);
        this.rlAddress = (android.widget.RelativeLayout) bindings[9];
        this.rlDesc = (android.widget.RelativeLayout) bindings[19];
        this.rlMember = (android.widget.RelativeLayout) bindings[14];
        this.rlNoPic = (android.widget.RelativeLayout) bindings[2];
        this.rlSubmit = (android.widget.RelativeLayout) bindings[29];
        this.rlvPicsShow = (android.support.v7.widget.RecyclerView) bindings[4];
        this.title = (android.widget.TextView) bindings[1];
        this.tvAddressKey = (android.widget.TextView) bindings[11];
        this.tvAddressValue = (android.widget.TextView) bindings[12];
        this.tvDescKey = (android.widget.TextView) bindings[21];
        this.tvDescValue = (android.widget.TextView) bindings[22];
        this.tvLookUp = (android.widget.TextView) bindings[31];
        this.tvMemberKey = (android.widget.TextView) bindings[16];
        this.tvMemberValue = (android.widget.TextView) bindings[17];
        this.tvMoreBtn = (android.widget.TextView) bindings[25];
        this.tvMoreNote = (android.widget.TextView) bindings[24];
        this.tvMyRoom = (android.widget.TextView) bindings[26];
        this.tvPicIndex = (android.widget.TextView) bindings[8];
        // Stores this binding on the root through the base class so it can be retrieved from the
        // view later.
        setRootTag(root);
        // Must follow the field assignments, since it schedules the first pass over a fully built
        // binding.
        invalidateAll();
    }

    /**
     * Replaces the dirty word with the single bit 0x1 inside the lock and calls requestRebind
     * after leaving it, so scheduling never happens while this object's monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every variable id, so no value is stored.
     */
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Supplies DataBindingUtil's default component and passes parent and attachToRoot through
     * unchanged.
     */
    public static BtmainFragmentHostListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentHostListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<BtmainFragmentHostListBinding>inflate(inflater, R.layout.btmain_fragment_host_list, root, attachToRoot, bindingComponent);
    }
    public static BtmainFragmentHostListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
     * parent, then hands the view to bind for its tag check.
     */
    public static BtmainFragmentHostListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.btmain_fragment_host_list, null, false), bindingComponent);
    }
    public static BtmainFragmentHostListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BtmainFragmentHostListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the marker string exactly; a null tag fails equals and throws
        // RuntimeException showing "null", while a null view throws NullPointerException at
        // getTag.
        if (!"layout/btmain_fragment_host_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BtmainFragmentHostListBinding(bindingComponent, view);
    }
}
