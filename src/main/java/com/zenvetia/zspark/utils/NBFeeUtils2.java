/*
 * Computes a parking fee as an integer amount from a grade code and check-in and check-out times,
 * given either as formatted strings or as Dates. Grades 1 and 2 are roadside grades. For these,
 * NBPeriodUtils splits the stay into day and night minutes before and after any whole days,
 * feeInDay prices each partial day, and each whole day adds a fixed daily amount. Grade 11 is
 * priced only by total duration from a tiered table, and any other grade costs 0. All members are
 * static and keep no state between calls.
 */
package com.zenvetia.zspark.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** 
 * 宁波计费系统工具类
 *
 */  
  
public class NBFeeUtils2 {  
	// 极速型沿街停车费率
    private static final int grade1FreePeriod = 15; // 15分钟免费时间
    private static final int grade1FeePerDay = 9700; 	// 超过24小时的费用增量
    private static final int grade1NightStartHour = 19;
    private static final int grade1NightStartMinute = 30;
    private static final int grade1NightFeeRate = 500; // 夜间计费单价
    private static final int grade1NightDiscountPeriod = 2*60;	// 夜间打折时间段(2小时)
    private static final int grade1DayStartHour = 7;
    private static final int grade1DayStartMinute = 30;
    private static final int grade1DayFee1Rate = 300;
    private static final int grade1DayFee2Rate = 400;
    private static final int grade1DayFeeUnit = 30;
    private static final int grade1DayFee1Period = 2*60;
    // 普通型沿街停车费率
    private static final int grade2FreePeriod = 30;
    private static final int grade2FeePerDay = 7200; 	// 超过24小时的费用增量
    private static final int grade2NightStartHour = 19;
    private static final int grade2NightStartMinute = 0;
    private static final int grade2NightFeeRate = 500; // 夜间计费单价
    private static final int grade2NightDiscountPeriod = 2*60;	// 夜间打折时间段(2小时)
    private static final int grade2DayStartHour = 7;
    private static final int grade2DayStartMinute = 30;
    private static final int grade2DayFee1Rate = 250;
    private static final int grade2DayFee2Rate = 300; 
    private static final int grade2DayFeeUnit = 30;
    private static final int grade2DayFee1Period = 2*60;
    // 市民卡免费路内停车费率
    private static final int citizen5HourFeelRate = 500;
    private static final int citizen10HourFeelRate = 1000;
    private static final int citizenMore10HourFeelRate = 1500;
      
    /**
     * Both strings must match "yyyy-MM-dd HH:mm:ss" and are read in the default time zone; a
     * string that does not match throws ParseException before any pricing happens.
     */
    public static int parkingFee(int grade, String checkInTime, String checkOutTime)
    	throws ParseException {
    	SimpleDateFormat formatter = 
    		new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	Date startDate = formatter.parse(checkInTime);
    	Date endDate = formatter.parse(checkOutTime);
    	return parkingFee(grade, startDate, endDate);
    }
      
    public static int parkingFee(String grade, Date checkInTime, Date checkOutTime)
      		throws ParseException {
    	// Grade text that is not numeric throws NumberFormatException; the boxed value unboxes
    	// into the int overload.
    	return parkingFee(Integer.valueOf(Integer.parseInt(grade)), 
    			checkInTime, checkOutTime);
    }
      
    public static int parkingFee(int grade, Date checkInTime, Date checkOutTime)
    	  throws ParseException {
    	if(grade == 1 || grade == 2){	
    		//沿街停车
    		return roadsideFee(grade, checkInTime, checkOutTime);
    	}else if(grade == 11) {
    		// 市民卡免费路内停车
    		return roadsideCitizenFee(grade, checkInTime, checkOutTime);
    	} else {
    		return 0;	//0停车费用
    	}
    }
      
