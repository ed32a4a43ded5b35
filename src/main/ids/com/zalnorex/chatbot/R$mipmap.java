/*
 * Holds the integer resource id of the ic_click mipmap image.
 */
package com.zalnorex.chatbot;

public final class R$mipmap {
    /**
     * @mipmap/ic_click : resource reference
     */
    public static final int ic_click = 2131558402;

    private R$mipmap() {
    }
}
