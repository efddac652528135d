// Stand-in for Baidu Mobile Statistics' StatService (usage analytics). Nothing is collected or sent;
// it only keeps the settings the app gives it.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static boolean debugOn;
    private static boolean autoTraceActivities;
    private static boolean autoTraceFragments;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void autoTrace(Context context, boolean traceActivities, boolean traceFragments) {
        autoTraceActivities = traceActivities;
        autoTraceFragments = traceFragments;
    }
}
