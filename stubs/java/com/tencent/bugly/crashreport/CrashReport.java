package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for the Bugly crash-report SDK (a crash-report service: the served one uploads to
 * Bugly's servers as soon as it starts). It does nothing.
 */
public class CrashReport {
    public static void initCrashReport(Context context, String crashReportAppId, boolean isDebug) {
    }
}
