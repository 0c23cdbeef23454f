/*
 * Searches articles as the user types or presses the keyboard's search action, sending the
 * keyword, the login key when logged in and an optional category id, and lists result titles. Each
 * successful response replaces searchResult, and the adapter reads that field on every call, so
 * swapping the list and notifying is enough to refresh it. Tapping a row opens
 * ArticleDetailActivity with the chosen entity.
 */
package com.zalratec.guest.ui.article;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.ArticleListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityArticleSearchBinding;

import java.util.ArrayList;

import retrofit2.Response;

public class ArticleSearchActivity extends BTBaseActivity
{
    private BtmainActivityArticleSearchBinding binding;

    /**
     * Category to restrict searches to, or null when none was passed.
     */
    private Long classifyId;

    private ArrayList<ArticleEntity> searchResult;

    private SearchResultAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_article_search);
        initView();
    }

    private void initView()
    {
        // -1 marks a missing extra; doSearchRequest turns it into null before sending.
        classifyId = (long) getIntent().getIntExtra("classifyId_info", -1);
        binding.tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                onBackPressed();
            }
        });
        binding.ivCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Setting empty text also fires afterTextChanged, which calls doSearchRequest with
                // an empty keyword.
                binding.cetSearch.setText("");
                // searchResult becomes non-null only in onSuccess, which also creates adapter, so
                // adapter is set here.
                if (searchResult != null)
                {
                    searchResult.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        binding.cetSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.cetSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        binding.cetSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    doSearchRequest(binding.cetSearch.getText().toString());
                }
                // Returning false leaves the event to the default editor handling.
                return false;
            }
        });
        binding.cetSearch.addTextChangedListener(new TextWatcher()
        {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override public void afterTextChanged(Editable s)
            {
                // Every text change sends a search, in addition to the keyboard search action.
                doSearchRequest(s.toString());
            }
        });
        binding.lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                ArticleEntity articleEntity = searchResult.get(position);
                Intent it = new Intent(ArticleSearchActivity.this, ArticleDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("article_info", articleEntity);
                it.putExtras(bundle);
                startActivity(it);
            }
        });
    }

    private void doSearchRequest(String keyWord)
    {
        // An empty keyword clears the shown list at once; there is no return, so the request below
        // is still sent.
        if (TextUtils.isEmpty(keyWord))
        {
            if (searchResult != null)
            {
                searchResult.clear();
                adapter.notifyDataSetChanged();
            }
        }
        // Sends an empty key when the user is not logged in.
        String akey = SPHelper.isLogin() ? userInfo.get_Akey() : "";
        // The null check comes first because comparing a null Long with -1 would throw on
        // unboxing; once set to null, the id stays null for later searches.
        if (classifyId == null || classifyId == -1)
        {
            classifyId = null;
        }
        netWorkServer.searchArticle(akey, keyWord, classifyId)
                .enqueue(new OnNetworkResponse<ArticleListEntity>(this, false)
                {
                    @Override public void onSuccess(Response<ArticleListEntity> response)
                    {
                        searchResult = response.body().getDatas();
                        // The adapter is created on the first successful response; later responses
                        // only replace searchResult and notify.
                        if (adapter == null)
                        {
                            adapter = new SearchResultAdapter();
                            binding.lvSearchResult.setAdapter(adapter);
                        }
                        else
                        {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private class SearchResultAdapter extends BaseAdapter
    {

        @Override public int getCount()
        {
            // Reports no rows until the first response arrives.
            return searchResult == null ? 0 : searchResult.size();
        }

        @Override public Object getItem(int position)
        {
            return searchResult.get(position);
        }

        @Override public long getItemId(int position)
        {
            // Uses the row position as the id.
            return position;
        }

        @Override public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // Reuses a recycled row and its cached ViewHolder, and inflates a new row only when
            // none is given.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(ArticleSearchActivity.this)
                        .inflate(R.layout.btmain_activity_article_search_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(searchResult.get(position).getTitle());
            return convertView;
        }
    }

    private class ViewHolder
    {
        public TextView tvTitle;

        public ViewHolder(View view)
        {
            // Looks up the title view once per row so getView does not repeat findViewById.
            this.tvTitle = (TextView) view.findViewById(R.id.tv_article_title);
        }
    }
}
