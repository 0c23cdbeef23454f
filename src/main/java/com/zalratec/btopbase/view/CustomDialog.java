/*
 * Builds an alert-style dialog from a builder that stores text and listeners until create. create
 * inflates the layout, hides the title when it is empty and sets the message as plain or HTML
 * text. It then passes each button to initButton, which hides a button without text and wires the
 * rest to their listener with the dialog and the DialogInterface button constant. The divider
 * between the buttons shows only when both buttons have text.
 */
package com.zalratec.btopbase.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalratec.btopbase.R;

/**
 * Alert dialog with an optional title, a message and up to two buttons. The buttons only call
 * their listeners; dismissing is left to the listener.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private boolean isHtml;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The resource-id overloads resolve the string at call time through the builder's context.
         */
        public Builder setMessage(int message) {
            return setMessage(context.getString(message));
        }

        /** The message is read as HTML. */
        public Builder setHtml(boolean isHtml) {
            this.isHtml = isHtml;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            // Calling this again replaces both the earlier text and the earlier listener.
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(text), listener);
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(text), listener);
        }

        public CustomDialog create() {
            // Every create call makes a new dialog with the btbase_Dialog theme, so one builder
            // can be reused.
            final CustomDialog dialog = new CustomDialog(context, R.style.btbase_Dialog);
            View view = LayoutInflater.from(context).inflate(R.layout.btbase_dialog_custom, null);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
            // isEmpty covers both null and "", so either one hides the title view.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            TextView tvMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
            // A null message leaves the layout's own text in place.
            if (message != null) {
                // The flag is read only here in create, so setHtml and setMessage can be called in
                // either order.
                tvMessage.setText(isHtml ? Html.fromHtml(message) : message);
            }

            initButton(dialog, (TextView) view.findViewById(R.id.tv_dialog_positive), positiveText,
                    positiveListener, DialogInterface.BUTTON_POSITIVE);
            initButton(dialog, (TextView) view.findViewById(R.id.tv_dialog_negative), negativeText,
                    negativeListener, DialogInterface.BUTTON_NEGATIVE);
            if (positiveText == null || negativeText == null) {
                view.findViewById(R.id.v_dialog_button_line).setVisibility(View.GONE);
            }

            dialog.setContentView(view);
            return dialog;
        }

        private void initButton(final CustomDialog dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // The text, not the listener, decides visibility: a button with text and a null
            // listener still shows, but clicking it does nothing and the dialog stays open.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The which value lets one listener serve both buttons and tell them apart
                        // by BUTTON_POSITIVE or BUTTON_NEGATIVE.
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
