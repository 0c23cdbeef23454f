/*
 * Hosts the guest's waiting screen with two tabs, found families and the matched family, each
 * shown by swapping fragments in fl_house_content. Tapping a tab restyles the headers, then either
 * shows the existing fragment or fetches data first. Each fetch stores its result in a public
 * field (findFamilies, matchedFamily) before creating the fragment, which reads that field when
 * building its view. The find fragment sets opResult when the guest likes a family, and back then
 * returns RESULT_OK.
 */
package com.zalratec.guest.ui.guestservice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.FamilyListEntity;
import com.zalratec.btopbase.module.HomeStayHostEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityGuestWaitingNewBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class GuestWaitingActivity extends GuestBaseActivity {

    private BtmainActivityGuestWaitingNewBinding binding;

    private GuestWaitFindFragment findFragment;

    private GuestWaitingMatchedFragment matchedFragment;

    private BTBaseFragment current;

    private FragmentManager fragmentManager;

    /**
     * Found families from getFindData, shared with GuestWaitFindFragment, which reads and updates
     * the entries; it stays null until a fetch succeeds.
     */
    public ArrayList<HomeStayHostEntity> findFamilies;

    public HomeStayHostEntity matchedFamily;

    /**
     * Set by the find fragment after a like; makes back finish with RESULT_OK instead of the
     * default back handling.
     */
    public boolean opResult = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_guest_waiting_new);
        // initCpd must run before initView, because initView starts getFindData, which shows cpd.
        initCpd();
        initView();
    }

    @Override
    public void onBackPressed() {
        if (opResult) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void initView() {
        fragmentManager = getSupportFragmentManager();
        binding.tvFindKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvFindKey.setTextColor(resources.getColor(R.color.btbase_color_main));
                binding.viewFindFlag.setVisibility(View.VISIBLE);
                binding.tvMatchKey.setTextColor(resources.getColor(R.color.material_grey_600));
                binding.viewMatchFlag.setVisibility(View.GONE);
                // A null list means no fetch has succeeded yet, so the data is requested and the
                // fragment is shown from the callback; otherwise the existing fragment is shown
                // again.
                if (findFamilies != null) {
                    loadFragment(findFragment);
                } else {
                    getFindData();
                }
            }
        });
        binding.tvMatchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvMatchKey.setTextColor(resources.getColor(R.color.btbase_color_main));
                binding.viewMatchFlag.setVisibility(View.VISIBLE);
                binding.tvFindKey.setTextColor(resources.getColor(R.color.material_grey_600));
                binding.viewFindFlag.setVisibility(View.GONE);
                if (null != matchedFamily) {
                    loadFragment(matchedFragment);
                } else {
                    getMatchedData();
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.tvReFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMsg("重新筛选");
            }
        });

        // Loads the find tab on start, without a tap.
        getFindData();

    }

    private void getFindData() {
        cpd.show();
        netWorkServer.getFindFamilys(userInfo.get_Akey())
                .enqueue(new OnNetworkResponse<FamilyListEntity>(this) {
                    @Override
                    public void onSuccess(Response<FamilyListEntity> response) {

                        // The list is stored before the fragment is created because the fragment's
                        // initView reads findFamilies; the note shows the family count.
                        findFamilies = response.body().getList();
                        findFragment = new GuestWaitFindFragment();
                        binding.tvNote.setText(String.format(getString(R.string.order_result_note), findFamilies.size()));
                        loadFragment(findFragment);
                    }

                    @Override
                    public void onFailure(Call<FamilyListEntity> call, Throwable t) {
                        // On failure the fragment is still shown with findFamilies unchanged, so
                        // it shows its no-data state if no list was loaded before.
                        cpd.dismiss();
                        findFragment = new GuestWaitFindFragment();
                        loadFragment(findFragment);
                    }

                    @Override
                    public boolean shouldInterceptError(Response<FamilyListEntity> response) {
                        findFragment = new GuestWaitFindFragment();
                        loadFragment(findFragment);
                        return true;
                    }
                });
    }

    private void getMatchedData() {
        netWorkServer.getMatchedFamily(userInfo.get_Akey())
                .enqueue(new OnNetworkResponse<HomeStayHostEntity>(this) {
                    @Override
                    public void onSuccess(Response<HomeStayHostEntity> response) {
                        matchedFamily = response.body();
                        matchedFragment = new GuestWaitingMatchedFragment();
                        loadFragment(matchedFragment);
                    }

                    @Override
                    public boolean shouldInterceptError(Response<HomeStayHostEntity> response) {
                        // Clearing matchedFamily makes a later tap on the match tab fetch again.
                        matchedFamily = null;
                        matchedFragment = new GuestWaitingMatchedFragment();
                        loadFragment(matchedFragment);
                        return true;
                    }

                    @Override
                    public void onFailure(Call<HomeStayHostEntity> call, Throwable t) {
                        cpd.dismiss();
                        matchedFamily = null;
                        matchedFragment = new GuestWaitingMatchedFragment();
                        loadFragment(matchedFragment);
                    }
                });
    }

    /**
     * Hides the fragment shown before, adds the target on first use or shows it if already added,
     * and records it as current. For example, switching find, then match, then find adds match
     * once and afterwards only toggles visibility.
     */
    private void loadFragment(BTBaseFragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_house_content, fragment);
        } else {
            transaction.show(fragment);
        }
        current = fragment;
        // commitAllowingStateLoss lets this run from network callbacks even after the activity
        // state is saved, at the cost that the change may not be restored.
        transaction.commitAllowingStateLoss();
    }
}
