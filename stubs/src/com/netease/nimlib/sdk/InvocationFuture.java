// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/** The answer of a call, given to the callback on the main looper (code 200 is success). */
public class InvocationFuture<T> {

    private RequestCallback<T> callback;

    InvocationFuture(final int code, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (code == 200) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }
}
