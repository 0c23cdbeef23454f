/*
 * Fetches the article categories from the server, caches the whole response through SPHelper, and
 * shows each category name as a tappable box in a FlowLayout. Tapping a box opens
 * ArticleClassifyListActivity with that category serialized in the intent. The classifies list is
 * filled only in the success callback, and initFlView runs right after it, so the boxes always
 * reflect the latest successful fetch.
 */
package com.zalratec.appcircle.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopbase.module.ArticleClassifyEntity;
import com.zalratec.btopbase.network.OnNetworkResponse;
import com.zalratec.btopbase.utils.SPHelper;
import com.zalratec.btopbase.view.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Response;

public class ArticleClassifyActivity extends BTBaseActivity {
    private FlowLayout flClassify;
    /**
     * Null until the first successful fetch; each box's click handler reads its category from here
     * by index.
     */
    private ArrayList<ArticleClassifyEntity.ClassifyEntity> classifies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_classify);
        flClassify = (FlowLayout)findViewById(R.id.fl_classify);
        // The request is asynchronous, so the back button is wired up before any categories
        // arrive.
        getClassify();
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void getClassify(){
        netWorkServer.getCategory().enqueue(new OnNetworkResponse<ArticleClassifyEntity>(this) {
            @Override
            public void onSuccess(Response<ArticleClassifyEntity> response) {
                classifies = response.body().getDatas();
                // The full response is saved, not only the list used here.
                SPHelper.saveClassifyEntity(response.body());
                initFlView();
            }
        });
    }

    private void initFlView(){
        // Clearing first keeps a repeated fetch from adding a second set of boxes.
        flClassify.removeAllViews();
        for (int i = 0;i < classifies.size(); i++){
            View classifyItem = LayoutInflater.from(this).inflate(R.layout.article_classify_item, null);
            TextView box = (TextView)classifyItem.findViewById(R.id.tv_classify_item);
            box.setText(classifies.get(i).getName());
            // Each listener captures its own copy of the index, so tapping the third box always
            // opens classifies.get(2).
            final int finalI = i;
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(ArticleClassifyActivity.this,ArticleClassifyListActivity.class);
                    Bundle bundle = new Bundle();
                    // ArticleClassifyListActivity reads this same "classify_info" key.
                    bundle.putSerializable("classify_info",classifies.get(finalI));
                    it.putExtras(bundle);
                    startActivity(it);
                }
            });
            flClassify.addView(box);
        }
    }
}
