/*
 * Single-field text editor screen that reads a title, hint, starting value, editable flag and
 * multi-line flag from the launching intent, and hands the edited text back as a RESULT_OK result
 * under the "value" extra. onCreate configures the bound layout from those extras and wires the
 * buttons. The save button calls onSave, while the keyboard's Done action builds its own result
 * and can strip spaces when shouldRemoveBlank is set. Both paths finish the activity, so callers
 * must start it for a result to receive the text.
 */
package com.zalratec.btopbase;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalratec.btopbase.databinding.BtmainActivityEditValueNewBinding;
import com.zalratec.btopbase.utils.BitmapHelper;

public class BTEditActivity extends BTBaseActivity {

    public static final String TITLE_KEY = "title";
    public static final String HINT_KEY = "hint";
    public static final String VALUE_KEY = "value";
    public static final String LINE_KEY = "multi_line";
    public static final String EDIT_ABLE = "edit_able";

    protected BtmainActivityEditValueNewBinding binding;
    /**
     * When true, only the Done-key path strips spaces; onSave returns the text unchanged.
     */
    protected boolean shouldRemoveBlank = false;
    /**
     * Read from EDIT_ABLE with a default of true; it only decides whether the save button is
     * shown.
     */
    private boolean editable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard open when the screen appears, since the screen is a single input
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_edit_value_new);
        Intent it = getIntent();
        String title = it.getStringExtra(TITLE_KEY);
        String hint = it.getStringExtra(HINT_KEY);
        String value = it.getStringExtra(VALUE_KEY);
        editable = it.getBooleanExtra(EDIT_ABLE, true);
        // Multi-line mode makes the field 200dp tall, anchors text at the top and hides the clear
        // button.
        if (it.getBooleanExtra(LINE_KEY, false)) {
            ViewGroup.LayoutParams pm = binding.etValue.getLayoutParams();
            pm.height = BitmapHelper.dp2px(this, 200);
            binding.etValue.setLayoutParams(pm);
            binding.etValue.setGravity(Gravity.TOP);
            binding.ivCancel.setVisibility(View.GONE);
        }
        binding.etValue.setText(value);
        binding.etValue.setHint(hint);
        binding.tvTitle.setText(title);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // When not editable the save button is hidden, but the Done key below still returns the
        // text.
        binding.tvSave.setVisibility(editable ? View.VISIBLE : View.GONE);

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etValue.setText("");
            }
        });

        // Done action plus plain text input make the keyboard show Done, which fires
        // IME_ACTION_DONE in the listener below.
        binding.etValue.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etValue.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.etValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Intent it = new Intent();
                    if (shouldRemoveBlank) {
                        // replaceAll takes a regex, and a single space matches only space
                        // characters, so tabs and newlines stay. Example: "a b c" becomes "abc".
                        it.putExtra("value", binding.etValue.getText().toString().replaceAll(" ", ""));
                    } else {
                        it.putExtra("value", binding.etValue.getText().toString());
                    }
                    setResult(Activity.RESULT_OK, it);
                    finish();
                    handled = true;
                }
                return handled;
            }
        });
        // Places the cursor after the existing text; the emptiness check also covers a null value,
        // whose length call would throw.
        if (!TextUtils.isEmpty(value)) {
            binding.etValue.setSelection(value.length());
        }
    }

    /**
     * Overridable save step: returns the current text as-is under "value", sets RESULT_OK and
     * closes the screen.
     */
    protected void onSave() {
        Intent it = new Intent();
        it.putExtra("value", binding.etValue.getText().toString());
        setResult(RESULT_OK, it);
        finish();
    }
}
