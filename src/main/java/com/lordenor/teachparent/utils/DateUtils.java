package com.lordenor.teachparent.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text used by the forms and the answer countdown.
 */
public class DateUtils {

    private volatile static DateUtils dateUtils;

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        if (dateUtils == null) {
            synchronized (DateUtils.class) {
                if (dateUtils == null) dateUtils = new DateUtils();
            }
        }
        return dateUtils;
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * A calendar day as "yyyy-MM-dd", e.g. a birth date from the picker.
     */
    public static String dateToString(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The current time in whole minutes since 1970-01-01 UTC, which fits in an int.
     */
    public static int dateMinToInt() {
        return (int) (System.currentTimeMillis() / (60 * 1000L));
    }

    /**
     * Seconds as "mm:ss", or "HH:mm:ss" from one hour up, e.g. 3599 gives "59:59" and 3600 gives
     * "01:00:00". Negative input counts as 0.
     */
    public String timeFormat(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, secs);
    }
}
