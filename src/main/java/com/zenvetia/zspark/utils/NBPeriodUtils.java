/*
 * Splits a stay between two Dates into whole-minute buckets for fee calculation, using a day-start
 * and a night-start clock time fixed by newInstance. periodWithDate returns a FeePeriod holding
 * the total minutes and the day and night minutes before the first whole day. It also holds the
 * number of whole day-start-to-day-start spans and the day and night minutes after them. Clock
 * times on a given day come from formatting that day in the default time zone and parsing it back
 * with the chosen hour and minute. Each branch taken is printed to standard output.
 */
package com.zenvetia.zspark.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期分割器, 将一个日期分割成可计费阶段(精确到分钟)
 *
 */

public final class NBPeriodUtils {
    /**
     * 需要计算的时间阶段(分钟)
     */
    public final class FeePeriod {
        /**
         * An inner non-static class, so it is created through an NBPeriodUtils instance. Its
         * fields are package-private, are read directly by the fee calculators, and start at 0.
         */
        int totalMinutes;	//总的停车时长
        int priorDayMinutes;    //整日前日间停车时间
        int priorNightMinutes;   //整日前夜间停车时间
        int days;
        int postDayMinutes;     //整日后日间停车时间
        int postNightMinutes;   //整日后夜间停车时间
        public int getTotalDayMinutes() {
            return priorDayMinutes + postDayMinutes;
        }
        public int getTotalNightMinutes() {
            return priorNightMinutes + postNightMinutes;
        }
        public int getTotalPriorMinutes() {
            return priorDayMinutes + priorNightMinutes;
        }
        public int getTotalPostMinutes() {
            return postDayMinutes + postNightMinutes;
        }
    }

    private int startHourDay;
    private int startMinuteDay;
    private int startHourNight;
    private int startMinuteNight;

    private NBPeriodUtils() {
    }

    public static NBPeriodUtils newInstance(
            int startHourDay, int startMinuteDay,
            int startHourNight, int startMinuteNight) {
        NBPeriodUtils spliter = new NBPeriodUtils();
        spliter.startHourDay = startHourDay;
        spliter.startMinuteDay = startMinuteDay;
        spliter.startHourNight = startHourNight;
        spliter.startMinuteNight = startMinuteNight;
        return spliter;
    }

