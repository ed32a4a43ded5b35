/*
 * Holds two animation resource IDs as compile-time int constants.
 */
package com.mc.session;

public final class R$anim {
    public static final int chat_notice_in = 0x7f010018;
    public static final int chat_notice_out = 0x7f010019;

    private R$anim() {}
}
