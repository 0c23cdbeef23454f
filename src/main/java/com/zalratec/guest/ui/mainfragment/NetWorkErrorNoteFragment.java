/*
 * Shows a fixed network-error note from its layout; initView binds nothing, so the screen has no
 * behavior of its own.
 */
package com.zalratec.guest.ui.mainfragment;

import android.view.View;

import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.guest.R;

public class NetWorkErrorNoteFragment extends BTBaseFragment{
    @Override
    public int setViewId() {
        return R.layout.btmain_fragment_network_error_note;
    }

    @Override
    public void initView(View v) {

    }
}
