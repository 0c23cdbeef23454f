/*
 * An empty activity that inherits all of its behavior from BTBaseActivity.
 */
package com.zalratec.imlibrary.ui;

import com.zalratec.btopbase.BTBaseActivity;

public class InputActivity extends BTBaseActivity{

}
