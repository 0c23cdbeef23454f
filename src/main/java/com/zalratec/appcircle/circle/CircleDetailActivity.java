/*
 * Shows one circle: a header with its name, description, image, member count and join state, a
 * list of notices, and a paged list of feeds that users can like, comment on and open pictures
 * from. onCreate reads the circle extras, wires pull-to-refresh and load-more, then calls
 * getCircleInfo, whose successful responses replace circleEntity and circleBriefInfo and hand them
 * to initFeedView. initFeedView builds the header and both adapters on its first run and only
 * swaps in new data after that. The paging fields are shared by the swipe listeners and the
 * network callbacks. Clicks on a feed store a reply target in fields that onEditSend later passes
 * to sendComment.
 */
package com.zalratec.appcircle.circle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.circle.CircleDetailNoteListAdapter;
import com.zalratec.appcircle.adapter.circle.CircleDetailRecyclerAdapter;
import com.zalratec.appcircle.databinding.CircleDetailActivityBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.CircleBriefInfo;
import com.zalratec.btopbase.module.CircleBriefInfoList;
import com.zalratec.btopbase.module.CircleDataInfo;
import com.zalratec.btopbase.module.CircleEntity;
import com.zalratec.btopbase.module.CircleNoteEntity;
import com.zalratec.btopbase.module.UpLoadResultEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.BottomMenuDialog;
import com.zalratec.btopbase.view.LoadMoreRefreshLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class CircleDetailActivity extends BTBaseActivity {
    private CircleDetailActivityBinding binding;
    private CircleBriefInfo circleBriefInfo;
    /**
     * Stays -1 when the intent has no "circle_id" extra.
     */
    private long circleId;
    private ArrayList<CircleDataInfo> friendFeeds;
    private ArrayList<CircleNoteEntity> notes;
    private CircleDetailRecyclerAdapter feedListAdapter;
    private CircleDetailNoteListAdapter noteListAdapter;
    /**
     * Zero-based index of the last page requested; totalPage starts at 1, so load-more does
     * nothing until a response reports more pages.
     */
    private int currentPage = 0;
    private int totalPage = 1;
    private CircleEntity circleEntity;
    private final int PUBLISH_FEED = 1;
    private final int INVITE_RQ = 2;
    /**
     * When true, back navigation opens the main screen instead of returning to the caller.
     */
    private boolean isFromMain = false;
    /**
     * Null until the first successful fetch, so code that updates the member count checks it
     * first; initFeedView points it at the activity's own binding.
     */
    private CircleDetailActivityBinding headBinding;
    /**
     * Stays null until initFeedView's first run, and that null check is what makes the header set
     * up only once.
     */
    private View noteAreaView;
    private ListView noteList;
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Reply target that the comment click handlers fill in and sendComment reads once text is
     * sent: isComment marks a comment on the feed itself, and position is the feed's index in
     * friendFeeds.
     */
    private boolean isComment;
    private long feedId;
    private long commentId;
    private int position;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.circle_detail_activity);
        circleId = getIntent().getLongExtra("circle_id", -1);
        // May be null, which is why the bottom menu handlers check it; each successful fetch
        // replaces it with the server's copy.
        circleBriefInfo = (CircleBriefInfo) getIntent().getExtras().get("circle_info");
        initBottomBtn();
        binding.ivNewNote.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                bottomMenuDialog.show();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.lmfFeeds.setColorSchemeColors(resources.getColor(R.color.btbase_color_main));
        // Load-more asks for the next page only while one exists; for example, with totalPage 3
        // and currentPage 2 the increment gives 3, which is rolled back and the footer loader is
        // stopped without a request.
        binding.lmfFeeds.setOnLoadListener(new LoadMoreRefreshLayout.OnLoadListener() {
            @Override public void onLoad() {
                currentPage++;
                if (currentPage >= totalPage) {
                    currentPage--;
                    binding.lmfFeeds.setLoading(false);
                } else {
                    getCircleInfo(false);
                    // rlRootView stays visible until the load-more request ends, and every outcome
                    // of getCircleInfo hides it again.
                    binding.rlRootView.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.lmfFeeds.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // A refresh always restarts from the first page, so the feed list is replaced
                // rather than extended.
                currentPage = 0;
                getCircleInfo(true);
            }
        });
        isFromMain = getIntent().getBooleanExtra("is_from_main", false);
        initPopWindow(getString(R.string.circle_comment));
        setInputListener(binding.getRoot());
        initView();
        // The first load goes through the refresh path, so only the spinner state changes and the
        // list is built fresh.
        getCircleInfo(true);
    }

    /**
     * When the screen was not opened from the main screen, RESULT_OK goes back to the caller
     * before the normal back handling.
     */
    @Override public void onBackPressed() {
        if (isFromMain) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", 1);
            Router.sharedRouter().open("btop://app/main", bundle);
            finish();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PUBLISH_FEED) {
                // A published feed is shown by reloading from the first page, as a refresh does.
                currentPage = 0;
                getCircleInfo(true);
            } else if (requestCode == INVITE_RQ) {
                // After a successful invite the member count is raised by one locally, with no
                // refetch; the next fetch overwrites it with the server value.
                circleBriefInfo.setFollowCount(circleBriefInfo.getFollowCount() + 1);
                if (headBinding != null) {
                    headBinding.tvCirclePersons.setText(circleBriefInfo.getFollowCount() + "人");
                }
            }
        }
    }

    /**
     * Builds the two-item bottom menu. Both items need circleBriefInfo and require the user to
     * have joined; while it is null, a tap does nothing and the dialog stays open.
     */
    private void initBottomBtn() {
        bottomMenuDialog = new BottomMenuDialog.Builder(this).setCanCancel(true)
                .addMenu(R.string.circle_invite, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (circleBriefInfo != null) {
                            if (!circleBriefInfo.isFollow()) {
                                showMsg(R.string.circle_no_join_note);
                                bottomMenuDialog.dismiss();
                            } else {
                                Intent it = new Intent(CircleDetailActivity.this,
                                        CircleInviteActivity.class);
                                // Invite takes the id from circleBriefInfo, while publish below
                                // uses the circleId extra.
                                it.putExtra("circle_id", circleBriefInfo.getId());
                                startActivityForResult(it, INVITE_RQ);
                                bottomMenuDialog.dismiss();
                            }
                        }
                    }
                })
                .addMenu(R.string.circle_publish_note, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        if (circleBriefInfo != null) {
                            if (!circleBriefInfo.isFollow()) {
                                showMsg(R.string.circle_no_join_note);
                                bottomMenuDialog.dismiss();
                            } else {
                                // Publishing also requires a login; without one the login route
                                // opens instead of the publish screen.
                                if (!SPHelper.isLogin()) {
                                    Router.sharedRouter()
                                            .open("btop://login/btlogin", CircleDetailActivity.this);
                                    bottomMenuDialog.dismiss();
                                } else {
                                    Intent it = new Intent(CircleDetailActivity.this,
                                            CirclePublishActivity.class);
                                    it.putExtra("circle_id", circleId);
                                    startActivityForResult(it, PUBLISH_FEED);
                                    bottomMenuDialog.dismiss();
                                }
                            }
                        }
                    }
                })
                .create();
    }

    /**
     * Fetches page currentPage of the circle. The user key is sent only when logged in, and
     * isRefresh decides whether the loaded page replaces the list or is added after it.
     */
    private void getCircleInfo(final boolean isRefresh) {
        netWorkServer.getCircleInfo(SPHelper.isLogin() ? userInfo.get_Akey() : null, circleId,
                currentPage).enqueue(new OnNetworkResponse<CircleEntity>(this) {
            @Override public void onSuccess(Response<CircleEntity> response) {
                // A refresh only stops the pull spinner. A load-more puts the feeds shown so far
                // before the new page, stops the footer loader and hides rlRootView, which onLoad
                // showed.
                if (isRefresh) {
                    binding.lmfFeeds.setRefreshing(false);
                } else {
                    // The earlier feeds go in front of the new page; for example, 20 shown feeds
                    // plus a second page of 10 give a list of 30, oldest first, which initFeedView
                    // then reads back as friendFeeds.
                    response.body().getData().addAll(0, friendFeeds);
                    binding.lmfFeeds.setLoading(false);
                    binding.rlRootView.setVisibility(View.GONE);
                }
                circleEntity = response.body();
                circleBriefInfo = circleEntity.getCircle();
                // Taking totalPage from every response lets onLoad's bound follow the server's
                // page count.
                totalPage = response.body().getTotalPage();
                if (headBinding != null) {
                    headBinding.tvCirclePersons.setText(circleBriefInfo.getFollowCount() + "人");
                }
                binding.llHeader.setFocusable(true);
                binding.llHeader.setFocusableInTouchMode(true);
                binding.llHeader.requestFocus();
                initFeedView();
            }

            @Override public void onFailure(Call<CircleEntity> call, Throwable t) {
                if (isRefresh) {
                    binding.lmfFeeds.setRefreshing(false);
                } else {
                    // Undoing the increment from onLoad makes the next load-more ask for the same
                    // page again; for example, a failed page 2 sets currentPage back to 1.
                    currentPage--;
                    binding.lmfFeeds.setLoading(false);
                    binding.rlRootView.setVisibility(View.GONE);
                }
                super.onFailure(call, t);
            }

            // Error responses get the same cleanup as a failure, so the spinner, footer loader and
            // page counter are never left in their loading state.
            @Override public boolean shouldInterceptError(Response<CircleEntity> response) {
                if (isRefresh) {
                    binding.lmfFeeds.setRefreshing(false);
                } else {
                    currentPage--;
                    binding.lmfFeeds.setLoading(false);
                    binding.rlRootView.setVisibility(View.GONE);
                }
                return super.shouldInterceptError(response);
            }
        });
    }

    private void initView() {
        binding.cbJoin.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                joinOrExitCircle();
            }
        });
    }

    /**
     * Without a login the click has already toggled the checkbox, so it is toggled back and the
     * login route opens. Otherwise the same enterCircle call serves both joining and leaving, and
     * the local isFollow value decides which way the UI flips.
     */
    private void joinOrExitCircle() {
        if (!SPHelper.isLogin()) {
            Router.sharedRouter().open("btop://login/btlogin", this);
            binding.cbJoin.setChecked(!binding.cbJoin.isChecked());
        } else {
            netWorkServer.enterCircle(userInfo.get_Akey(), circleId)
                    .enqueue(new OnNetworkResponse<CircleBriefInfoList>(this) {
                        @Override
                        public void onSuccess(Response<CircleBriefInfoList> response) {
                            if (circleBriefInfo.isFollow()) {
                                binding.cbJoin.setChecked(false);
                                binding.cbJoin.setText(getString(R.string.circle_join));
                                // Leaving lowers the count by one and hides the join-days text.
                                circleBriefInfo.setFollowCount(circleBriefInfo.getFollowCount() - 1);
                                circleBriefInfo.setFollow(false);
                                if (headBinding != null) {
                                    headBinding.tvJoinDays.setVisibility(View.GONE);
                                    headBinding.tvCirclePersons.setText(
                                            circleBriefInfo.getFollowCount() + "人");
                                }
                            } else {
                                circleBriefInfo.setFollow(true);
                                circleBriefInfo.setFollowCount(circleBriefInfo.getFollowCount() + 1);
                                binding.cbJoin.setChecked(true);
                                binding.cbJoin.setText(resources.getString(R.string.circle_exit));
                                if (headBinding != null) {
                                    headBinding.tvJoinDays.setVisibility(View.VISIBLE);
                                    // A fresh join shows 1 as the number of joined days instead of
                                    // a server value.
                                    headBinding.tvJoinDays.setText(
                                            String.format(getString(R.string.circle_join_days), 1));
                                    headBinding.tvCirclePersons.setText(
                                            circleBriefInfo.getFollowCount() + "人");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Reads feeds and notes from the latest circleEntity. The name, description, image and join
     * state are written only on the first call, and later calls just push the new lists into the
     * existing adapters.
     */
    private void initFeedView() {
        friendFeeds = circleEntity.getData();
        notes = circleEntity.getNotes();
        if (noteAreaView == null) {
            headBinding = binding;
            noteAreaView = headBinding.getRoot();
            headBinding.tvCircleDesc.setText(circleBriefInfo.getDesc());
            headBinding.tvCircleName.setText(circleBriefInfo.getName());
            headBinding.sdvCircleImg.setImageURI(Uri.parse(circleBriefInfo.getImg_url()));
            headBinding.tvCirclePersons.setText(circleBriefInfo.getFollowCount() + "人");
            if (circleBriefInfo.isFollow()) {
                headBinding.tvJoinDays.setVisibility(View.VISIBLE);
                headBinding.tvJoinDays.setText(
                        String.format(getString(R.string.circle_join_days), circleBriefInfo.getJoinDays()));
                binding.cbJoin.setChecked(true);
                binding.cbJoin.setText(resources.getString(R.string.circle_exit));
            } else {
                headBinding.tvJoinDays.setVisibility(View.GONE);
                binding.cbJoin.setChecked(false);
                binding.cbJoin.setText(getString(R.string.circle_join));
            }

            if (notes == null || notes.isEmpty()) {
                headBinding.llNoteArea.setVisibility(View.GONE);
            } else {
                headBinding.llNoteArea.setVisibility(View.VISIBLE);
            }
            noteListAdapter = new CircleDetailNoteListAdapter(notes, this);
            noteList = (ListView) noteAreaView.findViewById(R.id.lv_notes);
            // The note list gets a fixed height of one 40 dp row per note, for example 3 notes
            // give 120 dp, so every row shows without the list scrolling on its own; the height is
            // set only here, on the first call.
            int itemHeight = BitmapHelper.dp2px(this, 40);
            ViewGroup.LayoutParams pm = noteList.getLayoutParams();
            pm.height = noteListAdapter.getCount() * itemHeight;
            noteList.setLayoutParams(pm);
            noteList.setAdapter(noteListAdapter);
            noteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position,
                        long id) {
                    Bundle bundle = new Bundle();
                    // Opens the tapped note's URL in the web page route under a fixed title.
                    bundle.putString("url", notes.get(position).getUrl());
                    bundle.putString("title", "公告");
                    Router.sharedRouter().open("btop://web/btTitleWebActivity", bundle);
                }
            });
        } else {
            noteListAdapter.setNotes(notes);
        }
        if (feedListAdapter == null) {
            feedListAdapter = new CircleDetailRecyclerAdapter(friendFeeds, this);
            binding.rlvFeeds.setAdapter(feedListAdapter);
            // A single span with vertical orientation lays the feeds out as one column.
            StaggeredGridLayoutManager slManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            slManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            binding.rlvFeeds.setLayoutManager(slManager);
            feedListAdapter.setOnItemViewClickListener(
                    new CircleDetailRecyclerAdapter.OnItemViewClickListener() {
                        @Override public void onPraiseClicked(int pos) {
                            if (!SPHelper.isLogin()) {
                                Router.sharedRouter().open("btop://login/btlogin", CircleDetailActivity.this);
                            } else {
                                // A like is sent only for a feed the user has not liked yet;
                                // circleEntity.getData() is the same list as friendFeeds.
                                if (!circleEntity.getData().get(pos).isLiked()) {
                                    feedPraise(circleEntity.getData().get(pos).getId(), pos);
                                }
                            }
                        }

                        @Override public void onCommentClicked(int pos) {
                            if (!SPHelper.isLogin()) {
                                Router.sharedRouter().open("btop://login/btlogin", CircleDetailActivity.this);
                            } else {
                                isComment = true;
                                feedId = circleEntity.getData().get(pos).getId();
                                // A commentId of -1 with isComment true marks a comment on the
                                // feed itself rather than a reply.
                                commentId = -1L;
                                position = pos;
                                showPopWindow(binding.rlRootView);
                            }
                        }

                        @Override
                        public void onCommentListItemClicked(int pos, long feedId, long commentId) {
                            if (!SPHelper.isLogin()) {
                                Router.sharedRouter().open("btop://login/btlogin", CircleDetailActivity.this);
                            } else {
                                isComment = false;
                                // The qualified names are needed because the parameters hide the
                                // fields of the same name.
                                CircleDetailActivity.this.feedId = feedId;
                                CircleDetailActivity.this.commentId = commentId;
                                position = pos;
                                showPopWindow(binding.rlRootView);
                            }
                        }

                        @Override
                        public void onPicClicked(ArrayList<UpLoadResultEntity.ImageData> images, int position) {
                            // The preview gets the preview URL of each image, opened at the tapped
                            // index.
                            ArrayList<String> img = new ArrayList<String>();
                            for (int i = 0; i < images.size(); i++) {
                                img.add(images.get(i).getPreviewUrl());
                            }
                            startPreviewActivity(position, img);
                        }
                    });
        } else {
            feedListAdapter.setDataList(friendFeeds);
        }
    }

    /**
     * Sends the typed text to the target that the last comment click stored.
     */
    @Override protected void onEditSend(String editString) {
        super.onEditSend(editString);
        sendComment(feedId, commentId, editString);
    }

    /**
     * The position parameter hides the field, so the success handler updates the feed that was
     * liked, not the last comment target.
     */
    private void feedPraise(long id, final int position) {
        netWorkServer.feedLike(userInfo.get_Akey(), id).enqueue(new OnNetworkResponse<Object>(this) {
            @Override public void onSuccess(Response<Object> response) {
                // The like is shown locally at once (liked, count + 1), then the first page is
                // fetched again to match the server, as a refresh does.
                CircleDataInfo data = friendFeeds.get(position);
                friendFeeds.get(position).setLiked(true);
                friendFeeds.get(position).setLikeCount(data.getLikeCount() + 1);
                feedListAdapter.setDataList(friendFeeds);
                // Reloading from page 0 replaces any extra pages loaded so far with the first page
                // only.
                currentPage = 0;
                getCircleInfo(true);
            }
        });
    }

    private void sendComment(long feedId, long commentId, String content) {
        // A comment on the feed itself sends no parent comment id, and a reply sends the stored
        // commentId.
        netWorkServer.sendComment(userInfo.get_Akey(), feedId, isComment ? null : commentId, content)
                .enqueue(new OnNetworkResponse<CircleDataInfo.CommentEntity>(this) {
                    @Override
                    public void onSuccess(Response<CircleDataInfo.CommentEntity> response) {
                        // The comment the server returns is added to the stored feed's comments
                        // and the list is redrawn, without a refetch.
                        friendFeeds.get(position).getComments().add(response.body());
                        feedListAdapter.setDataList(friendFeeds);
                    }
                });
    }
}
