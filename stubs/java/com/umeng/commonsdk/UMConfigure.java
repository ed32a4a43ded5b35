package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK's configuration entry (an analytics service: its served
 * build fails JVM bytecode verification and reports to Umeng's servers). It only records what the
 * app configured; nothing is sent anywhere.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static boolean logEnabled;
    public static boolean initialized;
    public static boolean preInitialized;
    public static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channelName) {
        preInitialized = true;
        channel = channelName;
    }

    public static void init(Context context, String appKey, String channelName, int deviceType, String pushSecret) {
        initialized = true;
        channel = channelName;
    }
}
