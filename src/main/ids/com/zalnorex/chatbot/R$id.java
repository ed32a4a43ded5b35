package com.zalnorex.chatbot;

/**
 * Holds view ids as static final int constants. Java inlines these values into calling code, so
 * callers keep the old value until they are rebuilt. Names such as pagView_finish, rl and bt1 are
 * field names and must match wherever they are referenced. A lookup by one of these ids in a view
 * tree finds the first view carrying it. If two layouts reuse a name, check which tree is
 * searched.
 */
public final class R$id {
    /**
     * @+id/ad_view : resource reference
     */
    public static final int ad_view = 2131230806;
    /**
     * @+id/bt1 : resource reference
     */
    public static final int bt1 = 2131230837;
    /**
     * @+id/empty : resource reference
     */
    public static final int empty = 2131230930;
    /**
     * @+id/fl_content : resource reference
     */
    public static final int fl_content = 2131230952;
    /**
     * @+id/fl_voice : resource reference
     */
    public static final int fl_voice = 2131230953;
    /**
     * @+id/id_gpt_icon : resource reference
     */
    public static final int id_gpt_icon = 2131231065;
    /**
     * @+id/id_iv_content : resource reference
     */
    public static final int id_iv_content = 2131231089;
    /**
     * @+id/id_session_describe : resource reference
     */
    public static final int id_session_describe = 2131231127;
    /**
     * @+id/id_session_name : resource reference
     */
    public static final int id_session_name = 2131231128;
    /**
     * @+id/id_session_time : resource reference
     */
    public static final int id_session_time = 2131231129;
    /**
     * @+id/id_toolbar : resource reference
     */
    public static final int id_toolbar = 2131231136;
    /**
     * @+id/id_tv_name : resource reference
     */
    public static final int id_tv_name = 2131231147;
    /**
     * @+id/item_session_delete : resource reference
     */
    public static final int item_session_delete = 2131231194;
    /**
     * @+id/item_session_rename : resource reference
     */
    public static final int item_session_rename = 2131231195;
    /**
     * @+id/iv_ad_ima : resource reference
     */
    public static final int iv_ad_ima = 2131231203;
    /**
     * @+id/iv_ad_logo : resource reference
     */
    public static final int iv_ad_logo = 2131231204;
    /**
     * @+id/iv_click_hint : resource reference
     */
    public static final int iv_click_hint = 2131231205;
    /**
     * @+id/iv_play_state : resource reference
     */
    public static final int iv_play_state = 2131231208;
    /**
     * @+id/iv_setting : resource reference
     */
    public static final int iv_setting = 2131231209;
    /**
     * @+id/iv_splash : resource reference
     */
    public static final int iv_splash = 2131231210;
    /**
     * @+id/ll_finish : resource reference
     */
    public static final int ll_finish = 2131231233;
    /**
     * @+id/ll_start : resource reference
     */
    public static final int ll_start = 2131231236;
    /**
     * @+id/pagView_finish : resource reference
     */
    public static final int pagView_finish = 2131231329;
    /**
     * @+id/rl : resource reference
     */
    public static final int rl = 2131231371;
    /**
     * @+id/splash_container : resource reference
     */
    public static final int splash_container = 2131231420;
    /**
     * @+id/srl : resource reference
     */
    public static final int srl = 2131231429;
    /**
     * @+id/tv_handle : resource reference
     */
    public static final int tv_handle = 2131231521;
    /**
     * @+id/tv_jump : resource reference
     */
    public static final int tv_jump = 2131231522;
    /**
     * @+id/tv_skip : resource reference
     */
    public static final int tv_skip = 2131231527;
    /**
     * @+id/tv_voice_time : resource reference
     */
    public static final int tv_voice_time = 2131231535;
    /**
     * @+id/tv_voice_type : resource reference
     */
    public static final int tv_voice_type = 2131231536;

    /**
     * The constructor is private, so this holder is never instantiated and only its static fields
     * are read.
     */
    private R$id() {
    }
}
