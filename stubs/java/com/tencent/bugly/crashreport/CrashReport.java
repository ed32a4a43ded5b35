package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for the Bugly crash-report SDK (a crash-report service: the served one uploads to
 * Bugly's servers as soon as it starts). It only keeps the app id it was started with.
 */
public class CrashReport {
    public static String appId;

    public static void initCrashReport(Context context, String crashReportAppId, boolean isDebug) {
        appId = crashReportAppId;
    }
}