    private static int roadsideCitizenFee(int grade, Date checkInTime, Date checkOutTime)
    	  throws ParseException {
    	  int fee = 0;
    	  long t1 = 0;
    	  Long t2 = 0L;
    	  t1 = (long)checkInTime.getTime();
    	  t2= (long)checkOutTime.getTime();

    	  Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
    	  calendar.setTimeInMillis(t1);
    	  // The Calendar gives back the same epoch milliseconds it was set to, so btime and etime
    	  // are epoch seconds and the GMT+8 zone has no effect on their difference.
    	  Long btime = calendar.getTimeInMillis()/1000;//计算停车时间精确到秒
    	  
    	  calendar.setTimeInMillis(t2);
    	  Long etime = calendar.getTimeInMillis()/1000;
    	  
    	  
    	  Long hTime = 0L;
    	  hTime = etime - btime;
    	  
    	  // Tiers by seconds parked: up to 120 s is free, up to 1 h costs 200, up to 5 h costs
    	  // 500, up to 10 h costs 1000 and up to 24 h costs 1500. A checkout before check-in gives
    	  // a negative span and a fee of 0.
    	  if(hTime <= 2 * 60){
    		  fee = 0;
    	  }else if(hTime > 2*60 && hTime <= 60*60){
    		  fee = 200;
    	  }else if(hTime > 60*60 && hTime <= 5*60*60) {
    		  fee = citizen5HourFeelRate;
    	  } else if(hTime > 5*60*60 && hTime <= 10*60*60) {
    		  fee = citizen10HourFeelRate;
    	  } else if(hTime > 10*60*60 && hTime <= 24*60*60) {
    		  fee = citizenMore10HourFeelRate;
    	  } else {
    		  // Over 24 h, each whole day costs 1500 and the remainder is tiered again, adding
    		  // nothing when it is 1 h or less. For example, 30 h = 108000 s gives day 1 and a 6 h
    		  // remainder, so the fee is 1500 + 1000 = 2500.
    		  int day = (int)(hTime/(24*60*60));
    		  btime = btime + day*24*60*60;
    		  fee = day * citizenMore10HourFeelRate;
    		  hTime = etime - btime;
    		  if(hTime > 1 * 60 * 60 && hTime <= 5 * 60 * 60){
    			  fee += citizen5HourFeelRate;
    		  } else if(hTime > 5 * 60 * 60 && hTime <= 10 * 60 * 60){
    			  fee += citizen10HourFeelRate;
    		  } else if(hTime > 10 *60 *60 && hTime <= 24 *60 *60){
    			  fee += citizenMore10HourFeelRate;
    		  }
    	  }
    	  return fee;
    }  
      
    private static int roadsideFee(int grade, Date checkInTime, Date checkOutTime)
    	  throws ParseException {
    	  int freePeriod = (grade == 1)?grade1FreePeriod:grade2FreePeriod;	//免费时间
    	  int feePerDay = (grade == 1)?grade1FeePerDay:grade2FeePerDay;	//每日增量费用
    	  int fee = 0;	// 计费费用
    	  int dayMinutes = 0;	//日间分钟
    	  int nightMinutes = 0;//夜间分钟
    	  //分割时间段,4段式分割
    	  NBPeriodUtils periodSpliter = 
    	  		NBPeriodUtils.newInstance(grade1DayStartHour, 
    	  				(grade==1)?grade1DayStartMinute:grade2DayStartMinute, 
    	  				grade1NightStartHour, 
    	  				(grade==1)?grade1NightStartMinute:grade2NightStartMinute);
    	  //按照入场出场时间切割成多个时间段
    	  NBPeriodUtils.FeePeriod period = periodSpliter.periodWithDate(checkInTime, checkOutTime);
    	  // Both grades split at hour 7 and hour 19, with the minutes chosen by grade: 07:30/19:30
    	  // for grade 1 and 07:30/19:00 for grade 2.
    	  int totalFeeMinutes = period.totalMinutes;
    	  // Stays within the free period cost 0. Stays within one more 30-minute unit (45 min for
    	  // grade 1, 60 for grade 2) are priced once from their total day and night minutes.
    	  // Longer stays price the part before the whole days, add feePerDay (9700 or 7200) per
    	  // whole day, then price the part after.
    	  if(totalFeeMinutes <= freePeriod){	//停车时长是否在免费时长内
    		  System.out.println("免费时长内离开, fee = 0");
    	  } else if(totalFeeMinutes <= freePeriod + grade1DayFeeUnit) {
    		  //停车时长不足1个日间收费阶梯
    		  dayMinutes = period.getTotalDayMinutes();
    		  nightMinutes = period.getTotalNightMinutes();
    		  fee = feeInDay(grade, dayMinutes, nightMinutes);
    	  } else {
    		  //是否存在整日停车费?
    		  //按全天计算停车费用
    		  dayMinutes = period.priorDayMinutes;
    		  nightMinutes = period.priorNightMinutes;
    		  fee = feeInDay(grade, dayMinutes, nightMinutes);
    		  fee += period.days * feePerDay;
    		  dayMinutes = period.postDayMinutes;
    		  nightMinutes = period.postNightMinutes;
    		  fee += feeInDay(grade, dayMinutes, nightMinutes);
    	  }
    	  return fee;
      }
      
