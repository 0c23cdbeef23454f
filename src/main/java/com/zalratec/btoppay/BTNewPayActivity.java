/*
 * An activity with no members of its own; all its behavior comes from BTBaseActivity.
 */
package com.zalratec.btoppay;

import com.zalratec.btopbase.BTBaseActivity;

public class BTNewPayActivity extends BTBaseActivity {
}
