// Stand-in for the NetEase IM SDK (needs NetEase's server): in-process login and chat rooms.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
