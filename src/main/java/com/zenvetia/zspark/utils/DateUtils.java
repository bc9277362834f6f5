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
}
