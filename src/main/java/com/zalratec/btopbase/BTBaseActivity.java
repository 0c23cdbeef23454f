/*
 * Base activity that applies the saved app language before inflating and listens for in-app
 * language-change broadcasts. It also loads shared statics that subclasses read, such as the
 * network service, the current user and the country list. Resume and pause are reported to
 * analytics. On destroy, the receiver is unregistered, the image memory cache is cleared and any
 * dialogs still showing are dismissed. The rest is a toolkit for subclasses: toasts,
 * permission-result checks, launching the edit, preview and picture-picker screens, clearing login
 * state, deleting cached images, and a bottom comment popup whose dismissal is tied to
 * soft-keyboard detection through a global layout listener. initPopWindow must build the popup
 * before showPopWindow will show it.
 */
package com.zalratec.btopbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalratec.btopbase.module.CountryEntity;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.NetWorkServer;
import com.zalratec.btopbase.network.NetWorkUtils;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.BottomMenuDialog;
import com.zalratec.btopbase.view.CustomDialog;
import com.zalratec.btopbase.view.CustomEditText;
import com.zalratec.btopbase.view.CustomProgressDialog;
import com.zalratec.btopbase.view.SelectPicActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Description: 所有Activity的基类
 */

public abstract class BTBaseActivity extends AppCompatActivity {
    /**
     * Built from the runtime class, so each subclass logs under its own name.
     */
    public final String TAG = "BTop::" + getClass().getSimpleName();
    /**
     * Action that LanguageChangeReceiver listens for; the sender must put a Locale under
     * LANGUAGE_CHANGE_KEY as a Serializable extra.
     */
    public final String LANGUAGE_CHANGE_BROADCAST = "change_language_broadcast";
    public final String LANGUAGE_CHANGE_KEY = "language";
    public final String LOGIN_SUCCESS_BROADCAST = "login_success_broadcast";

    public LanguageChangeReceiver receiver;
    /* 资源操作相关 */
    public Resources resources;
    /**
     * Set on the language receiver's intent filter in onCreate, so any change must be made before
     * super.onCreate runs to take effect.
     */
    public int priority = 1000;
    /**
     * Recomputed in onCreate; true when the configuration's language equals the simplified Chinese
     * language code.
     */
    public boolean isZh = true;
    /* 标记当前应用在前台还是后台 */
    public boolean isActive = false;

    public static final String SERVICE_PAY_SUCCESS = "service_pay_success";
    public static final String RENT_PAY_SUCCESS = "rent_pay_success";
    public static final String STATUS_UPDATE = "login_status_update";
    public CustomProgressDialog cpd;
    public CustomDialog cd;
    public BottomMenuDialog bottomMenuDialog;

    /**
     * Copied from the application's list in onCreate, so it is null until an activity has been
     * created.
     */
    public static List<CountryEntity> countries;

    public static String ABOUT_US_URL;
    public static String BOOKING_URL;
    public static String FAQ_URL;
    public static String ONLINE_SERVICE_EN;
    public static String ONLINE_SERVICE_ZH;
    public static String ORDER_URL;
    public static String OVERSEAS_STUDY_URL;
    public static String PAY_PAL_CLIENT_ID;
    public static String PAY_SUCCESS_URL;
    public static String PRIVACY_URL;

    //默认国家代码
    public static int defCountryNumber = 86;

    //当前用户的经纬度
    public static Location location;
    public static String netStatus;

    public static boolean isFirstLaunchedDay = false;
    public static boolean isFirstLaunched = false;

    /**
     * Replaced on each activity creation with the network singleton's service; because it is
     * static, all activities share the latest one.
     */
    public static NetWorkServer netWorkServer;

    /* 用户相关数据 */
    public static UserInfoEntity userInfo;

