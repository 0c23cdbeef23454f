/*
 * Shows the user center tab: the signed-in user's avatar and name, plus rows that open settings,
 * messages, profile, favorites, notes, drafts, orders, security, feedback and a tab-choosing
 * dialog. initView sets things up in a fixed order: it registers a receiver for two login
 * broadcasts, binds the views, sets the static labels, then fills the user header. The header is
 * re-read from SPHelper whenever a login broadcast arrives. The isLogin field it sets decides in
 * onClick whether most rows open their screen or route to the login page. The receiver stays
 * registered until onDestroyView.
 */
package com.zalratec.guest.ui.mainfragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopusercenter.ui.BTFeedbackActivity;
import com.zalratec.btopusercenter.ui.BTMessageActivity;
import com.zalratec.btopusercenter.ui.BTSecurityActivity;
import com.zalratec.btopusercenter.ui.BTSettingActivity;
import com.zalratec.btopusercenter.ui.BTUserInfoActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.ui.BTMainActivity;
import com.zalratec.guest.ui.IndexChooseDialog;
import com.zalratec.guest.ui.article.DraftListActivity;
import com.zalratec.guest.ui.article.MyFavoriteActivity;
import com.zalratec.guest.ui.article.MyNoteActivity;
import com.zalratec.webcontain.BTTitleWebActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BTUserCenterFragment extends BTBaseFragment implements View.OnClickListener {

    private LinearLayout userPhoto;
    private TextView userNameTv;
    private RelativeLayout accountSafe;
    private TextView accountSafeTv;
    private RelativeLayout feedback;
    private TextView feedbackTv;
    private RelativeLayout orderList;
    private TextView orderListTv;
    private BroadcastReceiver receiver;
    /**
     * Login prompt text loaded in setText; setUserInfo shows it when logged out, so setText has to
     * run first.
     */
    private String loginNote;
    /**
     * Request codes handed to the router when a row needs login first: USER_INFO_LOGIN for the
     * header, ORDER_INFO_LOGIN for orders, and SECURITY_INFO_LOGIN for messages, favorites, notes,
     * drafts and account security.
     */
    public final int USER_INFO_LOGIN = 31;
    public final int ORDER_INFO_LOGIN = 32;
    public final int SECURITY_INFO_LOGIN = 33;
    private final int IDENTITY_REQUEST = 34;
    private ImageView ivSetting, ivMsg;
    private RelativeLayout rlCollection, rlNote, rlDrafts, tabIndex;
    private SimpleDraweeView userPhotoCircleIv;
    /**
     * Cached login state, set only in setUserInfo; onClick reads it for every row except orders,
     * which asks SPHelper directly.
     */
    private boolean isLogin;
    /**
     * Kept so onPause can hide the tab dialog; it stays null until the tab row is first tapped.
     */
    private IndexChooseDialog dialog;

    @Override
    public int setViewId() {
        return R.layout.btmain_fragment_usercenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void initView(View v) {
        // Either login action re-reads the stored user and redraws the header, so a login finished
        // on another screen shows up here without recreating the view.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("login_status_update") || intent.getAction().equals("login_success_broadcast")) {
                    setUserInfo();
                }

            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("login_status_update");
        filter.addAction("login_success_broadcast");
        // Registered on the host activity rather than the fragment, so it has to be unregistered
        // on that same activity in onDestroyView.
        activity.registerReceiver(receiver, filter);

        // Order matters: findView binds the text views before setText writes to them, and setText
        // loads loginNote before setUserInfo may show it; with setUserInfo first, a logged-out
        // user's name would be set from a null loginNote.
        findView(v);
        setText();
        setUserInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerReceiver call in initView.
        activity.unregisterReceiver(receiver);
    }

    /**
     * Binds the header and the rows and makes this fragment their click listener; the name and
     * photo views only display data.
     */
    private void findView(View v) {
        userPhoto = (LinearLayout) v.findViewById(R.id.user_info);
        userPhoto.setOnClickListener(this);
        userNameTv = (TextView) v.findViewById(R.id.tv_user_name);
        userPhotoCircleIv = (SimpleDraweeView) v.findViewById(R.id.iv_user_photo);

        orderList = (RelativeLayout) v.findViewById(R.id.my_order);
        orderList.setOnClickListener(this);
        accountSafe = (RelativeLayout) v.findViewById(R.id.account_safe);
        accountSafe.setOnClickListener(this);
        accountSafeTv = (TextView) v.findViewById(R.id.tv_account_safe);
        feedback = (RelativeLayout) v.findViewById(R.id.feed_back);
        feedback.setOnClickListener(this);
        feedbackTv = (TextView) v.findViewById(R.id.tv_feed_back);
        tabIndex = (RelativeLayout) v.findViewById(R.id.choose_tab);
        tabIndex.setOnClickListener(this);
        ivSetting = (ImageView) v.findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(this);
        rlCollection = (RelativeLayout) v.findViewById(R.id.my_collection);
        rlCollection.setOnClickListener(this);
        rlNote = (RelativeLayout) v.findViewById(R.id.my_note);
        rlNote.setOnClickListener(this);
        rlDrafts = (RelativeLayout) v.findViewById(R.id.my_drafts);
        rlDrafts.setOnClickListener(this);
        ivMsg = (ImageView) v.findViewById(R.id.iv_msg);
        ivMsg.setOnClickListener(this);

    }

    /**
     * Loads the fixed labels. On the call from initView, isLogin is still false because
     * setUserInfo has not run yet, so the name shows the login prompt until the header is filled.
     */
    private void setText(){
        loginNote = activity.resources.getString(R.string.btuser_user_login);
        accountSafeTv.setText(activity.resources.getString(R.string.btuser_user_safe));
        feedbackTv.setText(activity.resources.getString(R.string.btuser_user_feedback));
        if(!isLogin) {
            userNameTv.setText(loginNote);
        }

    }

    private void setUserInfo(){
        // Refreshes the shared static user record, which the order row later reads for its URL.
        BTBaseActivity.userInfo = SPHelper.getUserInfo();
        isLogin = SPHelper.isLogin();
        if(!isLogin){
            userPhotoCircleIv.setImageResource(R.mipmap.btbase_user_photo);
            userNameTv.setText(loginNote);
        }else{
            // The avatar falls back to the default image when the profile is missing or its avatar
            // string is empty; a non-empty value is parsed as a URI and handed to the Fresco view.
            if(BTBaseActivity.userInfo.getProfile() != null && !TextUtils.isEmpty(BTBaseActivity.userInfo.getProfile().getAvatar())){
                userPhotoCircleIv.setImageURI(Uri.parse(BTBaseActivity.userInfo.getProfile().getAvatar()));
            }else{
                userPhotoCircleIv.setImageResource(R.mipmap.btbase_user_photo);
            }
            // The name falls back to the mobile number when the nickname is empty, e.g. an empty
            // nickname with a stored mobile shows the mobile.
            if(!TextUtils.isEmpty(BTBaseActivity.userInfo.getNickname())){
                userNameTv.setText(BTBaseActivity.userInfo.getNickname());
            }else{
                userNameTv.setText(BTBaseActivity.userInfo.getMobile());
            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_setting:
                intent = new Intent(activity, BTSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_msg:
                if(isLogin) {
                    intent = new Intent(activity, BTMessageActivity.class);
                    startActivity(intent);
                }else{
                    Router.sharedRouter().openForResult("btop://login/btlogin", SECURITY_INFO_LOGIN, activity);
                }
                break;
            case R.id.user_info:
                if(isLogin) {
                    intent = new Intent(activity, BTUserInfoActivity.class);
                    startActivity(intent);
                }else{
                    Router.sharedRouter().openForResult("btop://login/btlogin", USER_INFO_LOGIN, activity);
                }
                break;
            case R.id.my_collection:
                if(isLogin) {
                    intent = new Intent(activity, MyFavoriteActivity.class);
                    startActivity(intent);
                }else{
                    Router.sharedRouter().openForResult("btop://login/btlogin", SECURITY_INFO_LOGIN, activity);
                }
                break;
            case R.id.my_note:
                if(isLogin) {
                    intent = new Intent(activity, MyNoteActivity.class);
                    startActivity(intent);
                }else{
                    Router.sharedRouter().openForResult("btop://login/btlogin", SECURITY_INFO_LOGIN, activity);
                }
                break;
            case R.id.my_order:
                // Checks the stored login flag instead of isLogin, then passes the order URL from
                // the shared user record to a web page screen.
                if(SPHelper.isLogin()){
                    intent = new Intent(activity, BTTitleWebActivity.class);
                    intent.putExtra("url",BTBaseActivity.userInfo.getOrderUrl());
                    startActivity(intent);
                }else {
                    Router.sharedRouter().openForResult("btop://login/btlogin", ORDER_INFO_LOGIN, activity);
                }
                break;
            case R.id.my_drafts:
                if(isLogin){
                    Intent draftIt = new Intent(activity, DraftListActivity.class);
                    startActivity(draftIt);
                }else{
                    Router.sharedRouter().openForResult("btop://login/btlogin", SECURITY_INFO_LOGIN, activity);
                }
                break;
            case R.id.account_safe:
                if(isLogin) {
                    intent = new Intent(activity, BTSecurityActivity.class);
                    startActivity(intent);
                }else{
                    Router.sharedRouter().openForResult("btop://login/btlogin", SECURITY_INFO_LOGIN, activity);
                }
                break;
            case R.id.feed_back:
                intent = new Intent(activity, BTFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.choose_tab:
                // Collects one name per tab of the host's index info; e.g. three tabs give a list
                // of three names, and the dialog is shown only when the list is not empty.
                ArrayList<String> indexs = new ArrayList<>();
                // Assumes the host is BTMainActivity; otherwise the casts throw. Before the home
                // page has answered (offline), there are no tabs.
                for (int i = 0; ((BTMainActivity)activity).indexInfoList != null && i < ((BTMainActivity)activity).indexInfoList.getTabs().size(); i++) {
                    indexs.add(((BTMainActivity)activity).indexInfoList.getTabs().get(i).getTab_name());
                }
                if(!indexs.isEmpty()) {
                    dialog = new IndexChooseDialog(getActivity(), indexs, new IndexChooseDialog.ReSort() {
                        @Override
                        public void reSort(List<String> chooses) {

                        }
                    });
                    dialog.show();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the tab dialog when leaving the screen; dialog is null if the tab row was never
        // tapped.
        if(dialog != null){
            dialog.hide();
        }
    }
}
