/*
 * Turns epoch milliseconds into text using three patterns, and computes an age from a birthday.
 * Each formatting call builds a new SimpleDateFormat with Locale.CHINA in the device's default
 * time zone, so the same instant can print differently on devices set to other zones.
 */
package com.ralvivik.fbdstore.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。All inputs are epoch milliseconds.
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String TIME = "yyyy-MM-dd HH:mm";

    private DateUtils() {
    }

    /**
     * Creates a new formatter on every call, so no SimpleDateFormat is shared between threads.
     * SimpleDateFormat is not thread-safe.
     */
    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 日期，如 2019-05-01
     */
    public static String formatDate(long millis) {
        return format(millis, DATE);
    }

    /**
     * 日期和时间，如 2019-05-01 13:20:05
     */
    public static String formatDateTime(long millis) {
        return format(millis, DATE_TIME);
    }

    /**
     * 日期和时分，如 2019-05-01 13:20
     */
    public static String formatTime(long millis) {
        return format(millis, TIME);
    }

    /**
     * 发货时间
     */
    public static String formatDeliveryTime(long millis) {
        // Uses the same pattern as formatDateTime, but changing one method leaves the other as it
        // is.
        return format(millis, DATE_TIME);
    }

    /**
     * 下单时间
     */
    public static String formatOrderTime(long millis) {
        return format(millis, DATE_TIME);
    }

    /**
     * 支付日期 (the screen labels it 支付日期 / 应支付日期)
     */
    public static String formatPayTime(long millis) {
        // Date only; the time of day is dropped.
        return format(millis, DATE);
    }

    /**
     * Full years from the birthday (epoch milliseconds as text) to today.
     */
    public static int getAge(String birthday) {
        Calendar birth = Calendar.getInstance();
        // Long.parseLong throws NumberFormatException if birthday is null, empty or not a plain
        // number.
        birth.setTimeInMillis(Long.parseLong(birthday));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Takes one off when this year's birthday is still ahead. Example: born month 8 day 15,
        // today month 8 day 14, 24 calendar years later. The year gap is 24, the month is the same
        // and 14 < 15, so the age is 23. On day 15 it stays 24.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
