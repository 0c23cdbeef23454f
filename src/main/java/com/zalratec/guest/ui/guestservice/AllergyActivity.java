/*
 * Shows one of four guest-profile pickers, chosen by the integer "type" extra: allergies, illness,
 * interests or food likes. initView sets the labels from parallel arrays indexed by type and
 * restores saved free text. It then calls getAllergy, which for types 0, 2 and 3 fetches a
 * dictionary list and builds an AllergyListAdapter preselected from the guest's current values.
 * The save button copies the selection or text into the guestEntity shared through
 * GuestBaseActivity and hands off to submitGuestInfo. A touch release that reaches the activity
 * hides the soft keyboard.
 */
package com.zalratec.guest.ui.guestservice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalratec.btopbase.module.AllergyListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.AllergyListAdapter;

import retrofit2.Response;

public class AllergyActivity extends GuestBaseActivity {
    /**
     * The intent extra read in initView must be 0 to 3, because it indexes the string arrays below
     * before any check.
     */
    public static final String TYPE_KEY = "type";
    private ListView list;
    private ImageView ivBack;
    private TextView tvTitle,tvSave,tvFlag_0,tvFlag_1;
    private EditText etOther;
    private View divider;
    private AllergyListAdapter adapter;
    private LinearLayout lvBottom,lvTop;
    /**
     * These parallel arrays are indexed by type: 0 allergy, 1 illness, 2 interests, 3 food likes.
     */
    private int[] titles = {R.string.guest_list_allergy,R.string.guest_list_ill,R.string.guest_list_fav,R.string.guest_list_food};
    private int[] flag_0 = {R.string.allergy_note, R.string.ill_note,R.string.fav_note, R.string.food_note};
    private int[] flag_1 = {R.string.allergy_other, R.string.ill_note,R.string.allergy_other,R.string.allergy_other};
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.btmain_activity_allergy);
        initView();
    }

    void initView() {
        // A missing extra defaults to 0, so the screen then acts as the allergy picker.
        type = getIntent().getIntExtra(TYPE_KEY, 0);
        etOther = (EditText) findViewById(R.id.et_allergy);
        list = (ListView) findViewById(R.id.lv_allergy_item);
        tvTitle = (TextView) findViewById(R.id.title);
        // Giving focus to the title means the text field is not the focused view when the screen
        // opens.
        tvTitle.setFocusable(true);
        tvTitle.requestFocus();
        tvFlag_0 = (TextView) findViewById(R.id.tv_flag_0);
        tvFlag_1 = (TextView) findViewById(R.id.tv_flag_1);
        lvBottom = (LinearLayout) findViewById(R.id.lv_bottom);
        lvTop = (LinearLayout) findViewById(R.id.lv_top);
        divider = findViewById(R.id.view_divider);
        tvFlag_0.setText(flag_0[type]);
        tvFlag_1.setText(flag_1[type]);
        tvTitle.setText(titles[type]);
        // This call must come after lvBottom, lvTop and divider are looked up, because getAllergy
        // changes their visibility.
        getAllergy();
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 saves both the list and the free text, type 1 only the text, and types 2
                // and 3 only the list. List saves are skipped while the adapter is still null, for
                // example before the dictionary response arrives, but submitGuestInfo still runs.
                switch (type){
                    case 0:
                        if(adapter !=null){
                            guestEntity.setAllergy(adapter.getSelectedList());
                            guestEntity.setAllergy_other(etOther.getText().toString());
                        }
                        break;
                    case 1:
                        guestEntity.setSick(etOther.getText().toString());
                        break;
                    case 2:
                        if(adapter != null){
                            guestEntity.setInterests(adapter.getSelectedList());
                        }

                        break;
                    case 3:
                        if(adapter != null){
                            guestEntity.setFood_like(adapter.getSelectedList());
                        }

                        break;
                }
                submitGuestInfo();
            }
        });
        // Save is shown only for guest status 0, 1 or 5; for any other status the screen has no
        // way to submit.
        if(guestEntity.getStatus() == 0 || guestEntity.getStatus() == 1||guestEntity.getStatus() == 5){
            tvSave.setVisibility(View.VISIBLE);
        }else{
            tvSave.setVisibility(View.GONE);
        }
        // Only types 0 and 1 keep their text field visible, so only their saved text is restored,
        // with the cursor placed at the end.
        if(type==0){
            if(!TextUtils.isEmpty(guestEntity.getAllergy_other())){
                etOther.setText(guestEntity.getAllergy_other());
                etOther.setSelection(guestEntity.getAllergy_other().length());
            }
        } else if(type == 1){
            if(!TextUtils.isEmpty(guestEntity.getSick())){
                etOther.setText(guestEntity.getSick());
                etOther.setSelection(guestEntity.getSick().length());
            }
        }

    }

    /**
     * Maps type to a dictionary key ("allergy", "interest" or "foodlike") and hides the section
     * that type does not use. Type 1 returns before the request, so its adapter always stays null.
     */
    void getAllergy() {
        String dictType = "allergy";
        if(type == 2){
            dictType = "interest";
            lvBottom.setVisibility(View.GONE);
        }else if(type == 3){
            dictType = "foodlike";
            lvBottom.setVisibility(View.GONE);
        }else if(type == 1){
            lvTop.setVisibility(View.GONE);
            return;
        }else if(type == 0){
            divider.setVisibility(View.VISIBLE);
        }
        netWorkServer.getDictByType(dictType)
                .enqueue(new OnNetworkResponse<AllergyListEntity>(this) {
                    @Override
                    public void onSuccess(Response<AllergyListEntity> response) {
                        // The adapter is built on the first response only; a repeat response just
                        // redraws and resizes the existing one.
                        if (adapter == null) {
                            if (type == 0) {
                                adapter = new AllergyListAdapter(AllergyActivity.this, response.body().getData(),guestEntity.getAllergy());
                            }else if(type == 2){
                                adapter = new AllergyListAdapter(AllergyActivity.this, response.body().getData(),guestEntity.getInterests());
                            }
                            else if(type == 3){
                                adapter = new AllergyListAdapter(AllergyActivity.this, response.body().getData(),guestEntity.getFood_like());
                            }
                            // Sizing before setAdapter works because setListHeight counts items
                            // from the adapter field, not from the list.
                            setListHeight();
                            list.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                            setListHeight();
                        }
                    }
                });
    }

    /**
     * Pins the list height to count × (35dp row + divider), which assumes every row is 35dp.
     * Example: 4 items, 35dp = 70px at density 2, divider 1px: 4×70 + 4×1 = 284px.
     */
    void setListHeight() {
        int number = adapter.getCount();
        int itemH = BitmapHelper.dp2px(this, 35);
        ViewGroup.LayoutParams pm = list.getLayoutParams();
        pm.height = itemH * number + list.getDividerHeight() * number;
        list.setLayoutParams(pm);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release (ACTION_UP) hides the keyboard; down and move events pass straight to
        // the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 隐藏键盘
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(etOther.getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
}
