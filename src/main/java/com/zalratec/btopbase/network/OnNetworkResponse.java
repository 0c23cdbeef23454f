/*
 * Retrofit callback base that turns server replies into actions on an owning activity or fragment.
 * onResponse first dismisses the owner's progress dialog, then inspects the body as JSON. A body
 * with an "error" object is dispatched by its code to onAuthError, onNoDataError or a message, and
 * a body without one goes to the subclass's onSuccess. Non-successful HTTP statuses and transport
 * failures both end in the owner's generic network message. Subclasses can override
 * shouldInterceptError to take over error handling before any of that runs.
 */
package com.zalratec.btopbase.network;

import android.content.Intent;
import android.webkit.CookieManager;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.R;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class OnNetworkResponse<T> implements Callback<T> {

    /**
     * Request code used when opening the login screen for result, unless a constructor supplies
     * another one.
     */
    public static final int DEF_REQUEST_CODE = 1000;
    BTBaseActivity context;
    BTBaseFragment fragment;
    /**
     * Set to 1 when built from an activity and 2 when built from a fragment; onAuthError uses it
     * to choose which one receives the login screen's result.
     */
    int flag;
    /**
     * Messages indexed by server error code, loaded from R.array.error_msg. The constructors
     * taking a request code leave it null, so onAuthError loads it lazily and the default branch
     * in onResponse falls back to the server's message.
     */
    String[] networkErrorNote;

    int requestCode = DEF_REQUEST_CODE;
    boolean shouldShowErrorNote = true;

    public OnNetworkResponse(BTBaseActivity context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
        this.flag = 1;
    }

    public OnNetworkResponse(BTBaseActivity context, boolean shouldShowErrorNote) {
        this.context = context;
        this.flag = 1;
        this.shouldShowErrorNote = shouldShowErrorNote;
        this.networkErrorNote = context.resources.getStringArray(R.array.error_msg);
    }

    public OnNetworkResponse(BTBaseActivity context, int requestCode, boolean shouldShowErrorNote) {
        this.context = context;
        this.requestCode = requestCode;
        this.flag = 1;
        this.shouldShowErrorNote = shouldShowErrorNote;
    }

    public OnNetworkResponse(BTBaseActivity context) {
        this.context = context;
        this.flag = 1;
        this.networkErrorNote = context.resources.getStringArray(R.array.error_msg);
    }

    public OnNetworkResponse(BTBaseFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        // getActivity() returns null while the fragment is detached, which would leave context
        // null, so the fragment must be attached when this callback is built.
        context = (BTBaseActivity) fragment.getActivity();
        this.flag = 2;
    }

    public OnNetworkResponse(BTBaseFragment fragment, boolean shouldShowErrorNote) {
        this.fragment = fragment;
        this.flag = 2;
        this.context = fragment.activity;
        this.shouldShowErrorNote = shouldShowErrorNote;
        this.networkErrorNote = fragment.activity.getResources().getStringArray(R.array.error_msg);
    }

    public OnNetworkResponse(BTBaseFragment fragment, int requestCode, boolean shouldShowErrorNote) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        context = (BTBaseActivity) fragment.getActivity();
        this.flag = 2;
        this.shouldShowErrorNote = shouldShowErrorNote;
    }

    public OnNetworkResponse(BTBaseFragment fragment) {
        this.fragment = fragment;
        this.flag = 2;
        this.context = fragment.activity;
        this.networkErrorNote = fragment.activity.getResources().getStringArray(R.array.error_msg);
    }

    /**
     * Treats the session as expired. It shows the first error_msg entry, wipes the stored login
     * flag and user info, notifies listeners through the login_status_update broadcast, clears
     * WebView cookies, and opens the login route for result under requestCode.
     */
    public void onAuthError() {
        if (networkErrorNote == null) networkErrorNote = context.getResources().getStringArray(R.array.error_msg);
        context.showMsg(networkErrorNote[0]);
        SPHelper.saveLoginStatus(false);
        SPHelper.saveUserInfo(new UserInfoEntity());
        Intent intent = new Intent();
        intent.setAction("login_status_update");
        context.sendBroadcast(intent);
        CookieManager.getInstance().removeAllCookie();
        if (flag == 1) {
            Router.sharedRouter().openForResult("btop://login/btlogin", requestCode, context);
        } else {
            Router.sharedRouter().openForResult("btop://login/btlogin", requestCode, fragment);
        }
    }

    /**
     * Returning true makes onResponse stop right after dismissing the dialog, whenever the body
     * has an error object or the HTTP status is not successful.
     */
    public boolean shouldInterceptError(Response<T> response) {
        return false;
    }

    public abstract void onSuccess(Response<T> response);

    /**
     * Called for server error code 2; does nothing unless overridden.
     */
    public void onNoDataError() {

    }

    @Override
    public void onResponse(Call<T> call, final Response<T> response) {
        try {
            // Dismissal is posted to the UI thread and skipped when the activity is finishing; any
            // exception here is swallowed so the response is still processed.
            if (context != null && !context.isFinishing() && context.cpd != null && context.cpd.isShowing()) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        context.cpd.dismiss();
                    }
                });
            }
        } catch (Exception e) {
        }

        if (response.isSuccessful()) {
            Gson gson = new Gson();
            // The body is re-serialised with Gson so that any response type can be checked for an
            // "error" member; getAsJsonObject requires the body to serialise to a JSON object.
            JsonElement jsonElement = gson.toJsonTree(response.body());
            JsonElement error = jsonElement.getAsJsonObject().get("error");
            if (error != null) {
                if (shouldInterceptError(response)) {
                    //error handled by the subclass
                    return;
                }
                // Code 0 means the login is no longer valid and 2 means no data. Any other code,
                // for example 3, shows networkErrorNote[3], or the server's "message" when that
                // index is missing or the array is null.
                int errorCode = error.getAsJsonObject().get("code").getAsInt();
                switch (errorCode) {
                    case 0:
                        context.cleanLoginInfo();
                        onAuthError();
                        break;
                    case 2:
                        //no data
                        onNoDataError();
                        break;
                    default:
                        if (shouldShowErrorNote) {
                            try {
                                context.showMsg(networkErrorNote[errorCode]);
                            } catch (Exception e) {
                                context.showMsg(error.getAsJsonObject().get("message").getAsString());
                            }

                        }
                        break;
                }
            } else {
                onSuccess(response);
            }
        } else {
            // The same subclass hook gets a chance at HTTP-level errors before the generic message
            // is shown.
            if (shouldInterceptError(response)) {
                //error handled by the subclass
                return;
            }
            if (shouldShowErrorNote) {
                context.showMsg(context.netErrorNote);
            }
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (context.cpd != null && context.cpd.isShowing()) {
            context.cpd.dismiss();
        }
        if (shouldShowErrorNote) {
            context.showMsg(context.netErrorNote);
        }
    }
}
