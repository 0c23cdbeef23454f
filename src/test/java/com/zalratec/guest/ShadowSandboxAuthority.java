/*
 * Robolectric shadow that makes SdkSandboxActivityAuthority report no intent as a sandbox-activity
 * intent; it is matched by class name, since isInAndroidSdk is false, and applies where a test's
 * config lists it.
 */
package com.zalratec.guest;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's ActivityThread has no system context, so an activity embedded through
 * LocalActivityManager (ArticleDetailActivity, CommentActivity) failed its SDK-sandbox check; no
 * intent of this app is a sandbox activity.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSandboxAuthority {
    /**
     * Every intent gets false, for any context.
     */
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        return false;
    }
}
