/*
 * Keeps one shared Retrofit client, whose NetWorkServer carries the requests, and offers static
 * checks of the active network. getInstance builds the client lazily and replaces it when asked to
 * rebuild. Callers that kept the old NetWorkServer go on using the old base URL. The network
 * checks all go through getActiveNetwork, so having no network gives false or -1.
 */
package com.zalratec.btopbase.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.zalratec.btopbase.BTApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit client for NetWorkServer on BTApplication.BASE_URL, and answers network state
 * questions.
 */
public class NetWorkUtils {
    private static NetWorkUtils instance;
    private final NetWorkServer netWorkServer;

    private NetWorkUtils() {
        // baseUrl throws IllegalArgumentException unless the path of BASE_URL ends in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BTApplication.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Answers go to the main thread, as Retrofit does by itself only on Dalvik.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        netWorkServer = retrofit.create(NetWorkServer.class);
    }

    /**
     * rebuild true makes a new client on the current BASE_URL (after the URL was switched).
     */
    public static synchronized NetWorkUtils getInstance(boolean rebuild) {
        // synchronized keeps two threads from building clients at once. With rebuild set, every
        // call makes a new client, so pass true only after BASE_URL changed.
        if (instance == null || rebuild) {
            instance = new NetWorkUtils();
        }
        return instance;
    }

    public NetWorkServer getNetWorkServer() {
        return netWorkServer;
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * A ConnectivityManager.TYPE_* value, or -1 without a network.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
