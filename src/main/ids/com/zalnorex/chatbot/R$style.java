/*
 * Holds the integer resource id of the launcherTheme style.
 */
package com.zalnorex.chatbot;

public final class R$style {
    /**
     * style/launcherTheme
     */
    public static final int launcherTheme = 2131821321;

    private R$style() {
    }
}
