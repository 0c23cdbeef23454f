/*
 * Shows the signed-in user's own name, birthday and gender together with the list of partners
 * travelling with them, and saves both. Name edits go to BTEditActivity and partner additions or
 * edits to GuestAddPartnersActivity, each started for a result that onActivityResult matches by
 * request code. Saving validates the form, writes the values into the shared userInfo and the
 * partners into guestEntity, and sends updateUserInfo. On success it stores userInfo locally and
 * calls submitGuestInfo. When userInfo has type 2 no edit listeners are attached and the add and
 * save buttons are hidden, so the screen is read-only.
 */
package com.zalratec.guest.ui.guestservice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.zalratec.btopbase.BTEditActivity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.CustomDate;
import com.zalratec.btopbase.view.CustomDatePickerDialog;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.PartnerListAdapter;
import com.zalratec.guest.databinding.BtmainActivityGuestPartnerBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class GuestPartnerActivity extends GuestBaseActivity {
    private BtmainActivityGuestPartnerBinding binding;

    /**
     * Request codes that tell onActivityResult which started screen returned.
     */
    private final int GIVEN_NAME_REQUEST = 2;
    private final int SURNAME_REQUEST = 1;
    private final int ADD_PARTNER_REQUEST = 3;
    private ArrayList<UserInfoEntity> partners;
    private PartnerListAdapter partnerListAdapter;
    private CustomDatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_guest_partner);
        initCpd();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the fields keep their values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SURNAME_REQUEST:
                    binding.tvUserSurname.setText(data.getStringExtra("value"));
                    // Grey undoes the error colour that submitUserInfo sets on a missing name.
                    binding.tvSurnameKey.setTextColor(resources.getColor(R.color.material_grey_600));
                    break;
                case GIVEN_NAME_REQUEST:
                    binding.tvUserGivenName.setText(data.getStringExtra("value"));
                    binding.tvGivenNameKey.setTextColor(resources.getColor(R.color.material_grey_600));
                    break;
                case ADD_PARTNER_REQUEST:
                    // An index of -1 means a new partner, appended at the end. Otherwise the
                    // returned entry replaces the one at that index and keeps its place; for
                    // example, index 1 in [A, B, C] gives [A, C] and then [A, X, C].
                    int index = data.getIntExtra("index_info", -1);
                    if (index == -1) {
                        partners.add((UserInfoEntity) data.getExtras().get("person_info"));
                    } else {
                        partners.remove(index);
                        partners.add(index, (UserInfoEntity) data.getExtras().get("person_info"));
                    }
                    // The height is recomputed before notifying the adapter because the list is
                    // sized to show every row.
                    setListViewHeight();
                    partnerListAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void initView() {
        // The surname view shows first_name and the given-name view shows last_name;
        // submitUserInfo writes them back the same way.
        binding.tvUserSurname.setText(userInfo.getFirst_name());
        binding.tvUserGivenName.setText(userInfo.getLast_name());
        binding.tvBirthdayValue.setText(userInfo.getBirthday());
        // Gender 0 checks male and 1 checks female, and any other value leaves both unchecked,
        // which submit rejects. Setting these before the listeners below are attached keeps the
        // listeners from firing on load.
        binding.rbMale.setChecked(userInfo.getGender() == 0);
        binding.rbFemale.setChecked(userInfo.getGender() == 1);


        if (userInfo.getType() != 2) {
            binding.tvUserGivenName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(GuestPartnerActivity.this, BTEditActivity.class);
                    it.putExtra("title", resources.getString(R.string.host_member_edit_given_name));
                    it.putExtra("hint", resources.getString(R.string.host_member_edit_given_name_hint));
                    it.putExtra("value", binding.tvUserGivenName.getText().toString());
                    startActivityForResult(it, GIVEN_NAME_REQUEST);
                }
            });

            binding.tvUserSurname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(GuestPartnerActivity.this, BTEditActivity.class);
                    it.putExtra("title", resources.getString(R.string.host_member_edit_surname));
                    it.putExtra("hint", resources.getString(R.string.host_member_edit_surname_hint));
                    it.putExtra("value", binding.tvUserSurname.getText().toString());
                    startActivityForResult(it, SURNAME_REQUEST);
                }
            });
            binding.rbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Either choice clears the red error border that submit sets when no gender is
                    // chosen.
                    if (isChecked) {
                        userInfo.setGender(1);
                        binding.rlSex.setBackgroundResource(R.drawable.btmain_rect);
                    }
                }
            });

            binding.rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        userInfo.setGender(0);
                        binding.rlSex.setBackgroundResource(R.drawable.btmain_rect);
                    }
                }
            });
            binding.ivBirthdayEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datePickerDialog.show();
                }
            });
        }

        // An empty stored birthday opens the picker on today, and the maximum of today keeps
        // future dates out.
        CustomDate today = new CustomDate();
        CustomDate birthday;
        if (TextUtils.isEmpty(userInfo.getBirthday())) {
            birthday = today;
        } else {
            birthday = new CustomDate(userInfo.getBirthday());
        }

        datePickerDialog = new CustomDatePickerDialog.Builder(this)
                .setDate(birthday.getYear(), birthday.getMonth(), birthday.getDay())
                .setMaxDay(today.getTimeMillis())
                .setOnDateSelected(new CustomDatePickerDialog.OnDateSelected() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // Only the label changes here; userInfo gets the birthday when saving.
                        CustomDate date = new CustomDate(year, month, day);
                        binding.tvBirthdayValue.setText(date.toString());
                        datePickerDialog.dismiss();
                    }
                })
                .create();

        initPartners();
        binding.ivCountUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(GuestPartnerActivity.this, GuestAddPartnersActivity.class);
                startActivityForResult(it, ADD_PARTNER_REQUEST);
            }
        });

        // Type 2 users also lose the add and save buttons, so the partner list cannot grow and
        // submitUserInfo is never reached.
        if(userInfo.getType()==2){
            binding.ivCountUp.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.GONE);
        }
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitUserInfo();
            }
        });
    }

    private void submitUserInfo() {
        // Checks the surname, then the given name, then the gender, and stops at the first gap
        // with a message and a red marker on that field.
        if (TextUtils.isEmpty(binding.tvUserSurname.getText())) {
            showMsg(R.string.host_member_surname_note);
            binding.tvSurnameKey.setTextColor(resources.getColor(R.color.color_error));
            return;
        }
        if (TextUtils.isEmpty(binding.tvUserGivenName.getText())) {
            showMsg(R.string.host_member_given_name_note);
            binding.tvGivenNameKey.setTextColor(resources.getColor(R.color.color_error));
            return;
        }
        if (!binding.rbMale.isChecked() && !binding.rbFemale.isChecked()) {
            showMsg(R.string.host_member_sex_note);
            binding.rlSex.setBackgroundResource(R.drawable.btmain_rect_red);
            return;
        }

        // The avatar stays empty when the user has no profile; otherwise the current avatar is
        // resent unchanged.
        String avatar = "";
        if (userInfo.getProfile() != null)
            avatar = userInfo.getProfile().getAvatar();
        // The partner count and list go into guestEntity before the request, so they are set even
        // if the update fails, but submitGuestInfo runs only from the success callback.
        partnerCount = partners.size();
        guestEntity.setFriends(partnerCount);
        guestEntity.setOther_friends(partners);

        // userInfo is updated before the request so the call sends the edited values.
        // userInfo is shared by every screen and reloaded when the partner screen opens, so the gender is taken from the buttons.
        userInfo.setGender(binding.rbMale.isChecked() ? 0 : 1);
        userInfo.setBirthday(binding.tvBirthdayValue.getText().toString());
        userInfo.setFirst_name(binding.tvUserSurname.getText().toString());
        userInfo.setLast_name(binding.tvUserGivenName.getText().toString());

        netWorkServer
                .updateUserInfo(userInfo.get_Akey(),
                        userInfo.getNickname(),
                        userInfo.getGender(),
                        userInfo.getBirthday(),
                        avatar,
                        userInfo.getFirst_name(),
                        userInfo.getLast_name())
                .enqueue(new OnNetworkResponse<UserInfoEntity>(this) {
                    @Override
                    public void onSuccess(Response<UserInfoEntity> response) {
                        // The stored copy is refreshed only after the server accepts the update,
                        // and the guest record is submitted after that.
                        SPHelper.saveUserInfo(userInfo);
                        submitGuestInfo();
                    }
                });
    }

    /**
     * Set only when saving, from the size of the partner list.
     */
    private int partnerCount = 0;

    /**
     * Copies guestEntity's partners and drops the first entry whose sql_id matches the user, so
     * the user is not listed as their own partner. Only one match is removed because of the break.
     */
    private void initPartners() {
        partners = new ArrayList<>();
        if (guestEntity.getOther_friends() != null) {
            partners.addAll(guestEntity.getOther_friends());
            if (partners != null && !partners.isEmpty()) {
                for (int i = 0; i < partners.size(); i++) {
                    if (userInfo.getSql_id().equals(partners.get(i).getSql_id())) {
                        partners.remove(i);
                        break;
                    }
                }
            }
        }
        partnerListAdapter = new PartnerListAdapter(this, partners);
        binding.lvPartner.setAdapter(partnerListAdapter);
        setListViewHeight();
    }

    /**
     * Fixes the list height so every row shows: 65dp per row plus one divider between each pair.
     * For example, 3 rows of 130px (if 65dp converts to 130px) with a 2px divider give 390 + 4 =
     * 394px. With no partners the height is left unchanged.
     */
    private void setListViewHeight() {
        if (!partners.isEmpty()) {
            ViewGroup.LayoutParams lp = binding.lvPartner.getLayoutParams();
            int height = BitmapHelper.dp2px(this, 65) * partners.size() + binding.lvPartner.getDividerHeight() * (partners.size() - 1);
            lp.height = height;
            binding.lvPartner.setLayoutParams(lp);
        }
    }
}
