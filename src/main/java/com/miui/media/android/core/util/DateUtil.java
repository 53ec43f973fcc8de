/*
 * Formats timestamps that may be given in seconds or in milliseconds. toMillis treats values above
 * 10,000,000,000 as milliseconds and multiplies the rest by 1000. format2, format3 and
 * formatRelativeTime go through toMillis, while formatDateTime expects milliseconds.
 * formatRelativeTime turns past times into short Chinese relative phrases and future times into
 * today or tomorrow plus a clock time. The shared SimpleDateFormat constants are not thread-safe,
 * so concurrent callers must not share them unguarded.
 */
package com.miui.media.android.core.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {
    public static final SimpleDateFormat FORMAT_DATE_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat FORMAT_MONTH_TIME = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    public static long toMillis(long timestamp) {
        if (isMillisTimestamp(timestamp)) {
            return timestamp;
        }
        return timestamp * 1000L;
    }

    public static String format2(long time, SimpleDateFormat format) {
        if (format == null) {
            format = FORMAT_DATE_TIME;
        }
        return format.format(new Date(toMillis(time)));
    }

    public static String formatDateTime(long ts) {
        return FORMAT_DATE_TIME.format(new Date(ts));
    }

    /**
     * 将特定的日期字符串转换化指定的日期格式
     */
    public static String format3(String date, SimpleDateFormat format) {
        // An empty string means now, in milliseconds; otherwise the string is parsed as a number.
        long time = TextUtils.isEmpty(date) ? System.currentTimeMillis() : NumberUtil.parseLong(date);
        return format2(time, format);
    }

    public static String formatRelativeTime(long time, long now) {
        // Zero in either argument yields an empty string.
        if (time == 0 || now == 0) {
            return "";
        }
        time = toMillis(time);
        now = toMillis(now);
        if (now >= time) {
            // The elapsed time is whole seconds, with a floor of 1.
            int diff = Math.max(1, (int) ((now - time) / 1000L));
            if (diff <= 60) {
                return "刚刚";
            } else if (diff < 3600 && diff > 60) {
                // diff / 60 is already integer division; for example, 150 s gives 2 minutes.
                return (int)Math.max(1, Math.floor(diff / 60)) + "分钟前";
            } else if (diff < 86400) {
                // For example, 7200 s gives 2 hours.
                return (int)Math.floor(diff / 3600) + "小时前";
            } else if (diff > 86400 && diff < 86400 * 3) {
                return (int)Math.floor(diff / 86400) + "天前";
            } else {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
                return format.format(time);
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);

            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(now);

            String format = "M-dd HH:mm";
            // Only a future time in the same year and month is compared by day of year: 0 days
            // gives the today form and 1 gives the tomorrow form. All other cases use month-day
            // with time. The Chinese characters are not ASCII letters, so SimpleDateFormat prints
            // them literally.
            if (calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)) {
                int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR) - currentCalendar.get(Calendar.DAY_OF_YEAR);
                if (dayOfYear == 0) {
                    format = "今天HH:mm";
                } else if (dayOfYear == 1) {
                    format = "明天HH:mm";
                }
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            return sdf.format(time);
        }
    }

    public static String formatFromString(String str) {
        return formatRelativeTime(NumberUtil.parseLong(str), System.currentTimeMillis());
    }

    /**
     * 时间是否为毫秒表示
     */
    public static boolean isMillisTimestamp(long timestamp) {
        // 10,000,000,000 as seconds lands in the 2280s but as milliseconds only in 1970. For
        // example, 1,600,000,000 is read as seconds and becomes 1,600,000,000,000 ms.
        return timestamp > 10000000000L;
    }
}
