/*
 * Binds saved article drafts to the article card layout, showing each draft's creation date,
 * title, first image and category. A tap opens the edit screen with the draft and an isEditDraft
 * flag, or in manager mode toggles the row's checkbox instead. Checked states are kept per
 * position, and switching mode or replacing the list clears them. An optional callback hears taps
 * and checks.
 */
package com.zalratec.guest.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleDraftEntity;
import com.zalratec.btopbase.utils.BitmapHelper;
import com.zalratec.guest.R;
import com.zalratec.guest.ui.article.ArticleEditActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DraftListAdapter extends RecyclerView.Adapter<DraftListAdapter.ViewHolder> {

    private BTBaseActivity activity;
    private OnItemClick mOnItemClick;
    private ArrayList<ArticleDraftEntity> draftEntities;
    private boolean underManagerMode=false;
    /**
     * Check states are keyed by adapter position, not by draft, so they stay correct only while
     * the list order does not change.
     */
    private SparseBooleanArray checkedStates=new SparseBooleanArray();
    /**
     * This adapter starts only the ARTICLE_REQUEST screen.
     */
    public static final int ARTICLE_REQUEST=1001;
    public static final int LOGIN_REQUEST=1002;

    public interface OnItemClick {
        public void onRootViewClick(int position);
        public void onCbViewClick(int position, boolean isChecked);
    }

    public DraftListAdapter(ArrayList<ArticleDraftEntity> draftEntities, BTBaseActivity activity, OnItemClick mOnItemClick) {
        this.draftEntities=draftEntities;
        this.activity=activity;
        this.mOnItemClick=mOnItemClick;
    }

    /**
     * Changing mode clears all checks and redraws so the checkboxes show or hide.
     */
    public void setUnderManagerMode(boolean underManagerMode){
        this.underManagerMode=underManagerMode;
        checkedStates.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike ArticleListAdapter.setArticles, a null list is accepted here and shows zero rows.
     */
    public void setList(ArrayList<ArticleDraftEntity> list,boolean underManagerMode){
        this.underManagerMode=underManagerMode;
        draftEntities=list;
        checkedStates.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the article card layout, so the holder finds the same view ids.
        View v= LayoutInflater.from(activity).inflate(R.layout.btmain_fragment_article_item,parent,false);

        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(underManagerMode){
                    holder.cbDel.setChecked(!holder.cbDel.isChecked());
                }else{
                    if(mOnItemClick!=null){mOnItemClick.onRootViewClick(position);}
                    Intent it=new Intent(activity, ArticleEditActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("draft_info", draftEntities.get(position));
                    it.putExtras(bundle);
                    it.putExtra("isEditDraft",true);
                    // Always started from the activity, so the edit result returns to it.
                    activity.startActivityForResult(it,ARTICLE_REQUEST);
                }
            }
        });
        final ArticleDraftEntity article=draftEntities.get(position);
        // The creation time is read as epoch milliseconds and shown in the default time zone.
        Date date=new Date();
        date.setTime(article.getCreateTime());
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from zero, hence the +1; months and days are not zero-padded, so
        // the third month's fifth day ends in -3-5.
        holder.tvTime.setText(calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE));
        holder.tvTitle.setText(article.getTitle());
        if(article.getImageTexts()!=null&&!article.getImageTexts().isEmpty())
        holder.sdvImage.setImageURI(Uri.parse("file://"+article.getImageTexts().get(0).path));
        else
        holder.sdvImage.setImageURI((Uri) null);
        if(article.getClassify()!=null)
            holder.tvFlag.setText(article.getClassify().getName());

        // The listener is removed first so that setting the stored state does not write it back or
        // notify the callback.
        holder.cbDel.setOnCheckedChangeListener(null);
        if(underManagerMode){
            holder.cbDel.setVisibility(View.VISIBLE);
            // Entering manager mode starts every row unchecked; rows keep their check when rebound.
            holder.cbDel.setChecked(checkedStates.get(position));
        }else{
            holder.cbDel.setVisibility(View.GONE);
        }

        // Each later change, including toggles made by a row tap, is stored under this position
        // before the callback is told.
        holder.cbDel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.put(position,isChecked);
                if(mOnItemClick!=null){mOnItemClick.onCbViewClick(position,isChecked);}
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return draftEntities==null?0:draftEntities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public View root;
        public SimpleDraweeView sdvImage;
        public TextView tvDesc,tvTitle,tvTime,tvFlag;
        public CheckBox cbDel;

        public ViewHolder(View itemView) {
            super(itemView);
            root=itemView;
            sdvImage=(SimpleDraweeView) itemView.findViewById(R.id.sdv_title_image);
            // Same sizing as in ArticleListAdapter: the image height is three eighths of the
            // screen width minus 5 dp on each side.
            int w=((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            int h=(w-BitmapHelper.dp2px(activity,5)*2)*3/8;
            RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,h);
            sdvImage.setLayoutParams(lp);
            tvTitle=(TextView) itemView.findViewById(R.id.tv_title);
            tvDesc=(TextView) itemView.findViewById(R.id.tv_desc);
            tvTime=(TextView) itemView.findViewById(R.id.tv_time);
            tvFlag=(TextView) itemView.findViewById(R.id.tv_flag);
            cbDel=(CheckBox)itemView.findViewById(R.id.cb_delete);
        }
    }
}
