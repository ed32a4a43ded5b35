// Stand-in for VasDolly's ChannelReaderUtil (com.tencent.vasdolly, not served). VasDolly reads a channel that its
// packaging step wrote into the APK; this build runs no such step, so no APK carries a channel and none is found.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /** The channel written into this APK, or null when it carries none. */
    public static String getChannel(Context context) {
        return null;
    }
}
