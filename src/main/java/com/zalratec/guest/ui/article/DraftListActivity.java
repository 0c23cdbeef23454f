/*
 * Shows locally stored article drafts in a two-column grid and lets the user tick drafts and
 * delete them. Drafts come from SPHelper.getDraftEntity, and the adapter reports each checkbox
 * change back so that ticked positions gather in selectedItems. The manager button enters
 * selection mode only when drafts exist. The delete button opens a confirm dialog that is built
 * once in initView. On confirm, the ticked drafts go to SPHelper.removeDraft, the list is reread
 * from SPHelper, and either the grid or the empty-state text is shown.
 */
package com.zalratec.guest.ui.article;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleDraftEntity;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.CustomDialog;
import com.zalratec.guest.R;
import com.zalratec.guest.adapter.DraftListAdapter;
import com.zalratec.guest.databinding.BtmainActivityDraftListBinding;

import java.util.ArrayList;

public class DraftListActivity extends BTBaseActivity {
	private BtmainActivityDraftListBinding binding;
	private boolean underManagerMode = false;
	/**
	 * Adapter positions of the ticked drafts, in tick order; resetManagerMode empties this on
	 * every mode change, so positions never outlive one selection session.
	 */
	private ArrayList<Integer> selectedItems;
	private DraftListAdapter adapter;
	private boolean isChanged;
	private ArrayList<ArticleDraftEntity> draftEntities;
	private CustomDialog deleteAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_draft_list);
		initView();
	}

	private void initView() {
		selectedItems = new ArrayList<>();
		draftEntities = SPHelper.getDraftEntity();
		// With no drafts no adapter is created, which is why the manager button below also checks
		// for drafts before calling resetManagerMode.
		if (draftEntities != null && !draftEntities.isEmpty()) {
			binding.tvNoData.setVisibility(View.GONE);
			binding.rvArticleTitle.setVisibility(View.VISIBLE);
			adapter = new DraftListAdapter(draftEntities, this, new DraftListAdapter.OnItemClick() {

				@Override
				public void onCbViewClick(int position, boolean isSelected) {
					if (isSelected) {
						selectedItems.add(position);
					} else {
						if (selectedItems.contains(position)) {
							// Boxing to Integer makes remove delete the value rather than the
							// element at that index; with [3, 0], unticking 0 removes the 0,
							// whereas remove(0) would drop the 3.
							selectedItems.remove(new Integer(position));
						}
					}
				}

				@Override
				public void onRootViewClick(int position) {
				}
			});
			binding.rvArticleTitle.setAdapter(adapter);
			binding.rvArticleTitle.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
					.VERTICAL));
		}
		initNoteDialog();
		binding.ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		binding.tvManager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!underManagerMode) {
					if (draftEntities != null && !draftEntities.isEmpty()) {
						resetManagerMode(true);
						// bringToFront raises the option bar above its sibling views so it is
						// drawn over the grid.
						binding.rlOption.bringToFront();
					}
				}
			}
		});

		binding.tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resetManagerMode(false);
			}
		});

		binding.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing ticked, a message is shown instead of the dialog, so the confirm
				// handler only runs with at least one ticked position.
				if (selectedItems == null || selectedItems.isEmpty()) {
					showMsg(R.string.delete_no_item_note);
				} else {
					deleteAlertDialog.show();
				}
			}
		});
	}

	private void initNoteDialog() {
		deleteAlertDialog = new CustomDialog.Builder(this).setMessage(R.string.draft_delete_note).setPositiveButton
				(R.string.btbase_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteAlertDialog.dismiss();
						ArrayList<ArticleDraftEntity> deleteDrafts = new ArrayList<ArticleDraftEntity>();
						// Ticked positions are turned into draft objects before anything is
						// removed, while the positions still match the list the user saw.
						for (int i = 0; i < selectedItems.size(); i++) {
							deleteDrafts.add(draftEntities.get(selectedItems.get(i)));
						}
						SPHelper.removeDraft(deleteDrafts);
						// The list is reread from storage after removal rather than edited in
						// place; a null result is treated as empty.
						draftEntities = SPHelper.getDraftEntity();
						if (draftEntities == null) {
							draftEntities = new ArrayList<ArticleDraftEntity>();
						}
						if (draftEntities != null && !draftEntities.isEmpty()) {
							adapter.setList(draftEntities, false);
						} else {
							binding.rvArticleTitle.setVisibility(View.GONE);
							binding.tvNoData.setVisibility(View.VISIBLE);
						}
						// Both dialog buttons end selection mode, which also clears selectedItems.
						resetManagerMode(false);
					}
				}).setNegativeButton(R.string.btbase_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteAlertDialog.dismiss();
				resetManagerMode(false);
			}
		}).create();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK result reloads drafts from SPHelper; any other result leaves the grid
		// untouched.
		if (resultCode == RESULT_OK) {
			draftEntities = SPHelper.getDraftEntity();
			if (draftEntities != null && !draftEntities.isEmpty()) {
				adapter.setList(draftEntities, false);
			} else {
				binding.rvArticleTitle.setVisibility(View.GONE);
				binding.tvNoData.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Switches the adapter and the option bar together and drops all ticked positions, since they
	 * belong to the previous selection session.
	 */
	private void resetManagerMode(boolean managerMode) {
		underManagerMode = managerMode;
		adapter.setUnderManagerMode(managerMode);
		binding.rlOption.setVisibility(underManagerMode ? View.VISIBLE : View.GONE);
		selectedItems.clear();
	}
}
