/*
 * The Builder holds only a context. Each create call makes a new dialog themed btbase_Dialog whose
 * content is the inflated progress layout. Showing and dismissing it are left to the caller.
 */
package com.zalratec.btopbase.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.zalratec.btopbase.R;

/**
 * Small loading dialog with a spinning progress indicator.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomProgressDialog create() {
            CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.btbase_Dialog);
            dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.btbase_dialog_progress, null));
            return dialog;
        }
    }
}
