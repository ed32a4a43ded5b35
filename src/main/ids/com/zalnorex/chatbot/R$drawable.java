package com.zalnorex.chatbot;

/**
 * Holds drawable ids as static final int constants. Java inlines these values into calling code,
 * so a changed value only reaches callers once they are rebuilt.
 */
public final class R$drawable {
    /**
     * @drawable/bg_adx : resource reference
     */
    public static final int bg_adx = 2131165275;
    /**
     * @drawable/bg_adx_jump : resource reference
     */
    public static final int bg_adx_jump = 2131165276;
    /**
     * @drawable/bg_adx_skip : resource reference
     */
    public static final int bg_adx_skip = 2131165277;
    /**
     * @drawable/file_empty_cp : resource reference
     */
    public static final int file_empty_cp = 2131165346;
    /**
     * @drawable/ic_connect_failed : resource reference
     */
    public static final int ic_connect_failed = 2131165352;
    /**
     * @drawable/ic_gpt_pause : resource reference
     */
    public static final int ic_gpt_pause = 2131165359;
    /**
     * @drawable/ic_gpt_session_pause : resource reference
     */
    public static final int ic_gpt_session_pause = 2131165360;
    /**
     * @drawable/ic_gpt_start : resource reference
     */
    public static final int ic_gpt_start = 2131165361;
    /**
     * @drawable/ic_gpt_stop : resource reference
     */
    public static final int ic_gpt_stop = 2131165362;
    /**
     * @drawable/ic_launcher_background : resource reference
     */
    public static final int ic_launcher_background = 2131165365;
    /**
     * @drawable/launcher_bg : resource reference
     */
    public static final int launcher_bg = 2131165442;
    /**
     * @drawable/launcher_icon : resource reference
     */
    public static final int launcher_icon = 2131165443;
    /**
     * @drawable/selector_empty_btn_bg : resource reference
     */
    public static final int selector_empty_btn_bg = 2131165506;
    /**
     * @drawable/shape_2768ff : resource reference
     */
    public static final int shape_2768ff = 2131165514;

    /**
     * The constructor is private, so this holder is never instantiated and only its static fields
     * are read.
     */
    private R$drawable() {
    }
}
