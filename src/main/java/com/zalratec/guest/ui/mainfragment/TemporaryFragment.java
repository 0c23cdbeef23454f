/*
 * Shows a placeholder screen from a fixed layout; initView binds no views and adds no behavior.
 */
package com.zalratec.guest.ui.mainfragment;

import android.view.View;

import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.guest.R;

public class TemporaryFragment extends BTBaseFragment{

    @Override
    public int setViewId() {
        return R.layout.btmain_fragment_temporary;
    }

    @Override
    public void initView(View v) {
    }
}
