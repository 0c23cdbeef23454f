/*
 * The Builder collects an initial date (today by default), optional earliest and latest dates as
 * epoch millis, and a selection callback. create inflates the date-picker layout into a themed
 * dialog, sets up the DatePicker, and copies every date change back into the builder's fields. The
 * set button passes the fields' current values to the callback. Because of this write-back, a
 * builder reused after create starts from the last date the user picked.
 */
package com.zalratec.btopbase.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.zalratec.btopbase.R;

public class CustomDatePickerDialog extends Dialog {
    /**
     * The constructors are protected, so code outside this package that is not a subclass gets an
     * instance through Builder.create.
     */
    protected CustomDatePickerDialog(@NonNull Context context) {
        super(context);
    }

    protected CustomDatePickerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CustomDatePickerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder{
        private Context context;
        /**
         * The month is 1-12 here and is converted to and from the DatePicker's zero-based month in
         * create.
         */
        private int year,month,day;
        /**
         * A value of 0 means no bound, because create only applies positive values.
         */
        private long maxDay = 0,minDay = 0;
        private OnDateSelected onDateSelected;

        public Builder(Context context){
            this.context = context;
            // The new CustomDate's "current" fields hold today's date, which becomes the default
            // selection.
            CustomDate date = new CustomDate();
            year = date.currentYear;
            month = date.currentMonth;
            day = date.currentDay;
        }

        /**
         * 自定义监听器
         * @param onDateSelected
         * @return
         */
        public Builder setOnDateSelected(OnDateSelected onDateSelected){
            this.onDateSelected = onDateSelected;
            return this;
        }

        /**
         * 设置默认选择日期
         * @param year
         * @param month
         * @param day
         * @return
         */
        public Builder setDate(int year,int month,int day){
              this.year = year;
              this.month = month;
              this.day = day;
              return this;
        }

        /**
         * 设置选择最大的日期值
         * @param maxDay
         * @return
         */
        public Builder setMaxDay(long maxDay){
            this.maxDay = maxDay;
            return this;
        }

        /**
         * 设置选择最小的日期值
         * @param minDay
         * @return
         */
        public Builder setMinDay(long minDay){
            this.minDay = minDay;
            return this;
        }

        public CustomDatePickerDialog create(){
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.btbase_dialog_datepicker,null);
            DatePicker picker = (DatePicker) v.findViewById(R.id.dk_date_picker);

            final CustomDatePickerDialog dialog = new CustomDatePickerDialog(context, R.style.btbase_Dialog);
            dialog.setContentView(v,new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Bounds are applied before init so the picker clamps the initial date to them.
            if(maxDay > 0){
                picker.setMaxDate(maxDay);
            }
            if(minDay > 0){
                try{
                picker.setMinDate(minDay);
                }catch (Exception e){
                    // If the picker rejects minDay, the initial selected date is used as the
                    // earliest selectable date instead.
                    picker.setMinDate(new CustomDate(year,month,day).getTimeMillis());
                }
            }
            // DatePicker months are zero-based, so March (3) is passed as 2 and the listener adds
            // 1 back before storing it.
            picker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Builder.this.year = year;
                    Builder.this.month = monthOfYear + 1;
                    Builder.this.day = dayOfMonth;
                }
            });

            //自定义调用时间设置监听器
            TextView tvSet = (TextView) v.findViewById(R.id.tv_set);
            tvSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onDateSelected != null){
                        // The builder fields hold the initial date until the picker changes, so
                        // the callback gets the defaults if the user taps set without scrolling.
                        onDateSelected.onDateSelected(year,month,day);
                    }
                }
            });

            return dialog;
        }

    }


    public interface OnDateSelected{
        void onDateSelected(int year,int month,int day);
    }
}
