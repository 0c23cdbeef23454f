/*
 * Date arithmetic for calendar views, built on java.util.Calendar, which counts months from 0, so
 * each method adds or subtracts one to convert between its 1-based month and the Calendar field.
 * The today checks compare a CustomDate's year, month and day fields against the live clock. The
 * range check compares millisecond values from getTimeMillis.
 */
package com.zalratec.btopbase.utils;

import com.zalratec.btopbase.view.CustomDate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the calendars and time labels. Months are 1-based.
 */
public class DateUtil {
    private static final String[] MONTHS_EN = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH runs 0 to 11, so adding one gives 1 for January and 12 for December.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Month 0 means December of the year before, 13 January of the year after.
     */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the current time of day and the other fields, so only the given
        // year and month decide the result; for example, month 2 of a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Weekday of the month's first day, 0 for Sunday to 6 for Saturday.
     */
    public static int getWeekDayFromDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting one gives the 0-based
        // column.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static boolean isCurrentMonth(CustomDate date) {
        return date.year == getYear() && date.month == getMonth();
    }

    public static boolean isToday(CustomDate date) {
        return isCurrentMonth(date) && date.day == getCurrentMonthDay();
    }

    /**
     * True when begin and end are set and date lies between them, both included.
     */
    public static boolean isBetweenBeginEnd(CustomDate begin, CustomDate end, CustomDate date) {
        if (begin == null || end == null) {
            return false;
        }
        long time = date.getTimeMillis();
        return time >= begin.getTimeMillis() && time <= end.getTimeMillis();
    }

    public static String getMonthEn(int month) {
        // The month must be 1 to 12; any other value throws ArrayIndexOutOfBoundsException.
        return MONTHS_EN[month - 1];
    }

    /**
     * A millisecond timestamp as "yyyy-MM-dd HH:mm".
     */
    public static String getTimeString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Milliseconds as "HH:mm:ss"; below zero shows "00:00:00".
     */
    public static String getCountDownTime(long ms) {
        // Example: 3725000 ms is 3725 s, shown as 01:02:05; hours are not wrapped at 24, so
        // 90000000 ms shows 25:00:00.
        long s = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
