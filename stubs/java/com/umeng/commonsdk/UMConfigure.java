package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's configuration entry (an analytics service: its served
 * build fails JVM bytecode verification and reports to Umeng's servers). It does nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channelName) {
    }

    public static void init(Context context, String appKey, String channelName, int deviceType, String pushSecret) {
    }
}
