/*
 * CustomDate holds a calendar date as separate year, month (1-12) and day fields, plus a snapshot
 * of today's year, month and day from DateUtil taken when the object is built. The constructors
 * bring months outside 1-12 back into range by moving the year, which lets tomorrow() and
 * yesterday() pass month 13 or 0 and get a valid date back. Equality, hashing and ordering checks
 * elsewhere all go through getTimeMillis, which parses the zero-padded "yyyy-MM-dd" text from
 * toString.
 */
package com.zalratec.btopbase.view;

import com.zalratec.btopbase.utils.DateUtil;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomDate implements Serializable {
    private static final long serialVersionUID = 1L;
    public int year;
    public int month;
    public int day;
    /**
     * No constructor sets week, so it stays 0 until setWeek is called or a caller writes it
     * directly.
     */
    public int week;
    /**
     * These three fields hold today's date at construction time and are separate from the date
     * this object represents.
     */
    public int currentYear;
    public int currentMonth;
    public int currentDay;

    public CustomDate(int year, int month, int day) {
        // Months of any size are wrapped, not just one step: year 2023 with month 14 becomes
        // 2024-02, and month 0 becomes December of 2022.
        while (month > 12) {
            month -= 12;
            year++;

        }
        while (month < 1) {
            month += 12;
            year--;
        }

        this.year = year;
        this.month = month;
        this.day = day;
        this.currentYear = DateUtil.getYear();
        this.currentMonth = DateUtil.getMonth();
        this.currentDay = DateUtil.getCurrentMonthDay();
    }

    public CustomDate(String date) {
        int[] temp = new int[3];
        // Any string that does not split into exactly three "-" parts falls back to today's date;
        // a non-numeric part makes Integer.valueOf throw NumberFormatException.
        int l = date.split("-").length;
        if(l != 3){
            Calendar calendar  = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            temp[0] = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to match the 1-12 months used here.
            temp[1] = calendar.get(Calendar.MONTH)+1;
            temp[2] = calendar.get(Calendar.DATE);
        }else{
            for(int i = 0; i < l;i++){
                temp[i] = Integer.valueOf(date.split("-")[i]);
            }
        }
        // Only one step of correction happens here: "2024-13-05" becomes 2025-01-05, and any
        // out-of-range month becomes 1 or 12 rather than being wrapped like the int constructor
        // does.
        if(temp[1] > 12){
            temp[1] = 1;
            temp[0]++;
        } else if(temp[1] < 1) {
            temp[1] = 12;
            temp[0]--;
        }
        this.year = temp[0];
        this.month = temp[1];
        this.day = temp[2];
        this.currentYear = DateUtil.getYear();
        this.currentMonth = DateUtil.getMonth();
        this.currentDay = DateUtil.getCurrentMonthDay();
    }

    public CustomDate() {
        this.year = DateUtil.getYear();
        this.month = DateUtil.getMonth();
        this.day = DateUtil.getCurrentMonthDay();
        this.currentYear = this.year;
        this.currentMonth = this.month;
        this.currentDay = this.day;
    }

    /**
     *根据传入的一个CostomData对象来设置日的字段值为指定的日
     * @param date 指定的CostomData对象
     * @param day  指定天
     * @return 新的CostomData对象（包涵年,月,日）
     */
    public static CustomDate modifiDayForObject(CustomDate date,int day){
        // Year and month are copied from date and only the day is replaced; the new object also
        // takes a fresh snapshot of today.
        return new CustomDate(date.year,date.month,day);
    }

    /**
     * 根据时间生成一个毫秒数
     * @return 时间毫秒数
     */
    public long getTimeMillis(){
        // The text from toString is parsed in the default time zone, so the result is local
        // midnight of that day. SimpleDateFormat is lenient by default, so an out-of-range day
        // rolls over ("2024-01-32" parses as February 1). The method returns -1 if parsing fails.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long time = -1;
        try {
            Date date = format.parse(toString());
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 返回明天
     * @return
     */
    public CustomDate tomorrow(){
        int d = day + 1;
        int maxDays = DateUtil.getMonthDays(year,month);
        int m = month;
        // When the day passes the month's length, m can become 13; the constructor then turns, for
        // example, 2024-12-31 into 2025-01-01.
        if(d > maxDays){
            d = 1;
            m++;
        }
        return new CustomDate(year, m, d);
    }

    /**
     * 返回昨天
     * @return
     */
    public CustomDate yesterday(){
        int d = day - 1;
        int m = month;
        // On the first day of the month m can drop to 0; the constructor then maps it to December
        // of the previous year.
        if(d == 0){
             m--;
             d = DateUtil.getMonthDays(year,m);
        }
        return new CustomDate(year, m, d);
    }

    @Override
    public String toString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append(year);
        buffer.append("-");
        // Month and day are padded to two digits, so 2024, 3, 5 gives "2024-03-05", which is the
        // pattern getTimeMillis parses.
        if(month < 10){
            buffer.append("0").append(month);
        }else{
            buffer.append(month);
        }
        buffer.append("-");
        if(day < 10){
            buffer.append("0").append(day);
        }else{
            buffer.append(day);
        }
        return buffer.toString();
    }

    /**
     * 两个日期是否一样
     * @param obj
     * @return
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CustomDate)) {
            return false;
        }
        // Only the parsed millis are compared, so week and the today snapshot fields are ignored
        // when checking equality.
        return getTimeMillis() == ((CustomDate)obj).getTimeMillis();
    }

    @Override
    public int hashCode() {
        long time = getTimeMillis();
        // The long millis are folded into an int from the same value equals compares, so equal
        // dates always hash the same.
        return (int) (time ^ (time >>> 32));
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