    public static String locationCountry;
    private LocationManager locationManager;
    private LocationListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //在系统设置中更改语言后重启app读取本地语言数据进行需要语言的设置
        String language = SPHelper.getLanguageSetting();
        // The saved language is applied before super.onCreate so that views inflated afterwards
        // use it. "def" means no choice was saved and leaves the system locale in place.
        if (!language.equals("def")) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            Configuration cof = getResources().getConfiguration();
            cof.locale = locale;
            getResources().updateConfiguration(cof, dm);
        }
        super.onCreate(savedInstanceState);


        resources = getResources();
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Each activity instance registers its own receiver and unregisters it in onDestroy. One
        // language broadcast therefore reaches every live activity, and each one recreates itself.
        receiver = new LanguageChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LANGUAGE_CHANGE_BROADCAST);
        intentFilter.setPriority(priority);
        registerReceiver(receiver, intentFilter);


        // netErrorNote and networkErrorMsg are only loaded here, so they are null before onCreate.
        netErrorNote = resources.getString(R.string.btbase_net_error_note);
        netWorkServer = NetWorkUtils.getInstance(false).getNetWorkServer();
        isZh = resources.getConfiguration().locale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage());

        //获取用户信息
        if (SPHelper.isLogin()) {
            // A logged-in user gets the stored profile; otherwise a fresh empty entity is used.
            userInfo = SPHelper.getUserInfo();
        } else {
            userInfo = new UserInfoEntity();
        }

        countries=BTApplication.countries;
        networkErrorMsg = resources.getStringArray(R.array.error_msg);

    }

    @Override
    protected void onResume() {
        // Marks only this instance as in the foreground; onPause clears it.
        isActive = true;
        MobclickAgent.onResume(this);
        if (shouldStatistics)
            MobclickAgent.onPageStart(getClass().getSimpleName());
        super.onResume();
    }

    @Override
    protected void onPause() {
        isActive = false;
        MobclickAgent.onPause(this);
        if (shouldStatistics)
            MobclickAgent.onPageEnd(getClass().getSimpleName());
        super.onPause();
    }

    /**
     * Subclasses set this to false to skip the per-page start and end events; the session resume
     * and pause calls still run.
     */
    protected boolean shouldStatistics = true;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e(TAG, "dispatchKeyEvent: " + event.getKeyCode());
        // Only the release of the Back key is handled here: any open popup is dismissed,
        // onBackPressed runs, and true is returned. The Back key-down and all other keys go to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Errors from dismissing are swallowed, so back navigation still happens.
            try {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            } catch (Exception e) {

            }
            onBackPressed();
        } else {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    /**
     * Inner class, so it acts on the activity that registered it: it reads the Locale extra and
     * hands it to changeLanguage, which recreates the activity.
     */
    public class LanguageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(LANGUAGE_CHANGE_BROADCAST)) {
                Log.d(TAG, "onReceive: activity==" + context.getClass().getSimpleName());
                Locale locale = (Locale) intent.getExtras().getSerializable(LANGUAGE_CHANGE_KEY);
                // isZh here reflects the configuration before the new locale is applied;
                // recreate() then reruns onCreate, which computes it again.
                isZh = resources.getConfiguration().locale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage());
                changeLanguage(locale);
            }
        }
    }

    /**
     * The dialog ignores back presses and outside touches, so callers must dismiss it themselves;
     * onDestroy dismisses it if it is still showing.
     */
    protected void initCpd() {
        cpd = new CustomProgressDialog.Builder(BTBaseActivity.this).create();
        cpd.setCanceledOnTouchOutside(false);
        cpd.setCancelable(false);
    }

    /**
     * content is a string resource id; its text fills the placeholder in the permission note
     * format string.
     */
    public void showPermissionNote(int content) {
        showMsg(String.format(resources.getString(R.string.btbase_permission_note), resources.getString(content)));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Clears Fresco's in-memory image caches whenever any activity is destroyed; the disk
        // caches are left alone.
        imagePipeline.clearMemoryCaches();

        if (cpd != null && cpd.isShowing())
            cpd.dismiss();
        if (cd != null && cd.isShowing()) {
            cd.dismiss();
        }
        if (bottomMenuDialog != null && bottomMenuDialog.isShowing())
            bottomMenuDialog.dismiss();


        super.onDestroy();
    }

    /**
     * Deletes files whose names end in jpg, png or jpeg from one fixed cache folder. The folder is
     * on external storage when it is mounted, or under the app cache dir otherwise. Other files
     * and subfolders stay, and a missing folder makes this a no-op.
     */
    public void deleteCache() {
        File tempFile;
        String[] tempPics = null;
        if (isSDCardExist()) {
            String pic = Environment.getExternalStorageDirectory() + File.separator + "com.zalratec.guest/cache";
            tempFile = new File(pic);
            if (tempFile.exists())
                tempPics = tempFile.list();
        } else {
            tempFile = new File(getCacheDir(), "com.zalratec.guest" + File.separator + "cache");
            if (tempFile.exists())
                tempPics = tempFile.list();
        }

        /**
         * 判断如果文件夹中有文件则依次删除
         */
        if (tempPics != null)
            for (String tempPic : tempPics) {
                if (tempPic.endsWith("jpg") || tempPic.endsWith("png") || tempPic.endsWith("jpeg")) {
                    File temp = new File(tempFile, tempPic);
                    Log.d(TAG, "onDestroy: " + temp.getAbsolutePath());
                    temp.delete();
                }
            }
    }



    /* 检查是否有SD卡 */
    public boolean isSDCardExist() {
        // True only for the fully mounted state; read-only or removed storage counts as absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    // 更改app语言
    public void changeLanguage(Locale locale) {
        // After recreate(), onCreate applies the stored language setting again whenever one is
        // saved, so that stored setting decides the final locale.
        Log.e(TAG, "changeLanguage: " + locale.getLanguage());
        Locale.setDefault(locale);
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration cof = resources.getConfiguration();
        cof.locale = locale;
        resources.updateConfiguration(cof, dm);

        recreate();
    }

    /**
     * 提示文字
     *
     * @param msg 提示文字
     */
    public void showMsg(String msg) {
        // Both overloads show a short toast centred on the screen.
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showMsg(int msg) {
        Toast toast = Toast.makeText(this, getString(msg), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //发版时所有需要显示的提示消息位置都放置showMsg，调试信息用showDebugMsg方法
    public void showDebugMsg(String msg) {
        // Only shows the toast while isTest is true, as decided by the application's
        // setEnvironment().
        if (BTApplication.isTest) {
            showMsg(msg);
        }
    }

    /**
     * An empty result array counts as granted.
     */
    public boolean checkPermissionResult(int[] grantResults) {
        // Stops at the first denial; for example {GRANTED, DENIED} returns false.
        boolean result = true;
        for (int i : grantResults) {
            if (i == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }
        return result;
    }

    public void controlKeyboardLayout(final View root, final View scrollToView) {
        // On each layout pass, more than 100 px hidden below the visible frame counts as an open
        // keyboard. In that case root is scrolled so the bottom of scrollToView lines up with the
        // bottom of the frame; otherwise the scroll is reset to 0.
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        root.getWindowVisibleDisplayFrame(rect);
                        int rootInvisibleHeight = root.getRootView()
                                .getHeight() - rect.bottom;

                        if (rootInvisibleHeight > 100) {
                            int[] location = new int[2];
                            scrollToView.getLocationInWindow(location);
                            // For example, a view at window y 1500 with height 100 and a visible
                            // bottom of 1200 scrolls root up by 400 px.
                            int scrollHeight = (location[1] + scrollToView
                                    .getHeight()) - rect.bottom;
                            root.scrollTo(0, scrollHeight);
                        } else {
                            root.scrollTo(0, 0);
                        }
                    }
                });
    }

    public String netErrorNote;

    // 网络请求错误提示
    public String[] networkErrorMsg;

    protected void startSelectPicActivity(int maxValue, int requestCode) {
        // The picker receives max_value, and the second overload also passes selectedPicSize as
        // pic_size. The result arrives in onActivityResult under requestCode.
        Intent it = new Intent(this, SelectPicActivity.class);
        it.putExtra("max_value", maxValue);
        startActivityForResult(it, requestCode);
    }

    protected void startSelectPicActivity(int maxValue, int requestCode, int selectedPicSize) {
        Intent it = new Intent(this, SelectPicActivity.class);
        it.putExtra("max_value", maxValue);
        it.putExtra("pic_size", selectedPicSize);
        startActivityForResult(it, requestCode);
    }

    //隐藏软键盘
    public void hideSoftInput(View view) {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Resets the stored login flag, user info and guest-flow step. It then announces the change
     * with a STATUS_UPDATE broadcast and removes all WebView cookies.
     */
    public void cleanLoginInfo() {
        //修改登录状态
        SPHelper.saveLoginStatus(false);
        //友盟登出
        MobclickAgent.onProfileSignOff();
        //清除UserInfo
        SPHelper.saveUserInfo(new UserInfoEntity());
        //保存房客流程状态为空
        SPHelper.saveHomeStayGuestStep(new HomeStayGuestEntity());

        Intent intent = new Intent();
        intent.setAction(STATUS_UPDATE);
        sendBroadcast(intent);
        //清除webview缓存
        CookieManager.getInstance().removeAllCookie();
    }

    /* 启动编辑页面 */
    public void startEditActivity(String title, String content, String hint, int requestCode) {
        // The String overload passes title, value and hint as given. The int overloads resolve
        // resource ids first, and the six-argument form also sends the multi_line and edit_able
        // flags.
        Intent it = new Intent(this, BTEditActivity.class);
        it.putExtra("title", title);
        it.putExtra("value", content);
        it.putExtra("hint", hint);

        startActivityForResult(it, requestCode);
    }

    public void startEditActivity(int title, String content, int hint, int requestCode) {
        Intent it = new Intent(this, BTEditActivity.class);
        it.putExtra("title", resources.getString(title));
        it.putExtra("value", content);
        it.putExtra("hint", resources.getString(hint));

        startActivityForResult(it, requestCode);
    }

    /* 启动编辑页面 */
    public void startEditActivity(int title, String content, int hint, int requestCode, boolean multiLine, boolean editAble) {
        Intent it = new Intent(this, BTEditActivity.class);
        it.putExtra("title", resources.getString(title));
        it.putExtra("value", content);
        it.putExtra("hint", resources.getString(hint));
        it.putExtra("multi_line", multiLine);
        it.putExtra("edit_able", editAble);

        startActivityForResult(it, requestCode);
    }

    public void startPreviewActivity(int indexValue, ArrayList<String> dataList) {
        // Does nothing for a null or empty list, so the preview only opens with data; indexValue
        // is sent as index_key.
        if (dataList == null || dataList.isEmpty())
            return;
        Intent it = new Intent(this, BTPreviewActivity.class);
        it.putStringArrayListExtra("data_key", dataList);
        it.putExtra("index_key", indexValue);
        startActivity(it);
    }

    protected PopupWindow popupWindow;

    // 获取软件盘打开时，整个视图的可视行，去掉软键盘的高度后的整个屏幕的高度
    private int screenHeight = 0;
    // 软件盘上次的高度，存在未保护几率，因为每个手机厂商的状态栏默认是不一样的，所以要做好适配
    private int keyboardOldHeight = -1;
    // 当前软件盘的高度，后期会根据此参数进行状态的变化，因为每次触发都是不同的（关闭变成打开或者为0）
    private int keyboardNowHeight = -1;

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // up hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /********* 输入框监听器 *********/
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * 设置输入框布局监听器
     *
     * @param activityRootView activity的根布局视图
     */
    public void setInputListener(View activityRootView) {
        // 键盘状态监听：布局监听
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                // The first layout pass fixes screenHeight as the baseline. Keyboard height is
                // then that baseline minus the current visible bottom.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                if (screenHeight == 0) {
                    //获取的软件盘打开时，整个视图的可视行
                    screenHeight = r.bottom;
                }
                //键盘高度
                keyboardNowHeight = screenHeight - r.bottom;
                // The first pass only seeds keyboardOldHeight. After that, a change down to zero
                // calls onHideInput: for example, 800 then 0 triggers it, while 0 then 800 does
                // nothing.
                if (keyboardOldHeight != -1) {
                    if (keyboardNowHeight != keyboardOldHeight) {//键盘状态变化触发
                        if (keyboardNowHeight > 0) {//软键盘弹起
                        } else {//软键盘收起
                            onHideInput();//隐藏键盘时触发
                        }
                    }
                }
                keyboardOldHeight = keyboardNowHeight;
            }
        };
        // Each call adds another listener to the root view.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

    }

    /**
     * Default reaction to the keyboard closing is to dismiss the comment popup if it is showing;
     * subclasses can override it.
     */
    public void onHideInput() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    CustomEditText etComment;

    /**
     * Receives the non-empty text sent from the comment popup; the base version does nothing.
     */
    protected void onEditSend(String content) {
    }

    protected void initPopWindow(String popHint) {
        // Builds, without showing, a full-width popup 50 dp high with the comment field. Pressing
        // the IME send key with non-empty text calls onEditSend, dismisses the popup and clears
        // the field.
        View mMenuView = LayoutInflater.from(this).inflate(R.layout.btbase_comment_edit_view, null);
        // 设置popupWindow的View
        etComment = (CustomEditText) mMenuView.findViewById(R.id.et_comment);
        if (!TextUtils.isEmpty(popHint))
            etComment.setHint(popHint);

        etComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etComment.setInputType(InputType.TYPE_CLASS_TEXT);
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!TextUtils.isEmpty(etComment.getText().toString())) {
                        onEditSend(etComment.getText().toString());
                        popupWindow.dismiss();
                        etComment.setText("");
                    }
                }
                // Returning false lets the editor also run its default handling of the action.
                return false;
            }
        });
        // 实例化popupWindow
        popupWindow = new PopupWindow(mMenuView, WindowManager.LayoutParams.MATCH_PARENT, BitmapHelper.dp2px(this, 50), true);
        popupWindow.setFocusable(true);// 取得焦点
        // 这一行代码和用户点击窗口外面后自动消失有关系
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 防止虚拟软件键盘被弹出菜单遮住
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    Handler handler = new Handler();

    protected void showPopWindow(View parentView) {
        // Shows the popup only if it exists, is not already showing and parentView is attached to
        // a window, then opens the keyboard.
        if (popupWindow != null && !popupWindow.isShowing() && parentView.getWindowToken() != null) {
            popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
            popupInputMethodWindow();
        }
    }

    protected void popupInputMethodWindow() {
        // Posted to the handler, so the keyboard toggle runs after showPopWindow has returned.
        handler.post(new Runnable() {

            @Override
            public void run() {
                imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    InputMethodManager imm;

}