      /**
       * 计算日内费用
       */
      private static int feeInDay(int grade, int dayMinutes, int nighMinutes){
    	  // A day unit costs 300 and then 400 for grade 1, and 250 and then 300 for any other
    	  // grade; night pricing starts from 500.
    	  int freePeriod = (grade == 1)?grade1FreePeriod:grade2FreePeriod;
    	  int feeUnitDay1 = (grade == 1)?300:250;
    	  int feeUnitDay2 = (grade == 1)?400:300;
    	  int feeUnitNight = 500;
    	  int feeTotalDay = 0;
    	  if((dayMinutes + nighMinutes )<= freePeriod){ //免费时长内离开
    		  feeTotalDay = 0;
    		  System.out.println("免费时长内离开");
    	  } else if(dayMinutes + nighMinutes <= freePeriod + grade1DayFeeUnit) {
    		  //特殊时长的处理, 停车时长{<=}日间最小计费单位 + 免费时长
    		  if(dayMinutes >= nighMinutes){	//按日间最小计费时段收取
    			  feeTotalDay = feeUnitDay1;
    		  } else {
    			  feeTotalDay = feeUnitNight/2;
    		  }
    	  } else {
    		  // Day minutes within the free period are moved to night; failing that, night minutes
    		  // within it are moved to day. This way a short fragment is priced under the other
    		  // side's rules.
    		  int dayMinFee = 0;
    		  int nightMinFee = feeUnitNight;
    		  //日间时长小于免费时长
    		  if(dayMinutes <= freePeriod){
    			  //按照夜间收取
    			  nighMinutes = nighMinutes + dayMinutes;
    			  dayMinutes = 0;
    		  } else if(nighMinutes <= freePeriod){
    			  dayMinutes = dayMinutes + nighMinutes;
    			  nighMinutes = 0;
    		  }
    		  // Night is a flat charge: 250 for 1 to 120 minutes, 0 for none and 500 above 120.
    		  // For example, 150 night minutes cost 500.
    		  if(nighMinutes > 0 && nighMinutes <= grade1DayFee1Period){
    			  nightMinFee = feeUnitNight/2;
    		  } else if(nighMinutes <= grade1DayFee1Period){
    			  nightMinFee = 0;
    		  }
    		  //计算日间计费时段
           	  int unit = dayMinutes / 30;
           	  if(dayMinutes % 30 > freePeriod){
           		  unit++;
           	  }
           	  if(unit <= 4) { //4阶梯内
           		  dayMinFee = unit * feeUnitDay1;
           	  } else { // 阶梯外
           		  dayMinFee = 4 * feeUnitDay1 + (unit - 4) * feeUnitDay2;
           	  }
    		  feeTotalDay = nightMinFee + dayMinFee;
    	  }
    	  return feeTotalDay;
      }
      
      /**
       * Returns whole minutes parked, truncated, or 0 when checkout is before check-in.
       */
      public static int getHodingtime(Date checkInTime, Date checkOutTime){
    	  long diff = 0;
    	  diff = checkOutTime.getTime() - checkInTime.getTime();
    	  if(diff < 0){
    		  return 0;
    	  } else {
    		  return (int)(diff/(60*1000));
    	  }
      }
}
