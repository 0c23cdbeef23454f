/*
 * Binds a list of articles into RecyclerView rows inflated through data binding, showing image,
 * title, summary, category, publish time, like count and a review badge. The constructors take the
 * list and either an activity or a fragment (whose activity is then used), and may keep only
 * collected articles and register an OnItemClick callback. In normal mode a row tap logs an
 * analytics event, notifies the callback and opens the article detail route for a result. A tap on
 * the like icon sends a like request when logged in and otherwise opens the login route. Manager
 * mode, switched on by setMode or setArticles(list, true), shows a check box on each row and
 * tracks the checked positions in a set that is cleared whenever the mode or the list changes.
 */
package com.zalratec.appcircle.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.appcircle.databinding.ArticleListItemBinding;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.BTBaseFragment;
import com.zalratec.btopbase.module.ArticleEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.btopbase.utils.Router;
import com.zalratec.btopbase.utils.SPHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import retrofit2.Response;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.ViewHolder> {
    private ArrayList<ArticleEntity> articleList;
    private OnItemClick mOnItemClick;
    /**
     * Request code for the article detail route, so the host can match the result that comes back.
     */
    public static final int ARTICLE_REQUEST = 1001;
    /**
     * Request code for the login route opened when a logged-out user taps the like icon.
     */
    public static final int LOGIN_REQUEST = 1002;
    private BTBaseActivity activity;
    private BTBaseFragment fragment;
    /**
     * Holds only the binding of the most recently inflated row, because each onCreateViewHolder
     * call overwrites it.
     */
    private ArticleListItemBinding binding;
    /**
     * Bundle key under which the tapped article is handed to the detail route.
     */
    private String info_key="article_info";
    /**
     * When true, setArticles keeps only articles whose isCollected() is true; only the filtering
     * constructors set it.
     */
    public boolean showCollected=false;
    /**
     * In manager mode a row tap toggles the row's check box instead of opening details, and like
     * taps are ignored.
     */
    private boolean underManagerMode=false;
    /**
     * Stores adapter positions, not articles, so the entries only fit the current list; that is
     * why every list change and mode change clears them.
     */
    private HashSet<Integer> checkedPositions=new HashSet<Integer>();
    /**
     * Clears all checks and rebinds every row, so the boxes appear or hide at once.
     */
    public void setMode(boolean isMode){
        underManagerMode=isMode;
        checkedPositions.clear();
        notifyDataSetChanged();
    }
    /**
     * A null list is ignored: the old list, the checks and the display all stay. With
     * showCollected a new filtered list is built, so later changes to the caller's list are not
     * seen; otherwise the caller's list is shared. Example: 5 articles of which 2 are collected
     * gives getItemCount 2.
     */
    public void setArticles(ArrayList<ArticleEntity> articles){
        if(articles != null){
            if(showCollected){
                articleList=new ArrayList<ArticleEntity>();
                for(ArticleEntity article:articles){
                    if(article.isCollected()){
                        articleList.add(article);
                    }
                }
            }else{
                articleList=articles;
            }
            checkedPositions.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * The mode is set before delegating, so the refresh inside setArticles draws with the new
     * mode; with a null list the mode still changes but nothing is redrawn.
     */
    public void setArticles(ArrayList<ArticleEntity> articles,boolean isEdit){
        underManagerMode=isEdit;
        setArticles(articles);
    }
    /**
     * articles must be non-null when isCollected is true, because the filter loop iterates over
     * it.
     */
    public ArticleListAdapter(ArrayList<ArticleEntity> articles, BTBaseActivity activity, boolean isCollected,OnItemClick listener){
        if(isCollected){
            articleList=new ArrayList<ArticleEntity>();
            for(ArticleEntity article:articles){
                if(article.isCollected()){
                    articleList.add(article);
                }
            }
        }else{
            articleList=articles;
        }
        this.activity=activity;
        showCollected=isCollected;
        mOnItemClick=listener;
    }public ArticleListAdapter(ArrayList<ArticleEntity> articles, BTBaseActivity activity){
        articleList=articles;
        this.activity=activity;
    }
    /**
     * The fragment's activity field is read once here and used later for inflation, analytics and
     * routing.
     */
    public ArticleListAdapter(ArrayList<ArticleEntity> articles, BTBaseFragment fragment, boolean isCollected,OnItemClick listener){
        if(isCollected){
            articleList=new ArrayList<ArticleEntity>();
            for(ArticleEntity article:articles){
                if(article.isCollected()){
                    articleList.add(article);
                }
            }
        }else{
            articleList=articles;
        }
        this.fragment=fragment;
        activity=fragment.activity;
        showCollected=isCollected;
        mOnItemClick=listener;
    }
    public ArticleListAdapter(ArrayList<ArticleEntity> articles, BTBaseFragment fragment){
        articleList=articles;
        this.fragment=fragment;
        activity=fragment.activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated against the parent for its layout params but not attached, since RecyclerView
         // attaches the row itself.
         binding=DataBindingUtil
                .inflate(LayoutInflater.from(activity),
                        R.layout.article_list_item,parent,false);
         ViewHolder holder=new ViewHolder(binding.getRoot());
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The listeners created here capture the position at bind time; the full refreshes after
        // list and like changes rebind the rows with current positions.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(underManagerMode){
                    // Toggling the box fires its change listener, which updates checkedPositions
                    // and informs the callback.
                    holder.cbDel.setChecked(!holder.cbDel.isChecked());
                }else {
                    Map<String,String> map=new HashMap<String,String>();
                    map.put("文章id",""+ articleList.get(position).getId());
                    MobclickAgent.onEvent(activity, "GoodArticleClick", map);
                    if(mOnItemClick!=null){
                        mOnItemClick.onRootViewClick(position);
                    }
                    // The callback runs before navigation, and the bundle carries the same article
                    // object taken from the list.
                    Bundle bundle=new Bundle();
                    bundle.putSerializable(info_key, articleList.get(position));
                    Router.sharedRouter().openForResult("btop://app/article/detail", ARTICLE_REQUEST, bundle,activity);
                }
            }
        });
        final ArticleEntity article=articleList.get(position);
        // Stores the row index on the article; this is the same object that a later row tap puts
        // in the bundle.
        article.setIndex(position);
        // An empty or null image URL parses an empty string, so a recycled row does not keep the
        // previous article's image.
        if(!TextUtils.isEmpty(article.getImg())){
            holder.sdvImage.setImageURI(Uri.parse(article.getImg()));
        }else{
            holder.sdvImage.setImageURI(Uri.parse(""));
        }
        holder.ivPraise.setImageResource(article.isLiked() ? R.mipmap.btmain_praise_red : R.mipmap.btmain_praise_grey);
        holder.tvFlag.setText(article.getCategory());
        holder.tvTime.setText(article.getPublish_time());
        // Concatenated with an empty string so setText gets a String; an int would be read as a
        // resource id.
        holder.tvPraiseCount.setText(article.getLike_num()+"");
        holder.tvDesc.setText(article.getShort_content());
        holder.tvTitle.setText(article.getTitle());
        holder.ivPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Articles under review cannot be liked, and manager mode disables liking
                // entirely.
                if(!underManagerMode&&!article.isReviewing()){
                    if(SPHelper.isLogin()){
                        BTBaseActivity.netWorkServer.likeArticle(BTBaseActivity.userInfo.get_Akey(),article.getId())
                                .enqueue(new OnNetworkResponse<Object>(activity) {
                                    @Override
                                    public void onSuccess(Response<Object> response) {
                                        // The article bound to this row is used when the
                                        // response arrives. Its like state is flipped locally from
                                        // its current flag, not taken from the response, and the
                                        // count changes by exactly one.
                                        Map<String,String> map=new HashMap<String,String>();
                                        // The callback fires before the local flip below, so it
                                        // still sees the article's old liked state.
                                        if(mOnItemClick!=null){
                                            mOnItemClick.onLikeClick(position);
                                        }
                                        // Example: not liked with 7 likes becomes liked with 8;
                                        // tapping again returns it to not liked with 7.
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
                                        // A full refresh redraws the icon and count, and rebinds
                                        // every row.
                                        notifyDataSetChanged();
                                    }
                                });
                    }else{
                        // The like is not sent; after logging in the user has to tap again.
                        Router.sharedRouter().openForResult("btop://login/btlogin",LOGIN_REQUEST,activity);
                    }
                }
            }
        });
        holder.cbDel.setOnCheckedChangeListener(null);
        if(underManagerMode){
            holder.cbDel.setVisibility(View.VISIBLE);
            // The previous listener is removed first, so restoring the box's state for this
            // position reports nothing.
            holder.cbDel.setChecked(checkedPositions.contains(position));
        }else{
            // The hidden box keeps its checked state, but setMode clears the set and rebinds, so
            // the box is reset when manager mode is entered.
            holder.cbDel.setVisibility(View.GONE);
        }
        // Attached only after the state is restored, so from here on only user toggles update
        // checkedPositions.
        holder.cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    checkedPositions.add(position);
                }else{
                    // The position is boxed to an Integer, so the matching entry is removed.
                    checkedPositions.remove(position);
                }
                if(mOnItemClick!=null){
                    mOnItemClick.onCbViewClick(position,isChecked);
                }
            }
        });
        if(article.isReviewing()){
            holder.tvReviewStatus.setVisibility(View.VISIBLE);
            // Review badge is drawn at 60 percent opacity.
            holder.tvReviewStatus.setAlpha(0.6f);
        }else{
            holder.tvReviewStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return articleList==null?0:articleList.size();
    }

    /**
     * An inner (non-static) class, because it reads the enclosing adapter's activity to size the
     * image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        public SimpleDraweeView sdvImage;
        public TextView tvTitle;
        public TextView tvDesc;
        public ImageView ivPraise;
        public TextView tvPraiseCount;
        public TextView tvTime;
        public TextView tvFlag;
        public View root;
        public CheckBox cbDel;
        public TextView tvReviewStatus;
        public ViewHolder(View itemView) {
            super(itemView);
            root=itemView;
            sdvImage= (SimpleDraweeView) itemView.findViewById(R.id.sdv_title_image);
            Display display=((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int width=display.getWidth();//屏幕宽度
            int padding=BitmapHelper.dp2px(activity, 5);//内边距
            // Multiplies before dividing so integer division loses little. Example: width 1080 and
            // padding 15 give (1080-30)*3/8 = 393.
            int domSize=(width-padding*2)*3/8;//图片部分的高度
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,domSize);
            sdvImage.setLayoutParams(params);
            tvTitle= (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc= (TextView) itemView.findViewById(R.id.tv_desc);
            ivPraise= (ImageView) itemView.findViewById(R.id.iv_praise);
            tvPraiseCount= (TextView) itemView.findViewById(R.id.tv_praise_count);
            tvTime= (TextView) itemView.findViewById(R.id.tv_time);
            tvFlag= (TextView) itemView.findViewById(R.id.tv_flag);
            cbDel=(CheckBox)itemView.findViewById(R.id.cb_delete);
            tvReviewStatus= (TextView) itemView.findViewById(R.id.tv_review_status);
        }
    }
    /**
     * Every callback gets the adapter position; the check box callback also gets the new checked
     * state.
     */
    public interface OnItemClick{
        void onLikeClick(int position);
        void onCbViewClick(int position,boolean isChecked);
        void onRootViewClick(int position);
    }
}
