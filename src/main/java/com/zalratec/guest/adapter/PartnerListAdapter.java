/*
 * Lists the guest's companions, showing each one's name, a sex label and an optional birthday. Row
 * views are recycled, but their child views are looked up again on every bind, with no holder. A
 * tap starts GuestAddPartnersActivity for a result, passing the row index and the companion
 * entity. This requires the context to be an Activity for the cast to succeed.
 */
package com.zalratec.guest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.guest.R;
import com.zalratec.guest.ui.guestservice.GuestAddPartnersActivity;

import java.util.ArrayList;

/**
 * The guest's companions, one 65dp row each with name, sex and birthday. A tap opens the companion
 * for editing (request code 3, which GuestPartnerActivity handles), except for users of type 2,
 * who only read.
 */
public class PartnerListAdapter extends BaseAdapter {
    /**
     * Request code under which the edit screen's result returns to the context activity.
     */
    private static final int EDIT_PARTNER_REQUEST = 3;
    private Context context;
    private ArrayList<UserInfoEntity> partners;

    public PartnerListAdapter(Context context, ArrayList<UserInfoEntity> partners) {
        this.context = context;
        this.partners = partners;
    }

    @Override
    public int getCount() {
        return partners == null ? 0 : partners.size();
    }

    @Override
    public Object getItem(int position) {
        return partners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is; its texts and listener are overwritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.btmain_activity_guest_partner_list_item, parent, false);
        }
        UserInfoEntity partner = partners.get(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvNote = (TextView) convertView.findViewById(R.id.tv_note);
        // first_name holds the surname, as on the edit screens.
        tvName.setText(partner.getFirst_name() + " " + partner.getLast_name());
        // Gender 0 gets the man label; any other value gets the woman label.
        String info = context.getString(partner.getGender() == 0 ? R.string.host_member_edit_sex_man : R.string.host_member_edit_sex_woman);
        // When a birthday exists it is appended after two spaces, so the note reads as the sex
        // label, two spaces, then the birthday. A null or empty birthday leaves only the sex
        // label.
        if (!TextUtils.isEmpty(partner.getBirthday())) {
            info += "  " + partner.getBirthday();
        }
        tvNote.setText(info);
        // A new listener is set on every bind and captures this call's final position, so a
        // recycled view always opens the companion it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user type is read from the static userInfo when the tap happens, not when
                // the row is bound.
                if (BTBaseActivity.userInfo.getType() == 2) {
                    return;
                }
                Intent it = new Intent(context, GuestAddPartnersActivity.class);
                Bundle bundle = new Bundle();
                // The entity is serialized into the intent, so the edit screen works on a copy.
                // The index is what ties its result back to this list position.
                bundle.putInt("index_info", position);
                bundle.putSerializable("person_info", partners.get(position));
                it.putExtras(bundle);
                ((Activity) context).startActivityForResult(it, EDIT_PARTNER_REQUEST);
            }
        });
        return convertView;
    }
}
