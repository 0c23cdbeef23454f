/*
 * Shows the articles of one column passed in under the "column_info" extra, and titles the screen
 * with the column's tab name. When the passed entity already carries a non-empty content list,
 * that list is shown at once. Otherwise the list is fetched from the server by the column id.
 * Either way getColumnItems binds the list to the list view. Tapping an article hands its URL,
 * title and share fields to the router, which opens a titled web page.
 */
package com.zalratec.appcircle.index;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.ColumnContentAdapter;
import com.zalratec.appcircle.databinding.ColumnActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.InfoTableEntity;
import com.zalratec.btopbase.module.TableContentList;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 栏目文章
 */
public class ColumnActivity extends BTBaseActivity {
    private ColumnActivityBinding binding;
    /**
     * Column entity read from the launching intent; its id is used for the server request when it
     * carries no contents.
     */
    private InfoTableEntity column;
    /**
     * Articles on screen; the item click listener reads this field at click time, so it must hold
     * the list the adapter was built on.
     */
    private ArrayList<InfoTableEntity.TableContent> contents;
    private ColumnContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.column_activity);
        initView();
    }

    private void initView() {
        column = (InfoTableEntity) getIntent().getExtras().get("column_info");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvTitle.setText(column.getTab_name());
        contents = column.getTab_list();
        if (contents != null && !contents.isEmpty()) {
            getColumnItems();
        } else {
            //从服务端拉取数据
            getContents();
        }
    }

    private void getColumnItems() {
        adapter = new ColumnContentAdapter(contents, this);
        binding.lvColumn.setAdapter(adapter);
        binding.lvColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("url", contents.get(position).getContent_url());
                bundle.putString("title", contents.get(position).getTitle());
                bundle.putString("share_title", contents.get(position).getShare_title());
                bundle.putString("share_content", contents.get(position).getShare_content());
                // Sharing is switched on only when is_share equals 1; any other value turns it
                // off.
                bundle.putBoolean("share", contents.get(position).getIs_share() == 1);
                bundle.putString("img_url", contents.get(position).getShare_img());
                bundle.putBoolean("indexFragment", true);
                Router.sharedRouter().open("btop://web/btTitleWebActivity", bundle);
            }
        });
    }

    private void getContents() {
        // The access key is sent only for a logged-in user; otherwise null is passed.
        netWorkServer.getTableContent(column.getId(), SPHelper.isLogin() ?
                userInfo.get_Akey() : null).enqueue(new OnNetworkResponse<TableContentList>(this) {
            @Override
            public void onSuccess(Response<TableContentList> response) {
                // Replacing the field before getColumnItems keeps the click listener indexing the
                // same list the adapter shows.
                contents = response.body().getDatas();
                getColumnItems();
            }

            @Override
            public void onNoDataError() {
                showMsg(R.string.no_data_error);
            }
        });
    }
}
