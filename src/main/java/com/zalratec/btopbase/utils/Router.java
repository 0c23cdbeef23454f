/*
 * Maps url strings to activity classes and starts those activities. The app registers routes with
 * map on the shared instance and sets a stored context. Each open or openForResult call then
 * builds an intent through intentFor and starts it from the given context, the stored one, an
 * activity, a fragment or a Cordova plugin. Every path goes through intentFor, so an unmapped url
 * throws before anything is started.
 */
package com.zalratec.btopbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalratec.btopbase.BTBaseFragment;

import org.apache.cordova.CordovaPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens activities by url, e.g. "btop://login/btlogin", after the app has mapped each url to its
 * activity class. A Bundle becomes the intent's extras.
 */
public class Router {
    /**
     * Created eagerly when the class loads; every caller shares this one route table and stored
     * context.
     */
    private static final Router router = new Router();
    private final Map<String, Class<?>> routes = new HashMap<>();
    private Context context;

    public static Router sharedRouter() {
        return router;
    }

    /**
     * The context used by open calls without one (the application context).
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void map(String url, Class<?> target) {
        // Mapping the same url again replaces the class mapped earlier.
        routes.put(url, target);
    }

    public void open(String url) {
        open(url, null, null);
    }

    public void open(String url, Bundle extras) {
        open(url, extras, null);
    }

    public void open(String url, Context context) {
        open(url, null, context);
    }

    /**
     * Without a context the stored one is used, which needs a new task.
     */
    public void open(String url, Bundle extras, Context context) {
        if (context == null) {
            Intent intent = intentFor(this.context, url, extras);
            // A context that is not an Activity can only start an activity in a new task, so the
            // flag is added on this path only.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        } else {
            context.startActivity(intentFor(context, url, extras));
        }
    }

    public void openForResult(String url, int requestCode, Activity activity) {
        openForResult(url, requestCode, null, activity);
    }

    public void openForResult(String url, int requestCode, Bundle extras, Activity activity) {
        activity.startActivityForResult(intentFor(activity, url, extras), requestCode);
    }

    /**
     * The result comes back to the fragment's onActivityResult.
     */
    public void openForResult(String url, int requestCode, BTBaseFragment fragment) {
        // This overload passes no extras, and the intent is built from the fragment's host
        // activity.
        fragment.startActivityForResult(intentFor(fragment.getActivity(), url, null), requestCode);
    }

    /**
     * Started through Cordova so the result comes back to the plugin's onActivityResult.
     */
    public void openForResult(String url, int requestCode, Bundle extras, CordovaPlugin plugin) {
        plugin.cordova.startActivityForResult(plugin, intentFor(plugin.cordova.getActivity(), url, extras), requestCode);
    }

    private Intent intentFor(Context context, String url, Bundle extras) {
        Class<?> target = routes.get(url);
        if (target == null) {
            throw new IllegalArgumentException("No route mapped for " + url);
        }
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
