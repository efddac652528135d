/*
 * Small helpers for the running app: reading a process name from /proc, exiting the app, and
 * reading screen size and density from a Context's display metrics. The methods do not depend on
 * each other and keep no state.
 */
package com.zenririx.jiankanghui.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import com.zenririx.jiankanghui.App;

import java.io.FileInputStream;
import java.io.IOException;

public class ActivityUtils {

    /**
     * The name of the process with this id, read from /proc; null if it can't be read.
     */
    public static String getProcessName(int pid) {
        // The cmdline file holds the process name followed by a zero byte. Only the first 256
        // bytes are read, so a longer name comes back cut short.
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            // Scanning stops at the first zero byte. On an empty file, read returns -1, the loop
            // never runs and the result is an empty string.
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Finishes every open activity, then ends the process as AboutActivity's forced-update exit
     * does.
     */
    public static void exitApp(Activity activity) {
        ((App) activity.getApplication()).exit();
        // This runs after App.exit, so the activities are finished before the process kills
        // itself.
        Process.killProcess(Process.myPid());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // The value is rounded, not truncated: at density 1.5, 15 dp is 22.5 and becomes 23 px; at
        // density 2.0, 16 dp gives 32 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
