/*
 * Shows allergy items as a list of names, each with a select mark, and lets taps toggle the item's
 * value in a selection list that the caller reads back through getSelectedList. The adapter keeps
 * the selection list it is given and adds to or removes from it directly, so the caller's list
 * changes too. Each row's mark is set from that list when drawn and is flipped at once when the
 * row is tapped.
 */
package com.zalratec.guest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.module.AllergyListEntity;
import com.zalratec.guest.R;

import java.util.ArrayList;

public class AllergyListAdapter extends BaseAdapter{
    private ArrayList<AllergyListEntity.AllergyItem> lists;
    private ArrayList<String> selectedList;
    private Context context;

    public AllergyListAdapter(Context context,ArrayList<AllergyListEntity.AllergyItem> lists,ArrayList<String> selectedList){
        this.context=context;
        this.lists=lists;
        this.selectedList=selectedList;
        // A null selection becomes an empty list, so contains, add and remove in getView never run
        // on null.
        if(this.selectedList==null)this.selectedList=new ArrayList<>();
    }

    @Override
    public int getCount() {
        // A null item list shows zero rows.
        return lists==null?0:lists.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return Long.valueOf(lists.get(position).getValue());
    }


    public ArrayList<String> getSelectedList(){
        return selectedList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(null==convertView){
            // A row is inflated only when no recycled view is given; a recycled row gets its text,
            // mark and click listener overwritten below.
            convertView= LayoutInflater.from(context).inflate(R.layout.btmain_activity_allergy_list_item,null);
        }
        TextView tvName=(TextView)convertView.findViewById(R.id.tv_allergy_name);
        final ImageView ivSelect=(ImageView)convertView.findViewById(R.id.iv_select_flag);
        tvName.setText(lists.get(position).getName());
        if(selectedList.contains(""+lists.get(position).getValue()))
            ivSelect.setImageResource(R.mipmap.btbase_item_selected);
        else
            ivSelect.setImageResource(R.mipmap.btbase_item_unselected);

        // The listener is replaced on every bind, so it acts on this position and this row's mark
        // image; a tap changes the mark directly without calling notifyDataSetChanged.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedList.contains(lists.get(position).getValue())){
                    selectedList.remove(lists.get(position).getValue());
                    ivSelect.setImageResource(R.mipmap.btbase_item_unselected);
                }else{
                    selectedList.add(lists.get(position).getValue());
                    ivSelect.setImageResource(R.mipmap.btbase_item_selected);
                }

            }
        });
        return convertView;
    }
}
