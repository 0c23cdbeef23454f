/*
 * Builds a menu dialog anchored to the bottom of the screen. The Builder collects menu texts and
 * listeners in two parallel lists, plus the cancel options. create inflates the layout, adds one
 * row per menu in insertion order, wires the cancel row and sizes the window. Each create call
 * returns a new dialog from the same settings.
 */
package com.zalratec.btopbase.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalratec.btopbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu sliding in at the bottom of the screen: one row per added menu and a cancel row below.
 * Menu rows only call their listeners; the cancel row dismisses unless it has its own listener.
 */
public class BottomMenuDialog extends Dialog {

    public BottomMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        /**
         * Always the same length as menuListeners, because only addMenu appends, and it appends to
         * both.
         */
        private List<String> menuTexts = new ArrayList<>();
        private List<View.OnClickListener> menuListeners = new ArrayList<>();
        private String cancelText;
        private View.OnClickListener cancelListener;
        private boolean canCancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addMenu(String text, View.OnClickListener listener) {
            menuTexts.add(text);
            menuListeners.add(listener);
            return this;
        }

        public Builder addMenu(int text, View.OnClickListener listener) {
            return addMenu(context.getString(text), listener);
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        /** Whether back and a touch outside close the dialog. */
        public Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        public BottomMenuDialog create() {
            final BottomMenuDialog dialog = new BottomMenuDialog(context, R.style.btbase_Dialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.btbase_dialog_bottom_menu, null);
            LinearLayout llMenus = (LinearLayout) view.findViewById(R.id.ll_menus);
            for (int i = 0; i < menuTexts.size(); i++) {
                // Inflated with the menu container as parent but not attached, so the row gets the
                // container's layout params; addView then attaches it.
                TextView tvMenu = (TextView) inflater.inflate(R.layout.btbase_dialog_bottom_menu_item, llMenus, false);
                tvMenu.setText(menuTexts.get(i));
                // A null listener leaves the row visible but inert, and a menu click never closes
                // the dialog by itself, so a listener that should close it must call dismiss.
                tvMenu.setOnClickListener(menuListeners.get(i));
                llMenus.addView(tvMenu);
            }

            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            // A null cancel text falls back to the library's cancel string resource.
            tvCancel.setText(cancelText != null ? cancelText : context.getString(R.string.btbase_cancel));
            if (cancelListener != null) {
                // A custom cancel listener replaces the default dismiss, so it has to close the
                // dialog itself.
                tvCancel.setOnClickListener(cancelListener);
            } else {
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            dialog.setCancelable(canCancel);
            dialog.setCanceledOnTouchOutside(canCancel);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            // The window spans the full screen width and is only as tall as the menu and cancel
            // rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
