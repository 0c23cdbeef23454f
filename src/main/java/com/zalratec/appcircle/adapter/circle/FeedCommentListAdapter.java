/*
 * Supplies the comment list inside one feed row, where setComments swaps in a new list and
 * redraws. Each comment becomes one line whose format depends on whether it has a target owner,
 * filled with nicknames and content from string resources.
 */
package com.zalratec.appcircle.adapter.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.CircleDataInfo;

import java.util.ArrayList;

/**
 * Lists the comments under a feed, one 30dp line each: "author: text", or for a reply
 * "author replied to target: text".
 */
public class FeedCommentListAdapter extends BaseAdapter {
    private Activity context;
    private ArrayList<CircleDataInfo.CommentEntity> comments;

    public FeedCommentListAdapter(Activity context, ArrayList<CircleDataInfo.CommentEntity> comments) {
        this.context = context;
        this.comments = comments;
    }

    public void setComments(ArrayList<CircleDataInfo.CommentEntity> comments) {
        // Keeps the given list itself rather than a copy, so later changes to it show on the next
        // redraw.
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a feed without comments shows no rows.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Returns the comment itself: the feed adapters read its feed and comment ids on a click.
     */
    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the row's root layout params are not resolved against
            // the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_feed_comment_list_item, null);
        }
        TextView tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
        CircleDataInfo.CommentEntity comment = comments.get(position);
        // A non-null toOwner selects the three-argument reply format, otherwise the two-argument
        // one; getOwner must be non-null in both cases.
        if (comment.getToOwner() != null) {
            tvComment.setText(context.getString(R.string.circle_comment_reply_format, comment.getOwner().getNickname(),
                    comment.getToOwner().getNickname(), comment.getContent()));
        } else {
            tvComment.setText(context.getString(R.string.circle_comment_format, comment.getOwner().getNickname(),
                    comment.getContent()));
        }
        return convertView;
    }
}
