/*
 * Hosts a WebContainerActivity page inside flContent through a LocalActivityManager, with a native
 * comment field below it. Sending the field's text makes a javascript: URL that calls the page's
 * addComment with escaped arguments and loads it into the embedded page. Broadcasts for article or
 * video comment input set the reply target and id and open the keyboard, or ask for login first. A
 * comment-success broadcast hides the keyboard. A RESULT_OK answer from BTLoginActivity reopens
 * the keyboard.
 */
package com.zalratec.guest.ui.article;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityArticleCommentBinding;
import com.zalratec.webcontain.WebContainerActivity;

public class CommentActivity extends BTBaseActivity {
    private BtmainActivityArticleCommentBinding binding;
    private LocalActivityManager activityManager;
    /**
     * The id being replied to; an empty or null value sends a top-level comment.
     */
    private String toId;
    private BroadcastReceiver inputReceiver;
    private final int COMMENT_LOGIN_REQUEST = 1;
    /**
     * Set from the intent, then overwritten by the URL's last segment, then by each input
     * broadcast's "id" extra.
     */
    private String articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_article_comment);
        activityManager = new LocalActivityManager(this, true);
        // dispatchCreate has to run before startActivity on the manager.
        activityManager.dispatchCreate(savedInstanceState);
        binding.flContent.removeAllViews();

        String url = getIntent().getStringExtra("url");
        articleId = getIntent().getStringExtra("articleId");
        toId = getIntent().getStringExtra("toId");
        Intent it = new Intent(this, WebContainerActivity.class);
        it.putExtra("url", url);
        // Example: for "x/y/42", lastIndexOf gives 3, so index is 4 and articleId becomes "42". A
        // URL with no slash gives index 0, the whole URL.
        int index = url.lastIndexOf("/") + 1;
        articleId = url.substring(index, url.length());
        // The embedded activity's window decor view is placed in the layout, and
        // getCurrentActivity returns that activity when sending.
        binding.flContent.addView(activityManager.startActivity("web", it).getDecorView());
        binding.etComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        binding.etComment.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A send without login opens the login screen. Empty text is ignored. After a
                // send, the field and toId are cleared, so the next comment is top-level.
                // Returning false lets the default editor action run as well.
                if (actionId ==EditorInfo.IME_ACTION_SEND) {
                    if (!SPHelper.isLogin()) {
                        Intent it = new Intent(CommentActivity.this, BTLoginActivity.class);
                        startActivityForResult(it, COMMENT_LOGIN_REQUEST);
                    } else {
                        if (!TextUtils.isEmpty(binding.etComment.getText().toString())) {
                            ((WebContainerActivity) activityManager.getCurrentActivity()).loadUrl(getJsUrl(toId, binding.etComment.getText().toString(),articleId));
                            binding.etComment.setText("");
                            toId = "";
                        }
                    }
                }
                return false;
            }
        });
        inputReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts are ignored unless isActive is true.
                if (isActive) {
                    if (intent.getAction().equals("zalratec.input.article.comment") || intent.getAction().equals("zalratec.input.video.comment")) {
                        toId = intent.getStringExtra("toId");
                        articleId=intent.getStringExtra("id");
                        if (!SPHelper.isLogin()) {
                            Intent it = new Intent(CommentActivity.this, BTLoginActivity.class);
                            startActivityForResult(it, COMMENT_LOGIN_REQUEST);
                            // toId is dropped when login is needed, so a comment typed after login
                            // goes out top-level, while articleId keeps the broadcast's id.
                            toId = "";
                        } else {
                            showSoftInputFromWindow(binding.etComment);
                        }
                    } else if(intent.getAction().equals("zalratec.comment.success")){
                        hideSoftInput(binding.etComment);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("zalratec.input.article.comment");
        filter.addAction("zalratec.input.video.comment");
        filter.addAction("zalratec.comment.success");
        // Only senders holding the RECEIVE_MSG permission reach this receiver; onDestroy
        // unregisters it.
        registerReceiver(inputReceiver, filter, com.zalratec.guest.Manifest.permission.RECEIVE_MSG, null);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == COMMENT_LOGIN_REQUEST) {
            showSoftInputFromWindow(binding.etComment);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(inputReceiver);
    }

    /**
     * Arguments go in the order: id, the user's sql id, reply id or empty, comment. Example: id
     * 42, no reply target, comment It's gives javascript:addComment('42','<sql id>','','It\'s').
     */
    private String getJsUrl(String toId, String comment,String id) {
        // escape the values so they stay inside the single-quoted JS strings
        comment = escapeJsString(comment);
        id = escapeJsString(id);
        toId = escapeJsString(toId);
        String result;
        // escapeJsString returns null or empty unchanged, so a null toId also takes the top-level
        // branch.
        if (TextUtils.isEmpty(toId)) {
            result = "javascript:addComment('" + id + "','" + userInfo.getSql_id() + "','','" + comment + "')";
        } else {
            result = "javascript:addComment('" + id + "','" + userInfo.getSql_id() + "','" + toId + "','" + comment + "')";
        }
        return result;
    }

    /**
     * Backslashes are doubled first, so backslashes added by later replacements are not doubled
     * again. Quotes, line breaks and the two Unicode line separators are escaped, and angle
     * brackets become hex escapes, so the value stays within one JS string literal.
     */
    private static String escapeJsString(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
                .replace("<", "\\x3c")
                .replace(">", "\\x3e");
    }

}
