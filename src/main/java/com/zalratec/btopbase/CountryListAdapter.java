/*
 * Backs a list view with a list of countries, showing each country's Chinese or English name
 * according to isZh, plus its area code with a leading plus sign. update swaps both the language
 * choice and the list, then redraws. A click on any row is sent to the listener given at
 * construction.
 */
package com.zalratec.btopbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.btopbase.module.CountryEntity;

import java.util.List;

/**
 * Lists countries by name (Chinese or English) with their dialing code; a tap reports the country.
 */
public class CountryListAdapter extends BaseAdapter {
    private final Context context;
    private List<CountryEntity> countries;
    private boolean isZh;
    private final OnItemClick listener;

    public interface OnItemClick {
        void onItemSelected(CountryEntity countryEntity);
    }

    public CountryListAdapter(Context context, List<CountryEntity> countries, boolean isZh, OnItemClick listener) {
        this.context = context;
        this.countries = countries;
        this.isZh = isZh;
        this.listener = listener;
    }

    public void update(boolean isZh, List<CountryEntity> countries) {
        this.isZh = isZh;
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when update reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates a new one only when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.btbase_country_list_item, parent, false);
        }
        final CountryEntity country = countries.get(position);
        ((TextView) convertView.findViewById(R.id.tv_country_name)).setText(isZh ? country.getZh() : country.getEn());
        ((TextView) convertView.findViewById(R.id.tv_country_code)).setText("+" + country.getArea_code());
        // A new listener is set on every bind, so a recycled row reports its current country; for
        // example, a row moved from position 2 to position 9 reports country 9.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(country);
            }
        });
        return convertView;
    }
}
