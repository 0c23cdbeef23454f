/*
 * An empty activity that inherits all of its behavior from BTBaseActivity.
 */
package com.zalratec.guest.wxapi;

import com.zalratec.btopbase.BTBaseActivity;

public class WXPayEntryActivity extends BTBaseActivity {

}
