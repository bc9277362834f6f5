/*
 * Computes a parking fee in fen from entry and exit times, with a priced day window and a flat
 * night charge, for city code 330200 only. calculateFee picks the city, and calculateFeeNBSQ loads
 * the tariff for a parking attribute into static fields and passes it to feeNBParkpPrice as two
 * maps. feeNBParkpPrice has getDurations remove whole days and split the rest into day and night
 * seconds. It then passes each part to getDNDurations, which applies the free allowance and may
 * move minutes between day and night before they are priced. The tariff fields and NB_COMPARE_TIME
 * are static and shared, so each calculateFeeNBSQ call overwrites them for every later call.
 */
package com.zenvetia.zspark.utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class FeeUtils {

    /**
     * D_* fields describe the day window and N_* fields the night; calculateFeeNBSQ overwrites
     * them for attribute "1" or "2", and the code reads them only when it builds its parameter
     * maps.
     */
    private static int D_FREE_TIME;// 免费停车时长
    private static int D_FPAY_TYPE;// 首费计费方式
    private static int D_UNIT;// 收费单位时间
    private static int D_FIRST_TIMES; // 首个收费单位时间
    private static int B_TIME;// 收费起始时间（小时）
    private static int E_TIME;// 收费终止时间（小时）
    /**
     * Minute parts of the window boundaries, paired with B_TIME and E_TIME: 7:30 to 19:30 for
     * attribute "1" and 7:30 to 19:00 for attribute "2".
     */
    private static int B_MINUTE;
    private static int E_MINUTE;

    private static double D_FPRICE;// 首费价格
    private static double D_PRICE;// 收费价格

    /**
     * Of the night values, feeNBParkpPrice reads price, first_times, fprice and free_time from the
     * night map.
     */
    private static int N_FREE_TIME;
    private static int N_FPAY_TYPE;
    private static int N_UNIT;
    private static int N_FIRST_TIMES;

    private static double N_FPRICE;
    private static double N_PRICE;

    /**
     * Free minutes; calculateFeeNBSQ sets this to 15 for attribute "1" and 30 for attribute "2".
     */
    public static  int FREE_PERIOD_NBSQ = 15;

    /**
     * Free minutes plus one day unit, giving 15+30=45 or 30+30=60; getDNDurations reads it, so a
     * direct feeNBParkpPrice call uses whatever value was set last.
     */
    public static int NB_COMPARE_TIME = 45;

    /**
     * Returns whole minutes, truncated, and 0 when the end is before the start; for example
     * 119,999 ms gives 1.
     */
    public static int getHodingtime(Date beginTime, Date endTime) {
        long minuteMils = 60 * 1000;
        long time = endTime.getTime() - beginTime.getTime();
        if (time < 0) {
            return 0;
        }
        return (int) (time / minuteMils);
    }

    /**
     * 获取离开时计费时间
     *
     * @param parkStartTime 入库时间
     * @param parkEndTime   出库时间
     * @return Period
     */
    public static Period getParkingPeriod(Date parkStartTime, Date parkEndTime) {
        long hourMills = 60 * 60 * 1000;
        long minuteMils = 60 * 1000;
        long secondMils = 1000;
        // Each field is the truncated quotient of the elapsed ms; for example 90,061,000 ms gives
        // 1 day, 1 h, 1 min and 1 s, with totalMinutes 1501 and totalSeconds 90061. An exit before
        // the entry gives negative fields because Java division truncates toward zero.
        long time = parkEndTime.getTime() - parkStartTime.getTime();
        Period period = new Period();
        period.days = (int) (time / (hourMills * 24));
        period.hours = (int) (time / hourMills % 24);
        period.minutes = (int) (time / minuteMils % 60);
        period.seconds = (int) (time / secondMils % 60);
        period.totalMinutes = (int) (time / minuteMils);
        period.totalSeconds = (int) (time / secondMils);
        return period;
    }

    /**
     * Counts whole 24-hour spans, truncated, not calendar dates crossed.
     */
    private static int daysBetween(Date beginTime, Date endTime) {
        long day = 1000 * 24 * 60 * 60;
        long time = endTime.getTime() - beginTime.getTime();
        return (int) (time / day);
    }


    /**
     * Only "330200" is priced and every other code returns 0; a null cityCode throws
     * NullPointerException from the string switch.
     */
    public static int calculateFee(Date parkStartTime, Date parkEndTime, String parkingAttribute, String cityCode) {
        int needPay;
        switch (cityCode) {
            case "330200":
                needPay = calculateFeeNBSQ(parkingAttribute, parkStartTime, parkEndTime);
                break;
            default:
                needPay = 0;
                break;
        }
        return needPay;

    }


    private static int calculateFeeNBSQ(String parkingAttribute, Date parkStartTime, Date parkEndTime) {


        // A missing attribute means no fee.
        if(parkingAttribute == null ){
            return 0;
        }


        // An attribute other than "1" or "2" matches no case, so the static fields keep the values
        // a previous call left, or their zero defaults.
        switch (parkingAttribute) {
            case "1":
                B_TIME = 7; // 计费开始时间  7：30
                B_MINUTE = 30;
                E_TIME = 19;
                E_MINUTE = 30;  // 计费 终止时间 19:30
                D_PRICE = 4; // 单位计费费率
                D_FPRICE = 3; // 首时计费费率
                D_FIRST_TIMES = 120;
                FREE_PERIOD_NBSQ = 15;
                D_FREE_TIME = FREE_PERIOD_NBSQ; //  允许出走时长 15 分钟
                D_FPAY_TYPE = 0;
                D_UNIT = 30;  //收费时间单位 30分钟

                N_PRICE = 5;  // 夜间计费费率
                N_UNIT = 1;  // 时间收费单位 为 分钟
                N_FIRST_TIMES = 120; // 首时长时间
                N_FPRICE = 2.5;  // 首时长费率
                N_FREE_TIME = FREE_PERIOD_NBSQ; // 允许出走时长 15 分钟
                N_FPAY_TYPE = 0;

                // This is the cut-off below which getDNDurations pools short stays into one side.
                NB_COMPARE_TIME = FREE_PERIOD_NBSQ +D_UNIT;
                break;
            case "2":
                B_TIME = 7; // 计费开始时间  7：30
                B_MINUTE = 30;
                E_TIME = 19;
                E_MINUTE = 00;  // 计费 终止时间 19:00
                D_PRICE = 3; // 单位计费费率
                D_FPRICE = 2.5; // 首时计费费率
                D_FIRST_TIMES = 120;
                FREE_PERIOD_NBSQ = 30;
                D_FREE_TIME = FREE_PERIOD_NBSQ; //  允许出走时长 30 分钟
                D_FPAY_TYPE = 0;
                D_UNIT = 30;  //收费时间单位 30分钟

                N_PRICE = 5;  // 夜间计费费率
                N_UNIT = 1;  // 时间收费单位 为 分钟
                N_FIRST_TIMES = 120; // 首时长时间
                N_FPRICE = 2.5;  // 首时长费率
                N_FREE_TIME = FREE_PERIOD_NBSQ; // 允许出走时长 30 分钟
                N_FPAY_TYPE = 0;

                NB_COMPARE_TIME = FREE_PERIOD_NBSQ +D_UNIT;
                break;

        }
        // Raw maps hold boxed Integer for the int fields and Double for the prices;
        // feeNBParkpPrice casts the int keys straight back, so those keys must hold Integer
        // values.
        Map day_param = new HashMap();
        Map night_param = new HashMap();
        day_param.put("b_time", B_TIME);
        day_param.put("b_minute", B_MINUTE);
        day_param.put("e_time", E_TIME);
        day_param.put("e_minute", E_MINUTE);
        day_param.put("price", D_PRICE);
        day_param.put("fprice", D_FPRICE);
        day_param.put("first_times", D_FIRST_TIMES);
        day_param.put("free_time", D_FREE_TIME);
        day_param.put("fpay_type", D_FPAY_TYPE);
        day_param.put("unit", D_UNIT);

        night_param.put("price", N_PRICE);
        night_param.put("unit", N_UNIT);
        night_param.put("first_times", N_FIRST_TIMES);
        night_param.put("fprice", N_FPRICE);
        night_param.put("free_time", N_FREE_TIME);
        night_param.put("fpay_type", N_FPAY_TYPE);
        // getDurations treats these values as epoch milliseconds.
        Long start = DateUtils.dateToLong(parkStartTime);
        Long end = DateUtils.dateToLong(parkEndTime);
        LogUtils.e("start",""+start);
        LogUtils.e("end",""+end);
        return feeNBParkpPrice(start, end, day_param, night_param);
    }

    /**
     * Returns the fee in fen as the sum of whole-day charges, day parts priced per unit and flat
     * night charges.
     */
    public static int feeNBParkpPrice(Long start, Long end, Map day_param, Map night_param) {
        Double totalFee = 0.0;
        int multiCalcFeeNum = 0;
        Double singleDayFee = 0.0;
        // Prices go through string concatenation, so either Integer or Double works. The int keys
        // are cast directly, so a missing key throws NullPointerException and a non-Integer value
        // throws ClassCastException.
        Double dayPrice = Double.valueOf(day_param.get("price") + "");
        int dayFirstTimes = (int) day_param.get("first_times");
        Double dayFPrice = Double.valueOf(day_param.get("fprice") + "");
        Integer dayFreeTime = (Integer) day_param.get("free_time");
        Integer dayFirstPayType = (Integer) day_param.get("fpay_type");
        Integer isFulldayTime = (Integer) day_param.get("is_fulldaytime");

        // A missing free_time counts as 0, and a threshold of 0 makes getDNDurations return zeros,
        // so that part is not charged.
        int dayFirstFreeTime = dayFreeTime == null ? 0 : dayFreeTime;
        int dayFirstPayCall = dayFirstPayType == null ? 0 : dayFirstPayType;

        Long ddTime = 0l;
        Long dnTime = 0l;
        Long ndTime = 0l;
        Long nnTime = 0l;

        int beginDayTimeHour = (int) day_param.get("b_time");
        int endDayTimeHour = (int) day_param.get("e_time");
        int beginDayTimeMinute = (int) day_param.get("b_minute");
        int endDayTimeMinute = (int) day_param.get("e_minute");
        int dayUnit = (int) day_param.get("unit");


        Double nightPrice = 0.0;
        // Without a night map, night prices and free time stay 0 and the night first period falls
        // back to the day one.
        int nightFirstTimes = dayFirstTimes;
        Integer nightFirstFreeTime = 0;
        Double nightFprice = 0.0;

        if (night_param != null) {
            nightPrice = Double.valueOf(night_param.get("price") + "");
            nightFirstTimes = (int) night_param.get("first_times");

            nightFprice = Double.valueOf(night_param.get("fprice") + "");
            nightFirstFreeTime = (Integer) night_param.get("free_time");

        }

        // 获取日期 起始日期 开始时间 与结束时间

        List<Long> fulltimeList = getDurations(start, end, beginDayTimeHour, endDayTimeHour, beginDayTimeMinute, endDayTimeMinute);
        // The getDurations list is [whole days, period index, day seconds, next-morning day
        // seconds, night seconds, evening-tail seconds]; dividing by 60 truncates the seconds to
        // minutes.
        Long fulldays = fulltimeList.get(0);
        Long periodIndex = fulltimeList.get(1);
        Long dTotaltime = fulltimeList.get(2) / 60;
        Long ddTimeTail = fulltimeList.get(3) / 60;

        Long nTotaltime = fulltimeList.get(4) / 60;
        Long nnTimeTail = fulltimeList.get(5) / 60;


        // Prices one whole day as a full day window plus one flat night. For attribute "1": a
        // 720-minute window gives (120/30)*3 + ((720-120)/30)*4 = 12 + 80 = 92, plus 5, for 97.
        // For attribute "2": a 690-minute window gives 10 + 19*3 = 67, plus 5, for 72.
        if (fulldays > 0) {
            int days = endDayTimeHour - beginDayTimeHour;
            int minute = endDayTimeMinute - beginDayTimeMinute;
            Double dDongFee = (dayFirstTimes / dayUnit) * dayFPrice
                              + ((days*60+minute - dayFirstTimes) / dayUnit) * dayPrice;
            singleDayFee = dDongFee + nightPrice;

            // For example, 2 whole days under attribute "1" give 2 × 97 = 194.
            multiCalcFeeNum = (int) (fulldays.longValue());
            totalFee = singleDayFee.doubleValue() * multiCalcFeeNum;
        }


        // Both lists start empty, so a case that matches no branch below adds nothing beyond the
        // whole-day charge.
        List<Long> dDurlist = new ArrayList<>();
        List<Long> dnDurlist = new ArrayList<>();


        // Indexes 0 and 2 mean the remainder starts in the night: nTotaltime is that leading
        // night, dTotaltime the day part and nnTimeTail the evening after the window closes.
        if (periodIndex == 0 || periodIndex == 2) {

            if (nTotaltime != 0 && (nnTimeTail == 0)) {

                // With no day part, only the night minutes are passed on.
                if (dTotaltime == 0) {
                    dnDurlist = getDNDurations(dTotaltime, nTotaltime, nightFirstFreeTime, dayUnit);
                    LogUtils.e("ndDurList:",""+dnDurlist.get(0));
                    LogUtils.e("ndDurList:",""+dnDurlist.get(1));
                } else {
                    // A stay from 06:00 to 08:00 under attribute "1" has 90 night and 30 day
                    // minutes, and 120 > 15+30. Night (0, 90) becomes [0, 90] and day (30, 0)
                    // becomes [30, 0], which price to 2.5 + 3 = 5.5.
                    if (nTotaltime + dTotaltime > nightFirstFreeTime + dayUnit) {
                        dnDurlist = getDNDurations(0l, nTotaltime, nightFirstFreeTime, dayUnit);
                        LogUtils.e("ndDurList:",""+dnDurlist.get(1));
                        dDurlist = getDNDurations(dTotaltime, (long) 0, nightFirstFreeTime, dayUnit);
                        LogUtils.e("dnDurList:",""+dDurlist.get(0));
                    } else {
                        // When the stay is within free time plus one unit, day and night minutes
                        // are sent together so getDNDurations can pool them onto one side.
                        dnDurlist = getDNDurations(dTotaltime, nTotaltime, nightFirstFreeTime, dayUnit);
                        LogUtils.e("ndDurList:",""+dnDurlist.get(0));
                        LogUtils.e("ndDurList:",""+dnDurlist.get(1));
                    }

                }

            } else if (nTotaltime != 0 && nnTimeTail != 0) {
                // With an evening tail, the leading night is priced alone and the day part is
                // paired with the tail as its night portion.
                dnDurlist = getDNDurations(0l, nTotaltime, nightFirstFreeTime, dayUnit);
                LogUtils.e("ndDurList:",""+dnDurlist.get(0));
                LogUtils.e("ndDurList:",""+dnDurlist.get(1));
                dDurlist = getDNDurations(dTotaltime, nnTimeTail, nightFirstFreeTime, dayUnit);
                LogUtils.e("dnDurList:",""+dDurlist.get(0));
                LogUtils.e("dnDurList:",""+dDurlist.get(1));
            }

        } else {


            // Indexes 1 and 3 mean the remainder starts inside the day window: dTotaltime is that
            // day part, nTotaltime the night after it and ddTimeTail the next morning's day part.
            if (dTotaltime != 0 && (ddTimeTail == 0)) {
                dDurlist = getDNDurations(dTotaltime, nTotaltime, dayFirstFreeTime, dayUnit);
                LogUtils.e("dnDurList:",""+dDurlist.get(0));
                LogUtils.e("dnDurList:",""+dDurlist.get(1));

            } else if (dTotaltime != 0 && ddTimeTail != 0) {

                dDurlist = getDNDurations(dTotaltime, nTotaltime, dayFirstFreeTime, dayUnit);
                LogUtils.e("dnDurList:",""+dDurlist.get(0));
                LogUtils.e("dnDurList:",""+dDurlist.get(1));
                // The next morning's day part is priced as a separate day stretch.
                dnDurlist = getDNDurations(ddTimeTail, (long) 0, dayFirstFreeTime, dayUnit);
                LogUtils.e("ndDurList:",""+dnDurlist.get(0));
                LogUtils.e("ndDurList:",""+dnDurlist.get(1));
            }



        }
        Double tfeeDong = 0.0;
        Double tfeeYe = 0.0;
        Double tfeeDongTail = 0.0;
        Double tfeeYeTail = 0.0;

        // Index 0 of each list holds day minutes, priced per unit, and index 1 holds night
        // minutes, which get a flat charge.
        if (dDurlist != null && dDurlist.size() > 0) {
            ddTime = dDurlist.get(0);
            // Day pricing applies only when the first-period price is positive and the regular
            // price exceeds it; both tariffs meet this, since 4 > 3 and 3 > 2.5.
            if (ddTime > 0 && dayFirstTimes > 0 && dayFPrice > 0 && dayPrice > dayFPrice) {
                // Under the first period, whole units cost fprice, and a leftover above the free
                // time costs one more unit. Under attribute "1", 50 minutes gives 1*3 + 3 = 6
                // (leftover 20 > 15), and 40 minutes gives 3 (leftover 10).
                if (ddTime < dayFirstTimes) {
                    tfeeDong = ddTime / dayUnit * dayFPrice;
                    Long tempPayTimeTemp = ddTime % dayUnit;
                    if (tempPayTimeTemp > dayFirstFreeTime) {
                        tfeeDong += dayFPrice;
                    }


                } else {
                    // Past the first period, for example 200 minutes under attribute "1": 4*3 +
                    // (80/30)*4 = 12 + 8 = 20, and the leftover 200%30 = 20 > 15 adds 4, for 24.
                    tfeeDong = (dayFirstTimes / dayUnit) * dayFPrice + ((ddTime - dayFirstTimes) / dayUnit) * dayPrice;
                    Long tempPayTimeTemp = ddTime % dayUnit;
                    if (tempPayTimeTemp > dayFirstFreeTime) {
                        tfeeDong += dayPrice;
                    }

                }
            }
            dnTime = dDurlist.get(1);
            // Night time is flat, whatever its length: 2.5 under 120 minutes, otherwise 5.
            if (dnTime > 0 && nightFirstTimes > 0 && nightFprice > 0 && nightPrice > nightFprice) {
                if (dnTime < nightFirstTimes) {
                    tfeeDongTail = nightFprice;
                } else {
                    tfeeDongTail = nightPrice;
                }
            }
        }

        // Same day and night rules as above, applied to the second list.
        if (dnDurlist != null && dnDurlist.size() > 0) {
            ndTime = dnDurlist.get(0);
            if (ndTime > 0 && dayFirstTimes > 0 && dayFPrice > 0 && dayPrice > dayFPrice) {

                if (ndTime < dayFirstTimes) {
                    tfeeYe = ndTime / dayUnit * dayFPrice;
                    Long tempPayTimeTemp = ndTime % dayUnit;
                    if (tempPayTimeTemp > dayFirstFreeTime) {
                        tfeeYe += dayFPrice;
                    }


                } else {
                    tfeeYe = (dayFirstTimes / dayUnit) * dayFPrice + ((ndTime - dayFirstTimes) / dayUnit) * dayPrice;
                    Long tempPayTimeTemp = ndTime % dayUnit;
                    if (tempPayTimeTemp > dayFirstFreeTime) {
                        tfeeYe += dayPrice;
                    }

                }
            }
            nnTime = dnDurlist.get(1);
            if (nnTime > 0 && nightFirstTimes > 0 && nightFprice > 0 && nightPrice > nightFprice) {
                if (nnTime < nightFirstTimes) {
                    tfeeYeTail = nightFprice;
                } else {

                    tfeeYeTail = nightPrice;
                }
            }
        }


        totalFee = totalFee + tfeeDong + tfeeDongTail + tfeeYe + tfeeYeTail;

        // The double is passed as a yuan string to StringUtils.yuan2fen, for example "199.5" for a
        // 06:00 to 08:00 stay two days later, and the result is parsed to int.
        return Integer.valueOf(StringUtils.yuan2fen(String.valueOf(totalFee)));
    }

    /**
     * Returns [day, night] minutes after the free allowance, where dayFirstTimes is the
     * free-minute threshold and payPeriod one day unit. With threshold 15 and NB_COMPARE_TIME 45:
     * (10,20) gives [0,30], (25,10) gives [30,0], (40,10) gives [50,0], (40,30) gives [40,30],
     * (10,50) gives [0,60] and (5,5) gives [0,0].
     */
    private static List<Long> getDNDurations(Long ddTime, Long nnTime, Integer dayFirstTimes, Integer payPeriod) {
        List<Long> durations = new ArrayList<>();
        Long tempDayTime = 0l;
        Long tempNightTime = 0l;
        Long tempTotal = ddTime + nnTime;

        // A threshold of zero or less, or a total not above it, leaves both values 0, so nothing
        // is charged.
        if (dayFirstTimes > 0 && tempTotal > dayFirstTimes) {
            // For short stays, all minutes move to the night when night time is longer; otherwise
            // exactly one day unit is charged.
            if (tempTotal <= NB_COMPARE_TIME) {
                if (ddTime < nnTime) {
                    tempDayTime = 0l;
                    tempNightTime = nnTime + ddTime;
                } else {

                    tempDayTime = new Long(payPeriod);
                    tempNightTime = 0l;

                }
            } else {
                // For longer stays, a day part within the free time is folded into the night.
                if (ddTime <= dayFirstTimes) {

                    tempDayTime = 0l;
                    tempNightTime = nnTime + ddTime;
                } else {
                    if (nnTime > dayFirstTimes) {
                        if (ddTime > dayFirstTimes && nnTime > dayFirstTimes) {
                            tempDayTime = ddTime;
                            tempNightTime = nnTime;
                        } else {
                            tempNightTime = 0l;
                            tempDayTime = 0l;
                        }
                    } else {
                        // A night part within the free time is folded into the day.
                        tempDayTime = nnTime + ddTime;
                        tempNightTime = 0l;
                    }

                }

            }
        }
        durations.add(tempDayTime);
        durations.add(tempNightTime);

        return durations;
    }


    /**
     * Returns [whole days skipped, period index, day seconds, next-morning day seconds, night
     * seconds, evening-tail seconds]. Index 0 means night only, 1 day only, 2 night then day, and
     * 3 day then night.
     */
    private static List<Long> getDurations(Long startTime, Long endTime, Integer beginDayTimeHour, Integer endDayTimeHour, Integer beginDayTimeMinute, Integer endDayTimeMinute) {

        List<Long> durationList = new ArrayList<>();

        // Window boundaries are taken on the GMT+8 calendar date of each time.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

        instance.setTimeInMillis(startTime);
        long timeInMillis = instance.getTimeInMillis();
        // start_days and end_days hold seconds, not days.
        Long start_days = timeInMillis / 1000;

        instance.setTimeInMillis(endTime);
        timeInMillis = instance.getTimeInMillis();
        Long end_days = timeInMillis / 1000;


        // dayTimes and daydaykEnd are the window start and end, in seconds, on the start's date.
        instance.setTimeInMillis(start_days * 1000);
        instance.set(Calendar.HOUR_OF_DAY, beginDayTimeHour);
        instance.set(Calendar.MINUTE, beginDayTimeMinute);
        timeInMillis = instance.getTimeInMillis();
        Long dayTimes = timeInMillis / 1000;

        instance.set(Calendar.HOUR_OF_DAY, endDayTimeHour);
        instance.set(Calendar.MINUTE, endDayTimeMinute);
        timeInMillis = instance.getTimeInMillis();
        Long daydaykEnd = timeInMillis / 1000;


        // 次日对应时刻
        Long dayTimes1 = dayTimes + 24 * 60 * 60;
        Long dayTimekEnd1 = daydaykEnd + 24 * 60 * 60;
        Long duPeriodTimes = 0l;
        Long start = startTime / 1000;
        // Whole days are removed by moving start forward. For example, 06:00 on day 1 to 08:00 on
        // day 3 counts 2, leaving 06:00 to 08:00 on day 3.
        if (startTime / 1000 < dayTimes) {
            if ((endTime / 1000) > dayTimes1) {
                // Each step past the next window start that is still before the end adds one day.
                while (dayTimes1 < end_days) {
                    dayTimes1 = dayTimes1 + 24 * 60 * 60;
                    duPeriodTimes++;
                }
            }
            start = start + duPeriodTimes * 24 * 60 * 60;
            LogUtils.e("times:",""+duPeriodTimes);
        } else if (startTime / 1000 >= dayTimes) {

            if ((endTime / 1000) > dayTimes1) {

                if ((endTime / 1000) > dayTimes1 + 24 * 60 * 60) {

                    while (dayTimes1 < end_days) {
                        dayTimes1 = dayTimes1 + 24 * 60 * 60;
                        duPeriodTimes++;
                    }
                    start = start + duPeriodTimes * 24 * 60 * 60;
                    LogUtils.e("times:",""+duPeriodTimes);
                } else if (startTime / 1000 < daydaykEnd && (endTime / 1000) > dayTimekEnd1) {
                    duPeriodTimes++;
                    start = start + duPeriodTimes * 24 * 60 * 60;
                    LogUtils.e("times:",""+duPeriodTimes);
                }
            }
        }
        durationList.add(duPeriodTimes);


        // Boundaries are recomputed on the shifted start's date, so the remainder is classified
        // within one window and its night.
        instance.setTimeInMillis(start * 1000);
        instance.set(Calendar.HOUR_OF_DAY, beginDayTimeHour);
        instance.set(Calendar.MINUTE, beginDayTimeMinute);
        timeInMillis = instance.getTimeInMillis();
        Long sDay = timeInMillis / 1000;

        instance.set(Calendar.HOUR_OF_DAY, endDayTimeHour);
        instance.set(Calendar.MINUTE, endDayTimeMinute);
        timeInMillis = instance.getTimeInMillis();
        Long sDayEnd = timeInMillis / 1000;


        // 次日对应时刻
        Long nextSDay = sDay + 24 * 60 * 60;
        Long nextSDayEnd = sDayEnd + 24 * 60 * 60;

        Long dtime = 0l;
        Long ndTime = 0l;
        Long ndTimeTail = 0l;
        Long nnTime = 0l;
        // Logging only; the catch is needed because DateUtils.longToString declares
        // ParseException.
        try {
            LogUtils.e("start:", DateUtils.longToString(start * 1000, "yyyy-MM-dd HH:mm:ss"));
            LogUtils.e("end:", DateUtils.longToString(end_days * 1000, "yyyy-MM-dd HH:mm:ss"));
            LogUtils.e("ts:", DateUtils.longToString(sDay * 1000, "yyyy-MM-dd HH:mm:ss"));
            LogUtils.e("te:", DateUtils.longToString(sDayEnd * 1000, "yyyy-MM-dd HH:mm:ss"));
            LogUtils.e("nts:", DateUtils.longToString(nextSDay * 1000, "yyyy-MM-dd HH:mm:ss"));
            LogUtils.e("nte:", DateUtils.longToString(nextSDayEnd * 1000, "yyyy-MM-dd HH:mm:ss"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Starting before the window: this is index 2 if the stay reaches the window, otherwise
        // index 0.
        if (start < sDay) {
            if (end_days > sDay) {

                durationList.add(Long.valueOf(2));
                if (end_days <= sDayEnd) {
                    nnTime = sDay - start;
                    ndTime = end_days - sDay;
                    System.err.println("night2 duration:" + nnTime);
                    System.err.println("day2 duration:" + ndTime);
                } else if (end_days < nextSDay) {
                    // Ending after the window but before the next window start gives the whole
                    // window as day time and the evening as the tail.
                    nnTime = sDay - start;
                    ndTime = sDayEnd - sDay;
                    ndTimeTail = end_days - sDayEnd;
                    System.err.println("night3 duration:" + nnTime);
                    System.err.println("night3 duration:" + ndTimeTail);
                    System.err.println("day3 duration:" + ndTime);
                }

            } else {
                durationList.add(Long.valueOf(0));
                nnTime = end_days - start;

                System.err.println("night1 duration:" + nnTime);
            }

        } else if (start < sDayEnd) {

            // Starting inside the window: this is index 1 if the stay ends within it, otherwise
            // index 3.
            if (end_days <= sDayEnd) {
                durationList.add(Long.valueOf(1));
                ndTime = end_days - start;
                System.err.println("day4 duration:" + ndTime);
            } else {
                durationList.add(Long.valueOf(3));
                if (end_days <= nextSDay) {

                    nnTime = end_days - sDayEnd;
                    ndTime = sDayEnd - start;
                    System.err.println("night5 duration:" + nnTime);
                    System.err.println("day5 duration:" + ndTime);
                } else {

                    // Ending after the next window start gives the whole night, and the next
                    // morning's day part goes into dtime.
                    ndTime = sDayEnd - start;
                    dtime = end_days - nextSDay;
                    nnTime = nextSDay - sDayEnd;
                    System.err.println("night6 duration:" + nnTime);
                    System.err.println("day6 duration:" + ndTime + ",t1:" + (sDayEnd - start) + ",t2:" + (end_days - nextSDay));
                }

            }

        } else {
            if (start < sDayEnd) {

            } else {
                // Starting after the window closes: this is index 2 if the stay reaches the next
                // window start, otherwise index 0.
                if (end_days > nextSDay) {
                    durationList.add(Long.valueOf(2));

                    if (end_days <= nextSDayEnd) {
                        nnTime = nextSDay - start;
                        ndTime = end_days - nextSDay;
                        System.err.println("night8 duration:" + nnTime);

                        System.err.println("day8 duration:" + ndTime);
                    } else {

                        nnTime = nextSDay - start;
                        ndTimeTail = end_days - nextSDayEnd;
                        ndTime = nextSDayEnd - nextSDay;
                        System.err.println("night9 nduration:" + nnTime);
                        System.err.println("night9 nduration2:" + ndTimeTail);
                        System.err.println("day9 dduration:" + ndTime);
                    }
                } else {
                    durationList.add(Long.valueOf(0));
                    nnTime = end_days - start;
                    System.err.println("night7 duration:" + nnTime);
                }
            }
        }

        // The append order must match the indexes feeNBParkpPrice reads.
        durationList.add(ndTime);
        durationList.add(dtime);
        durationList.add(nnTime);
        durationList.add(ndTimeTail);
        return durationList;
    }


    /**
     * Plain holder that getParkingPeriod fills with the split-up parking duration.
     */
    public static class Period {
        public int seconds;
        public int minutes;
        public int hours;
        public int days;
        public int totalSeconds;
        public int totalMinutes;

        /**
         * Zeroes every field, so one instance can be reused.
         */
        public void reset() {
            seconds = 0;
            minutes = 0;
            hours = 0;
            days = 0;
            totalSeconds = 0;
            totalMinutes = 0;
        }
    }

}