    public FeePeriod periodWithDate(Date startDate, Date endDate)
            throws ParseException {
        FeePeriod fp = new FeePeriod();
        // A departure at or before the arrival returns a FeePeriod with all zeros.
        if (!endDate.after(startDate)) {
            return fp;
        }
        fp.totalMinutes = minutesBetween(startDate, endDate);

        // Here nightStart holds the day-start time and dayStart the night-start time on the
        // arrival's calendar date; secondDayStart is the day start on the following date.
        Date nightStart = getDateWithDate(startDate,
                startHourDay, startMinuteDay);
        Date dayStart   = getDateWithDate(startDate,
                startHourNight, startMinuteNight);
        Date secondDayStart = getNextDateWithDate(dayStart,
                startHourDay, startMinuteDay);
        // An arrival before day start on its own date, including one after midnight, counts its
        // minutes up to day start as night. Leaving after day start falls through to the whole-day
        // count, which starts from that same day start.
        if (startDate.getTime() <= nightStart.getTime()) {	//早于日间起始时间到达
        	System.out.println("早于日间起始时间到达");
            fp.priorDayMinutes = 0; //整日前日间停车时间
            if (endDate.getTime() <= nightStart.getTime()) {//早于日间起始时间离开
            	System.out.println("早于日间起始时间离开");
                fp.priorNightMinutes = minutesBetween(startDate, endDate);
                return fp;
            } else {
            	System.out.println("晚于日间起始时间离开，需要计算整天");
                fp.priorNightMinutes = minutesBetween(startDate, nightStart);
            }
        } else if (startDate.getTime() <= dayStart.getTime()) {	//晚于日间起始时间, 
        	//早于夜间起始时间到达
        	System.out.println("晚于日间起始时间, 早于夜间起始时间到达");
            // A daytime arrival bills the minutes up to night start as day, and the minutes from
            // night start to the departure or the next day start as night.
            if (endDate.getTime() <= dayStart.getTime()) {//夜间之前离开
            	System.out.println("早于夜间始时间离开");
                fp.priorDayMinutes = minutesBetween(startDate, endDate);
                return fp;
            } else {
            	System.out.println("晚于夜间起始时间离开");
                fp.priorDayMinutes = minutesBetween(startDate, dayStart);
                if (endDate.getTime() <= secondDayStart.getTime()) {
                	System.out.println("早于次日日间起始时间离开");
                    // 如果晚于夜间起始点, 到早于次日日间起始点
                    fp.priorNightMinutes = minutesBetween(dayStart, endDate);
                    return fp;
                } else {
                	System.out.println("晚于次日日间起始时间离开，需要计算整天");
                    // 如果晚于夜间起始点, 到晚于次日日间起始点
                    fp.priorNightMinutes = minutesBetween(dayStart, secondDayStart);
                }
            }
            // The whole-day count must start at the next day start, because the prior buckets
            // already cover the time up to it.
            nightStart = getNextDateWithDate(startDate, startHourDay, startMinuteDay);	//次日
        } else {
            // 晚于夜间起始时间到达
        	System.out.println("晚于夜间起始时间到达");
            fp.priorDayMinutes = 0; //整日前日间停车时间
            // An arrival after night start bills everything up to the next day start, or up to the
            // departure if that is earlier, as night.
            if (endDate.getTime() <= secondDayStart.getTime()) {//如果晚于夜间起始时间
                //离开, 且早于次日的日间起始时间
            	System.out.println("早于次日日间起始时间离开");
            	
                fp.priorNightMinutes = minutesBetween(startDate, endDate);
                return fp;
            } else {	//离开时间晚于次日日间起始时间
            	System.out.println("晚于次日日间起始时间离开，需要计算整天");
                fp.priorNightMinutes = minutesBetween(startDate, secondDayStart);
            }
            nightStart = getNextDateWithDate(startDate, startHourDay, startMinuteDay);	//次日
        }

        // 计算整日停车费用, 就是计算2个时间点之间是否存在一个时间点范围
        // (startHourDay:startMinuteDay到startHourDay:startMinuteDay)
        // 即是计算2个日期之间相差的整日数
        System.out.print("计算整日的起始时间");
        System.out.println(nightStart);
        // Counts whole spans from one day start to the next that end by the departure. For
        // example, with 07:30/19:30, arriving at 06:00 and leaving at 10:00 the next day gives 90
        // prior night minutes, 1 day and 150 post day minutes, a total of 1680.
        Date pre = nightStart;
        Date next = getNextDateWithDate(pre, startHourDay, startMinuteDay);
        while (next.getTime() <= endDate.getTime()) {
            fp.days += 1;
            pre = next;
            next = getNextDateWithDate(pre, startHourDay, startMinuteDay);
        }

        System.out.print("计算整日之后的时间");
        System.out.println(pre);
        // Minutes after the last whole day are day minutes up to that date's night start and night
        // minutes after it.
        nightStart = getDateWithDate(pre, startHourNight, startMinuteNight);
        if (endDate.getTime() <= nightStart.getTime()) {
        	System.out.println("整日之后日间离开");
            fp.postDayMinutes = minutesBetween(pre, endDate);
        } else {
        	System.out.println("整日之后夜间离开");
            fp.postDayMinutes = minutesBetween(pre, nightStart);
            fp.postNightMinutes = minutesBetween(nightStart, endDate);
        }
        return fp;
    }

    private Date getDateWithDate(Date date, int hour, int minute)
            throws ParseException {
    	// The day is formatted and the result parsed in the default time zone, so the returned
    	// instant is that local clock time.
    	DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String datePrefix = format.format(date);
        String dateSuffix = String.format(" %2d:%2d:00", hour, minute);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date returnDate = format.parse(datePrefix + dateSuffix);
        return returnDate;
    }

    private Date getNextDateWithDate(Date date, int hour, int minute)
            throws ParseException {
        // Adds one calendar day to the given clock time on the date's own day.
        Calendar calendar = Calendar.getInstance();
        date = getDateWithDate(date, hour, minute);
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        date = calendar.getTime();
        return date;
    }

    /**
     * Minutes truncate toward zero and a negative span returns 0. Each bucket truncates
     * separately, so the buckets can sum to slightly less than totalMinutes.
     */
    private int minutesBetween(Date startDate, Date endDate) {
    	long diff = 0;
        diff = endDate.getTime() - startDate.getTime();
        if (diff < 0) {
            return 0;
        } else {
            return (int)(diff / (60 * 1000));
        }
    }
}
