/*
 * Shows one question with its answers in a list, and lets the user post answers, like them and
 * open their comments. The question arrives as a serialized extra. initView reads it, builds the
 * list header from it and starts getQAAnswers. That response creates the adapter once and
 * afterwards only swaps its data. The answers list and tvQACount are shared by the network
 * callbacks, and onEditSend relies on tvQACount having been set by initListView. Answering and
 * liking check login first and open the router's login page otherwise.
 */
package com.zalratec.appcircle.index;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.QADetailListAdapter;
import com.zalratec.appcircle.databinding.QaDetailActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.QAAnswerEntity;
import com.zalratec.btopbase.module.QAAnswerEntityList;
import com.zalratec.btopbase.module.QAEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.DateUtil;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;

import java.util.ArrayList;

import retrofit2.Response;

public class QADetailActivity extends BTBaseActivity {
	private QaDetailActivityBinding binding;
	private QAEntity qaEntity;
	private QADetailListAdapter adapter;
	/**
	 * Replaced wholesale by each getQAAnswers response, and the adapter's click callbacks index
	 * into whichever list is current.
	 */
	private ArrayList<QAAnswerEntity> answers;
	/**
	 * Kept from the header so that a posted answer can refresh the reply and browse counts without
	 * rebuilding the header.
	 */
	private TextView tvQACount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.qa_detail_activity);
		binding.ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				QADetailActivity.this.onBackPressed();
			}
		});
		setInputListener(binding.getRoot());
		initView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so any OK result reloads the whole answer list, such as
		// returning from the comment screen opened with code 1.
		if (resultCode == Activity.RESULT_OK) {
			getQAAnswers();
		}
	}

	@Override
	protected void onEditSend(String editString) {
		super.onEditSend(editString);
		netWorkServer.addAnswer(userInfo.get_Akey(), qaEntity.getId(), editString).enqueue(new OnNetworkResponse<QAAnswerEntity>(this) {
			@Override
			public void onSuccess(Response<QAAnswerEntity> response) {
				// The reply count is raised locally rather than fetched again, so 3 replies become
				// 4, and the header text is rewritten below with the new value.
				qaEntity.setReplyCount(qaEntity.getReplyCount() + 1);
				// Before the first answer list has arrived there is nothing to append to, so the
				// full list is fetched instead.
				if (adapter == null) {
					getQAAnswers();
				} else {
					answers.add(response.body());
					adapter.setQaEntities(answers);
				}
				tvQACount.setText(String.format(resources.getString(R.string.qa_count_info),
						qaEntity.getReplyCount(), qaEntity.getBrowseCount()));
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Always reports OK to the caller on leaving, so a screen that started this one for a
		// result can refresh its counts.
		setResult(Activity.RESULT_OK);
		super.onBackPressed();
	}

	/**
	 * Initialize view.
	 * 初始化视图组件
	 */
	private void initView() {
		// Must run before initListView, which reads the question to fill the header; the key
		// matches the one QASearchActivity writes.
		qaEntity = (QAEntity) getIntent().getExtras().get("qaEntity_info");
		initListView();
		initPopWindow(resources.getString(R.string.qa_my_answer));
		binding.tvMyAnswer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (SPHelper.isLogin()) {
					showPopWindow(binding.tvMyAnswer);
				} else {
					Router.sharedRouter().open("btop://login/btlogin", QADetailActivity.this);
				}
			}
		});
	}

	/**
	 * Initialize ListView.
	 * 初始化ListView
	 */
	private void initListView() {
		View headerView = View.inflate(this, R.layout.qa_list_item, null);
		TextView tvTitle = headerView.findViewById(R.id.tv_qa_title);
		tvTitle.setText(qaEntity.getTitle());
		TextView tvInfo = headerView.findViewById(R.id.tv_qa_info);
		tvInfo.setText(qaEntity.getFromUser().getNickname() + " "
				+ DateUtil.getTimeString(qaEntity.getAddTime()));
		TextView tvDetail = headerView.findViewById(R.id.tv_qa_detail);
		tvDetail.setText(qaEntity.getContent());
		tvQACount = headerView.findViewById(R.id.tv_qa_count);
		tvQACount.setText(String.format(resources.getString(R.string.qa_count_info),
				qaEntity.getReplyCount(), qaEntity.getBrowseCount()));
		// Added before any adapter is set, and passing false keeps the header from being
		// selectable.
		binding.lvAnswer.addHeaderView(headerView, null, false);
		getQAAnswers();
	}

	/**
	 * Get Questions's answers.
	 * 获取问题的回答
	 */
	private void getQAAnswers() {
		netWorkServer.getAnswers(SPHelper.isLogin() ? userInfo.get_Akey() : "",
				qaEntity.getId()).enqueue(new OnNetworkResponse<QAAnswerEntityList>(this) {
			@Override
			public void onSuccess(Response<QAAnswerEntityList> response) {
				answers = response.body().getDatas();
				// The adapter and its click handlers are built on the first response only; later
				// responses hand the new list to the existing adapter.
				if (adapter == null) {
					adapter = new QADetailListAdapter(QADetailActivity.this,
							answers);
					adapter.setOnChildViewClick(new QADetailListAdapter.OnChildViewClick() {
						@Override
						public void onPraiseClick(int position) {
							// Liking works one way only: an answer already marked liked ignores
							// further taps.
							if (!answers.get(position).isLiked()) {
								addCommentLike(position);
							}
						}

						@Override
						public void onCommentClick(int position) {
							Intent it = new Intent(QADetailActivity.this, QACommentActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("answer_info", answers.get(position));
							it.putExtras(bundle);
							it.putExtra("answer_id", answers.get(position).getId());
							startActivityForResult(it, 1);
						}
					});
					binding.lvAnswer.setAdapter(adapter);
				} else {
					adapter.setQaEntities(answers);
				}
			}
		});
	}

	/**
	 * Add likes for comments by the current user.
	 * 当前用户对评论增加点赞数
	 */
	private void addCommentLike(int position) {
		if (!SPHelper.isLogin()) {
			Router.sharedRouter().open("btop://login/btlogin", this);
		} else {
			netWorkServer.addCommentLike(userInfo.get_Akey(), answers.get(position).getId())
					.enqueue(new OnNetworkResponse<Object>(this) {
						@Override
						public void onSuccess(Response<Object> response) {
							// The like is applied to the local entity instead of reloading, so a
							// count of 4 becomes 5 and the answer is marked liked before the list
							// redraws.
							int count = answers.get(position).getPraiseCount();
							answers.get(position).setLiked(true);
							answers.get(position).setPraiseCount(count + 1);
							adapter.notifyDataSetChanged();
						}
					});
		}
	}
}
