/*
 * An EditText that declares only the two-argument constructor, so it is created by inflating
 * layout XML.
 */
package com.zalratec.btopbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Text field used for search and comment input.
 */
public class CustomEditText extends EditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
