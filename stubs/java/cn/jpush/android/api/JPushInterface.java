// Stand-in for JPush (cn.jpush.android.api, not served): a push service with no server here, so it starts
// nothing, receives nothing and sends nothing off the device.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
