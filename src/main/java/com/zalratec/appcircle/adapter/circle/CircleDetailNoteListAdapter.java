/*
 * Lists the titles of at most the first three notes, one text row each.
 */
package com.zalratec.appcircle.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalratec.appcircle.R;
import com.zalratec.btopbase.module.CircleNoteEntity;

import java.util.ArrayList;

public class CircleDetailNoteListAdapter extends BaseAdapter {
    private ArrayList<CircleNoteEntity> notes;
    private Context context;
    public CircleDetailNoteListAdapter(ArrayList<CircleNoteEntity> notes, Context context){
        this.notes = notes;
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws. A null list is allowed and shows no rows.
     */
    public void setNotes(ArrayList<CircleNoteEntity> notes){
        this.notes = notes;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // Caps the rows at three: five notes give 3, two give 2, and a null list gives 0.
        return notes == null? 0: notes.size() < 3? notes.size(): 3;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inflated without a parent on first use. Recycled views are reused, and the title view is
        // looked up again and its text reset on each bind.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.circle_detail_note_list_item, null);
        }
        TextView tvNote = (TextView) convertView.findViewById(R.id.tv_circle_note);
        tvNote.setText(notes.get(position).getTitle());
        return convertView;
    }
}
