/*
 * A receiver that inherits all behavior from the SDK's MiPushMessageReceiver.
 */
package com.zalratec.imlibrary.service;

import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;

public class CustomMessageReceiver extends MiPushMessageReceiver {
}
