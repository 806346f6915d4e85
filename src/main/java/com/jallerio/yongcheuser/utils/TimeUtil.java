package com.jallerio.yongcheuser.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换。选择器和界面使用的时间格式为 yyyy-MM-dd HH:mm。
 */
public class TimeUtil {

    /**
     * 选择器使用的时间格式
     */
    public static final String PATTERN_MINUTE = "yyyy-MM-dd HH:mm";

    /**
     * 当前系统时间，格式 yyyy-MM-dd HH:mm
     */
    public static String getSysNowDateStr() {
        return new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA).format(new Date());
    }

    /**
     * 当前年份
     */
    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 毫秒时间戳（字符串）转 yyyy-MM-dd HH:mm
     */
    public static String stampToDate(String stamp) {
        long time = Long.parseLong(stamp.trim());
        return new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA).format(new Date(time));
    }

    /**
     * yyyy-MM-dd HH:mm 转毫秒时间戳，无法解析时返回0
     */
    public static long byCarTimestringToLong(String time) {
        try {
            return new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd HH:mm
     */
    public static String byCarTimeToString(long time) {
        return new SimpleDateFormat(PATTERN_MINUTE, Locale.CHINA).format(new Date(time));
    }

    /**
     * 服务端时间转显示时间（yyyy-MM-dd HH:mm）。
     * A millisecond timestamp such as "1765958400000" is formatted; a date-time with seconds such
     * as "2026-12-17 08:30:00" loses its seconds. Anything else, including null and text already
     * in display form, is returned unchanged, so converting twice gives the same text.
     */
    public static String getFinalTime(String time) {
        if (time == null) {
            return null;
        }
        String value = time.trim();
        if (value.matches("\\d{13}")) {
            return byCarTimeToString(Long.parseLong(value));
        }
        if (value.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*")) {
            return value.substring(0, PATTERN_MINUTE.length());
        }
        return time;
    }
}
