/*
 * Static helpers for local-time timestamps in milliseconds and for formatting durations as minutes
 * and seconds.
 */
package com.zenririx.jiankanghui.utils;

import java.util.Calendar;

//用于处理时间相关操作的实用方法
public class TimeUtils {

    //获取今天开始的时间戳
    public static long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // clear resets hour, minute, second and millisecond to zero, so after day and year are set
        // the result is local midnight today.
        calendar.clear();
        calendar.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR));
        calendar.set(Calendar.YEAR, today.get(Calendar.YEAR));
        return calendar.getTimeInMillis();
    }

    //获取当前的时间戳
    public static long getTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    //获取三天前的开始时间戳
    public static long startOfThreeDaysAgo() {
        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR));
        calendar.set(Calendar.YEAR, today.get(Calendar.YEAR));
        // add rolls across year ends; for example, January 2 becomes December 30 of the previous
        // year.
        calendar.add(Calendar.DAY_OF_YEAR, -3);
        return calendar.getTimeInMillis();
    }


    //将毫秒数格式化为 mm:ss 的持续时间
    public static String formatDuration(final long milliseconds) {
        String formatString = "%02d:%02d"; //mm:ss format
        // Example: 125000 ms gives s = 125, m = 2, then s = 5, formatted as 02:05.
        int s = (int) (milliseconds / 1000);
        int m = s / 60;
        s %= 60;

        //format greater than 99 minutes as three digit value
        if (m > 99) {
            formatString = "%d:%02d";
        }

        return String.format(formatString, m, s);
    }
}
