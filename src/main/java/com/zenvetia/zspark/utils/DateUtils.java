package com.zenvetia.zspark.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time conversions.
 */
public class DateUtils {

    /**
     * The current time as yyyyMMddHHmmss, the pattern the message table stores.
     */
    public static String currentTime() {
        return currentTime("yyyyMMddHHmmss");
    }

    public static String currentTime(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * The time one month ago in the given pattern.
     */
    public static String getBeforMonthtime(String format) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat(format, Locale.CHINA).format(calendar.getTime());
    }

    public static Long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * The text as a date in the given pattern, null when it doesn't parse.
     */
    public static Date stringToDate(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Whether date1 is later than date2.
     */
    public static boolean compare_strdate(Date date1, Date date2) {
        return date1.after(date2);
    }

    public static String longToString(long time, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * The text as milliseconds since 1970 in the given pattern.
     */
    public static Long stringToLong(String date, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
    }

    /**
     * A date text rewritten from one pattern into another; the text itself when it doesn't parse.
     */
    public static String convertFormat(String date, String fromFormat, String toFormat) {
        if (date == null || date.isEmpty()) {
            return date;
        }
        Date parsed = stringToDate(date, fromFormat);
        return parsed == null ? date : dateToString(parsed, toFormat);
    }

    /**
     * Compares two yyyy-MM-dd dates: 1 when the first is later, -1 when earlier, 0 when the same
     * day or when either doesn't parse.
     */
    public static int compare_date(String date1, String date2) {
        Date d1 = date1 == null ? null : stringToDate(date1, "yyyy-MM-dd");
        Date d2 = date2 == null ? null : stringToDate(date2, "yyyy-MM-dd");
        if (d1 == null || d2 == null) {
            return 0;
        }
        return Integer.signum(d1.compareTo(d2));
    }

    /**
     * The first day of the month of a yyyy-MM-dd date, as yyyy-MM-dd.
     */
    public static String getFirstDayMonth(String date) {
        Calendar calendar = monthOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return dateToString(calendar.getTime(), "yyyy-MM-dd");
    }

    /**
     * The last day of the month of a yyyy-MM-dd date, as yyyy-MM-dd.
     */
    public static String getEndDayMonth(String date) {
        Calendar calendar = monthOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return dateToString(calendar.getTime(), "yyyy-MM-dd");
    }

    private static Calendar monthOf(String date) {
        Calendar calendar = Calendar.getInstance();
        Date parsed = date == null ? null : stringToDate(date, "yyyy-MM-dd");
        if (parsed != null) {
            calendar.setTime(parsed);
        }
        return calendar;
    }

    /**
     * A yyyy-MM-dd HH:mm:ss time as a date, null when it doesn't parse.
     */
    public static Date getParseTimeToDate(String time) {
        return time == null ? null : stringToDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * How long ago a yyyy-MM-dd HH:mm:ss time was, as news lists show it: "刚刚", "5分钟前",
     * "3小时前", "2天前", else the date; the text itself when it doesn't parse.
     */
    public static String getDateByParse(String time) {
        Date date = getParseTimeToDate(time);
        if (date == null) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return dateToString(date, "yyyy-MM-dd");
    }

    /**
     * Minutes parked since a yyyy-MM-dd HH:mm:ss park time, 0 when it doesn't parse.
     */
    public static int getTimeForPark(String parkTime) {
        return (int) (getSecondTimeForPark(parkTime) / 60);
    }

    /**
     * Seconds parked since a yyyy-MM-dd HH:mm:ss park time, 0 when it doesn't parse.
     */
    public static Long getSecondTimeForPark(String parkTime) {
        Date date = getParseTimeToDate(parkTime);
        if (date == null) {
            return 0L;
        }
        return Math.max(0L, (System.currentTimeMillis() - date.getTime()) / 1000);
    }

    /**
     * A duration in minutes as "2天3小时5分", leaving out leading zero units ("5分", "0分").
     */
    public static String getHoldingTime(int minutes) {
        int days = minutes / (24 * 60);
        int hours = minutes % (24 * 60) / 60;
        int mins = minutes % 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        return sb.append(mins).append("分").toString();
    }

    /**
     * A countdown in seconds as "14分59秒".
     */
    public static String formatLongToTimeStr(long seconds) {
        long s = Math.max(0, seconds);
        return s / 60 + "分" + String.format(Locale.CHINA, "%02d", s % 60) + "秒";
    }

    /**
     * A duration in seconds as HH:mm:ss.
     */
    public static String formatLongToTimeStr2(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
