/*
 * Hosts a Cordova web view that loads the URL from the intent's "url" extra. It falls back to
 * bundled error pages when there is no active network or the URL does not start with "http". Each
 * page start arms a one-shot timer: if a non-file page is still below 90% progress when it fires,
 * loading stops and an error message goes to onMessage. A receiver for "save_image_br" saves
 * images on a worker thread, asking for storage permission first when needed, and the grant
 * callback repeats the same save. The lifecycle callbacks pause and resume the WebView and take or
 * release transient audio focus; they rely on onStart having set mWebView.
 */
package com.zalratec.webcontain;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.Toast;

import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.view.CustomProgressDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于内嵌第三方网页,或者自定义页面
 */
public class WebContainerActivity extends CordovaActivity implements RunOnNativeUI, OnChildActivityResult {
    /**
     * Extra key that carries the page title in the RECEIVED_TITLE_BROADCAST intent.
     */
    public static final  String INTENT_KEY_TITLE = "title";
    /**
     * Action of the broadcast sent from onReceivedTitle.
     */
    public static final String RECEIVED_TITLE_BROADCAST = "received_title_broadcast";
    /**
     * Loading dialog built in onCreate. It is shown when a non-file page starts, and dismissed
     * when the page finishes or the timeout task runs.
     */
    private Dialog pd;
    /**
     * Comes from the "show_loading" extra, which defaults to true, and can be changed with
     * enableLoadingDialog. It gates showing and dismissing pd.
     */
    private boolean showLoadingDialog = true;
    private boolean canGoBack = true;
    private String url;

    private ConnectivityManager connectivityManager;
    /**
     * Captured once in onCreate. A null value means there is no active network and selects the
     * network error page.
     */
    private NetworkInfo networkInfo;
    private BroadcastReceiver saveReceiver;
    /**
     * Shared by the receiver and onRequestPermissionsResult. The receiver stores the URL before
     * asking for permission, so the grant callback can save the same image.
     */
    private String imageUrl;

    /**
     * Timeout task for the current page. Each onPageStarted cancels the previous task and replaces
     * it.
     */
    private TimerTask task;
    private Timer timer;

    /**
     * In milliseconds. onCreate overrides it with the Cordova preference "LoadUrlTimeoutValue",
     * keeping 10000 when that preference is absent.
     */
    private int TIMEOUT = 10 * 1000;

    /**
     * Loaded when the URL extra is empty or does not start with "http".
     */
    private final String TIME_OUT_ERROR_URL_ZH = "file:///android_asset/www/net_error_404.html";
    /**
     * Loaded when there is no active network at creation.
     */
    private String NETWORK_ERROR_URL = "file:///android_asset/www/network_error.html";
    private final String NETWORK_ERROR_URL_EN = "file:///android_asset/www/network_error_en.html";
    private final String TEST_URL = "file:///android_asset/www/c.html";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Cordova base onCreate loads the config preferences that TIMEOUT reads below, so it
        // must run first.
        super.onCreate(savedInstanceState);
        pd = setPd();
        Intent it = getIntent();

        url = it.getStringExtra("url");

        showLoadingDialog = it.getBooleanExtra("show_loading", true);
        TIMEOUT = preferences.getInteger("LoadUrlTimeoutValue", 10 * 1000);

        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();

