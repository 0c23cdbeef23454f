/*
 * Overlay text input that passes the typed message to a static OnMessageSend callback and then
 * closes. Callers go through startActivityForResult, which stores the callback before launching,
 * because onCreate requests finish when none is set. The send key and the send button both forward
 * non-empty text and close; tapping the root layout or the keyboard hiding closes without sending.
 * These closes go through doFinish, which delays finish by 50 ms.
 */
package com.zalratec.btopbase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommitInputActivity extends BTBaseActivity {
    public static final int REQ_CODE = 1009;
    public static final String EXTRA_TEXT = "extra_text";
    private EditText etMsg;
    private TextView tvSend;
    private RelativeLayout rlDef, rlCustom, rlRoot;
    private Handler handler;

    /**
     * Static, so it is shared by all instances and outlives each one; every launch through
     * startActivityForResult replaces it.
     */
    private static OnMessageSend onMessageSend;

    public interface OnMessageSend {
        void sendMessage(String msg);
    }

    public static void setSendProxy(OnMessageSend proxy) {
        onMessageSend = proxy;
    }

    /**
     * context must be an Activity, since the cast fails for any other Context; the result comes
     * back under REQ_CODE.
     */
    public static void startActivityForResult(Context context, String text, final OnMessageSend proxy) {
        setSendProxy(proxy);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TEXT, text);
        intent.setClass(context, CommitInputActivity.class);
        ((Activity) context).startActivityForResult(intent, REQ_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.btbase_activity_commit_input);
        // With no callback a stack trace is printed and finish is requested, and onCreate still
        // goes on setting up the views.
        if (onMessageSend == null) {
            try {
                throw new Exception("Must set send poxy");
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
        etMsg = (EditText) findViewById(R.id.et_msg);
        etMsg.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etMsg.setInputType(InputType.TYPE_CLASS_TEXT);
        etMsg.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text is ignored; returning false lets the default editor action run as
                // well.
                if (actionId == EditorInfo.IME_ACTION_SEND && !TextUtils.isEmpty(etMsg.getText().toString())) {
                    onMessageSend.sendMessage(etMsg.getText().toString());
                    doFinish();
                }
                return false;
            }
        });

        tvSend = (TextView) findViewById(R.id.tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etMsg.getText().toString())) {
                    onMessageSend.sendMessage(etMsg.getText().toString());
                    doFinish();
                }
            }
        });

        rlRoot = (RelativeLayout) findViewById(R.id.rl_root);
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFinish();
            }
        });
        handler = new Handler();
        // Registers rlRoot with the base class input listener; onHideInput is overridden below to
        // close the screen.
        setInputListener(rlRoot);
    }

    @Override
    public void onHideInput() {
        super.onHideInput();
        doFinish();
    }

    private void doFinish() {
        // Finish waits 50 ms with no transition animation; the isFinishing check stops a second
        // finish when several close paths fire, such as a send followed by the keyboard hiding.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                overridePendingTransition(0, 0);
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 50);
    }
}
