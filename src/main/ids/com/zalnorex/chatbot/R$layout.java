package com.zalnorex.chatbot;

/**
 * dialog_voice_history and view_adx_splash have no entry in DataBinderMapperImpl's lookups, so
 * asking that mapper for a binding of either gives null.
 */
public final class R$layout {
    /**
     * @layout/act_adx_splash : resource reference
     */
    public static final int act_adx_splash = 2131427374;
    /**
     * @layout/act_launcher : resource reference
     */
    public static final int act_launcher = 2131427383;
    /**
     * @layout/act_mediagpt : resource reference
     */
    public static final int act_mediagpt = 2131427386;
    /**
     * @layout/dialog_voice_history : resource reference
     */
    public static final int dialog_voice_history = 2131427441;
    /**
     * @layout/rv_item_voice_session : resource reference
     */
    public static final int rv_item_voice_session = 2131427531;
    /**
     * @layout/rv_item_voice_session_time : resource reference
     */
    public static final int rv_item_voice_session_time = 2131427532;
    /**
     * @layout/view_adx_splash : resource reference
     */
    public static final int view_adx_splash = 2131427558;

    private R$layout() {
    }
}
