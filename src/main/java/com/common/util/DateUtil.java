package com.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app stores them: "yyyy-MM-dd" text and epoch seconds (SP "birthStamp").
 */
public class DateUtil {

    private static final String PATTERN_DAY = "yyyy-MM-dd";

    public static String getStrDate() {
        return getNowDate();
    }

    public static String getNowDate() {
        return new SimpleDateFormat(PATTERN_DAY, Locale.CHINA).format(new Date());
    }

    /**
     * @return the date in epoch seconds, or 0 when it can't be parsed
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * @return the date in epoch milliseconds, or -1 when it can't be parsed
     */
    public static long getLongFromyyyyMMdd(String date) {
        try {
            return new SimpleDateFormat(PATTERN_DAY, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    public static String format2LenStr(int num) {
        return num < 10 ? "0" + num : "" + num;
    }

    /**
     * @param seconds epoch seconds as text
     */
    public static String YearMonDay(String seconds) {
        return new SimpleDateFormat(PATTERN_DAY, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * @param seconds the birth date in epoch seconds, as text
     * @return whether the baby is six months old or more today
     */
    public static boolean isOverSixMonth(String seconds) throws ParseException {
        Calendar sixMonths = Calendar.getInstance();
        sixMonths.setTimeInMillis(Long.parseLong(seconds) * 1000);
        sixMonths.add(Calendar.MONTH, 6);
        return !sixMonths.after(Calendar.getInstance());
    }

    /**
     * The age at nowDate of a baby born on birthDate (both "yyyy-MM-dd"), e.g. "1岁2个月3天", "5个月" or "出生第3天".
     */
    public static String babyAge(String nowDate, String birthDate) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        now.setTimeInMillis(getLongFromyyyyMMdd(nowDate));
        birth.setTimeInMillis(getLongFromyyyyMMdd(birthDate));
        if (birth.after(now)) {
            return "";
        }
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar lastMonth = (Calendar) now.clone();
            lastMonth.add(Calendar.MONTH, -1);
            days += lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        if (years == 0 && months == 0) {
            return "出生第" + (days + 1) + "天";
        }
        return (years > 0 ? years + "岁" : "") + (months > 0 ? months + "个月" : "") + (days > 0 ? days + "天" : "");
    }

    /**
     * @return today as an index into R.array.week_arr: Monday 0 ... Sunday 6
     */
    public static int getWeek() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }
}
