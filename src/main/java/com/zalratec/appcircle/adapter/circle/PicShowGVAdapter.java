/*
 * Shows a grid of up to nine picture cells from a list of URI strings, where the list's last entry
 * is drawn as an "add picture" cell instead of an image. Tapping a picture opens a preview screen
 * for that one URI. Tapping the last cell calls the registered listener. The delete badge removes
 * the entry from the list and redraws the grid. The list is kept by reference, so removals also
 * change the caller's list.
 */
package com.zalratec.appcircle.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.BTPreviewActivity;

import java.util.ArrayList;

public class PicShowGVAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> pics;
    private int itemHeight = -1;
    private int itemWidth = -1;
    private OnItemClickListener onItemClickListener;

    public PicShowGVAdapter(Context context, ArrayList<String> pics) {
        this.pics = pics;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setItemSize(int width, int height) {
        this.itemHeight = height;
        this.itemWidth = width;
    }

    @Override
    public int getCount() {
        // at most 9 pictures are shown
        int count = pics == null ? 0 : 9 < pics.size() ? 9 : pics.size();
        // For example, 12 entries give 9 cells, 4 entries give 4, and a null list gives 0.
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Neither the item nor the id is exposed, so callers must read the picture list directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied; recycled views are reused as they are.
            view = LayoutInflater.from(context).inflate(R.layout.circle_pic_gv_item, null);

        }
        ImageView ivPic = (ImageView) view.findViewById(R.id.iv_pic);
        ImageView ivDel = (ImageView) view.findViewById(R.id.iv_del);

        // the last entry is the "add picture" slot
        if (position == pics.size() - 1 && pics.size() < 10) {
            ivDel.setVisibility(View.GONE);
            ivPic.setImageResource(R.mipmap.btbase_upload_pic_zh);
        } else {
            ivPic.setImageURI(Uri.parse(pics.get(position)));
            ivDel.setVisibility(View.VISIBLE);
        }

        // The position is captured when the cell is bound; notifyDataSetChanged rebinds every
        // cell, so later clicks use the shifted positions.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != pics.size() - 1) {
                    pics.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 4 entries, position 3 is the add cell and positions 0 to 2 open the
                // preview.
                if (position == pics.size() - 1) {
                    if (onItemClickListener != null)
                        onItemClickListener.onAddPicClicked();
                } else {
                    Intent it = new Intent(context, BTPreviewActivity.class);
                    ArrayList<String> pic = new ArrayList<String>();
                    pic.add(pics.get(position));
                    // The preview receives a one-element list under the key "data_key".
                    it.putStringArrayListExtra("data_key", pic);
                    context.startActivity(it);
                }
            }
        });
        return view;
    }

    public interface OnItemClickListener {
        void onAddPicClicked();
    }
}
