/*
 * Shows a paged question list with two tabs, one for all questions and one for the user's own.
 * Each tab tracks its own loaded list, last fetched page index and total page count. isAllQA
 * selects the tab, and setFlagView restyles the tabs and either reuses the tab's cached list or
 * calls getQAList(true). Pull-to-refresh reloads page 0 and replaces the list, while loading more
 * advances the tab's page index, appends the results and rolls the index back if the request
 * fails. Login, adding a question and viewing a question are launched for result, and
 * onActivityResult continues the interrupted action or refreshes the list.
 */
package com.zalratec.appcircle.index;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.QAListAdapter;
import com.zalratec.appcircle.databinding.QaListActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.QAEntity;
import com.zalratec.btopbase.module.QAListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class HotQAActivity extends BTBaseActivity {
    private QaListActivityBinding binding;
    /**
     * True while the all-questions tab is selected; it decides which page counters, list and
     * request type each call uses.
     */
    private boolean isAllQA = true;
    private QAListAdapter adapter;
    /**
     * 全部问答总页数
     */
    private int totalQAPageAll = 1;
    /**
     * 上一页的页数
     */
    private int currentQAPageAll = 0;
    /**
     * 我的问答总页数
     */
    private int totalQAPageMine = 1;
    /**
     * 上一页的页数
     */
    private int currentQAPageMine = 0;
    /**
     * 登录后查看我的问答的request code
     */
    private int LOGIN_REQUEST = 1;
    /**
     * 请求登录新问题页
     */
    private int LOGIN_REQUEST_ADD = 2;
    /**
     * 添加问题的request code
     */
    private int ADD_QUESTION = 3;
    /**
     * 查看问题的request code
     */
    private int LOOK_UP_QA = 4;

    /**
     * Loaded questions of each tab; a refresh replaces the list object with the response's list,
     * and a load-more appends to it.
     */
    private ArrayList<QAEntity> allQAList;
    private ArrayList<QAEntity> mineQAList;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.qa_list_activity);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result continues; a cancelled login or a closed page leaves the screen
        // unchanged.
        if (resultCode == RESULT_OK) {
            // After a login started for a new question, the add page opens now. After a login
            // started for the mine tab, the screen switches to that tab. Returning from adding or
            // viewing a question reloads the current tab from page 0.
            if (requestCode == LOGIN_REQUEST_ADD) {
                Intent it = new Intent(HotQAActivity.this, QAAddActivity.class);
                startActivityForResult(it, ADD_QUESTION);
            } else if (requestCode == LOGIN_REQUEST) {
                isAllQA = false;
                setFlagView();
            } else if (requestCode == ADD_QUESTION || requestCode == LOOK_UP_QA) {
                getQAList(true);
            }
        }
    }

    private void initView() {
        allQAList = new ArrayList<>();
        mineQAList = new ArrayList<>();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(HotQAActivity.this, QASearchActivity.class);
                startActivity(it);
            }
        });
        binding.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAllQA) {
                    isAllQA = true;
                    setFlagView();
                }
            }
        });
        binding.rlMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when switching away from the all tab; without a login, the switch
                // waits for onActivityResult after the login succeeds.
                if (isAllQA) {
                    if (!SPHelper.isLogin()) {
                        Router.sharedRouter().openForResult("btop://login/btlogin",
                                LOGIN_REQUEST, HotQAActivity.this);
                    } else {
                        isAllQA = false;
                        setFlagView();
                    }
                }
            }
        });
        binding.ivNewQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SPHelper.isLogin()) {
                    Router.sharedRouter().openForResult("btop://login/btlogin",
                            LOGIN_REQUEST_ADD, HotQAActivity.this);
                } else {
                    Intent it = new Intent(HotQAActivity.this, QAAddActivity.class);
                    startActivityForResult(it, ADD_QUESTION);
                }
            }
        });
        binding.srlQa.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));
        binding.srlQa.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page counter holds the index of the last page fetched, and pages are
                // numbered from 0, so the incremented index must stay below the total. For
                // example, with 3 pages and index 2, the increment gives 3, which is rolled back
                // to 2, and loading stops without a request.
                if (isAllQA) {
                    currentQAPageAll++;
                    if (currentQAPageAll >= totalQAPageAll) {
                        currentQAPageAll--;
                        binding.rlRootView.setVisibility(View.GONE);
                        binding.srlQa.setLoading(false);
                    } else {
                        // rlRootView stays visible while the next-page request runs and is hidden
                        // when that request succeeds or fails.
                        binding.rlRootView.setVisibility(View.VISIBLE);
                        getQAList(false);
                    }
                } else {
                    currentQAPageMine++;
                    if (currentQAPageMine >= totalQAPageMine) {
                        currentQAPageMine--;
                        binding.rlRootView.setVisibility(View.GONE);
                        binding.srlQa.setLoading(false);
                    } else {
                        binding.rlRootView.setVisibility(View.VISIBLE);
                        getQAList(false);
                    }
                }
            }
        });
        binding.srlQa.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isAllQA) {
                    currentQAPageAll = 0;
                    getQAList(true);
                } else {
                    currentQAPageMine = 0;
                    getQAList(true);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvQa.setLayoutManager(manager);
        getQAList(true);
    }

    /**
     * Requests a page for the current tab. A refresh asks for page 0 and replaces the tab's list,
     * while a load-more asks for the page already advanced by onLoad and appends to the list.
     */
    private void getQAList(final boolean isRefresh) {
        if (isRefresh) {
            if (isAllQA) {
                currentQAPageAll = 0;
            } else {
                currentQAPageMine = 0;
            }
        }
        final boolean forAll = isAllQA;
        // Logged-out users send an empty key; the second argument is 0 for all questions and 1 for
        // the user's own.
        netWorkServer.getQuestions(SPHelper.isLogin() ? userInfo.get_Akey() : "", isAllQA ? 0 : 1,
                isAllQA ? currentQAPageAll : currentQAPageMine, null).enqueue(new OnNetworkResponse<QAListEntity>(this) {
            @Override
            public void onSuccess(Response<QAListEntity> response) {
                // The result goes to the tab the request was made for, even if the user has
                // switched tabs since.
                if (forAll) {
                    totalQAPageAll = response.body().getTotal_pages();
                } else {
                    totalQAPageMine = response.body().getTotal_pages();
                    // The empty-state view is shown only if the mine tab is still selected and the
                    // page came back empty.
                    if (!isAllQA && response.body().getDatas().isEmpty()) {
                        binding.rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        binding.rlNoData.setVisibility(View.GONE);
                    }
                }
                if (isRefresh) {
                    binding.srlQa.setRefreshing(false);
                    if (forAll) {
                        allQAList = response.body().getDatas();
                    } else {
                        mineQAList = response.body().getDatas();
                    }
                } else {
                    binding.srlQa.setLoading(false);
                    binding.rlRootView.setVisibility(View.GONE);
                    if (forAll) {
                        allQAList.addAll(response.body().getDatas());
                    } else {
                        mineQAList.addAll(response.body().getDatas());
                    }
                }
                // The adapter is built once, on the first success, with the selected tab's list.
                // Later responses hand it the current tab's list again, which is needed after a
                // refresh because that list is then a new object.
                if (adapter == null) {
                    adapter = new QAListAdapter(HotQAActivity.this, isAllQA ? allQAList :
                            mineQAList);
                    adapter.setClick(new QAListAdapter.OnItemClick() {
                        @Override
                        public void onItemClick(int position) {
                            Intent it = new Intent(HotQAActivity.this, QADetailActivity.class);
                            Bundle bundle = new Bundle();
                            // The tapped item is looked up in the list of the tab selected at
                            // click time.
                            if (isAllQA) {
                                bundle.putSerializable("qaEntity_info", allQAList.get(position));
                            } else {
                                bundle.putSerializable("qaEntity_info", mineQAList.get(position));
                            }
                            it.putExtras(bundle);
                            // Launched for result so that returning with RESULT_OK reloads the
                            // list.
                            startActivityForResult(it, LOOK_UP_QA);
                        }
                    });
                } else {
                    adapter.setQaList(isAllQA ? allQAList : mineQAList);
                }
                binding.rvQa.setAdapter(adapter);

            }

            @Override
            public void onNoDataError() {
                // With no data, the empty-state view is shown on the mine tab and hidden on the
                // all tab before the base handling runs.
                if (!isAllQA) {
                    binding.rlNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.rlNoData.setVisibility(View.GONE);
                }
                super.onNoDataError();
            }

            @Override
            public void onFailure(Call<QAListEntity> call, Throwable t) {
                // A failed load-more rolls back the page index advanced in onLoad, so the next
                // attempt asks for the same page again.
                if (isRefresh) {
                    binding.srlQa.setRefreshing(false);
                } else {
                    binding.srlQa.setLoading(false);
                    binding.rlRootView.setVisibility(View.GONE);
                    if (forAll) {
                        currentQAPageAll--;
                    } else {
                        currentQAPageMine--;
                    }
                }
                super.onFailure(call, t);
            }

            @Override
            public boolean shouldInterceptError(Response<QAListEntity> response) {
                // Applies the same rollback as onFailure for error responses, then returns the
                // base class's result unchanged.
                if (isRefresh) {
                    binding.srlQa.setRefreshing(false);
                } else {
                    binding.srlQa.setLoading(false);
                    binding.rlRootView.setVisibility(View.GONE);
                    if (forAll) {
                        currentQAPageAll--;
                    } else {
                        currentQAPageMine--;
                    }
                }
                return super.shouldInterceptError(response);
            }
        });
        // Runs right after enqueuing, before any response arrives: the mine tab shows the
        // empty-state view while its list is still empty, and the all tab always hides it.
        if (!isAllQA && mineQAList.isEmpty()) {
            binding.rlNoData.setVisibility(View.VISIBLE);
        }
        if (isAllQA) {
            binding.rlNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Restyles the tab labels and underlines to match isAllQA. A tab whose list is still empty is
     * fetched from page 0; otherwise its cached list is given to the adapter without a request.
     */
    private void setFlagView() {
        if (isAllQA) {
            binding.tvAll.setTextColor(resources.getColor(R.color.btbase_color_main));
            binding.viewAll.setVisibility(View.VISIBLE);
            binding.tvMine.setTextColor(resources.getColor(R.color.material_grey_600));
            binding.viewMine.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.GONE);
            if (allQAList.isEmpty()) {
                getQAList(true);
            } else {
                adapter.setQaList(allQAList);
            }
        } else {
            binding.tvMine.setTextColor(resources.getColor(R.color.btbase_color_main));
            binding.viewMine.setVisibility(View.VISIBLE);
            binding.tvAll.setTextColor(resources.getColor(R.color.material_grey_600));
            binding.viewAll.setVisibility(View.GONE);
            if (mineQAList.isEmpty()) {
                getQAList(true);
            } else {
                adapter.setQaList(mineQAList);
            }
        }
    }
}
