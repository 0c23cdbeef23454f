/*
 * A Cordova plugin that lets page JavaScript drive native screens through a single "launch"
 * action. Its first argument is a JSON object whose "action" field picks a branch and whose
 * optional "params" object carries that branch's inputs. Branches either act at once (routing to a
 * page, sending a broadcast, calling a RunOnNativeUI parent, or replying with the stored key) or
 * open a screen for a result under one of the request codes. onActivityResult turns those results
 * into replies on the saved callback. Every reply sets keepCallback, so the JavaScript side can
 * receive more than one result.
 */
package com.zalratec.webcontain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.BottomMenuDialog;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class BTBridge extends CordovaPlugin {

    /**
     * These request codes tell onActivityResult which screen is answering, so each one must stay
     * distinct.
     */
    private final int LOGIN_REQUEST = 1;

    private final int PAY_REQUEST = 2;

    private final int IMAGE_SELECT = 3;

    private final int VIDEO_SELECT = 4;

    /**
     * Kept in a field so that the menu item's click listener can dismiss the dialog it belongs to.
     */
    private BottomMenuDialog dialog;

    /**
     * Overwritten on every launch call. onActivityResult replies to whichever launch call came
     * last, even if an earlier call opened the screen.
     */
    private CallbackContext callback;

    private final String TAG = "Cordova::BTopBridge";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("launch")) {

            this.callback = callbackContext;

            // The argument is turned into a string and parsed again, so it may arrive as a
            // JSONObject or as JSON text. A missing "action" key makes getString throw
            // JSONException out of execute.
            JSONObject o = new JSONObject(args.get(0).toString());

            Log.d(TAG, "execute: " + o.getString("action"));

            String nativeAction = o.getString("action");

            switch (nativeAction){

                case "newPage":{

                    Intent it = new Intent();

                    JSONObject jsParams = o.getJSONObject("params");

                    Log.d(TAG, "execute: " + o.toString());

                    // The three optional keys are each read in their own try block, so a missing
                    // one only prints a stack trace and the page still opens.
                    try{

                        String navigator = jsParams.getString("navigator");

                    }catch (Exception e){

                        e.printStackTrace();
                    }

                    try{

                        String backHidden = jsParams.getString("backHidden");

                    }catch (Exception e){

                        e.printStackTrace();
                    }

                    try{

                        String closePrev = jsParams.getString("closePrev");

                    }catch (Exception e){

                        e.printStackTrace();
                    }

                    Bundle bundle = new Bundle();

                    // "url" is required: if it is absent, getString throws and no page is opened.
                    bundle.putString("url",jsParams.getString("url"));

                    Router.sharedRouter().open("btop://app/comment.ac", bundle, cordova.getActivity());

                    break;
                }

                case "closePage":{

                    // The parent is captured before finish. When the web activity is embedded in a
                    // parent activity, both are closed.
                    Activity parent1 = cordova.getActivity().getParent();

                    cordova.getActivity().finish();

                    if(parent1 != null){

                        parent1.finish();
                    }

                    break;
                }

                case "setTitle":{

                    Activity parent = cordova.getActivity().getParent();

                    // If the parent does not implement RunOnNativeUI, the call is ignored without
                    // any reply. The instanceof test is also false for null.
                    if(parent != null && parent instanceof RunOnNativeUI){

                        ((RunOnNativeUI)parent).onSetTitle(o.getJSONObject("params").getString("title"));
                    }

                    break;
                }

                case "hideBack":{

                    Activity activity = cordova.getActivity().getParent();

                    if(activity != null && activity instanceof RunOnNativeUI){

                        Log.d(TAG, "execute: " + o.getJSONObject("params").getString("hidden"));

                        ((RunOnNativeUI)activity).onHideBack(o.getJSONObject("params").getString("hidden"));
                    }

                    break;
                }

                // Unlike setTitle and hideBack, this targets the current activity itself, not its
                // parent.
                case "back":{

                    if(cordova.getActivity() instanceof RunOnNativeUI){

                        ((RunOnNativeUI)cordova.getActivity()).onBack();
                    }

                    break;
                }

                case "newComment":{

                    JSONObject jsParam = o.getJSONObject("params");

                    // "toId" is required. "articleId" is optional: when it is missing, getString
                    // throws, id stays empty and the video branch below runs. For example, params
                    // {toId:"5", videoId:"9"} sends the video action with id "9".
                    String toId = jsParam.getString("toId");

                    String id = "";

                    try {
                        id = jsParam.getString("articleId");

                        Intent it = new Intent();

                        it.setAction("zalratec.input.article.comment");

                        it.putExtra("toId",toId);

                        it.putExtra("id", id);

                        cordova.getActivity().sendBroadcast(it);

                    }catch (Exception e){

                        e.printStackTrace();
                    }

                    // no article id: the comment belongs to a video
                    if(TextUtils.isEmpty(id)){

                        // In this branch "videoId" is required, and a missing value throws out of
                        // execute.
                        id = jsParam.getString("videoId");

                        Intent it = new Intent();

                        it.setAction("zalratec.input.video.comment");

                        it.putExtra("toId",toId);

                        it.putExtra("id", id);

                        cordova.getActivity().sendBroadcast(it);
                    }

                    break;
                }
                case "commentPage":{

                    JSONObject jsParams = o.getJSONObject("params");

                    Bundle bundle = new Bundle();

                    bundle.putString("url",jsParams.getString("url"));

                    Router.sharedRouter().open("btop://app/comment.ac", bundle, cordova.getActivity());

                    break;
                }

                case "commentResult":{

                    JSONObject jsonObject = o.getJSONObject("params");

                    // Neither outcome replies to JavaScript. Success is announced by broadcast,
                    // and failure by a centered toast.
                    if(jsonObject.getBoolean("result")){

                        Intent successIt = new Intent();

                        successIt.setAction("zalratec.comment.success");

                        cordova.getActivity().sendBroadcast(successIt);

                    }else{

                        Toast msg = Toast.makeText(cordova.getActivity(), "评论失败，请稍后重试", Toast.LENGTH_SHORT);

                        msg.setGravity(Gravity.CENTER, 0, 0);

                        msg.show();
                    }

                    break;
                }
                case "saveImage": {

                    JSONObject jsParams = o.getJSONObject("params");

                    // Declared final so the click listener below can capture it.
                    final String url = jsParams.getString("url");

                    dialog = new BottomMenuDialog.Builder(cordova.getActivity())
                            .setCanCancel(true)
                            .addMenu(R.string.btbase_save, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    try {

                                        // A failure to dismiss is ignored, so the broadcast still
                                        // goes out.
                                        dialog.dismiss();

                                    } catch (Exception e) {

                                    }

                                    Intent it = new Intent();

                                    it.putExtra("url", url);

                                    it.setAction("save_image_br");

                                    cordova.getActivity().sendBroadcast(it);
                                }
                            }).create();

                    // A failure to show is swallowed, so execute still returns normally.
                    try {

                        dialog.show();

                    } catch (Exception e) {

                    }

                    break;
                }

                case "getUserKey":{

                    // When logged in, the reply is sent at once. Otherwise the login screen opens
                    // with this plugin as the result target, and the key arrives later through
                    // onActivityResult.
                    if(SPHelper.isLogin()){

                        String key = SPHelper.getUserInfo().get_Akey();

                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, key);

                        pluginResult.setKeepCallback(true);

                        callbackContext.sendPluginResult(pluginResult);

                    }else{

                        Router.sharedRouter().openForResult("btop://login/btlogin", LOGIN_REQUEST, null, this);
                    }

                    break;
                }

                case "pay":{

                    JSONObject jsParamsPay = o.getJSONObject("params");

                    // Both "orderId" and "payType" are required, and getInt throws if "payType" is
                    // not numeric. A RESULT_OK answer becomes the reply "success".
                    String payId = jsParamsPay.getString("orderId");

                    int payType = jsParamsPay.getInt("payType");

                    Bundle bundle1 = new Bundle();

                    bundle1.putString("id",payId);

                    bundle1.putInt("payType", payType);

                    Router.sharedRouter().openForResult("btop://pay/BTPayActivity", PAY_REQUEST, bundle1,this);

                    break;
                }

                case "uploadImage":{

                    Bundle bundle2 = new Bundle();

                    // Limited to one image, which matches onActivityResult taking only the first
                    // path.
                    bundle2.putInt("max_value", 1);

                    bundle2.putBoolean("needUpLoad", true);

                    Router.sharedRouter().openForResult("btop://image/SelectImageActivity", IMAGE_SELECT, bundle2, this);

                    break;
                }

                case "uploadVideo":{

                    Bundle bundle3 = new Bundle();

                    // Opens the same picker route as uploadImage, but under VIDEO_SELECT, so the
                    // reply is read from the "video_path" extra.
                    bundle3.putInt("module_key", 1);

                    bundle3.putBoolean("needUpLoad", true);

                    Router.sharedRouter().openForResult("btop://image/SelectImageActivity", VIDEO_SELECT, bundle3, this);

                    break;
                }

                case "login":{

                    if(SPHelper.isLogin()){

                        // Same flow as getUserKey, except the key comes straight from
                        // SPHelper.get_Akey.
                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, SPHelper.get_Akey());

                        pluginResult.setKeepCallback(true);

                        callbackContext.sendPluginResult(pluginResult);

                    }else{

                        Router.sharedRouter().openForResult("btop://login/btlogin", LOGIN_REQUEST, null, this);
                    }

                    break;
                }
                default:

                    break;
            }
        }

        // Always true, so Cordova never reports an unknown action, even for an unmatched action
        // name.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // A RESULT_OK with a null intent sends nothing. Any result other than RESULT_OK sends an
        // error, whatever the request code.
        if(intent != null || resultCode != Activity.RESULT_OK){

            if(resultCode == Activity.RESULT_OK){

                if(requestCode == LOGIN_REQUEST){

                    Log.d("BTop", "onActivityResult: login result received");

                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, intent.getStringExtra("_Akey"));

                    pluginResult.setKeepCallback(true);

                    callback.sendPluginResult(pluginResult);

                }else if(requestCode == PAY_REQUEST){

                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "success");

                    pluginResult.setKeepCallback(true);

                    callback.sendPluginResult(pluginResult);

                }else if(requestCode == IMAGE_SELECT){

                    boolean isArray = intent.getBooleanExtra("is_array_data", false);

                    String result;

                    if(isArray){

                        // The picker may return either a list or a single string. For a list only
                        // the first entry is sent, which matches max_value 1.
                        ArrayList<String> arrayList = intent.getStringArrayListExtra("result_data");

                        result = arrayList.get(0);

                    }else{

                        result = intent.getStringExtra("result_data");
                    }

                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, result);

                    pluginResult.setKeepCallback(true);

                    callback.sendPluginResult(pluginResult);

                }else if(requestCode == VIDEO_SELECT){

                    String path = intent.getStringExtra("video_path");

                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, path);

                    pluginResult.setKeepCallback(true);

                    callback.sendPluginResult(pluginResult);
                }

            }else{

                // Also covers a cancelled login, payment or picker, so the pending JavaScript
                // callback still hears back.
                PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "error");

                pluginResult.setKeepCallback(true);

                callback.sendPluginResult(pluginResult);
            }
        }
    }

}
