package com.zalratec.appcircle.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.ArticleEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Lists up to five hot articles, each with image, title and summary, in an AdapterView. Rows are
 * reused through a holder kept in the view's tag, and getItem and getItemId return placeholders.
 */
public class HotArticleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ArticleEntity> articles;
    public HotArticleAdapter(ArrayList<ArticleEntity> articleEntities, Context context){
        this.context=context;
        articles=articleEntities;
    }
    @Override
    public int getCount() {
        // Example: 8 articles show 5, 3 show 3, and a null list shows none.
        return articles==null?0:(articles.size()>5?5:articles.size());
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.article_hot_list_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        // The text fields are set outside the try block, so only the image step is guarded.
        holder.tvContent.setText(articles.get(position).getShort_content());
        holder.tvTitle.setText(articles.get(position).getTitle());
        // If parsing or setting the image throws, the error is ignored and the image keeps its
        // previous content.
        try{
            holder.sdvImage.setImageURI(Uri.parse(articles.get(position).getImg()));
        }catch (Exception e){
        }
        return convertView;
    }

    private class ViewHolder{
        public SimpleDraweeView sdvImage;
        public TextView tvTitle;
        public TextView tvContent;
        public ViewHolder(View view){
            sdvImage=(SimpleDraweeView)view.findViewById(R.id.sdv_hot_article_img);
            tvTitle=(TextView)view.findViewById(R.id.tv_hot_article_title);
            tvContent=(TextView)view.findViewById(R.id.tv_hot_article_content);
        }
    }
}
