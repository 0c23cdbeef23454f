/*
 * Shows the state of a guest's homestay order. onCreate builds the screen from the guest entity
 * already held. Each onResume hides every status panel, fetches the guest info again and rebuilds
 * the screen from the response. The status code picks one panel: label filtering, matching,
 * matched (with the host's house image and a schedule page), closed, or an overtime note. In the
 * filter state, house labels come from a dictionary request and up to four are placed at random
 * horizontal offsets. Tapping a label submits it and, on success, toggles its look and the guest's
 * stored label list.
 */
package com.zalratec.guest.ui.guestservice;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.module.AllergyListEntity;
import com.zalratec.btopbase.module.HomeStayGuestEntity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityOrderStatusBinding;
import com.zalratec.webcontain.BTTitleWebActivity;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Response;

public class OrderStatusActivity extends GuestBaseActivity {

    private BtmainActivityOrderStatusBinding binding;
    /**
     * Offset into flags of the first label shown; refresh advances it and wraps it by
     * flags.size().
     */
    private int currentFlagIndex = 0;
    /**
     * Label dictionary from the last successful fetch; stays null until a response arrives.
     */
    private ArrayList<AllergyListEntity.AllergyItem> flags;
    /**
     * Label slots: the TextView children of rlFlag, gathered in child order by getHostFlag and
     * read by index in showLabel.
     */
    private ArrayList<TextView> views;
    private int APPLY_RQ = 1;
    /**
     * Host returned by getMatchedFamily; stays null until that call answers, which the icon click
     * handler checks.
     */
    private HomeStayHostEntity matchedHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(OrderStatusActivity.this, R.layout.btmain_activity_order_status);
        // This first pass uses guestEntity as it stands before any network response; getInfo later
        // rebuilds the same views and re-sets their listeners.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
         // Runs on every return to the screen, so a status change made elsewhere, for example
         // after GuestWaitingActivity, is picked up.
         getInfo();
    }

    private void initView() {

        binding.tvTitle.setText(R.string.btmain_service_item_homestay);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderStatusActivity.this.onBackPressed();
            }
        });

        // Codes 2 to 5 share the matching panel, and 6 and 7 share the matched panel with
        // different titles; any other code, such as 0 or 9, shows only the overtime note.
        switch (guestEntity.getStatus()) {
            case 1://过滤寄宿家庭
                binding.rlFilter.setVisibility(View.VISIBLE);
                setFilterView();
                break;

            case 2://匹配中
            case 3:
            case 4:
            case 5:
                binding.tvStatus.setText(R.string.order_status_matching);
                binding.rlMatching.setVisibility(View.VISIBLE);
                binding.sdvMatchingIcon.setMovieResource(R.drawable.btmain_matching_icon);
                binding.tvMatchingApplyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(OrderStatusActivity.this, GuestWaitingActivity.class);
                        OrderStatusActivity.this.startActivityForResult(it, APPLY_RQ);
                    }
                });
                break;

            case 6://匹配完成，未拜访
                binding.tvStatus.setText(R.string.order_status_wait_check_in);
                setMatchedView();
                break;

            case 7://匹配完成，预登记未住宿
                binding.tvStatus.setText(R.string.order_status_check_in);
                setMatchedView();
                break;

            case 8:
                binding.tvStatus.setText(R.string.order_status_close);
                binding.rlWaitCheckIn.setVisibility(View.VISIBLE);
                binding.tvCheckInTime.setText(String.format(getString(R.string.order_check_in_time), guestEntity.getStart_time()));
                binding.tvPayStatus.setText(String.format(getString(R.string.order_pay_status), getString(R.string.order_pay_status_success)));

                break;
            default:
                binding.tvStatus.setText(R.string.order_over_time_note);
                break;
        }


        String user;
        try {
            // Name and gender label; gender 0 maps to the male string and any other value to the
            // female one.
            user = userInfo.getFirst_name() + userInfo.getLast_name();
            user += "  " + ((userInfo.getGender() == 0) ? getString(R.string.host_member_edit_sex_man) : getString(R.string.host_member_edit_sex_woman));
        } catch (Exception e) {
            // Any failure while building the text, such as a null userInfo, falls back to a single
            // space so the formatted line still shows.
            user = " ";
        }

        binding.tvUserInfo.setText(String.format(resources.getString(R.string.order_user_info), user));
        binding.tvSchool.setText(String.format(getString(R.string.order_school), guestEntity.getCity()));
        binding.tvTime.setText(String.format(getString(R.string.order_time), guestEntity.getStart_time(), guestEntity.getEnd_time()));

        // A null friend list counts as zero friends.
        int friendNumber = (guestEntity.getOther_friends() == null) ? 0 : guestEntity.getOther_friends().size();
        binding.tvFriend.setText(String.format(getString(R.string.order_friend), friendNumber));

        binding.tvShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(OrderStatusActivity.this, HomeStayOrderInfoActivity.class);
                OrderStatusActivity.this.startActivity(it);
            }
        });
        // The id is concatenated with an empty string so the format receives it as a string.
        binding.tvOrderId.setText(String.format(getString(R.string.order_status_id), guestEntity.getId() + ""));
    }

    private void setFilterView() {
        getHostFlag(false);
        binding.tvStatus.setText(R.string.order_status_filter);

        binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no labels loaded, the offset stays as it is, but the labels are still
                // fetched again below.
                if (flags != null && !flags.isEmpty()) {
                    for (int i = 0; i < views.size(); i++) {
                        // Hides the current labels and empties the slot list, because getHostFlag
                        // refills it from rlFlag's children. Example: with 6 flags and offset 5,
                        // the offset becomes 6 % 6 = 0.
                        views.get(i).setVisibility(View.GONE);
                    }
                    views.clear();
                    currentFlagIndex++;
                    currentFlagIndex = currentFlagIndex % flags.size();
                }

                // Passes true so a failed refresh is reported, unlike the silent first load.
                getHostFlag(true);
            }
        });
    }

    private void setApplyView() {
        binding.tvApplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(OrderStatusActivity.this, GuestWaitingActivity.class);
                OrderStatusActivity.this.startActivityForResult(it, APPLY_RQ);
            }
        });
    }

    private void getInfo() {
        // Hides all panels first, because initView only makes the panel for the new status
        // visible.
        binding.rlFilter.setVisibility(View.GONE);
        binding.rlWaitApply.setVisibility(View.GONE);
        binding.rlMatching.setVisibility(View.GONE);
        binding.rlMatchFail.setVisibility(View.GONE);
        binding.rlWaitCheckIn.setVisibility(View.GONE);

        // Passes false so a failure here is not reported; the screen keeps what initView showed.
        netWorkServer.getCustomInfo(userInfo.get_Akey()).enqueue(new OnNetworkResponse<HomeStayGuestEntity>(OrderStatusActivity.this,false) {
            @Override
            public void onSuccess(final Response<HomeStayGuestEntity> response) {

                guestEntity = response.body();
                initView();
            }
        });
    }

    private void getHostFlag(boolean showError) {

        if (views == null) {
            views = new ArrayList<>();
        }
        // Adds every TextView child of rlFlag in child order; showLabel uses index i as the slot
        // for the i-th label shown.
        for (int i = 0; i < binding.rlFlag.getChildCount(); i++) {
            View v = binding.rlFlag.getChildAt(i);
            if (v instanceof TextView) {
                views.add((TextView) v);
            }
        }

        netWorkServer.getDictByType("houseLabels").enqueue(new OnNetworkResponse<AllergyListEntity>(OrderStatusActivity.this,showError) {
            @Override
            public void onSuccess(Response<AllergyListEntity> response) {
                flags = response.body().getData();
                // An empty or null dictionary leaves every label slot as it was.
                if (flags != null && !flags.isEmpty()) {
                    showLabel();
                }
            }
        });

    }

    private void showLabel() {
        //标签显示位置
        //先获取父容器高度，预留10dp

        int length = Math.min(flags.size(), 4);
        //每个标签位置y轴高度
        int step = binding.rlFlag.getLayoutParams().height / (length + 2);
        // Usable width is the display width minus 10dp on each side, then three quarters of that.
        // Example: a 1080px display at density 3 gives (1080 − 60) × 3 / 4 = 765, so the left
        // margin is drawn from 0 to 674.
        int windowWidth = getWindowManager().getDefaultDisplay().getWidth() - BitmapHelper.dp2px(this, 10) * 2;

        windowWidth = windowWidth * 3 / 4;
        for (int i = 0; i < length; i++) {
            // Needs rlFlag to hold at least length TextView children, up to four.
            final TextView tvFlag = views.get(i);
            // Shows a window of labels that wraps around. Example: with 6 flags and offset 4, the
            // slots show flags 4, 5, 0 and 1.
            final int flagIndex = (currentFlagIndex + i) % flags.size();
            tvFlag.setVisibility(View.VISIBLE);
            // A label starts as selected when the guest's house_labels contains its value. The tag
            // records which drawable is applied, so the click handler can tell the current state.
            if (guestEntity.getHouse_labels() != null && guestEntity.getHouse_labels().contains(flags.get(flagIndex).getValue())) {
                tvFlag.setBackgroundResource(R.drawable.btmain_host_flag_selected);
                tvFlag.setTag(R.drawable.btmain_host_flag_selected);
            } else {
                tvFlag.setBackgroundResource(R.drawable.btmain_host_flag_unselected);
                tvFlag.setTag(R.drawable.btmain_host_flag_unselected);
            }
            tvFlag.setText(flags.get(flagIndex).getName());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvFlag.getLayoutParams();

            //x轴位置
            Random randomLeft = new Random();

            // nextInt needs a positive bound, so this relies on the usable width being above 90px.
            int left = randomLeft.nextInt(windowWidth - 90);
            if (i == 0) {
                // The first label gets a larger top margin than the rest; margins are in pixels.
                params.setMargins(left, 40, 0, 0);
            } else {
                params.setMargins(left, 10, 0, 0);
            }

            tvFlag.setLayoutParams(params);

            // Captures this label's dictionary index for the click callback.
            final int flagPosition = flagIndex;
            tvFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    netWorkServer.submitHouseLabel(userInfo.get_Akey(), flags.get(flagPosition).getValue()).enqueue(new OnNetworkResponse<Object>(OrderStatusActivity.this) {
                        @Override
                        public void onSuccess(Response<Object> response) {
                            // The toggle happens only after the server accepts the submission, and
                            // the stored tag decides its direction. The local label list changes
                            // only when it is non-null.
                            if ((int) v.getTag() == R.drawable.btmain_host_flag_unselected) {
                                v.setBackgroundResource(R.drawable.btmain_host_flag_selected);
                                v.setTag(R.drawable.btmain_host_flag_selected);
                                if (guestEntity.getHouse_labels() != null) {
                                    guestEntity.getHouse_labels().add(flags.get(flagPosition).getValue());
                                }

                            } else {
                                v.setBackgroundResource(R.drawable.btmain_host_flag_unselected);
                                v.setTag(R.drawable.btmain_host_flag_unselected);
                                if (guestEntity.getHouse_labels() != null) {
                                    guestEntity.getHouse_labels().remove(flags.get(flagPosition).getValue());
                                }

                            }
                            // Saves the updated guest entity after either toggle.
                            SPHelper.saveHomeStayGuestStep(guestEntity);
                        }
                    });

                }
            });
            tvFlag.setClickable(true);
        }
    }

    private void setMatchedView() {
        binding.rlWaitCheckIn.setVisibility(View.VISIBLE);
        // The pay status line always uses the success text for the matched states.
        binding.tvCheckInTime.setText(String.format(getString(R.string.order_check_in_time), guestEntity.getStart_time()));
        binding.tvPayStatus.setText(String.format(getString(R.string.order_pay_status), getString(R.string.order_pay_status_success)));

        // The host image loads asynchronously, and only the first house image is shown when any
        // exist.
        netWorkServer.getMatchedFamily(userInfo.get_Akey()).enqueue(new OnNetworkResponse<HomeStayHostEntity>(this) {
            @Override
            public void onSuccess(Response<HomeStayHostEntity> response) {
                matchedHost = response.body();

                if (matchedHost.getHouse_imgs() != null && !matchedHost.getHouse_imgs().isEmpty()) {
                    Uri uri = Uri.parse(matchedHost.getHouse_imgs().get(0).getUrl());
                    binding.sdvCheckInIcon.setImageURI(uri);
                }

            }
        });

        binding.tvShowSchedule.setVisibility(View.VISIBLE);
        binding.tvShowSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(OrderStatusActivity.this, BTTitleWebActivity.class);

                // Opens the guest's travel URL with the web page's title bar hidden.
                it.putExtra("url", guestEntity.getTravel_url());

                it.putExtra("title_hide", true);
                OrderStatusActivity.this.startActivity(it);
            }
        });
        binding.sdvCheckInIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchedHost != null) {

                    Intent it = new Intent(OrderStatusActivity.this, GuestHouseInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the matched host as a serializable extra, with type_info set to 1.
                    bundle.putSerializable("family_info", matchedHost);
                    bundle.putInt("type_info", 1);
                    it.putExtras(bundle);
                    OrderStatusActivity.this.startActivity(it);
                }

            }
        });
    }
}
