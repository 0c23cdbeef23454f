/*
 * Runs the feedback form. The user picks one of three feedback types, writes up to 200 characters,
 * adds pictures through a grid and enters contact text. Submit then validates the input, uploads
 * any pictures and posts the feedback with the returned image URLs. The pictures list is shared
 * with BTGridViewAdapter and ends with a placeholder entry whose tap opens the picker; picked
 * paths are inserted before it. Unsent text is saved through SPHelper in onDestroy and restored in
 * initView, and a successful post clears that backup and sets successful so the text is not saved
 * again.
 */
package com.zalratec.btopusercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.UpLoadImageResultEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.utils.StringHelper;
import com.zalratec.btopbase.view.BTGridView;
import com.zalratec.btopbase.view.CustomProgressDialog;
import com.zalratec.btopusercenter.R;

import java.util.ArrayList;

import retrofit2.Response;

public class BTFeedbackActivity extends BTBaseActivity {

    /**
     * Type codes stored as each radio button's tag; submitFeedback sends the selected button's tag
     * as the feedback type.
     */
    private final String PROBLEM_TYPE = "problem";
    private final String SUGGEST_TYPE = "sugg";
    private final String CODE_ERROR_TYPE = "error";

    private TextView title;
    private RadioButton suggestionRb;
    private RadioButton codeErrorRb;
    private RadioButton problemRb;
    private EditText suggestionEt;
    private TextView suggestTextCountTv;
    private ImageView uploadPicIv;
    private EditText contactEt;
    private TextView submitTv;
    /**
     * Button whose tag is sent as the type. It stays null until one of the three buttons is
     * clicked into the checked state, and feedback() refuses to submit while it is null.
     */
    private RadioButton selectedRb;
    private ImageView back;
    private int textCount = 0;
    /**
     * Limit enforced by the text watcher and shown in the counter as "count/200".
     */
    private final int MAX_SUGGEST_TEXT = 200;
    /**
     * Text as it was before the current edit, clipped to 200 characters, kept by beforeTextChanged
     * so that afterTextChanged can restore it.
     */
    private CharSequence temp;
    private BTGridViewAdapter adapter;
    private ArrayList<String> pictures;
    private BTGridView gvPhotoList;
    private BTGridViewAdapter.AddPicture addPicture;

    private final int SELECT_PIC_KITKAT = 1;
    /**
     * Request code for the picture picker; onActivityResult handles only results carrying this
     * code.
     */
    private final int SELECT_PIC = 2;
    private final int TAKE_PHOTO = 4;

