/*
 * Binds articles to cards in a RecyclerView: tapping a card opens the article's detail screen, and
 * tapping the praise icon sends a like or unlike request to the server. In manager mode each card
 * shows a checkbox that a tap toggles, and checked articles are gathered in a set that setMode and
 * the two-argument setArticles empty. When showCollected is true, only articles marked collected
 * are kept from any list given. Screens are started through the fragment when one was given, else
 * through the activity, so results return to whichever started them. An optional OnItemClick
 * callback hears taps, checks and likes.
 */
package com.zalratec.guest.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btoplogin.ui.BTLoginActivity;
import com.zalratec.guest.R;
import com.zalratec.guest.databinding.BtmainFragmentArticleItemBinding;
import com.zalratec.guest.ui.article.ArticleDetailActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import retrofit2.Response;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ViewHolder>{

    /**
     * Read only by the constructors and setArticles, so changing it directly does not refilter the
     * current list.
     */
    public boolean showCollected=false;
    /**
     * Used to inflate rows, size images, log analytics and start screens; the fragment
     * constructors take it from the fragment's activity.
     */
    private BTBaseActivity activity;
    private OnItemClick mOnItemClick;
    private ArrayList<ArticleEntity> articleList;
    /**
     * Null when an activity constructor is used, which makes screens start from the activity.
     */
    private BTBaseFragment fragment;
    private boolean underManagerMode=false;
    /**
     * Articles checked in manager mode; because it is a HashSet, membership depends on
     * ArticleEntity's equals and hashCode.
     */
    private HashSet<ArticleEntity> checkedArticles=new HashSet<ArticleEntity>();
    /**
     * Request codes passed to startActivityForResult for the detail screen and the login screen.
     */
    public static final int ARTICLE_REQUEST=1001;
    public static final int LOGIN_REQUEST=1002;

    /**
     * onRootViewClick fires before the detail screen opens, onCbViewClick after the checked set is
     * updated, and onLikeClick after a like request succeeds but before the like state flips.
     */
    public interface OnItemClick {
        public  void onRootViewClick(int position);

        public void onCbViewClick(int position, boolean isChecked);

        public void onLikeClick(int position);
    }

    /**
     * This constructor and the one taking only an activity leave showCollected false and set no
     * callback.
     */
    public ArticleListAdapter(ArrayList<ArticleEntity> articleList, BTBaseFragment fragment ){
        this.articleList=articleList;
        this.fragment=fragment;
        this.activity=fragment.activity;
    }

    public ArticleListAdapter(ArrayList<ArticleEntity> articleList, BTBaseFragment fragment, boolean showCollected, OnItemClick mOnItemClick ){
        // Filtering copies into a new list, so later changes to the caller's list are not seen;
        // without filtering the caller's list is shared.
        if(showCollected){
            this.articleList=new ArrayList<>();
            for(ArticleEntity article:articleList){
                if(article.isCollected())this.articleList.add(article);
            }
        }else{
            this.articleList=articleList;
        }
        this.fragment=fragment;
        this.activity=fragment.activity;
        this.showCollected=showCollected;
        this.mOnItemClick=mOnItemClick;
    }

    public ArticleListAdapter(ArrayList<ArticleEntity> articleList, BTBaseActivity activity){
        this.articleList=articleList;
        this.activity=activity;
    }

    public ArticleListAdapter(ArrayList<ArticleEntity> articleList, BTBaseActivity activity, boolean showCollected, OnItemClick mOnItemClick ){
        if(showCollected){
            this.articleList=new ArrayList<>();
            for(ArticleEntity article:articleList){
                if(article.isCollected())this.articleList.add(article);
            }
        }else{
            this.articleList=articleList;
        }
        this.activity=activity;
        this.showCollected=showCollected;
        this.mOnItemClick=mOnItemClick;
    }

    /**
     * Switching mode drops all checks and redraws every row so the checkboxes show or hide.
     */
    public void setMode(boolean underManagerMode){
        this.underManagerMode=underManagerMode;
        checkedArticles.clear();
        notifyDataSetChanged();
    }

    public void setArticles(ArrayList<ArticleEntity> articles){
        // A null list is ignored: the current articles stay and nothing is redrawn.
        if(articles!=null){
            if(showCollected){
                this.articleList=new ArrayList<>();
                for(ArticleEntity article:articles){
                    if(article.isCollected())this.articleList.add(article);
                }
            }else{
                this.articleList=articles;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Mode is set and checks are cleared before setArticles redraws; with a null list the mode
     * still changes but no redraw happens.
     */
    public void setArticles(ArrayList<ArticleEntity> articles,boolean underManagerMode){
        this.underManagerMode=underManagerMode;
        checkedArticles.clear();
        setArticles(articles);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is used only for its root view; the holder finds its views by id.
        BtmainFragmentArticleItemBinding v= DataBindingUtil.inflate(LayoutInflater.from(activity),R.layout.btmain_fragment_article_item,parent,false);
        ViewHolder holder = new ViewHolder(v.getRoot());

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set on every bind with this holder and position; in manager mode a tap toggles the
        // checkbox, whose own listener then updates the checked set.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(underManagerMode){
                    holder.cbDel.setChecked(!holder.cbDel.isChecked());
                }else{
                    // Logs a GoodArticleClick event carrying the article id before the detail
                    // screen opens.
                    Map<String,String> map=new HashMap<String, String>();
                    map.put("文章id",""+articleList.get(position).getId());
                    MobclickAgent.onEvent(activity,"GoodArticleClick",map);
                    if(mOnItemClick!=null){mOnItemClick.onRootViewClick(position);}
                    Intent it=new Intent(activity, ArticleDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("article_info",articleList.get(position));
                    it.putExtras(bundle);
                    // Starting from the fragment sends the ARTICLE_REQUEST result to the fragment
                    // rather than the activity.
                    if(fragment!=null)
                        fragment.startActivityForResult(it,ARTICLE_REQUEST);
                    else
                        activity.startActivityForResult(it,ARTICLE_REQUEST);
                }

            }
        });
        final ArticleEntity article=articleList.get(position);
        // Each bind writes the article's current position into the article itself.
        article.setIndex(position);
        if(!TextUtils.isEmpty(article.getImg())){
            holder.sdvImage.setImageURI(Uri.parse(article.getImg()));
        }else{
            // An empty path still sets a URI so the view does not keep showing a recycled card's
            // previous image.
            holder.sdvImage.setImageURI(Uri.parse(""));
        }
        holder.ivPraise.setImageResource(article.isLiked()?R.mipmap.btmain_praise_red:R.mipmap.btmain_praise_grey);
        holder.tvFlag.setText(article.getCategory());
        holder.tvTime.setText(article.getPublish_time());
        holder.tvPraiseCount.setText(""+article.getLike_num());
        holder.tvDesc.setText(article.getShort_content());
        holder.tvTitle.setText(article.getTitle());
        holder.ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes are ignored in manager mode and for articles still under review.
                if(!underManagerMode&&!article.isReviewing()){
                    if(SPHelper.isLogin()){
                        // The same call serves like and unlike, sending the logged-in user's key
                        // and the article id; the local state flips only when the request
                        // succeeds.
                        BTBaseActivity.netWorkServer.likeArticle(BTBaseActivity.userInfo.get_Akey(),article.getId()).enqueue(new OnNetworkResponse<Object>(activity) {
                            @Override
                            public void onSuccess(Response<Object> response) {
                                Map<String,String> map=new HashMap<String, String>();
                                if(mOnItemClick!=null){mOnItemClick.onLikeClick(position);}
                                // Example: an unliked article with 4 likes becomes liked with 5; a
                                // second successful tap returns it to unliked with 4, logged under
                                // the unlike key.
                                if(!article.isLiked()){
                                    article.setLiked(true);
                                    article.setLike_num(article.getLike_num()+1);
                                    map.put("文章id",""+article.getId());
                                    map.put("点赞",""+article.getId());
                                    MobclickAgent.onEvent(activity,"GoodArticleLike",map);
                                }else{
                                    article.setLiked(false);
                                    article.setLike_num(article.getLike_num()-1);
                                    map.put("文章id",""+article.getId());
                                    map.put("取消点赞",""+article.getId());
                                    MobclickAgent.onEvent(activity,"GoodArticleLike",map);
                                }
                                // Redraws all rows so the praise icon and count show the flipped
                                // state.
                                notifyDataSetChanged();
                            }
                        });
                    }else{
                        // When not logged in, no request is sent and the login screen opens with
                        // LOGIN_REQUEST.
                        if(fragment!=null){
                            fragment.startActivityForResult(new Intent(activity, BTLoginActivity.class),LOGIN_REQUEST);
                        }else{
                            activity.startActivityForResult(new Intent(activity, BTLoginActivity.class),LOGIN_REQUEST);
                        }
                    }

                }

            }
        });

        holder.cbDel.setOnCheckedChangeListener(null);
        if(underManagerMode){
            holder.cbDel.setVisibility(View.VISIBLE);
            // The previous listener is removed first, so showing the article's own state reports
            // nothing.
            holder.cbDel.setChecked(checkedArticles.contains(article));
        }else{
            holder.cbDel.setVisibility(View.GONE);
        }

        // Attached only after the stored state is shown, so only later changes reach the set and
        // the callback, including toggles made by a row tap.
        holder.cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkedArticles.add(article);
                }else{
                    checkedArticles.remove(article);
                }
                if(mOnItemClick!=null){mOnItemClick.onCbViewClick(position,isChecked);}
            }
        });

        // Articles under review show a faded review label.
        if(article.isReviewing()){
            holder.tvReviewStatus.setVisibility(View.VISIBLE);
            holder.tvReviewStatus.setAlpha(0.6f);
        }else{
            holder.tvReviewStatus.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        return articleList==null?0:articleList.size();
    }

    /**
     * An inner class so it can use the adapter's activity to measure the screen; each holder fixes
     * its image height once, when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public View root;
        public SimpleDraweeView sdvImage;
        public TextView tvDesc,tvTitle,tvPraiseCount,tvTime,tvFlag,tvReviewStatus;
        public ImageView ivPraise;
        public CheckBox cbDel;

        public ViewHolder(View itemView) {
            super(itemView);
            root=itemView;
            sdvImage=(SimpleDraweeView) itemView.findViewById(R.id.sdv_title_image);
            int w=((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            // The height is three eighths of the screen width minus 5 dp on each side; if 5 dp is
            // 15 px on a 1080 px screen, (1080 - 30) * 3 / 8 = 393 px after integer division.
            int h=(w-BitmapHelper.dp2px(activity,5)*2)*3/8;
            RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,h);
            sdvImage.setLayoutParams(lp);
            tvTitle=(TextView) itemView.findViewById(R.id.tv_title);
            tvDesc=(TextView) itemView.findViewById(R.id.tv_desc);
            ivPraise=(ImageView)itemView.findViewById(R.id.iv_praise);
            tvPraiseCount=(TextView) itemView.findViewById(R.id.tv_praise_count);
            tvTime=(TextView) itemView.findViewById(R.id.tv_time);
            tvFlag=(TextView) itemView.findViewById(R.id.tv_flag);
            cbDel=(CheckBox)itemView.findViewById(R.id.cb_delete);
            tvReviewStatus=(TextView)itemView.findViewById(R.id.tv_review_status);
        }
    }
}
