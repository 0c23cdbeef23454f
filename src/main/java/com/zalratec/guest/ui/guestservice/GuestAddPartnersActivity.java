/*
 * Edits one companion's surname, given name, gender and birthday, then returns them to the caller.
 * If launched with an "index_info" other than -1, it reads a UserInfoEntity from "person_info" and
 * prefills the form; otherwise it starts from a new entity. Each name is edited in BTEditActivity
 * through startActivityForResult and comes back in onActivityResult. Gender is written to
 * personInfo at once by the radio listeners, while names and birthday are read from the views only
 * on save. Save returns the entity plus the original index with RESULT_OK.
 */
package com.zalratec.guest.ui.guestservice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.zalratec.btopbase.BTEditActivity;
import com.zalratec.btopbase.module.UserInfoEntity;
import com.zalratec.btopbase.view.CustomDate;
import com.zalratec.btopbase.view.CustomDatePickerDialog;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityGuestAddPartnerBinding;

public class GuestAddPartnersActivity extends GuestBaseActivity{
    private BtmainActivityGuestAddPartnerBinding binding;
    private CustomDatePickerDialog datePickerDialog;
    /**
     * These request codes tell the two name editors apart when their results arrive in
     * onActivityResult.
     */
    private final int GIVEN_NAME_REQUEST = 2;
    private final int SURNAME_REQUEST = 1;
    /**
     * -1 marks a new companion; any other value is the caller's index, echoed back on save.
     */
    private int index = -1;
    private UserInfoEntity personInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.btmain_activity_guest_add_partner);
        initCpd();
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves the field unchanged. On RESULT_OK the result intent is
        // expected to carry "value".
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case SURNAME_REQUEST:
                    binding.tvUserSurname.setText(data.getStringExtra("value"));
                    binding.tvUserSurname.setTextColor(resources.getColor(R.color.material_grey_600));
                    break;
                case GIVEN_NAME_REQUEST:
                    binding.tvUserGivenName.setText(data.getStringExtra("value"));
                    binding.tvGivenNameKey.setTextColor(resources.getColor(R.color.material_grey_600));
                    break;
            }
        }
    }
    private void initView() {
        index = getIntent().getIntExtra("index_info",-1);
        if(index != -1){
            personInfo = (UserInfoEntity) getIntent().getExtras().get("person_info");
            // The surname view shows first_name and the given-name view shows last_name. The save
            // handler writes them back with the same mapping, so a round trip keeps each value in
            // place.
            binding.tvUserSurname.setText(personInfo.getFirst_name());
            binding.tvUserGivenName.setText(personInfo.getLast_name());
            binding.tvBirthdayValue.setText(personInfo.getBirthday());
            // Gender 0 checks male and 1 checks female; any other value leaves both unchecked.
            // These calls run before the listeners are attached, so prefilling neither rewrites
            // gender nor changes the rlSex background.
            binding.rbMale.setChecked(personInfo.getGender() == 0);
            binding.rbFemale.setChecked(personInfo.getGender() == 1);
        }else{
            personInfo = new UserInfoEntity();
        }
        binding.tvUserGivenName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(GuestAddPartnersActivity.this, BTEditActivity.class);
                it.putExtra("title",resources.getString(R.string.host_member_edit_given_name));
                it.putExtra("hint",resources.getString(R.string.host_member_edit_given_name_hint));
                // The field's current text is passed as "value", so the editor opens on what is
                // shown now.
                it.putExtra("value",binding.tvUserGivenName.getText().toString());
                startActivityForResult(it, GIVEN_NAME_REQUEST);
            }
        });
        binding.tvUserSurname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(GuestAddPartnersActivity.this, BTEditActivity.class);
                it.putExtra("title",resources.getString(R.string.host_member_edit_surname));
                it.putExtra("hint",resources.getString(R.string.host_member_edit_surname_hint));
                it.putExtra("value",binding.tvUserSurname.getText().toString());
                startActivityForResult(it, SURNAME_REQUEST);
            }
        });
        binding.rbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the newly checked button acts; the uncheck event of the other button is
                // ignored, so gender holds the last button checked.
                if(isChecked){
                    personInfo.setGender(1);
                    binding.rlSex.setBackgroundResource(R.drawable.btmain_rect);
                }
            }
        });
        binding.rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    personInfo.setGender(0);
                    binding.rlSex.setBackgroundResource(R.drawable.btmain_rect);
                }
            }
        });
        // The picker opens on userInfo's birthday, or on today when that is empty, and today's
        // time is the latest day it allows.
        CustomDate today = new CustomDate();
        CustomDate birthday;
        if(TextUtils.isEmpty(userInfo.getBirthday())){
            birthday = today;
        }else{
            birthday =new CustomDate(userInfo.getBirthday());
        }
        datePickerDialog = new CustomDatePickerDialog.Builder(this)
                .setDate(birthday.getYear(),birthday.getMonth(),birthday.getDay())
                .setMaxDay(today.getTimeMillis())
                .setOnDateSelected(new CustomDatePickerDialog.OnDateSelected() {
                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // The chosen date is shown through CustomDate.toString, and that text
                        // becomes personInfo's birthday when saved.
                        CustomDate date = new CustomDate(year,month,day);
                        binding.tvBirthdayValue.setText(date.toString());
                        datePickerDialog.dismiss();
                    }
                }).create();
        binding.ivBirthdayEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.show();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Names and birthday are taken from the views here; gender was already set by the
               // radio listeners.
               Bundle bundle = new Bundle();
                personInfo.setLast_name(binding.tvUserGivenName.getText().toString());
                personInfo.setFirst_name(binding.tvUserSurname.getText().toString());
                personInfo.setBirthday(binding.tvBirthdayValue.getText().toString());
                bundle.putSerializable("person_info",personInfo);
                Intent it = new Intent();
                it.putExtra("index_info",index);
                it.putExtras(bundle);
                setResult(RESULT_OK,it);
                finish();
            }
        });

    }
}
