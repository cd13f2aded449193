/*
 * Static helpers turn epoch milliseconds into formatted date strings, parse strings back into
 * millisecond stamps, name the weekday of a yyyy-MM-dd date in English or Chinese, and express the
 * gap between two times as days and hours. Each call builds its own SimpleDateFormat with the
 * China locale and the default time zone, so calls share no formatter state. Parse failures are
 * printed and swallowed, and each parsing method then returns a fallback value instead of
 * throwing.
 */
package com.bravalio.school.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 处理时间戳
 */
public class TimeUtil {

    /**
     * 时间 时间戳的格式也不用传 传时间和 我要的格式就行
     * @param timestampString 毫秒数
     * @param format 时间格式
     * @return
     */
    public static String getDate(long timestampString, String format) {
        Date date = new Date(timestampString);
        // A fresh formatter per call means no SimpleDateFormat instance is shared. Pattern letters
        // are read with the China locale, and the result uses the device's default time zone.
        SimpleDateFormat sf = new SimpleDateFormat(format, Locale.CHINA);
        return sf.format(date);
    }

    /**
     * 将时间戳格式化为 HH:mm
     * @param timestampString
     * @return
     */
    public static String getHHMM(long timestampString) {
        // HH is a 24-hour clock, so a moment at 1:05 pm local time shows as 13:05.
        return getDate(timestampString, "HH:mm");
    }

    public static String getNowDate() {
        // Second precision for the current moment, in the form 2020-10-21 11:09:00.
        return getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getNowDate(String format) {
        return getDate(System.currentTimeMillis(), format);
    }

    /**
     *  按照要求格式的转化
     * @param time
     * @param format 格式
     * @return
     */
    public static String getFormatDateString(String time, String format) {
        // This is returned unchanged when time does not match format.
        String ret = "";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            // The same pattern is used to parse and to format, so the result is the input
            // rewritten in that pattern. SimpleDateFormat parses leniently by default, so an
            // out-of-range field such as month 13 rolls over into the next year.
            Date date = sdf.parse(time);
            //還可以根據需要多寫幾種String的形式
             ret = sdf.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * 描述：將字符串轉為時間戳（毫秒），解析失敗返回 0
     * 字符串格式為 yyyy-MM-dd HH:mm:ss
     * @param format String 时间，例如 "2020-10-21 11:09:00"
     * @return 毫秒時間戳
     **/
    public static long dateToStamp(String format) {
        String date = format;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA);
        Date parse = null;
        // 0 is the failure result, which is the same value as the epoch instant itself.
        long ts = 0;
        try {
            parse = simpleDateFormat.parse(date);
            // The fields are read in the device's default time zone, so the same string gives
            // different stamps in different zones.
            ts = parse.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ts;
    }

    /**
     *  按照 2020-04-21 格式解析传入的字符串并得到星期几，解析失败则为当前星期几
     */
    public static String getWeek(String TimerError) {
        String Week = "";
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd", new Locale("zh", "CN"));

        Calendar cal = Calendar.getInstance();
        try {
            // The argument is parsed as yyyy-MM-dd. If parsing fails, the
            // calendar keeps the current time, so today's weekday is returned.
            cal.setTime(dateformat1.parse(TimerError));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one of these checks
        // appends a name.
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "Sun";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            Week += "Mon";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "Tue";

        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "Wed";

        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "Thu";

        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            Week += "Fri";

        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            Week += "Sat";

        }

        return Week;
    }

    /**
     *  按照 2020-04-21 传过来的时间来转化是星期几
     */
    public static String getWeekChinese(String TimerError) {
        String Week = "";
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd", new Locale("zh", "CN"));

        // As in getWeek, an unparseable argument leaves the calendar at the current time, so
        // today's weekday is returned.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateformat1.parse((TimerError)));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            Week += "星期日";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
           Week += "星期一";
        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            Week += "星期二";

        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            Week += "星期三";

        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            Week += "星期四";

        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
           Week += "星期五";

        }

        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
           Week += "星期六";

        }

        return Week;
    }


    /** 描述：计算两个时间差，返回的是的什么格式时间
     * 将SimpleDateFormat改成自己需要的格式
     * @return time String 格式：2天2小时  如果不足1天 显示 2小时 否则显示天小时
     */
    public static String getTimeDifference(String startTime, String endTime,String format) {
        //判断如果格式没有传 默认是格式 yyyy-MM-dd HH:mm:ss
        String formatTwo = TextUtils.isEmpty(format) ? "yyyy-MM-dd HH:mm:ss":format;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatTwo, Locale.CHINA);
        Date parse1 ;
        Date parse2 ;
        long diff;
        //天
        long day = 0;
        //时
        long hour = 0;
        //分
        long min = 0;
        //秒
        long sec = 0;
        String time = "";
        try {
            parse1 = simpleDateFormat.parse(startTime);
            parse2 = simpleDateFormat.parse(endTime);
            // End minus start, which is negative when endTime is earlier than startTime.
            diff = parse2.getTime() - parse1.getTime();
            // This counts whole days. For example, a gap of 26 h 30 min is 95,400,000 ms, which
            // gives day = 1.
            day = diff / (24 * 60 * 60 * 1000);
            // Total hours minus the hours already counted as days: 26 - 24 = 2 in the example.
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = (diff / (60 * 1000) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            //不足1天只显示xx小时，否则显示xx天xx小时
            if(day < 1){
                // Under one full day only hours are shown, for example 5小时, and minutes are
                // dropped.
                time =hour + "小时";
            }else {
                // The 26 h 30 min example gives 1天2小时.
                time =day + "天" + hour + "小时";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This stays empty when either time fails to parse with the chosen pattern.
        return time;
    }

    /**
     * @param borrowDate 日期
     * @return 原样返回传入的日期
     */
    public static String showDate(String borrowDate) {
        return borrowDate;
    }

}
