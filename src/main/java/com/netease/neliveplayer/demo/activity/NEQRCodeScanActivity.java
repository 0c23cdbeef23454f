/*
 * Reads an address typed into a text field and, on confirm, finishes with RESULT_OK and the
 * trimmed text in the "result" extra; the back button leaves without setting any result.
 */
package com.netease.neliveplayer.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalratec.btopbase.BTBaseActivity;
import com.netease.neliveplayer.demo.R;

/**
 * Takes the address a code holds. There is no camera scanner: the address is typed in, and
 * confirming returns it to the caller as the "result" extra.
 */
public class NEQRCodeScanActivity extends BTBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan);
        // Final so that the confirm listener below can read the field's text at click time.
        final EditText etAddress = (EditText) findViewById(R.id.et_address);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty, so confirm then
                // does nothing and the screen stays open.
                String address = etAddress.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("result", address));
                finish();
            }
        });
    }
}
