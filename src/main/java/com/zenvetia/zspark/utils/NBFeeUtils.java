/*
 * Computes a parking fee as an integer amount from entry and exit times and a numeric tariff type,
 * plus a plate string that only types 1 and 2 read. The public overloads parse the time strings or
 * the type flag, and the Date/int overload picks one private calculator per type. Most calculators
 * ask NBPeriodUtils for a FeePeriod and price its prior and post day/night minutes with a
 * per-segment helper. They then add a flat fee for each whole day in FeePeriod.days. All state is
 * static final constants, so each call depends only on its arguments.
 */
package com.zenvetia.zspark.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Has only static members, and every field is a constant, so calls share no mutable state.
 */
public class NBFeeUtils {
    /**
     * Comma-joined plate strings. parkingFee tests a plate against this whole string with
     * String.contains, so the test is on the text as a whole, not entry by entry.
     */
    private static final String hphms = "浙LK023A,浙LW55B3,浙K872F2,浙LP7F00,浙L372ZL,浙LQ706R,浙L10Y80,浙L767UE,浙LAAAAA,浙L01M98,浙LW55B3,浙LBBBBB,浙LCCCCC,浙LDDDDD,浙LEEEEE,浙LFFFFF,浙LGGGGG,浙LHHHHH,浙L205D3,浙L2QQ06,浙LK2C68,浙L7M6C8,浙L79P97,浙L9R507,浙L7M8Z9,浙LN16H5,浙LS286N,浙L812FQ,浙LA8111,浙LA3H63,浙L2A339,浙LY525Q,浙L850VD,浙L12UC7,浙LW1V16,浙L19GR7,浙H5227K,浙LY75Q6,浙L027CN,浙L155AB,浙L9UK26,浙L3572N,浙L0251H,浙L75767,浙LA766E,浙L385XE,浙L207D8,浙LS6K19,浙LP15E6";

    // 开始计费的参照时间
    private static final String feeTime="2019-05-05 00:00:00";
    private static final String feeParkTime="2019-04-10 00:00:00";

    /**
     * Length in minutes of one charging unit for feeInDay, feeInDayJb and feeInDayYz; day minutes
     * are rounded up to whole units of this size.
     */
    private static final int grade1DayFeeUnit = 30;
    private static final int grade1FirstFeePerDay = 9700;// 第1天停车费
    private static final int grade1FeePerDay = 10100;// 第N天（N>1）停车费
    private static final int grade1FreePeriod = 15;// 免费停车时长
    private static final int grade1Yz24HourFeelRate = 0;// 留车点灯24小时费率
    /**
     * Used in three roles: as the fourth NBPeriodUtils.newInstance argument for types 1 and 4, as
     * the free period for types 5 and 6, and as the night-minute threshold in feeInDayYz.
     */
    private static final int grade1YzFreePeriod = 30;// 留车点灯免费停车时长
    private static final int grade1DayFee1Rate = 300;// 0.00-2.00 收费标准 （每半小时）
    private static final int grade1DayFee2Rate = 400;// >2.00小时 收费标准（每半小时）
    private static final int grade1DayFee1Period = 120;// 白天按2.00小时收费
    private static final int grade1NightFeeRate = 500;// 晚上收费标准（每半小时）
    /**
     * Upper bound in minutes for the flat reduced night charge in feeInDay and feeInDayJb; night
     * minutes above it get the full night charge.
     */
    private static final int grade1NightDiscountPeriod = 120;// 晚上最高优惠费率限制
    private static final int grade1DayStartHour = 7;// 白天时段开始
    private static final int grade1DayStartMinute = 30;// 白天时段开始
    private static final int grade1NightStartHour = 19;// 晚上时段开始
    private static final int grade1NightStartMinute = 30;// 晚上时段开始

    private static final int grade2DayFeeUnit = 30;
    private static final int grade2FirstFeePerDay = 7200;// 第1天停车费
    private static final int grade2FeePerDay = 7400;// 第N天（N>1）停车费
    private static final int grade2FreePeriod = 30;// 免费停车时长
    private static final int grade2Yz24HourFeelRate = 0;// 留车点灯24小时费率
    private static final int grade2DayFee1Rate = 250;// 0.00-2.00 收费标准 （每半小时）
    private static final int grade2DayFee2Rate = 300;// >2.00小时 收费标准（每半小时）
    private static final int grade2DayFee1Period = 120;// 白天按2.00小时收费
    private static final int grade2NightFeeRate = 500;// 晚上收费标准（每半小时）
    private static final int grade2NightDiscountPeriod = 120;// 晚上最高优惠费率限制
    private static final int grade2DayStartHour = 7;// 白天时段开始
    private static final int grade2DayStartMinute = 30;// 白天时段开始
    private static final int grade2NightStartHour = 19;// 晚上时段开始
    private static final int grade2NightStartMinute = 0;// 晚上时段开始

