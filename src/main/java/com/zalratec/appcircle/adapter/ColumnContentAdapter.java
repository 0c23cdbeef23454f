/*
 * Supplies a ListView with one title row per TableContent of a column, reusing recycled rows. Item
 * ids are positions, and getItem returns the entry itself.
 */
package com.zalratec.appcircle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.InfoTableEntity;

import java.util.ArrayList;

/**
 * Lists the articles of one column by title. The caller opens an item's page by position.
 */
public class ColumnContentAdapter extends BaseAdapter {
    private ArrayList<InfoTableEntity.TableContent> contents;
    private Activity activity;

    public ColumnContentAdapter(ArrayList<InfoTableEntity.TableContent> contents, Activity activity) {
        this.contents = contents;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return contents == null ? 0 : contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent for its layout params but not attached; the list
            // attaches the row itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.column_content_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_column_content_title)).setText(contents.get(position).getTitle());
        return convertView;
    }
}
