/*
 * RentDateEditView is a calendar month grid where each date from today onward can be toggled into
 * a selection list kept sorted by time. Both the selection list and the list of dates to mark with
 * lines are static, so every instance shares them. fillDate creates an EditCell for each day of
 * the shown month. A click toggles that date and redraws the grid, then passes both lists to
 * OnItemClick. Each cell chooses its background by checking whether the days before and after it
 * are also selected, so a run of consecutive days is drawn as one joined band.
 */
package com.zalratec.btopbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.zalratec.btopbase.utils.DateUtil;

import java.util.ArrayList;

/**
 * 预约选择时间时，今天及以后的任一日期均可点击选择
 */
public class RentDateEditView extends CalendarCard{
    /**
     * This is one day in milliseconds (86,400,000). It is used to test whether two selected dates
     * are neighbors.
     */
    private final int DAY_TIMES = 24 * 60 * 60 * 1000;
    private static ArrayList<CustomDate> clickedDateList;
    private static ArrayList<CustomDate> dateArrayList;
    private OnItemClick onItemClick;

    public RentDateEditView(Context context) {
        super(context);
    }

    public RentDateEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RentDateEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RentDateEditView(Context context, OnCellClickListener onCellClickListener) {
        super(context, onCellClickListener);
    }

    public RentDateEditView(Context context, OnCellClickListener onCellClickListener, CustomDate showDate) {
        super(context, onCellClickListener, showDate);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    /**
     * 日历控件点击事件反馈
     * @param click
     */
    public void setOnItemClick(OnItemClick click){
        this.onItemClick = click;
    }

    /**
     * 设置需要划线标记的日期列表
     * @param dateArrayList
     * @param isCleanList 是否需要清除已点击的列表true 需要，false 不需要
     */
    public void setDateArrayList(ArrayList<CustomDate> dateArrayList,boolean isCleanList){
        RentDateEditView.dateArrayList = dateArrayList;
        if(isCleanList){
            // With isCleanList true, the shared selection is emptied before the grid is redrawn
            // with the new marked dates.
            clickedDateList.clear();
        }
        update();
    }

    @Override
    protected void initDate() {
        // Both static lists are created here, before the superclass setup runs, so the code that
        // draws and clicks cells finds them.
        if(clickedDateList == null){
            clickedDateList = new ArrayList<>();
        }
        if(dateArrayList == null){
            dateArrayList = new ArrayList<>();
        }
        super.initDate();
    }

    @Override
    protected void fillDate() {
        int monthDay = DateUtil.getCurrentMonthDay(); // 今天
        DateUtil.getMonthDays(mShowDate.year,
                mShowDate.month - 1);
        int currentMonthDays = DateUtil.getMonthDays(mShowDate.year,
                mShowDate.month); // 当前月的天数
        int firstDayWeek = DateUtil.getWeekDayFromDate(mShowDate.year,
                mShowDate.month);
        boolean isCurrentMonth = DateUtil.isCurrentMonth(mShowDate);
        int day = 0;
        for (int j = 0; j < TOTAL_ROW; j++) {
            rows[j] = new Row(j);
            for (int i = 0; i < TOTAL_COL; i++) {
                // Cells are numbered row by row. If the month starts at position 3, positions 3,
                // 4, 5 hold days 1, 2, 3, and positions outside the month's range get no cell from
                // this loop.
                int position = i + j * TOTAL_COL;
                // 这个月的
                if (position >= firstDayWeek
                        && position < firstDayWeek + currentMonthDays) {
                    day++;
                    rows[j].cells[i] = new EditCell(CustomDate.modifiDayForObject(mShowDate,day),State.CURRENT_MONTH_DAY, i, j);

                    // Cell states are set in order: every day starts as CURRENT_MONTH_DAY, then
                    // today and later days in the current month replace that cell with TODAY or
                    // UNREACH_DAY.
                    if (isCurrentMonth && day == monthDay) {// 今天
                        CustomDate date = CustomDate.modifiDayForObject(mShowDate, day);
                        rows[j].cells[i] = new EditCell(date,State.TODAY, i, j);
                    }

                    if (isCurrentMonth && day >  monthDay) {// 当前日期之后的日期
                        rows[j].cells[i] = new EditCell(CustomDate.modifiDayForObject(mShowDate,day),State.UNREACH_DAY, i, j);
                    }
                }
            } // end for i
        } // end for j

        if (mCellClickListener != null)
        {
            mCellClickListener.changeDate(mShowDate);
        }
    }

    @Override
    protected void measureClickCell(int col, int row) {
        if (col >= TOTAL_COL || row >= TOTAL_ROW)
            return;
        if (rows[row] != null) {
            CustomDate date = rows[row].cells[col].date;
            // The column is stored as week on the cell's date before the click is handled.
            date.week = col;
            onItemClick(date);
            // The grid is redrawn before the listener runs, so the selection is already shown when
            // the callback gets the lists.
            update();
            if(onItemClick != null){
                // The listener receives the shared static lists themselves, so any change it makes
                // affects what the grid draws.
                onItemClick.onItemClick(dateArrayList,clickedDateList);
            }
        }

    }

    @Override
    protected void onItemClick(CustomDate date) {
        // Dates are compared at local midnight, so today itself can be toggled and earlier dates
        // are ignored.
        if(date.getTimeMillis() >= today.getTimeMillis()){
            // contains and remove use CustomDate.equals, which compares by date only, so a new
            // object for the same day still matches.
            if(clickedDateList.contains(date)){
                clickedDateList.remove(date);
            }else{
                int i;
                for(i = 0; i < clickedDateList.size(); i++){
                    if(clickedDateList.get(i).getTimeMillis() >= date.getTimeMillis()){
                        break;
                    }
                }
                // The date is inserted before the first later-or-equal entry to keep the list in
                // ascending order. Inserting day 7 into [5, 9] stops at index 1 and gives [5, 7,
                // 9].
                clickedDateList.add(i,date);
            }
        }
    }

    protected class EditCell extends Cell{

        public EditCell(CustomDate date, State state, int i, int j) {
            super(date, state, i, j);
        }

        @Override
        public void drawSelf(Canvas canvas) {
            // The text color is chosen by comparing the date with today and does not depend on the
            // cell's State.
            if(date.getTimeMillis() < today.getTimeMillis()){
                mTextPaint.setColor(Color.GRAY);
            }else if(DateUtil.isToday(date)){//今天
                mTextPaint.setColor(Color.BLACK);
                drawCircle(i, j, canvas, mCirclePaint);
            }else {//当前月日期
                mTextPaint.setColor(Color.BLACK);
            }
            if(dateArrayList != null && dateArrayList.contains(date)){
                drawLines(i, j, canvas);
            }
            // Neighbors are found by position in the sorted selection and then checked for an
            // exact one-day gap. Selecting 5, 6 and 7 gives 5 a start half circle, 6 a rectangle
            // and 7 an end half circle.
            int index = clickedDateList.indexOf(date);
            if(index != -1){
                if(index - 1 >= 0 && clickedDateList.get(index-1).getTimeMillis() == (date.getTimeMillis() - DAY_TIMES)){
                    if(index + 1 < clickedDateList.size() && clickedDateList.get(index+1).getTimeMillis() == (date.getTimeMillis() + DAY_TIMES)){
                        //如果点击连续的日期则用统一背景
                        drawRect(i,j,canvas);
                    }else{
                        //如果点击连续的日期的最后一天则用右半圆作背景
                        drawEndHalfCircle(i,j,canvas);
                    }
                }else if(index + 1 < clickedDateList.size() && clickedDateList.get(index+1).getTimeMillis() == (date.getTimeMillis() + DAY_TIMES)){
                    //如果点击连续的日期中的第一天则用左半圆作背景
                    drawBeginHalfCircle(i,j,canvas);
                }else{
                    //没有连续的点击日期就用整圆作点击背景
                    drawCircle(i, j, canvas, mRectPaint);
                }
            }
            // The day number is drawn last so it sits on top of any circle, line or band drawn
            // before it.
            drawText(i, j,""+date.day,canvas);
        }
    }

    public interface OnItemClick{
        void onItemClick(ArrayList<CustomDate> dateList, ArrayList<CustomDate> clickedDateList);
    }
}