    private static final int grade3DayFeeUnit = 30;
    private static final int grade3FreePeriod = 30;// 免费停车时长
    private static final int grade3Yz24HourFeelRate = 0;// 留车点灯24小时费率

    private static final int grade3DayFee1Rate = 200;// 0.00-2.00 收费标准 （每半小时）
    private static final int grade3NightFeeRate = 500;// 晚上收费标准（每半小时）
    /**
     * Night bound shared by the type 3 and 7 helpers. feeInDay, feeInDayJb and feeInDayYz also
     * read it in their second night test.
     */
    private static final int grade3NightDiscountPeriod = 120;// 晚上最高优惠费率限制
    private static final int grade3DayStartHour = 7;// 白天时段开始
    private static final int grade3DayStartMinute = 30;// 白天时段开始
    private static final int grade3NightStartHour = 19;// 晚上时段开始
    private static final int grade3NightStartMinute = 0;// 晚上时段开始
    /**
     * Flat charge for each whole day in FeePeriod.days for types 3 and 7; unlike types 1 and 2, no
     * separate first-day amount applies.
     */
    private static final int grade3FeePerDay = 5100;// 整天停车费


    /**
     * Type 4 whole-day charges; roadsideJbFee uses the first-day value only when no prior day
     * minutes remain after the 15-minute deduction.
     */
    private static final int grade1JbFirstFeePerDay = 9600;// 第1天停车费
    private static final int grade1JbFeePerDay = 10000;// 第N天停车费
    /**
     * Type 4 night charge; feeInDayJb takes half of it (200) for 1–120 night minutes and all of it
     * above 120.
     */
    private static final int grade1JbNightFeeRate = 400;// 晚上收费标准

    private static final int gradeFhFeeUnit = 60;
    private static final int gradeFhFreePeriod = 30;// 免费停车时长
    private static final int gradeFhDayStartHour = 8;// 白天时段开始
    private static final int gradeFhDayStartMinute = 0;// 白天时段开始
    private static final int gradeFhNightStartHour = 19;// 晚上时段开始
    private static final int gradeFhNightStartMinute = 0;// 晚上时段开始
    private static final int gradeFh24HourFeelRate = 2000;// 24小时费率
    private static final int gradeFhDayFeelRate = 300;// 费率


