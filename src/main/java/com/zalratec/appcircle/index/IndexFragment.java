/*
 * Builds the home tab: a banner carousel, a two-column grid of columns, a hot article list, one
 * video and one question, plus "more" links to the full list screens. One home content request
 * fills the fields bannerInfo, articles, columns, hotQA and videoEntity, and the set*View methods
 * then read those fields to fill the views. The same request runs once when the view is created
 * and again on each pull-to-refresh. Click listeners read the fields when tapped, so a later
 * refresh changes where they lead. The host activity must be a BTMainActivity, because each
 * response is also stored on it.
 */
package com.zalratec.appcircle.index;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.adapter.ColumnGVAdapter;
import com.zalratec.appcircle.adapter.HotArticleAdapter;
import com.zalratec.appcircle.databinding.IndexFragmentBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.module.BannerEntity;
import com.zalratec.btopbase.module.IndexInfoList;
import com.zalratec.btopbase.module.InfoTableEntity;
import com.zalratec.btopbase.module.QAEntity;
import com.zalratec.btopbase.module.VideoEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.utils.StringHelper;
import com.zalratec.btopbase.view.YouthImageLoader;
import com.zalratec.guest.ui.BTMainActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class IndexFragment extends BTBaseFragment {

    /**
     * Sent as the first argument of the home content request in indexContent.
     */
    public static final int HOME_STAY_GUEST = 0;
    private IndexFragmentBinding binding;
    /**
     * Request code for opening an article's detail screen, so the returning result can be told
     * apart.
     */
    public static final int ARTICLE_REQUEST = 1001;
    /**
     * Bundle key under which a tapped article is passed to the detail screen.
     */
    private String info_key = "article_info";
    private ArrayList<BannerEntity> bannerInfo;
    private ArrayList<ArticleEntity> articles;
    /**
     * Replaced as a whole on each successful response; the grid click listener indexes into
     * whatever list is current at tap time.
     */
    public ArrayList<InfoTableEntity> columns;
    private QAEntity hotQA;
    private VideoEntity videoEntity;
    private HotArticleAdapter articleAdapter;
    /**
     * Rebuilt by setColumnGV on every successful response rather than updated in place.
     */
    public ColumnGVAdapter gvAdapter;

    @Override
    public int setViewId() {
        return R.layout.index_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated through data binding, and initView runs only after binding is
        // assigned, because every step in initView goes through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.index_fragment, container, false);
        initView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void initView(View v) {
        bannerInfo = new ArrayList<>();
        articles = new ArrayList<>();
        columns = new ArrayList<>();
        binding.banner.setIndicatorGravity(6);
        binding.banner.setImageLoader(new YouthImageLoader());
        binding.banner.setBannerStyle(5);
        binding.srlRefresh.setColorSchemeColors(activity.resources.getColor(R.color.btbase_color_main));
        binding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull passes true so that whichever callback finishes the request also stops
                // the spinner.
                getIndexInfo(true);
            }
        });
        // The first load passes false because no spinner was started by a pull, so none of the
        // callbacks touches it.
        getIndexInfo(false);
        binding.tvArticleLookupMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(activity, ArticleListActivity.class);
                startActivity(it);
            }
        });
        binding.tvVideoLookupMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(activity, VideoListActivity.class);
                startActivity(it);
            }
        });
        binding.tvQaLookupMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(activity, HotQAActivity.class);
                startActivity(it);
            }
        });
        binding.tvColumnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(activity, ColumnListActivity.class);
                startActivity(it);
            }
        });
    }

    /**
     * Stays true from the swipe until onSuccess, shouldInterceptError or onFailure clears the
     * spinner for that refresh.
     */
    public boolean isRefreshing() {
        return binding.srlRefresh.isRefreshing();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The carousel plays only while the fragment is started; onStop halts it again.
        binding.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.banner.stopAutoPlay();
    }

    /**
     * The home page's request, which BTMainActivity also makes when it opens on another tab. The
     * account key is sent only when logged in, otherwise null.
     */
    public static Call<IndexInfoList> indexContent(Context context) {
        return BTBaseActivity.netWorkServer.getIndexContent(HOME_STAY_GUEST, "zh", SPHelper.isLogin() ? BTBaseActivity.userInfo.get_Akey() : null, StringHelper.getVersion(context));
    }

    /**
     * The views are filled only in onSuccess.
     */
    public void getIndexInfo(final boolean isRefresh) {
        // On a refresh, each outcome clears the spinner. onSuccess does it after the views are
        // filled, and the two error callbacks do it before deferring to the base handling.
        indexContent(activity).enqueue(new OnNetworkResponse<IndexInfoList>(this) {
            @Override
            public void onSuccess(Response<IndexInfoList> response) {
                ((BTMainActivity) activity).indexInfoList = response.body();
                // A null banner list keeps the previous banners. Questions and videos likewise
                // keep the previous item when they are null or empty.
                if (response.body().getBanners() != null) {
                    bannerInfo = response.body().getBanners();
                }
                if (response.body().getQuestions() != null && !response.body().getQuestions().isEmpty()) {
                    // Only the first question and the first video of each list are shown.
                    hotQA = response.body().getQuestions().get(0);
                }
                if (response.body().getVideos() != null && !response.body().getVideos().isEmpty()) {
                    videoEntity = response.body().getVideos().get(0);
                }
                // Articles and columns are replaced even when null; setNoteView skips a null list,
                // but setColumnGV passes columns straight to its adapter.
                articles = response.body().getArticles();
                columns = response.body().getTabs();
                // The fields must be assigned above before this point, since each set method reads
                // them rather than the response.
                setBannerView();
                setColumnGV();
                setNoteView();
                setVideoView();
                setQAView();
                if (isRefresh) {
                    binding.srlRefresh.setRefreshing(false);
                }
            }

            @Override
            public boolean shouldInterceptError(Response<IndexInfoList> response) {
                if (isRefresh) {
                    binding.srlRefresh.setRefreshing(false);
                }
                return super.shouldInterceptError(response);
            }

            @Override
            public void onFailure(Call<IndexInfoList> call, Throwable t) {
                if (isRefresh) {
                    binding.srlRefresh.setRefreshing(false);
                }
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Sizes the grid by hand to the full height of all its rows, then wires taps to open a column.
     */
    private void setColumnGV() {
        gvAdapter = new ColumnGVAdapter(columns, activity);
        int height = gvAdapter.getItemHeight();
        ViewGroup.LayoutParams lm = binding.gvColumn.getLayoutParams();
        binding.gvColumn.setHorizontalSpacing(BitmapHelper.dp2px(activity, 5));
        binding.gvColumn.setVerticalSpacing(BitmapHelper.dp2px(activity, 5));
        // two columns per row, rounded up
        int row = gvAdapter.getCount() / 2 + gvAdapter.getCount() % 2;
        // With five columns, row is 5/2 + 5%2 = 3, so the height is 3 item heights plus 3
        // spacings, one spacing per row including the last.
        lm.height = (height * row) + binding.gvColumn.getVerticalSpacing() * row;
        binding.gvColumn.setLayoutParams(lm);
        binding.gvColumn.setAdapter(gvAdapter);
        binding.gvColumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A column that needs authorisation sends a logged-out user to the login route
                // instead of the column screen.
                if(columns.get(position).isNeedAuth() && !SPHelper.isLogin()) {
                    Router.sharedRouter().open("btop://login/btlogin");
                } else {
                    Intent it = new Intent(activity, ColumnActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("column_info", columns.get(position));
                    it.putExtras(bundle);
                    startActivity(it);
                }
            }
        });
    }

    /**
     * Builds the image and title lists in bannerInfo order, so the click position maps straight
     * back to the same bannerInfo entry.
     */
    private void setBannerView() {
        ArrayList<String> bannerImages = new ArrayList<>();
        ArrayList<String> bannerTitles = new ArrayList<>();
        for (int i = 0; i < bannerInfo.size(); i++) {
            bannerImages.add(bannerInfo.get(i).getImg_url());
            bannerTitles.add(bannerInfo.get(i).getTitle());
        }

        binding.banner.setImages(bannerImages);
        binding.banner.setBannerTitles(bannerTitles);
        // Each slide stays 2000 ms before the next.
        binding.banner.setDelayTime(2000);
        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                Map<String, String> map = new HashMap<>();
                // The banner title is recorded under this key, while the article list click below
                // records the numeric id.
                map.put("文章id", bannerInfo.get(position).getTitle());
                MobclickAgent.onEvent(activity, "HomeArticleClick", map);
                bundle.putString("url", bannerInfo.get(position).getUrl());
                bundle.putString("title", bannerInfo.get(position).getTitle());
                bundle.putString("share_title", bannerInfo.get(position).getShare_title());
                bundle.putString("share_content", bannerInfo.get(position).getShare_content());
                // Sharing is turned on only when is_share equals 1; any other value gives false.
                bundle.putBoolean("share",bannerInfo.get(position).getIs_share() == 1);
                bundle.putString("img_url", bannerInfo.get(position).getShare_img());
                bundle.putBoolean("indexFragment", true);
                Router.sharedRouter().open("btop://web/btTitleWebActivity", bundle);
            }
        });
        // Called after the images, titles and listener are set, so the carousel starts with the
        // new content.
        binding.banner.start();
    }

    private void setVideoView() {
        // With no video received yet, the video views keep their layout defaults and get no click
        // handler.
        if (videoEntity != null) {
            binding.sdvVideo.setImageURI(Uri.parse(videoEntity.getPreUrl()));
            binding.tvVideoName.setText(videoEntity.getName());
            binding.tvVideoCount.setText(String.format(activity.resources.getString(R.string.video_play_count), videoEntity.getViewCount()));
            binding.sdvVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("video_info", videoEntity);
                    bundle.putString("media_type", "videoondemand");
                    bundle.putString("decode_type", "software");
                    Router.sharedRouter().open("btop://live/video/player", bundle, activity);
                }
            });
        }
    }

    /**
     * Fixes the list height by hand at 80 dp per row plus one divider between each pair of rows.
     */
    private void setNoteView() {
        if (articles != null && !articles.isEmpty()) {
            articleAdapter = new HotArticleAdapter(articles, activity);
            int singleHeight = BitmapHelper.dp2px(activity, 80);
            ViewGroup.LayoutParams pm = binding.lvHotNote.getLayoutParams();
            // With 3 articles, and 80 dp giving 240 px, the height is 720 px plus 2 divider
            // heights.
            int listHeight = singleHeight * articleAdapter.getCount() + binding.lvHotNote.getDividerHeight() * (articleAdapter.getCount() - 1);
            pm.height = listHeight;
            binding.lvHotNote.setLayoutParams(pm);
            binding.lvHotNote.setAdapter(articleAdapter);
            binding.lvHotNote.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    Map<String, String> map = new HashMap<>();
                    // The empty-string concatenation turns the numeric id into the string value
                    // the event map needs.
                    map.put("文章id", "" + articles.get(position).getId());
                    MobclickAgent.onEvent(activity, "GoodArticleClick", map);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(info_key, articles.get(position));
                    Router.sharedRouter().openForResult("btop://app/article/detail", ARTICLE_REQUEST, bundle, activity);
                }
            });
        }
    }

    private void setQAView() {
        // Without a question, the title, content and click handler stay unset.
        if (hotQA != null) {
            binding.tvHotQaTitle.setText(hotQA.getTitle());
            binding.tvHotQaContent.setText(hotQA.getContent());
            binding.llQaDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(activity, QADetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("qaEntity_info", hotQA);
                    it.putExtras(bundle);
                    startActivity(it);
                }
            });
        }
    }

}
