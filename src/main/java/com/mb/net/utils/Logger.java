package com.mb.net.utils;

import android.text.TextUtils;

import com.mb.net.HttpConfig;

public class Logger {
    public static void log(String msg) {
        // Null or empty messages return before HttpConfig is consulted.
        if (TextUtils.isEmpty(msg)) return;
        if (HttpConfig.getInstance().isLogEnabled()) {
            // Only the tag is read; the message is not written anywhere.
            HttpConfig.getInstance().getLogTag();
        }
    }
}
