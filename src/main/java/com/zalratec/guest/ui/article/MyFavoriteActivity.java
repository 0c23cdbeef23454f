/*
 * Hosts an article fragment and a video fragment in R.id.fl_content and switches between them with
 * two tab clicks. The shared manager, cancel and delete buttons are routed to whichever fragment
 * currentType marks as current. Switching tabs hides the current fragment and shows the target,
 * adding it only on its first visit, so each fragment is added once and kept. Selection mode is
 * held in underManagerMode and pushed to the fragments through onManagerModeChangedListener.
 * Switching tabs while in selection mode turns that mode off in both fragments.
 */
package com.zalratec.guest.ui.article;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainActivityFavoriteListBinding;

import java.util.ArrayList;

public class MyFavoriteActivity extends BTBaseActivity {

	private BtmainActivityFavoriteListBinding binding;
	private boolean underManagerMode = false;
	/**
	 * Emptied on tab switch and on cancel.
	 */
	private ArrayList<Integer> selectedItems;

	/**
	 * The two values of currentType, which picks the fragment that each shared button acts on.
	 */
	private final int ARTICLE_TYPE = 0;
	private final int VIDEO_TYPE = 1;
	private int currentType = ARTICLE_TYPE;

	private CollectionArticleFragment articleFragment;
	private CollectionVideoFragment videoFragment;
	private FragmentManager fragmentManager;
	private BTBaseFragment currentFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.btmain_activity_favorite_list);
		initView();
	}

	private void initView() {

		articleFragment = new CollectionArticleFragment();
		videoFragment = new CollectionVideoFragment();
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.fl_content, articleFragment);
		// commitAllowingStateLoss commits even after the activity state has been saved, at the
		// cost that this transaction may be lost if that state is restored.
		transaction.commitAllowingStateLoss();
		currentFragment = articleFragment;

		selectedItems = new ArrayList<>();
		binding.rlArticle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicking the tab that is already current does nothing.
				if (currentType != ARTICLE_TYPE) {
					currentType = ARTICLE_TYPE;
					setSelectorView();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					// The article and video tabs use mirrored slide animations, so the content
					// moves in the direction of the tab clicked.
					transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
					if (currentFragment != null) {
						transaction.hide(currentFragment);
					}

					// Hide and show, rather than replace, keep each fragment's view and state
					// while the other tab is visible.
					if (articleFragment.isAdded()) {
						transaction.show(articleFragment);
					} else {
						transaction.add(R.id.fl_content, articleFragment);
					}
					currentFragment = articleFragment;
					transaction.commitAllowingStateLoss();
					selectedItems.clear();
					// Leaving the video tab in selection mode tells the video fragment directly;
					// changeManagerMode then tells the now-current article fragment and hides the
					// option bar.
					if (underManagerMode) {
						underManagerMode = false;
						videoFragment.onManagerModeChangedListener(underManagerMode);
						changeManagerMode();
					}
				}
			}
		});

		binding.rlVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (currentType != VIDEO_TYPE) {
					currentType = VIDEO_TYPE;
					setSelectorView();
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_left_out);
					if (currentFragment != null) {
						transaction.hide(currentFragment);
					}
					if (videoFragment.isAdded()) {
						transaction.show(videoFragment);
					} else {
						transaction.add(R.id.fl_content, videoFragment);
					}
					currentFragment = videoFragment;
					transaction.commitAllowingStateLoss();
					selectedItems.clear();
					if (underManagerMode) {
						underManagerMode = false;
						// Mirror of the article branch: the article fragment being left is told
						// directly, and changeManagerMode handles the video fragment.
						articleFragment.onManagerModeChangedListener(underManagerMode);
						changeManagerMode();
					}
				}
			}
		});

		binding.tvManager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The option bar is not shown here; in this class it becomes visible only through
				// showOption, since changeManagerMode is only reached after the flag is set to
				// false.
				if (!underManagerMode) {
					underManagerMode = true;
					if (currentType == ARTICLE_TYPE) {
						articleFragment.onManagerModeChangedListener(underManagerMode);
					} else {
						videoFragment.onManagerModeChangedListener(underManagerMode);
					}
				}
			}
		});

		binding.tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				underManagerMode = false;
				selectedItems.clear();
				binding.rlOption.setVisibility(View.GONE);
				// Cancel hides the option bar itself and tells only the current fragment.
				if (currentType == ARTICLE_TYPE) {
					articleFragment.onManagerModeChangedListener(underManagerMode);
				} else {
					videoFragment.onManagerModeChangedListener(underManagerMode);
				}
			}
		});
		binding.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletion is left to the current fragment, which holds its own list and ticks.
				if (currentType == ARTICLE_TYPE) {
					articleFragment.deleteSelectedItems();
				} else {
					videoFragment.deleteSelectedItems();
				}
			}
		});
		binding.ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Highlights the current tab with its flag view and the main color and greys out the other
	 * tab.
	 */
	private void setSelectorView() {
		if (currentType == ARTICLE_TYPE) {
			binding.viewArticleFlag.setVisibility(View.VISIBLE);
			binding.tvArticle.setTextColor(resources.getColor(R.color.btbase_color_main));
			binding.viewVideoFlag.setVisibility(View.GONE);
			binding.tvVideo.setTextColor(resources.getColor(R.color.material_grey_600));
		} else {
			binding.viewArticleFlag.setVisibility(View.GONE);
			binding.tvArticle.setTextColor(resources.getColor(R.color.material_grey_600));
			binding.viewVideoFlag.setVisibility(View.VISIBLE);
			binding.tvVideo.setTextColor(resources.getColor(R.color.btbase_color_main));
		}
	}

	/**
	 * Passes the current flag to the active tab's fragment. The option bar is shown or hidden
	 * to match the flag.
	 */
	private void changeManagerMode() {
		binding.rlOption.setVisibility(underManagerMode ? View.VISIBLE : View.GONE);
		if (currentType == VIDEO_TYPE) {
			videoFragment.onManagerModeChangedListener(underManagerMode);
		} else {
			articleFragment.onManagerModeChangedListener(underManagerMode);
		}
	}

	/**
	 * Public, so a caller outside this class can set the flag and show or hide the option bar
	 * without notifying either fragment.
	 */
	public void showOption(boolean isManagerMode) {
		underManagerMode = isManagerMode;
		binding.rlOption.setVisibility(isManagerMode ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