    /**
     * Parses both times with the pattern yyyy-MM-dd HH:mm:ss and delegates; a string that does not
     * match makes parse throw ParseException before any fee logic runs.
     */
    public static int parkingFee(int roadflag, String inTime, String outTime, String hphm) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = sdf.parse(inTime);
        Date d2 = sdf.parse(outTime);
        return parkingFee(roadflag, d1, d2,hphm);
    }

    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric flag, so the flag must hold a
     * plain integer.
     */
    public static int parkingFee(String roadflag, Date d1, Date d2,String hphm) throws ParseException {
        int geadType = Integer.valueOf(roadflag);
        return parkingFee(geadType, d1, d2,hphm);
    }

    /**
     * Routes to one calculator per tariff type and returns 0 for any type not listed. For types 1
     * and 2, the plate check can return 0 early or move the start time, and only then does the
     * calculator run.
     */
    public static int parkingFee(int geadType, Date d1, Date d2,String hphm) throws ParseException {
        if(geadType==1 || geadType==2){

            // 不在名单内的车牌，参照时间之前的停车不收费
            if(!hphms.contains(hphm)){
                // For plates not found in the list, the reference time feeTime is parsed here. A
                // null plate makes String.contains throw NullPointerException for types 1 and 2.
                Date LpparkTime=DateUtils.stringToDate(feeTime,"yyyy-MM-dd HH:mm:ss");
                // When DateUtils.compare_strdate(reference, exit) holds, the fee is 0 and no
                // calculator runs.
                if(DateUtils.compare_strdate(LpparkTime,d2)){
                    return 0;
                }
                // When the check holds for the entry time, the start is replaced by the reference
                // time, so the calculator only sees minutes from that point.
                if(DateUtils.compare_strdate(LpparkTime,d1)){
                    d1=LpparkTime;
                }
            }
        }


        // Types 1 and 2 share roadsideFee, and the type value selects the rates inside it. Types 5
        // and 6 likewise share roadsideYzFee.
        if (geadType == 1 || geadType == 2) {
            return roadsideFee(geadType, d1, d2);
        } else if (geadType == 3) {
            return roadsideFee3(geadType, d1, d2);
        } else if (geadType == 21) {
            return roadside21Fee(d1, d2);
        } else if(geadType == 97){
            return fee97(d1, d2);
        } else if (geadType == 4) {
            return roadsideJbFee(geadType, d1, d2);
        } else if (geadType == 5 || geadType == 6) {
            return roadsideYzFee(geadType, d1, d2);

        } else if (geadType == 7) {
            return roadsideFeeYz3(geadType, d1, d2);
        }
        return 0;
    }


    /**
     * Splits the stay on an 8:00 to 19:00 window. It charges 2000 per whole day and prices the
     * prior and post day minutes with feeIn21Day; night minutes add nothing.
     */
    private static int roadside21Fee(Date date1, Date date2) throws ParseException {
        NBPeriodUtils.FeePeriod feePeriod = NBPeriodUtils.newInstance(8, 00, 19, 00)
                .periodWithDate(date1, date2);

        // True when any two of the prior or post day/night segments both have minutes. The value
        // is passed on to feeIn21Day as its last argument.
        boolean dayOrNightCrossed = (feePeriod.priorDayMinutes > 0 && feePeriod.priorNightMinutes > 0)
                || (feePeriod.priorNightMinutes > 0 && feePeriod.postDayMinutes > 0)
                || (feePeriod.priorDayMinutes > 0 && feePeriod.postNightMinutes > 0)
                || (feePeriod.postDayMinutes > 0 && feePeriod.postNightMinutes > 0);

        int daysFee = 0;

        // The free check looks only at day minutes and only when there is no whole day. With 0
        // days and 25 day minutes, the fee is 0 however many night minutes there are.
        if (feePeriod.days == 0 && (feePeriod.getTotalDayMinutes() <= grade2FreePeriod)) {
            System.out.println("免费时长内离开, fee = 0");
            return 0;
        }
        // 计算整天的数值
        daysFee = feePeriod.days * 2000;


        int priorDayFee = feeIn21Day(feePeriod.priorDayMinutes, feePeriod.priorNightMinutes, dayOrNightCrossed);
        int postDayFee = feeIn21Day(feePeriod.postDayMinutes, feePeriod.postNightMinutes, dayOrNightCrossed);
        int totalFee = priorDayFee + postDayFee + daysFee;
        return totalFee;
    }



    /**
     * Charges by elapsed whole minutes: 0 under 2 minutes, otherwise 100 plus 10 for each full 5
     * minutes beyond 2. For 16 minutes, (16-2)/5 = 2 in integer division, giving 120; 6 minutes
     * gives 100.
     */
    private static int fee97(Date date1, Date date2) throws ParseException{
        Integer timeLength = getHodingtime(date1,date2);
        int money = 0;
        if (timeLength < 2){
            return 0;
        } else {
            money = 100 + (timeLength - 2) / 5 * 10;

        }
        return money;
    }

    /**
     * Public helper returning whole minutes between the dates. Leftover seconds are dropped by
     * integer division, and an exit before the entry gives 0 instead of a negative count.
     */
    public static int getHodingtime(Date date1,Date date2){ // 获取相差了多少分钟
        long diff = date2.getTime() - date1.getTime();
        if (diff < 0){
            return 0;
        }
        int minites = (int) (diff / 60000 );
        return minites;
    }

    /**
     * Prices day minutes in whole hours for type 21 with a tiered table capped at 2000. The night
     * and monthly parts stay 0, so only dayMins affects the result.
     */
    private static int feeIn21Day(int dayMins, int nightMins, boolean feeOfPrior){
        int dayFee = 0;
        int nightFee = 0;
        int tarifAMonth = 0;

        int rate = 0;
        // A remainder counts as one more hour only when dayMins is over 30. So 25 minutes gives 0
        // hours and fee 0, 45 gives 1 hour (300), and 90 gives 2 hours (400).
        int roundedHours = dayMins / 60;

//          取整原则: 超过半小时后，不足一小时按一小时算
        if (dayMins > 30 && dayMins % 60 > 0){
            roundedHours += 1;
        }

        if (roundedHours > 0) {
            if (roundedHours == 1) {
                rate = 300;
            } else if (roundedHours == 2) {
                rate = 400;
            } else if (roundedHours == 3) {
                rate = 600;
            } else if (roundedHours > 3) {
                // Past 3 hours, each extra hour adds 300: 7 hours gives 600+1200 = 1800, and 8
                // hours gives 2100, which the cap below cuts to 2000.
                int extraHours = roundedHours - 3;
                rate = 600 + 300 * extraHours;
            }
            dayFee = rate >= 2000 ? 2000 : rate ;
        }

        return dayFee + nightFee + tarifAMonth;
    }






    /**
     * Builds a Date on the same calendar day as date at the given hour and minute. It does this by
     * formatting the day, appending a time text and parsing the result again.
     */
    private static Date getDateWithDate(Date date, int hour, int minute) throws ParseException {
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        String dateText = simpleDate.format(date);
        dateText += String.format(" %2d:%2d:00", hour, minute);

        SimpleDateFormat simpleDate2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDate2.parse(dateText);
    }

    /**
     * Types 1 and 2. The free period is 15 or 30 minutes, the fourth NBPeriodUtils argument is 30
     * or 0, and whole days cost 9700/10100 or 7200/7400. These locals shadow the static fields
     * with the same names, so the type selects the values here.
     */
    private static int roadsideFee(int geadType, Date date1, Date date2) throws ParseException {
        // 免费时长
        int grade1NightDiscountMins = geadType == 1 ? grade1FreePeriod : grade2FreePeriod;
        // 晚上时段开始（分钟）
        int grade1NightEndMins = geadType == 1 ? grade1YzFreePeriod : 0;


        // 整天收费
        int grade1FirstFeePerDay = geadType == 1 ? NBFeeUtils.grade1FirstFeePerDay : grade2FirstFeePerDay;
        int grade1FeePerDay = geadType == 1 ? NBFeeUtils.grade1FeePerDay : grade2FeePerDay;

        NBPeriodUtils.FeePeriod feePeriod = NBPeriodUtils.newInstance(grade1DayStartHour, grade1DayStartMinute,
                grade1NightStartHour, grade1NightEndMins).periodWithDate(date1, date2);
        // A total at or under the free period costs nothing: over 15 minutes starts charging for
        // type 1, and over 30 for type 2.
        if (feePeriod.totalMinutes <= grade1NightDiscountMins) {
            System.out.println("免费时长内离开, fee = 0");
            return 0;
        }

        // A short stay (up to 45 minutes for type 1, 60 for type 2) is priced as one segment. When
        // it crosses between day and night, 15 minutes come off each side before pricing.
        if (feePeriod.totalMinutes <= (grade1NightDiscountMins + 30)) {
            int dayMins = feePeriod.getTotalDayMinutes();
            int nightMins = feePeriod.getTotalNightMinutes();
            if (dayMins > 0 && nightMins > 0) {
                dayMins -= 15;
                nightMins -= 15;
            }

            return feeInDay(geadType, dayMins, nightMins, true);
        }
        // 15 minutes come off the prior segment before pricing. A stay that has both day and night
        // in its prior part alone loses 15 from each. Otherwise, the deduction applies only when
        // post minutes exist, and it comes off day minutes when any are present, else off night
        // minutes.
        if (feePeriod.priorDayMinutes > 0 && feePeriod.priorNightMinutes > 0) {
            if (feePeriod.days == 0 && feePeriod.postDayMinutes == 0 && feePeriod.postNightMinutes == 0) {
                // 一个时段，就在白天||就在晚上
                feePeriod.priorDayMinutes -= 15;
                feePeriod.priorNightMinutes -= 15;
            } else {
                feePeriod.priorDayMinutes -= 15;
            }
        } else if (feePeriod.priorDayMinutes > 0 && feePeriod.priorNightMinutes == 0) {
            if (feePeriod.postDayMinutes > 0 || feePeriod.postNightMinutes > 0) {
                feePeriod.priorDayMinutes -= 15;
            }

        } else if (feePeriod.priorDayMinutes == 0 && feePeriod.priorNightMinutes > 0) {
            if (feePeriod.postDayMinutes > 0 || feePeriod.postNightMinutes > 0) {
                feePeriod.priorNightMinutes -= 15;
            }
        }

        int totalFee = feeInDay(geadType, feePeriod.priorDayMinutes, feePeriod.priorNightMinutes, true);
        // The first-day charge applies only when no prior day minutes remain. For type 1 with 2
        // whole days, that gives 9700+10100 = 19800; with prior day minutes it gives 2×10100 =
        // 20200.
        if (feePeriod.days > 0) {
            if (feePeriod.priorDayMinutes == 0) {
                totalFee += grade1FirstFeePerDay * 1 + (feePeriod.days - 1) * grade1FeePerDay;
            } else {
                totalFee += feePeriod.days * grade1FeePerDay;
            }

        }
        int postFee = 0;
        // The post segment also loses 15 minutes: from night when both parts have minutes; from
        // day-only post time only after whole days or prior night; from night-only post time only
        // after whole days.
        if (feePeriod.postDayMinutes > 0 && feePeriod.postNightMinutes > 0) {
            feePeriod.postNightMinutes -= 15;
        } else if (feePeriod.postDayMinutes > 0 && feePeriod.postNightMinutes == 0) {
            if (feePeriod.days > 0 || feePeriod.priorNightMinutes > 0) {
                feePeriod.postDayMinutes -= 15;
            }
        } else if (feePeriod.postDayMinutes == 0 && feePeriod.postNightMinutes > 0) {
            if (feePeriod.days > 0) {
                feePeriod.postNightMinutes -= 15;
            }
        }
        // The post segment uses the lower first-tier rate only when there were no whole days and
        // no remaining prior day minutes; otherwise every half hour is charged at the higher rate.
        if (feePeriod.days == 0 && feePeriod.priorDayMinutes == 0) {
            postFee = feeInDay(geadType, feePeriod.postDayMinutes, feePeriod.postNightMinutes, true);
        } else {
            postFee = feeInDay(geadType, feePeriod.postDayMinutes, feePeriod.postNightMinutes, false);
        }


        return totalFee + postFee;
    }


    /**
     * Prices one segment: day minutes by 30-minute units, plus a flat night charge. Type 1 uses
     * 300/400 per unit, and any other type uses the grade2 values 250/300.
     */
    private static int feeInDay(int geadType, int dayMins, int nightMins, boolean feeOfPrior) {
        // 每个时段基本计费标准
        int grade1DayFee1Rate = geadType == 1 ? NBFeeUtils.grade1DayFee1Rate : NBFeeUtils.grade2DayFee1Rate;// 0.00-2.00 收费标准 （每半小时）
        int grade1DayFee2Rate = geadType == 1 ? NBFeeUtils.grade1DayFee2Rate : NBFeeUtils.grade2DayFee2Rate;// >2.00小时 收费标准（每半小时）

        int dayFee = 0;
        int nightFee = 0;

        int rate = 0;
        // Rounds up to 30-minute units: 50 minutes gives 1 unit plus 1 for the remainder, so 2
        // units.
        int roundedHours = (int) dayMins / grade1DayFeeUnit;

//          取整原则: 不足半小时按半小时算
        if (dayMins % grade1DayFeeUnit > 0) {
            roundedHours += 1;
        }

        // With feeOfPrior, the first 4 units use the lower rate and the rest use the higher one.
        // For type 1, 150 minutes (5 units) gives 4×300+400 = 1600. Without feeOfPrior, all 5
        // units cost 400 each, giving 2000.
        if (roundedHours <= 4) {
            if (feeOfPrior) {
                rate = roundedHours * grade1DayFee1Rate;
            } else {
                rate = roundedHours * grade1DayFee2Rate;
            }
        } else {
            if (feeOfPrior) {
                rate = grade1DayFee1Rate * 4 + grade1DayFee2Rate * (roundedHours - 4);
            } else {
                rate = roundedHours * grade1DayFee2Rate;
            }
        }
        dayFee = rate;

        // 计算晚上收费
        int discount = 250;

        // The night charge is flat per segment: 250 for 1–120 night minutes, 0 for none, and 500
        // above 120, whatever the length.
        if (nightMins > 0 && nightMins <= grade1NightDiscountPeriod) {
            nightFee = discount;
        } else if (nightMins <= grade3NightDiscountPeriod) {
            discount = 0;
            nightFee = 0;
        } else {
            nightFee = 500;
        }

        return dayFee + nightFee;
    }



    /**
     * Type 4 version of roadsideFee, with the same free period, window and prior-segment
     * deductions. It uses the grade1Jb whole-day fees and feeInDayJb. It also takes 15 minutes off
     * a single-sided post segment whether or not whole days or prior night came first.
     */
    private static int roadsideJbFee(int geadType, Date date1, Date date2) throws ParseException {
        // 免费时长
        int grade1NightDiscountMins = geadType == 4 ? grade1FreePeriod : grade2FreePeriod;
        // 晚上时段开始（分钟）
        int grade1NightEndMins = geadType == 4 ? grade1YzFreePeriod : 0;


        // 整天收费
        int grade1FirstFeePerDay = geadType == 4 ? grade1JbFirstFeePerDay : grade2FirstFeePerDay;
        int grade1FeePerDay = geadType == 4 ? grade1JbFeePerDay : grade2FeePerDay;

        NBPeriodUtils.FeePeriod feePeriod = NBPeriodUtils.newInstance(grade1DayStartHour, grade1DayStartMinute,
                grade1NightStartHour, grade1NightEndMins).periodWithDate(date1, date2);
        if (feePeriod.totalMinutes <= grade1NightDiscountMins) {
            System.out.println("免费时长内离开, fee = 0");
            return 0;
        }
        // Short-stay path: with the 15-minute free period, totals of 16–45 minutes are priced as
        // one segment, with 15 minutes off each side when it spans day and night.
        if (feePeriod.totalMinutes <= (grade1NightDiscountMins + 30)) {
            int dayMins = feePeriod.getTotalDayMinutes();
            int nightMins = feePeriod.getTotalNightMinutes();
            if (dayMins > 0 && nightMins > 0) {
                dayMins -= 15;
                nightMins -= 15;
            }
            return feeInDayJb(geadType, dayMins, nightMins, true);
        }
        if (feePeriod.priorDayMinutes > 0 && feePeriod.priorNightMinutes > 0) {
            if (feePeriod.days == 0 && feePeriod.postDayMinutes == 0 && feePeriod.postNightMinutes == 0) {
                // 一个时段，就在白天||就在晚上
                feePeriod.priorDayMinutes -= 15;
                feePeriod.priorNightMinutes -= 15;
            } else {
                feePeriod.priorDayMinutes -= 15;
            }
        } else if (feePeriod.priorDayMinutes > 0 && feePeriod.priorNightMinutes == 0) {
            if (feePeriod.postDayMinutes > 0 || feePeriod.postNightMinutes > 0) {
                feePeriod.priorDayMinutes -= 15;
            }

        } else if (feePeriod.priorDayMinutes == 0 && feePeriod.priorNightMinutes > 0) {
            if (feePeriod.postDayMinutes > 0 || feePeriod.postNightMinutes > 0) {
                feePeriod.priorNightMinutes -= 15;
            }
        }

        // Prior minutes are priced after the deductions, so the priorDayMinutes check below sees
        // the reduced value when choosing the first-day or later-day charge.
        int totalFee = feeInDayJb(geadType, feePeriod.priorDayMinutes, feePeriod.priorNightMinutes, true);
        if (feePeriod.days > 0) {
            if (feePeriod.priorDayMinutes == 0) {
                totalFee += grade1FirstFeePerDay * 1 + (feePeriod.days - 1) * grade1FeePerDay;
            } else {
                totalFee += feePeriod.days * grade1FeePerDay;
            }

        }
        int postFee = 0;
        if (feePeriod.postDayMinutes > 0 && feePeriod.postNightMinutes > 0) {
            feePeriod.postNightMinutes -= 15;
        } else if (feePeriod.postDayMinutes > 0 && feePeriod.postNightMinutes == 0) {
            feePeriod.postDayMinutes -= 15;
        } else if (feePeriod.postDayMinutes == 0 && feePeriod.postNightMinutes > 0) {
            feePeriod.postNightMinutes -= 15;
        }

        if (feePeriod.days == 0 && feePeriod.priorDayMinutes == 0) {
            postFee = feeInDayJb(geadType, feePeriod.postDayMinutes, feePeriod.postNightMinutes, true);
        } else {
            postFee = feeInDayJb(geadType, feePeriod.postDayMinutes, feePeriod.postNightMinutes, false);
        }


        return totalFee + postFee;
    }


    /**
     * Like feeInDay, except that up to 4 units are always charged at the lower rate whatever
     * feeOfPrior is. The night charge is half or all of a type-based night rate.
     */
    private static int feeInDayJb(int geadType, int dayMins, int nightMins, boolean feeOfPrior) {
        int grade1DayFee1Rate = geadType == 4 ? NBFeeUtils.grade1DayFee1Rate : NBFeeUtils.grade2DayFee1Rate;// 0.00-2.00 收费标准 （每半小时）
        int grade1DayFee2Rate = geadType == 4 ? NBFeeUtils.grade1DayFee2Rate : NBFeeUtils.grade2DayFee2Rate;// >2.00小时 收费标准（每半小时）

        int dayFee = 0;
        int nightFee = 0;

        int rate = 0;
        int roundedHours = (int) dayMins / grade1DayFeeUnit;

//          取整原则: 不足半小时按半小时算
        if (dayMins % grade1DayFeeUnit > 0) {
            roundedHours += 1;
        }

        if (roundedHours <= 4) {
            rate = roundedHours * grade1DayFee1Rate;
        } else {
            if (feeOfPrior) {
                rate = grade1DayFee1Rate * 4 + grade1DayFee2Rate * (roundedHours - 4);
            } else {
                rate = roundedHours * grade1DayFee2Rate;
            }
        }
        dayFee = rate;
        // 计算晚上收费
        int discount = grade1NightFeeRate;
        if (geadType == 4) {
            discount = grade1JbNightFeeRate;
        }
        if (nightMins > 0 && nightMins <= grade1NightDiscountPeriod) {
            nightFee = discount / 2;
        }
        else if (nightMins <= grade3NightDiscountPeriod) {
            discount = 0;
            nightFee = 0;
        } else {
            nightFee = discount;
        }

        return dayFee + nightFee;
    }



    /**
     * Types 5 and 6. Both use a 30-minute free period and the first-day value (9700 or 7200) for
     * every whole day. No 15-minute deductions apply, and both segments are priced with feeOfPrior
     * set to true.
     */
    private static int roadsideYzFee(int geadType, Date date1, Date date2) throws ParseException {

        int grade1FeePerDay = geadType == 5 ? grade1FirstFeePerDay : grade2FirstFeePerDay;

        NBPeriodUtils.FeePeriod feePeriod = NBPeriodUtils.newInstance(grade1DayStartHour, grade1DayStartMinute,
                grade1NightStartHour, geadType == 5 ? grade1DayStartMinute : 0).periodWithDate(date1, date2);
        if (feePeriod.totalMinutes <= grade1YzFreePeriod) {
            System.out.println("免费时长内离开, fee = 0");
            return 0;
        }
        // A total of 31–60 minutes is priced as one segment from the combined day and night
        // minutes.
        if (feePeriod.totalMinutes <= 60) {
            int dayMins = feePeriod.getTotalDayMinutes();
            int nightMins = feePeriod.getTotalNightMinutes();

            return feeInDayYz(geadType, dayMins, nightMins, true);
        }

        int totalFee = feeInDayYz(geadType, feePeriod.priorDayMinutes, feePeriod.priorNightMinutes, true);
        if (feePeriod.days > 0) {
            totalFee += feePeriod.days * grade1FeePerDay;
        }
        int postFee = 0;

        postFee = feeInDayYz(geadType, feePeriod.postDayMinutes, feePeriod.postNightMinutes, true);


        return totalFee + postFee;
    }


    /**
     * Prices one type 5/6 segment. The segment is free when day plus night minutes are 30 or less.
     * Within 4 units, day minutes of 30 or less cost nothing, and night minutes of 30 or less add
     * nothing.
     */
    private static int feeInDayYz(int geadType, int dayMins, int nightMins, boolean feeOfPrior) {
        int grade1DayFee1Rate = geadType == 5 ? NBFeeUtils.grade1DayFee1Rate : NBFeeUtils.grade2DayFee1Rate;// 0.00-2.00 收费标准 （每半小时）
        int grade1DayFee2Rate = geadType == 5 ? NBFeeUtils.grade1DayFee2Rate : NBFeeUtils.grade2DayFee2Rate;// >2.00小时 收费标准（每半小时）

        if (dayMins + nightMins <= grade1YzFreePeriod) {
            System.out.println("免费时长内离开");
            return 0;
        }

        int dayFee = 0;
        int nightFee = 0;

        int rate;
        int roundedHours = (int) dayMins / grade1DayFeeUnit;

//          取整原则: 不足半小时按半小时算
        if (dayMins % grade1DayFeeUnit > 0) {
            roundedHours += 1;
        }

        // Type 6 with 100 day minutes gives 3 units plus 1 for the remainder, so 4 units. At 250
        // each that is 1000; 25 day minutes would give 0.
        if (roundedHours <= 4) {
            if (dayMins <= 30) {
                rate = 0;
            } else {
                rate = roundedHours * grade1DayFee1Rate;
            }
        } else {
            if (feeOfPrior) {
                rate = grade1DayFee1Rate * 4 + grade1DayFee2Rate * (roundedHours - 4);
            } else {
                rate = roundedHours * grade1DayFee2Rate;
            }
        }
        dayFee = rate;
        // 计算 晚上收费
        int discount = 250;
        int nightGrade3FreePeriod = 0;
        // 31–120 night minutes add 250, 1–30 add nothing, and above 120 add 500.
        if (nightMins > nightGrade3FreePeriod && nightMins <= grade3NightDiscountPeriod) {
            discount = 250;
            // 晚上不超过半小时不收费
            if (nightMins > grade1YzFreePeriod) {
                nightFee = discount;
            }
        } else if (nightMins <= nightGrade3FreePeriod) {
            discount = 0;
            nightFee = 0;
        } else {
            discount = 500;
            nightFee = discount;
        }

        return dayFee + nightFee;
    }



    /**
     * Type 7 uses the grade3 window (7:30 and 19:00 arguments) and a 30-minute free period. It
     * charges 5100 per whole day and prices each segment with feeInDayYz3, without 15-minute
     * deductions.
     */
    private static int roadsideFeeYz3(int geadType, Date date1, Date date2) throws ParseException {
        NBPeriodUtils.FeePeriod feePeriod = NBPeriodUtils.newInstance(grade3DayStartHour, grade3DayStartMinute,
                grade3NightStartHour, 0).periodWithDate(date1, date2);
        if (feePeriod.totalMinutes <= grade3FreePeriod) {
            System.out.println("免费时长内离开, fee = 0");
            return 0;
        }
        if (feePeriod.totalMinutes <= 60) {
            int dayMins = feePeriod.getTotalDayMinutes();
            int nightMins = feePeriod.getTotalNightMinutes();

            return feeInDayYz3(geadType, dayMins, nightMins, true);
        }

        int totalFee = feeInDayYz3(geadType, feePeriod.priorDayMinutes, feePeriod.priorNightMinutes, true);
        if (feePeriod.days > 0) {
            totalFee += feePeriod.days * grade3FeePerDay;
        }
        int postFee = 0;

        postFee = feeInDayYz3(geadType, feePeriod.postDayMinutes, feePeriod.postNightMinutes, true);


        return totalFee + postFee;
    }

    /**
     * One segment for type 7: free when the total is at most 30 minutes. Otherwise day minutes
     * over 30 cost 200 per rounded-up 30-minute unit, and night minutes add a flat 250 (1–120) or
     * 500 (over 120).
     */
    private static int feeInDayYz3(int geadType, int dayMins, int nightMins, boolean feeOfPrior) {
        if (dayMins + nightMins <= grade3FreePeriod) {
            System.out.println("免费时长内离开");
            return 0;
        }

        int dayFee = 0;
        int nightFee = 0;

        int roundedHours = (int) dayMins / grade3DayFeeUnit;

//          取整原则: 不足半小时按半小时算
        if (dayMins % grade3DayFeeUnit > 0) {
            roundedHours += 1;
        }

        // Only day minutes over 30 are charged. At 40 minutes, 2 units give 400 even though the
        // first 30 minutes alone would be free.
        if (dayMins <= grade3FreePeriod) {
            dayFee = 0;
        } else {
            dayFee = roundedHours * grade3DayFee1Rate;
        }

        // 计算 晚上收费
        int discount = 250;
        int nightGrade3FreePeriod = 0;
        if (nightMins > nightGrade3FreePeriod && nightMins <= grade3NightDiscountPeriod) {
            discount = 250;
            nightFee = discount;
        }
        else if (nightMins <= nightGrade3FreePeriod) {
            discount = 0;
            nightFee = 0;
        } else {
            discount = 500;
            nightFee = discount;
        }

        return dayFee + nightFee;
    }

    // 计费规则3
    private static int roadsideFee3(int geadType, Date date1, Date date2) throws ParseException {
        // Same window as type 7, but this follows the roadsideFee flow. It has the short-stay path
        // up to 60 minutes and the 15-minute deductions on prior and post segments, and it charges
        // 5100 for each whole day.
        NBPeriodUtils.FeePeriod feePeriod = NBPeriodUtils.newInstance(grade3DayStartHour, grade3DayStartMinute,
                grade3NightStartHour, 0).periodWithDate(date1, date2);
        if (feePeriod.totalMinutes <= grade3FreePeriod) {
            System.out.println("免费时长内离开, fee = 0");
            return 0;
        }

        if (feePeriod.totalMinutes <= grade3FreePeriod + grade3DayFeeUnit) {
            int dayMins = feePeriod.getTotalDayMinutes();
            int nightMins = feePeriod.getTotalNightMinutes();
            if (dayMins > 0 && nightMins > 0) {
                dayMins -= 15;
                nightMins -= 15;
            }

            return feeInDay3(geadType, dayMins, nightMins, true);
        }
        if (feePeriod.priorDayMinutes > 0 && feePeriod.priorNightMinutes > 0) {
            if (feePeriod.days == 0 && feePeriod.postDayMinutes == 0 && feePeriod.postNightMinutes == 0) {
                // 一个时段，就在白天||就在晚上
                feePeriod.priorDayMinutes -= 15;
                feePeriod.priorNightMinutes -= 15;
            } else {
                feePeriod.priorDayMinutes -= 15;
            }
        } else if (feePeriod.priorDayMinutes > 0 && feePeriod.priorNightMinutes == 0) {
            if (feePeriod.postDayMinutes > 0 || feePeriod.postNightMinutes > 0) {
                feePeriod.priorDayMinutes -= 15;
            }
        } else if (feePeriod.priorDayMinutes == 0 && feePeriod.priorNightMinutes > 0) {
            if (feePeriod.postDayMinutes > 0 || feePeriod.postNightMinutes > 0) {
                feePeriod.priorNightMinutes -= 15;
            }
        }

        int totalFee = feeInDay3(geadType, feePeriod.priorDayMinutes, feePeriod.priorNightMinutes, true);
        if (feePeriod.days > 0) {
            totalFee += feePeriod.days * grade3FeePerDay;
        }
        int postFee = 0;
        // Unlike type 1/2 pricing, a post segment on only one side always loses 15 minutes, with
        // no check on whole days or prior night.
        if (feePeriod.postDayMinutes > 0 && feePeriod.postNightMinutes > 0) {
            feePeriod.postNightMinutes -= 15;
        } else if (feePeriod.postDayMinutes > 0 && feePeriod.postNightMinutes == 0) {
            feePeriod.postDayMinutes -= 15;
        } else if (feePeriod.postDayMinutes == 0 && feePeriod.postNightMinutes > 0) {
            feePeriod.postNightMinutes -= 15;
        }

        if (feePeriod.days == 0 && feePeriod.priorDayMinutes == 0) {
            postFee = feeInDay3(geadType, feePeriod.postDayMinutes, feePeriod.postNightMinutes, true);
        } else {
            postFee = feeInDay3(geadType, feePeriod.postDayMinutes, feePeriod.postNightMinutes, false);
        }

        return totalFee + postFee;
    }

    /**
     * Charges 200 for each rounded-up 30-minute unit of day minutes, with no tiers. feeOfPrior
     * does not change the result. For example, 95 minutes gives 3 units plus 1, so 800.
     */
    private static int feeInDay3(int geadType, int dayMins, int nightMins, boolean feeOfPrior) {
        int dayFee = 0;
        int nightFee = 0;

        int roundedHours = (int) dayMins / grade3DayFeeUnit;

//          取整原则: 不足半小时按半小时算
        if (dayMins % grade3DayFeeUnit > 0) {
            roundedHours += 1;
        }

        dayFee = roundedHours * grade3DayFee1Rate;

        // 计算 晚上收费
        int discount = 0;

        // Night adds a flat 250 for 1–120 minutes, 0 for none, and 500 above 120.
        if (nightMins > 0 && nightMins <= grade3NightDiscountPeriod) {
            discount = 250;
            nightFee = discount;
        }
        else if (nightMins <= grade3NightDiscountPeriod) {
            nightFee = 0;
        } else {
            discount = 500;
            nightFee = discount;
        }

        return dayFee + nightFee;
    }

}
