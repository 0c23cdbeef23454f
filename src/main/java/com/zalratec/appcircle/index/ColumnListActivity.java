/*
 * Lists every column from the server in a grid and opens the chosen one in ColumnActivity.
 * onCreate wires the back button and the grid click handler, then requests the column list. The
 * grid gets its adapter only when that request succeeds, so the columns field is filled before any
 * item can be tapped. Columns flagged as needing authorisation send a logged-out user to the login
 * route instead of opening.
 */
package com.zalratec.appcircle.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.ColumnGVAdapter;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.InfoTableEntity;
import com.zalratec.btopbase.module.TableList;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * 栏目列表
 */
public class ColumnListActivity extends BTBaseActivity {
    private ImageView ivBack;
    private ImageView ivSearch;
    private TextView tvTitle;
    /**
     * Filled from the server response; the grid adapter and the click handler share this same
     * list, so click positions line up with the grid items.
     */
    private ArrayList<InfoTableEntity> columns;
    private ColumnGVAdapter adapter;
    private GridView gvColumns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.column_list_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        gvColumns = (GridView) findViewById(R.id.gv_column);
        gvColumns.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (columns.get(position).isNeedAuth() && !SPHelper.isLogin()) {
                    Router.sharedRouter().open("btop://login/btlogin");
                } else {
                    Intent it = new Intent(ColumnListActivity.this, ColumnActivity.class);
                    Bundle bundle = new Bundle();
                    // The key must match the "column_info" extra that ColumnActivity reads in
                    // initView.
                    bundle.putSerializable("column_info", columns.get(position));
                    it.putExtras(bundle);
                    startActivity(it);
                }
            }
        });
        getColumnList();
    }

    private void getColumnList() {
        // Requests with a first argument of 0 and the language "zh", passing the access key only
        // for a logged-in user.
        netWorkServer.getAllTableList(0, "zh", SPHelper.isLogin() ?
                userInfo.get_Akey() : null).enqueue(new OnNetworkResponse<TableList>(this) {
            @Override
            public void onSuccess(Response<TableList> response) {
                columns = response.body().getDatas();
                adapter = new ColumnGVAdapter(columns, ColumnListActivity.this);
                adapter.setHasMax(false);
                gvColumns.setAdapter(adapter);
            }
        });
    }
}
