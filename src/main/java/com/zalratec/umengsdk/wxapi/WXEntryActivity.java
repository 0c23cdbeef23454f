/*
 * Inherits all of its callback handling from the Umeng WXCallbackActivity.
 */
package com.zalratec.umengsdk.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{
}