    private String successNote;
    private String typeEmptyNote;
    private String suggestionEmptyNote;
    private String contactEmptyNote;
    private String contactErrorNote;
    private String picLimitNote;
    private String cancel;
    private String takePhoto;
    private String photoLibrary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_activity_feedback);

        // Created before initView because initGridView hands this same list to the adapter and
        // setText appends the placeholder to it.
        pictures = new ArrayList<>();

        initView();

    }

    private void initView() {
        // Progress dialog shown while the upload and post run; it cannot be dismissed by back or
        // by a touch outside.
        cpd = new CustomProgressDialog.Builder(this).create();
        cpd.setCancelable(false);
        cpd.setCanceledOnTouchOutside(false);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title = (TextView) findViewById(R.id.title);
        problemRb = (RadioButton) findViewById(R.id.rb_use_problem);
        problemRb.setTag(PROBLEM_TYPE);
        problemRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that a click leaving the button unchecked leaves no type
                // selected.
                selectedRb = null;
                if (problemRb.isChecked()) {
                    selectedRb = problemRb;
                }
            }
        });

        suggestionRb = (RadioButton) findViewById(R.id.rb_suggestion);
        suggestionRb.setTag(SUGGEST_TYPE);
        suggestionRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRb = null;
                if (suggestionRb.isChecked()) {
                    selectedRb = suggestionRb;
                }
            }
        });

        codeErrorRb = (RadioButton) findViewById(R.id.rb_code_error);
        codeErrorRb.setTag(CODE_ERROR_TYPE);
        codeErrorRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedRb = null;
                if (codeErrorRb.isChecked()) {
                    selectedRb = codeErrorRb;
                }
            }
        });

        suggestionEt = (EditText) findViewById(R.id.et_suggest);
        suggestionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged: length == " + s.length());
                // Snapshot taken before every edit; afterTextChanged falls back to it if the edit
                // pushes the text past the limit.
                if (s.length() > MAX_SUGGEST_TEXT) {
                    temp = s.subSequence(0, MAX_SUGGEST_TEXT);
                } else {
                    temp = s;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: length== " + s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {

                textCount = s.toString().length();
                // Over the limit: restore the text from before the change and move the cursor to the end
                if (textCount > MAX_SUGGEST_TEXT) {
                    // setText fires this watcher again with the restored text, which is within the
                    // limit, so the nested call only updates the counter. Example: 198 characters
                    // plus a 5-character paste gives 203, so the 198-character text is put back
                    // and the counter reads 198/200.
                    suggestionEt.setText(temp);
                    textCount = temp.length();
                    CharSequence text = suggestionEt.getText();
                    if (text instanceof Spannable) {
                        Spannable spanText = (Spannable) text;
                        Selection.setSelection(spanText, text.length());
                    }
                }
                suggestTextCountTv.setText(String.format("%1$d/%2$d", textCount, MAX_SUGGEST_TEXT));
            }
        });
        // Must be found before the backup text is restored below, since restoring fires
        // afterTextChanged, which writes to this view.
        suggestTextCountTv = (TextView) findViewById(R.id.tv_suggest_count);

        submitTv = (TextView) findViewById(R.id.tv_submit);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback();
            }
        });
        contactEt = (EditText) findViewById(R.id.et_contact);
        initGridView();
        // setText loads the message strings that later clicks show and appends the placeholder
        // entry to pictures.
        setText();
        // Restores text saved by onDestroy when an earlier visit ended without a successful
        // submit.
        if (!TextUtils.isEmpty(SPHelper.getFeedbackBackup())) {
            suggestionEt.setText(SPHelper.getFeedbackBackup());
            suggestionEt.setSelection(SPHelper.getFeedbackBackup().length());
        }
    }

    @Override
    protected void onDestroy() {
        deleteCache();
        // Keeps the unsent text for the next visit; after a successful submit the flag is set, so
        // the cleared backup stays empty.
        if (!successful) {
            SPHelper.saveFeedback(suggestionEt.getText().toString());
        }

        super.onDestroy();
    }

    private void initGridView() {
        gvPhotoList = (BTGridView) findViewById(R.id.gv_photo_list);
        adapter = new BTGridViewAdapter(this, pictures);
        addPicture = new BTGridViewAdapter.AddPicture() {
            @Override
            public void addPicture(int position) {
                // Only the last item (the add-picture placeholder) opens the picker
                if (position == pictures.size() - 1) {
                    // The size counts the placeholder, so this trips at nine real pictures.
                    // Otherwise the picker gets 10 minus the size, e.g. 6 for three pictures plus
                    // the placeholder.
                    if (pictures.size() > 9) {
                        showMsg(picLimitNote);
                        return;
                    }
                    startSelectPicActivity(10 - pictures.size(), SELECT_PIC);
                }
            }

            @Override
            public void deletePicture(int position) {
                // Removes the entry from the shared list, which the adapter indexes directly. The
                // delete icon is hidden on the placeholder, so the placeholder is not removed this
                // way.
                pictures.remove(position);
                adapter.setImageViewList(pictures);
            }
        };

        adapter.setAddPicture(addPicture);
        gvPhotoList.setAdapter(adapter);
    }

    private void setText() {
        title.setText(resources.getString(R.string.btuser_feedback_title));
        problemRb.setText(resources.getString(R.string.btuser_feedback_question));
        suggestionRb.setText(resources.getString(R.string.btuser_feedback_suggest));
        codeErrorRb.setText(resources.getString(R.string.btuser_feedback_crash));
        suggestionEt.setHint(R.string.btuser_feedback_hint);
        contactEt.setHint(R.string.btuser_feedback_contact_hint);
        submitTv.setText(resources.getString(R.string.btuser_feedback_submit));
        successNote = resources.getString(R.string.btuser_feedback_success_note);
        typeEmptyNote = resources.getString(R.string.btuser_feedback_type_empty_note);
        suggestionEmptyNote = resources.getString(R.string.btuser_feedback_sug_empty_note);
        contactEmptyNote = resources.getString(R.string.btuser_feedback_contact_empty_note);
        contactErrorNote = resources.getString(R.string.btuser_feedback_contact_error_note);
        picLimitNote = resources.getString(R.string.btuser_feedback_pic_limit_note);
        cancel = resources.getString(R.string.btuser_cancel);
        takePhoto = resources.getString(R.string.btuser_info_take_photo);
        photoLibrary = resources.getString(R.string.btuser_info_photo_library);

        // The placeholder is the resource id as a decimal string; it contains no "/", which is how
        // uploadImg tells it apart from a picked file path. isZh picks which of the two images is
        // used.
        if (isZh) {
            pictures.add("" + R.mipmap.btbase_upload_pic_zh);
        } else {
            pictures.add("" + R.mipmap.btbase_upload_pic_en);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picked paths are inserted at size - 1 so the placeholder stays last.
        if (resultCode == RESULT_OK && requestCode == SELECT_PIC) {
            // Multi-select results skip paths already in the list; a single result is added
            // without that check.
            if (data.getBooleanExtra("is_array_data", false)) {
                ArrayList<String> files = data.getStringArrayListExtra("result_data");
                for (int i = 0; i < files.size(); i++) {
                    if (!pictures.contains(files.get(i))) {
                        pictures.add(pictures.size() - 1, files.get(i));
                    }
                }
            } else {
                String file = data.getStringExtra("result_data");
                pictures.add(pictures.size() - 1, file);
            }
            adapter.setImageViewList(pictures);
        }
    }

    private void feedback() {
        // Checks run in the order type, text, contact, and only the first failing one is shown.
        // Contact text without "@", empty included, passes unchecked; text with "@" must pass
        // StringHelper.checkEmail.
        if (selectedRb == null) {
            showMsg(typeEmptyNote);
        } else if (TextUtils.isEmpty(suggestionEt.getText().toString())) {
            showMsg(suggestionEmptyNote);
        } else {
            if (contactEt.getText().toString().contains("@")
                    && !StringHelper.checkEmail(contactEt.getText().toString())) {
                showMsg(contactErrorNote);
            } else {
                uploadImg();
            }
        }
    }

    private void uploadImg() {
        // The dialog is not cancelable, so it covers the form while the upload and the post run.
        if (!cpd.isShowing()) {
            cpd.show();
        }
        // Upload a copy without the add-picture placeholder, which holds a resource id instead of a path
        ArrayList<String> paths = pictures != null ? new ArrayList<>(pictures) : new ArrayList<String>();
        if (!paths.isEmpty()) {
            // Only the last entry is checked, since picked paths are inserted before the
            // placeholder.
            if (!paths.get(paths.size() - 1).contains("/")) {
                paths.remove(paths.size() - 1);
            }
        }
        if (!paths.isEmpty()) {
            // The returned URLs are collected in the order the response lists them and then posted
            // with the feedback. With no pictures, the post goes out with null instead of a URL
            // list.
            BitmapHelper.uploadPics(paths, this, 300,
                    new OnNetworkResponse<UpLoadImageResultEntity>(this) {
                        @Override
                        public void onSuccess(Response<UpLoadImageResultEntity> response) {
                            ArrayList<String> imgUrls = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                imgUrls.add(response.body().getData().get(i).getUrl());
                            }
                            submitFeedback(imgUrls);
                        }
                    });
        } else {
            submitFeedback(null);
        }
    }

    private void submitFeedback(ArrayList<String> imgPaths) {
        // _Akey is sent only when SPHelper reports a login, otherwise null. The type is the tag
        // set in initView, e.g. "sugg" for the suggestion button, and feedback() has already
        // checked that selectedRb is set.
        netWorkServer.feedback(SPHelper.isLogin() ? userInfo.get_Akey() : null, contactEt.getText().toString(),
                suggestionEt.getText().toString(), imgPaths, (String) selectedRb.getTag()).enqueue(
                new OnNetworkResponse<Object>(this) {
                    @Override
                    public void onSuccess(Response<Object> response) {
                        showMsg(successNote);
                        // Clearing the backup and setting successful before finish keeps onDestroy
                        // from saving the sent text again.
                        SPHelper.saveFeedback("");
                        successful = true;
                        finish();
                    }
                }
        );
    }

    /**
     * Read by onDestroy to decide whether to back up the typed text.
     */
    boolean successful = false;

}
