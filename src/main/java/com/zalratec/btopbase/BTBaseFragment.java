/*
 * Gives fragments a fixed creation path: onAttach keeps the host activity, then onCreateView
 * inflates the layout id from setViewId without attaching it and passes the root to initView
 * before returning it.
 */
package com.zalratec.btopbase;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of all fragments. The host must be a BTBaseActivity; it is kept in activity from onAttach.
 */
public abstract class BTBaseFragment extends Fragment {
    public final String TAG = "BTop::" + getClass().getSimpleName();
    public BTBaseActivity activity;

    public abstract int setViewId();

    public abstract void initView(View v);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is any other kind of activity.
        activity = (BTBaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(setViewId(), container, false);
        initView(v);
        return v;
    }

    /**
     * Calling this before onAttach throws, because activity is still null then.
     */
    public void showMsg(int msg) {
        activity.showMsg(msg);
    }
}
