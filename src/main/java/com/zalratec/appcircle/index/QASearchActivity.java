/*
 * Runs a keyword search over questions and opens the chosen question in QADetailActivity.
 * doSearchRequest fills the inherited results list and adapter, creating the adapter on the first
 * response and later only replacing its data. onItemClicked reads from that same list.
 */
package com.zalratec.appcircle.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zalratec.btopbase.SearchActivity;
import com.zalratec.btopbase.adapter.SearchResultListAdapter;
import com.zalratec.btopbase.module.QAEntity;
import com.zalratec.btopbase.module.QAListEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;

import retrofit2.Response;

public class QASearchActivity extends SearchActivity {

	@Override
	protected void doSearchRequest(String keyWord, @Nullable Long cate) {
		// The user key is sent only when logged in, with null otherwise.
		netWorkServer.getQuestions(SPHelper.isLogin() ? userInfo.get_Akey() : null, 0, 0, keyWord)
				.enqueue(new OnNetworkResponse<QAListEntity>(this) {
					@Override
					public void onSuccess(Response<QAListEntity> response) {
						results = response.body().getDatas();
						if (adapter == null) {
							adapter = new SearchResultListAdapter(QASearchActivity.this,
									results);
							setAdapter();
						} else {
							adapter.setResults(results);
						}
					}
				});
	}

	@Override
	protected void onItemClicked(int position) {
		Intent it = new Intent(this, QADetailActivity.class);
		Bundle bundle = new Bundle();
		// Each result is cast to QAEntity and stored under the key that QADetailActivity reads in
		// initView.
		bundle.putSerializable("qaEntity_info", (QAEntity) results.get(position));
		it.putExtras(bundle);
		startActivity(it);
	}
}
