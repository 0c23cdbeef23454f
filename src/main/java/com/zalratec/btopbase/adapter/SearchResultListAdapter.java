/*
 * Shows the name of each search result in a list row, reading from the list given at construction
 * or from the latest setResults call.
 */
package com.zalratec.btopbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.btopbase.R;
import com.zalratec.btopbase.module.SearchAble;

import java.util.ArrayList;

/**
 * Lists search results by name.
 */
public class SearchResultListAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<? extends SearchAble> results;

    public SearchResultListAdapter(Context context, ArrayList<? extends SearchAble> results) {
        this.context = context;
        this.results = results;
    }

    public void setResults(ArrayList<? extends SearchAble> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be created before any answer arrives.
        return results == null ? 0 : results.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when there is no recycled one to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_result_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_search_name)).setText(results.get(position).getName());
        return convertView;
    }
}
