/*
 * Lets the user choose between English and simplified Chinese. Each option's ImageView keeps the
 * resource id of its current icon as its tag, and tapping the unselected option swaps both icons
 * and tags and records the chosen Locale in newLocale. Saving without any tap just closes;
 * otherwise the language code is saved with SPHelper and an ordered broadcast with action
 * "change_language_broadcast" carries the Locale as the "language" extra. The first selection
 * comes from the base class's isZh flag.
 */
package com.zalratec.btopusercenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopusercenter.R;

import java.util.Locale;

public class BTChangeLanguageActivity extends BTBaseActivity {
    private TextView cancelTv, saveTv, title, chineseTv, englishTv;
    private String newLanguage, currentLanguage;
    private ImageView languageEnIv, languageZhIv;
    private Locale newLocale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate runs.
        priority = -1000;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btuser_activity_changelanguage);
        initView();
    }

    private void initView() {
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        title = (TextView) findViewById(R.id.title);
        saveTv = (TextView) findViewById(R.id.tv_save);
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // newLocale stays null until an option is tapped, so saving without a tap neither
                // stores a setting nor broadcasts.
                if (newLocale == null) {
                    finish();
                } else {
                    SPHelper.saveLanguageSetting(newLanguage);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Locale is Serializable, so it can go into the bundle directly.
                    bundle.putSerializable("language", newLocale);
                    intent.putExtras(bundle);
                    intent.setAction("change_language_broadcast");
                    // Ordered delivery hands the intent to receivers one at a time, in priority
                    // order.
                    sendOrderedBroadcast(intent, null);
                    finish();
                }
            }
        });
        languageEnIv = (ImageView) findViewById(R.id.iv_language_en);
        languageZhIv = (ImageView) findViewById(R.id.iv_language_zh);
        languageEnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag is the resource id of the icon shown; setText sets it during initView,
                // so the tag is already set when a tap arrives.
                int id = (int) languageEnIv.getTag();
                // newLanguage and newLocale are set before the check, so tapping the option
                // already selected still makes Save broadcast.
                newLanguage = Locale.ENGLISH.getLanguage();
                newLocale = Locale.ENGLISH;
                // Icons and tags are swapped only when this option was unselected, so a second tap
                // on it changes nothing on screen.
                if (id == R.mipmap.btbase_item_unselected) {
                    languageEnIv.setImageResource(R.mipmap.btbase_item_selected);
                    languageEnIv.setTag(R.mipmap.btbase_item_selected);
                    languageZhIv.setImageResource(R.mipmap.btbase_item_unselected);
                    languageZhIv.setTag(R.mipmap.btbase_item_unselected);
                    changeLanguage(newLocale);
                }
            }
        });
        languageZhIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int id = (int) languageZhIv.getTag();
                newLanguage = Locale.SIMPLIFIED_CHINESE.getLanguage();
                newLocale = Locale.SIMPLIFIED_CHINESE;
                if (id == R.mipmap.btbase_item_unselected) {
                    languageZhIv.setImageResource(R.mipmap.btbase_item_selected);
                    languageZhIv.setTag(R.mipmap.btbase_item_selected);
                    languageEnIv.setImageResource(R.mipmap.btbase_item_unselected);
                    languageEnIv.setTag(R.mipmap.btbase_item_unselected);
                    changeLanguage(newLocale);
                }
            }
        });
        chineseTv = (TextView) findViewById(R.id.tv_language_zh);
        englishTv = (TextView) findViewById(R.id.tv_language_en);
        setText();
    }

    /**
     * Left empty, so picking an option does not change this screen's texts; the change goes out
     * only through the broadcast on Save.
     */
    @Override
    public void changeLanguage(Locale locale) {
    }

    private void setText() {
        chineseTv.setText(resources.getString(R.string.btuse_language_china));
        title.setText(resources.getString(R.string.btuser_language_title));
        englishTv.setText(resources.getString(R.string.btuser_language_english));
        saveTv.setText(resources.getString(R.string.btuser_save));
        // isZh picks the first selection; any other language shows English as selected.
        if (isZh) {
            currentLanguage = "zh";
            languageEnIv.setImageResource(R.mipmap.btbase_item_unselected);
            languageEnIv.setTag(R.mipmap.btbase_item_unselected);
            languageZhIv.setImageResource(R.mipmap.btbase_item_selected);
            languageZhIv.setTag(R.mipmap.btbase_item_selected);
        } else {
            currentLanguage = "en";
            languageEnIv.setImageResource(R.mipmap.btbase_item_selected);
            languageEnIv.setTag(R.mipmap.btbase_item_selected);
            languageZhIv.setImageResource(R.mipmap.btbase_item_unselected);
            languageZhIv.setTag(R.mipmap.btbase_item_unselected);
        }
        // newLanguage starts as the current code, for example "zh", until an option is tapped.
        newLanguage = currentLanguage;
    }
}
