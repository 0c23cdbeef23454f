/*
 * Builds the shared search screen from its binding and wires its controls to abstract hooks. Every
 * text change and every search key press calls doSearchRequest with a null category, so a subclass
 * gets one call per keystroke. A tap on a result calls onItemClicked with its position. The
 * subclass fills results and adapter, and the clear button empties results in place and refreshes
 * the adapter.
 */
package com.zalratec.btopbase;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zalratec.btopbase.adapter.SearchResultListAdapter;
import com.zalratec.btopbase.databinding.SearchActivityBinding;
import com.zalratec.btopbase.module.SearchAble;

import java.util.ArrayList;

/**
 * Search screen: a keyword box and a list of result names. Subclasses send the request, put the
 * answer in results and the adapter (setAdapter on the first answer), and open a tapped result.
 */
public abstract class SearchActivity extends BTBaseActivity {
    protected SearchActivityBinding binding;
    protected ArrayList<? extends SearchAble> results;
    protected SearchResultListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before the listeners below, because they all read it.
        binding = DataBindingUtil.setContentView(this, R.layout.search_activity);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, so doSearchRequest also runs with an
                // empty keyword.
                binding.cetSearch.setText("");
                // results stays null until a subclass sets it; once it is non-null, adapter must
                // be set too, or notifyDataSetChanged throws.
                if (results != null) {
                    results.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Puts a search key on the keyboard; its action is handled below.
        binding.cetSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.cetSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.cetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearchRequest(binding.cetSearch.getText().toString(), null);
                }
                // Returning false leaves the event unconsumed, so the default editor action still
                // runs.
                return false;
            }
        });
        binding.cetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clear above, so the keyword may be empty.
                doSearchRequest(s.toString(), null);
            }
        });
        binding.lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClicked(position);
            }
        });
    }

    /**
     * Call this once adapter exists; until then the list shows nothing.
     */
    protected void setAdapter() {
        binding.lvSearchResult.setAdapter(adapter);
    }

    /**
     * cate narrows the search to a category; null searches all.
     */
    protected abstract void doSearchRequest(String keyWord, @Nullable Long cate);

    protected abstract void onItemClicked(int position);
}
