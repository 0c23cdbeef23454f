/*
 * Feeds the feedback photo grid from a list of strings shared with BTFeedbackActivity. The last
 * entry is the add-picture placeholder and the others are image paths. Each cell forwards taps on
 * its image and on its delete icon to the AddPicture callback along with its position. The
 * activity then edits the list and calls setImageViewList to redraw the grid.
 */
package com.zalratec.btopusercenter.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zalratec.btopbase.BTBaseActivity;
import com.zalratec.btopusercenter.R;

import java.util.ArrayList;
import java.util.List;

public class BTGridViewAdapter extends BaseAdapter {

    private final String TAG = "BTop::BTGridViewAdapter";
    private List<String> imageViewList;
    private BTBaseActivity context;

    public BTGridViewAdapter(BTBaseActivity context, ArrayList<String> imageViewList) {

        this.context = context;
        this.imageViewList = imageViewList;
    }

    private AddPicture addPicture;

    public void setAddPicture(AddPicture addPicture) {
        this.addPicture = addPicture;
    }

    /**
     * Replaces the list reference and asks the grid to redraw; it must be called after edits, even
     * to the same list, so the grid picks them up.
     */
    public void setImageViewList(ArrayList<String> imageViewList) {
        this.imageViewList = imageViewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageViewList == null ? 0 : imageViewList.size();
    }

    @Override
    public Object getItem(int position) {

        return imageViewList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call, ignoring convertView, so no listener or image
        // state carries over between positions.
        convertView = LayoutInflater.from(context).inflate(R.layout.btuser_gridview_delete_style, null);
        ImageView ivContent = (ImageView) convertView.findViewById(R.id.iv_content_pic);
        ImageView ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addPicture != null) {
                    addPicture.deletePicture(position);
                }
            }
        });

        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addPicture != null) {
                    // Forwarded for every cell; the activity acts only when the position is the
                    // placeholder's.
                    addPicture.addPicture(position);
                }
            }
        });

        // The last item is the add-picture placeholder
        if (position == imageViewList.size() - 1) {
            ivDelete.setVisibility(View.GONE);
            if (context.isZh) {
                ivContent.setBackgroundResource(R.mipmap.btbase_upload_pic_zh);
            } else {
                ivContent.setBackgroundResource(R.mipmap.btbase_upload_pic_en);
            }
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            ivContent.setBackgroundResource(R.color.btbase_color_white);
            // Each non-placeholder entry is parsed as a URI, so it must hold a path or URI string.
            Uri uri = Uri.parse(imageViewList.get(position));
            ivContent.setImageURI(uri);
        }

        return convertView;
    }

    private class ViewHolder {
        public ImageView ivContent;
        public ImageView ivDelete;
    }

    /**
     * Implemented by BTFeedbackActivity. addPicture receives taps on any cell's image and
     * deletePicture receives taps on a delete icon, each with the cell's position in the list.
     */
    public interface AddPicture {
        void addPicture(int position);

        void deletePicture(int position);
    }
}