        // With no network, only the error page loads and no receiver is registered, so
        // saveReceiver stays null.
        if (networkInfo == null) {
            loadUrl(NETWORK_ERROR_URL);
        } else {
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http")) {
                    loadUrl(url);
                } else {
                    loadUrl(TIME_OUT_ERROR_URL_ZH);
                }
            } else {
                loadUrl(TIME_OUT_ERROR_URL_ZH);
            }

            saveReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("save_image_br")) {
                        imageUrl = intent.getStringExtra("url");
                        // The prompt happens only on API 23 and above when neither read nor write
                        // storage permission is granted. Otherwise the image is saved at once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && ActivityCompat.checkSelfPermission(WebContainerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(WebContainerActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    //申请权限
                                    String[] permissions = {
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    };
                                    // Request code 1100 is matched in onRequestPermissionsResult,
                                    // which then performs the save.
                                    requestPermissions(permissions, 1100);
                                    Toast msg = Toast.makeText(WebContainerActivity.this, "需要您同意存储读写权限", Toast.LENGTH_SHORT);
                                    msg.setGravity(Gravity.CENTER, 0, 0);
                                    msg.show();
                                }
                            });
                        } else {
                            // saveImage runs off the UI thread, and the result toast is posted
                            // back with runOnUiThread because a Toast must be shown from the UI
                            // thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    final String path = BitmapHelper.saveImage(imageUrl, WebContainerActivity.this);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A null or empty path counts as a failed save.
                                            if (!TextUtils.isEmpty(path)) {
                                                Toast msg = Toast.makeText(WebContainerActivity.this, "图片保存成功", Toast.LENGTH_SHORT);
                                                msg.setGravity(Gravity.CENTER, 0, 0);
                                                msg.show();
                                            } else {
                                                Toast msg = Toast.makeText(WebContainerActivity.this, "图片保存失败，请检查您的网络，或稍后重试", Toast.LENGTH_SHORT);
                                                msg.setGravity(Gravity.CENTER, 0, 0);
                                                msg.show();
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("save_image_br");
            // Only senders holding the RECEIVE_MSG permission can deliver to this receiver.
            registerReceiver(saveReceiver, filter, com.zalratec.guest.Manifest.permission.RECEIVE_MSG, null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.d(TAG, "onBackPressed: WebContainer");
    }

    /**
     * WebContainerActivity 的后退操作
     */
    public void back() {
        // The engine returns false when there is no history to go back to; the activity's own back
        // handling then runs.
        if (!appView.getEngine().goBack()) {
            onBackPressed();
        }
    }

    @Override
    public void onReceivedError(final int errorCode, final String description, final String failingUrl) {
        super.onReceivedError(errorCode, description, failingUrl);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denial ends with a failure toast and no save. If the results contain no
        // denial, including an empty array, the image in imageUrl is saved.
        if (requestCode == 1100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    Toast msg = Toast.makeText(WebContainerActivity.this, "图片保存失败，请检查您的网络，或稍后重试", Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                    return;
                }
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final String path = BitmapHelper.saveImage(imageUrl, WebContainerActivity.this);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(path)) {
                                Toast msg = Toast.makeText(WebContainerActivity.this, "图片保存成功", Toast.LENGTH_SHORT);
                                msg.setGravity(Gravity.CENTER, 0, 0);
                                msg.show();
                            } else {
                                Toast msg = Toast.makeText(WebContainerActivity.this, "图片保存失败，请检查您的网络，或稍后重试", Toast.LENGTH_SHORT);
                                msg.setGravity(Gravity.CENTER, 0, 0);
                                msg.show();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    protected CordovaInterfaceImpl makeCordovaInterface() {
        // Wraps the Cordova interface so page events drive the timeout timer, the loading dialog,
        // the title broadcast and script injection.
        return new CordovaInterfaceImpl(this) {
            @Override
            public Object onMessage(String id, Object data) {
                // Routes plugin messages to the activity's onMessage.
                return WebContainerActivity.this.onMessage(id, data);
            }

            @Override
            public void onPageStarted(final WebView view, final String url) {
                Log.d(CordovaActivity.TAG, "onPageStarted: url==" + url);
                // A new Timer is created on every page start; only the previous task is cancelled.
                timer = new Timer();
                if (task != null) {
                    task.cancel();
                }

                task = new TimerTask() {
                    @Override
                    public void run() {
                        pd.dismiss();

                        // Error payload shaped like a received-error message, so it goes through
                        // the same onMessage path.
                        JSONObject data = new JSONObject();
                        try {
                            data.put("errorCode", -6);
                            data.put("description", "The connection to the server was unsuccessful.");
                            data.put("url", url);
                        } catch (JSONException ignored) {
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The WebView is touched on the UI thread. Only non-file URLs
                                // below 90% progress are stopped; for example, a remote page at
                                // 95% is left to finish.
                                if (!url.contains("file") && view.getProgress() < 90) {
                                    view.stopLoading();
                                    onMessage("onReceivedError", data);
                                }
                            }
                        });

                        // The task is one-shot, so its timer thread is ended once it has run.
                        timer.cancel();
                        timer.purge();
                    }
                };
                // Fires once after TIMEOUT ms unless onPageFinished cancels the timer first.
                timer.schedule(task, TIMEOUT);

                // Local file pages get no loading dialog.
                if (WebContainerActivity.this != null && !url.contains("file") && showLoadingDialog) {
                    if (pd != null) {
                        pd.show();
                    }
                }
            }

            @Override
            public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
                // The plugin callback is stored before launching so the result reaches it. It is
                // cleared again if the launch throws, so no stale callback receives a later
                // result.
                this.setActivityResultCallback(command);
                try {
                    // When this activity is embedded in a parent, the parent starts the activity
                    // and receives the result, which onChildActivityResult forwards back here.
                    if (activity.getParent() != null) {
                        activity.getParent().startActivityForResult(intent, requestCode);
                    } else {
                        activity.startActivityForResult(intent, requestCode);
                    }
                } catch(RuntimeException e) {
                    activityResultCallback = null;
                    throw e;
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                Intent it = new Intent();
                it.setAction(RECEIVED_TITLE_BROADCAST);
                // Only the text before the first '-' is sent; for example, "Help - Site" is sent
                // as "Help ".
                it.putExtra(INTENT_KEY_TITLE, title.split("-")[0]);
                sendBroadcast(it);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Stops the pending timeout so it cannot fire after a successful load.
                timer.cancel();
                timer.purge();

                // After these pages, the web history and cache are cleared, so going back cannot
                // return to the earlier pages.
                if (url.contains("order/pay_success") || url.contains("/faq/index")) {
                    appView.clearHistory();
                    appView.clearCache();
                }

                if (showLoadingDialog) {
                    if (pd != null) {
                        pd.dismiss();
                    }
                }
                // Runs after every finished page so loaded pages get window.cordova. The injected
                // script does nothing when it is already present.
                injectCordovaJS(view);
            }
        };
    }

    /**
     * @return 返回进度条
     */
    public Dialog setPd() {
        // Not cancelable by the back key or an outside touch, so only code can dismiss it.
        CustomProgressDialog cpd = new CustomProgressDialog.Builder(this).create();
        cpd.setCancelable(false);
        cpd.setCanceledOnTouchOutside(false);
        return cpd;
    }

    // onHide回调
    @Override
    public void onHideBack(String hidden) {
    }

    @Override
    public void onSetTitle(String title) {
    }

    @Override
    public void onChildActivityResult(int requestCode, int resultCode, Intent paramIntent) {
        // Results delivered to the parent are passed into this activity's normal result handling,
        // which hands them to Cordova.
        onActivityResult(requestCode, resultCode, paramIntent);
    }

    // 控制进度条显示
    public void enableLoadingDialog(boolean isEnable) {
        this.showLoadingDialog = isEnable;
    }

    /**
     * Reads the asset into a buffer sized by available() and Base64-encodes it so it fits in a
     * JavaScript string literal without escaping. It then runs a javascript: URL that decodes it
     * with atob and appends it as a script tag in the head. An IOException only prints a stack
     * trace.
     */
    public static void injectScriptFile(WebView view, String scriptFile) {
        InputStream input;
        try {
            input = view.getContext().getAssets().open(scriptFile);
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            view.loadUrl("javascript:(function() {" +
                    "if(window.cordova){" +
                    "return;" +
                    "};" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    // Tell the browser to BASE64-decode the string into your script !!!
                    "script.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(script)" +
                    "})()");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void injectCordovaJS(WebView view) {
        // JavaScript must be enabled for the javascript: URL injection to run.
        view.getSettings().setJavaScriptEnabled(true);
        injectScriptFile(view, "www/cordova.js");
    }

    @Override
    public void onBack() {
        Log.d(TAG, "onBack: ");
        // back() touches the WebView, so it is posted to the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                back();
            }
        });
    }

    /**
     * Set in onStart from appView. onPause, onResume and onDestroy use it, so onStart must run
     * before them.
     */
    private WebView mWebView;
    private boolean isOnPause;
    private AudioManager audioManager;
    /**
     * No-op listener that serves only as the key for requesting and later abandoning audio focus.
     */
    private AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause: ");
        // pauseTimers affects every WebView in the process, not only this one.
        mWebView.onPause();
        mWebView.pauseTimers();
        // Tries up to 10 times to gain transient audio focus while paused, stopping early once it
        // is granted. If every request fails, count reaches 10 and the loop exits.
        int count = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            while (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                count++;
                if (count >= 10) {
                    break;
                }
            }
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        Log.e(TAG, "onStart: ");
        mWebView = appView.getWebView();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        super.onStart();
    }

    @Override
    protected void onStop() {
        Log.e(TAG, "onStop: ");
        super.onStop();
    }

    @Override
    protected void onResume() {
        Log.e(TAG, "onResume: ");
        // Mirrors onPause: resumes the WebView and its timers, then releases the focus taken on
        // pause.
        mWebView.resumeTimers();
        mWebView.onResume();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(listener);
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        // The WebView is destroyed and its reference dropped before the base class tears down.
        mWebView.destroy();
        mWebView = null;
        isOnPause = false;
        // saveReceiver is null when onCreate found no network, and then there is nothing to
        // unregister.
        if (saveReceiver != null) {
            unregisterReceiver(saveReceiver);
        }
        super.onDestroy();

    }
}
