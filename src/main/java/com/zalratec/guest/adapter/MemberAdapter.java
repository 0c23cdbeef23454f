/*
 * Binds each PersonInfo to a row showing a stock portrait and the person's first and last name on
 * two lines. The portrait comes from one of two seven-entry drawable tables, chosen by sex, at the
 * age band that getPhotoType computes.
 */
package com.zalratec.guest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalratec.btopbase.module.PersonInfo;
import com.zalratec.guest.R;

import java.util.List;

public class MemberAdapter  extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {
    /**
     * Both tables are ordered by age band so that the index 0 to 6 from getPhotoType picks the
     * matching portrait; the two must keep the same order and length.
     */
    private int[] manPhotos={R.mipmap.host_man_4, R.mipmap.host_man_48,R.mipmap.host_man_914,R.mipmap.host_man_1517, R.mipmap.host_man_1830,R.mipmap.host_man_3050,R.mipmap.host_man_51};
    private int[] womanPhotos={R.mipmap.host_woman_4,R.mipmap.host_woman_48,R.mipmap.host_woman_914,R.mipmap.host_womam_1517, R.mipmap.host_woman_1830,R.mipmap.host_woman_3050,R.mipmap.host_woman_51};
    private List<PersonInfo> persons;
    private Context context;
    public MemberAdapter(Context context, List<PersonInfo> persons){
        this.context= context;
        this.persons = persons;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.btmain_activity_guest_house_member_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int age =persons.get(position).getAge();
        int sex = persons.get(position).getSex();
        // Only 0 selects the man table; any other sex value falls to the woman table.
        if(sex==0){ //男人用0，女人用1
            holder.photo.setImageResource(manPhotos[getPhotoType(age)]);
        }else{
            holder.photo.setImageResource(womanPhotos[getPhotoType(age)]);
        }
        holder.name.setText(persons.get(position).getFirst_name()+"\n"+persons.get(position).getLast_name());
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing instead of failing.
        return persons==null?0:persons.size();
    }
    public  static class  ViewHolder extends  RecyclerView.ViewHolder{

        public ImageView photo;
        public TextView name;
        public ViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            name = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }
   /**
    * Counts how many of the thresholds 4, 9, 15, 18, 30 and 51 the age reaches, giving a band
    * index from 0 to 6. For example, age 20 passes four of them and returns 4 (the 1830 portrait),
    * age 3 or any negative age returns 0, and 60 returns 6.
    */
   public int getPhotoType(int age){
        int result = 0;
        if(age>=4){
            result++;
        }
       if(age>=9){
           result++;
       }
       if(age>=15){
           result++;
       }
       if(age>=18){
           result++;
       }
       if(age>=30){
           result++;
       }
       if(age>=51){
           result++;
       }

       return  result;

   }
}
