/*
 * Empty activity whose behavior comes entirely from BTBaseActivity.
 */
package com.zalratec.btoplogin.ui;

import com.zalratec.btopbase.BTBaseActivity;

public class BTResetPwdActivity extends BTBaseActivity {

}
