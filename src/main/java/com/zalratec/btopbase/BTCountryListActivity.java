/*
 * Lets the user pick a country calling code from the shared country list, filtering it as they
 * type. A text watcher rebuilds the filtered list on each edit and passes it to the adapter
 * together with isZh. Picking an item returns "+" plus the area code as the area_code result
 * extra, saves the code in preferences and finishes.
 */
package com.zalratec.btopbase;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.btopbase.module.CountryEntity;
import com.zalratec.btopbase.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class BTCountryListActivity extends BTBaseActivity {
    private ListView countryListLv;
    private CountryListAdapter adapter;
    private TextView title;
    private ImageView back;
    private EditText searchEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btbase_activity_countrycode);
        initView();
    }


    private void initView() {
        title = (TextView) findViewById(R.id.title);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        title.requestFocus();
        searchEt = (EditText) findViewById(R.id.et_search);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                List<CountryEntity> result = new ArrayList<>();
                // Matching is case-insensitive and works both ways: an entry matches when its
                // English or Chinese name contains the query, or the query contains the name. For
                // example, "new zealand nz" matches New Zealand.
                String search = s.toString().toLowerCase();

                for (int i = 0; i < countries.size(); i++) {
                    String area_EN = countries.get(i).getEn().toLowerCase();
                    String area_ZH = countries.get(i).getZh().toLowerCase();
                    if (area_EN.contains(search) || area_ZH.contains(search) ||
                            search.contains(area_EN) || search.contains(area_ZH)) {
                        result.add(countries.get(i));
                    }

                }

                // When nothing matches, the full list is shown instead of an empty one.
                if (result.size() == 0) {
                    adapter.update(isZh, countries);
                } else {
                    adapter.update(isZh, result);
                }
            }
        });
        countryListLv = (ListView) findViewById(R.id.lv_country);
        // Uses the static countries list copied in the base onCreate; setText then pushes the same
        // list again with isZh.
        adapter = new CountryListAdapter(this, countries, isZh, new CountryListAdapter.OnItemClick() {
            @Override
            public void onItemSelected(CountryEntity countryEntity) {
                // For example, New Zealand returns "+64" to the caller, while "64" without the
                // plus is saved to preferences.
                setResult(RESULT_OK, new Intent().putExtra("area_code", "+" + countryEntity.getArea_code()));

                SPHelper.saveCountryCode("" + countryEntity.getArea_code());
                finish();
            }
        });
        countryListLv.setAdapter(adapter);
        setText();
    }

    private void setText() {
        // Called once at the end of initView, after the adapter exists, which the update call
        // needs.
        title.setText(resources.getString(R.string.btbase_area_code_title));
        searchEt.setHint(R.string.btbase_area_code_search);
        adapter.update(isZh, countries);
    }

}
