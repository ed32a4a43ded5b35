/*
 * Gives each drawable resource a named int ID that Java code passes to Android APIs such as
 * setImageResource or getDrawable, which resolve it to a bitmap, shape or selector at runtime. All
 * IDs share the 0x7f07 upper bits and are listed in ascending order, which matches the
 * alphabetical order of the names. Because the fields are static final int constants, Java copies
 * their values into every class that reads them, so a changed ID takes effect only after those
 * callers are recompiled.
 */
package com.mc.session;

public final class R$drawable {
    public static final int anim_wait_message = 0x7f070055;
    public static final int bg_camera = 0x7f070064;
    public static final int bg_home_txt_to_img = 0x7f070066;
    public static final int bg_photo = 0x7f070067;
    public static final int bg_select_pic = 0x7f070070;
    public static final int bg_smart_loader = 0x7f070071;
    public static final int bg_stay_img = 0x7f070072;
    public static final int chat_dialog_buttom = 0x7f07008b;
    public static final int chat_icon_received_bg = 0x7f07008c;
    public static final int chat_icon_send_bg = 0x7f07008d;
    public static final int chat_label_bg = 0x7f07008e;
    /**
     * Despite the text_color suffix, chat_label_text_color and label_text_color carry the drawable
     * type bits 0x7f07, not a color type.
     */
    public static final int chat_label_text_color = 0x7f07008f;
    public static final int chat_notice_bg = 0x7f070090;
    public static final int chat_pause_bg = 0x7f070091;
    public static final int chat_send_edit_bg = 0x7f070092;
    public static final int chat_send_img = 0x7f070093;
    public static final int chat_send_record = 0x7f070094;
    /**
     * Each _false/_true pair, like this one and icon_send_btn_false/_true, is two independent IDs
     * one apart; nothing here ties them together beyond the name.
     */
    public static final int chat_txt_item_bg_false = 0x7f070095;
    public static final int chat_txt_item_bg_true = 0x7f070096;
    public static final int chat_voice_unread_icon = 0x7f070097;
    public static final int dialog_chat_history_bg = 0x7f07009f;
    public static final int home_chat_top_bg = 0x7f0700a3;
    public static final int ic_close_voice = 0x7f0700a7;
    public static final int ic_flash = 0x7f0700ac;
    public static final int ic_flash_act = 0x7f0700ad;
    public static final int ic_gpt_media_seting = 0x7f0700ae;
    public static final int ic_history = 0x7f0700b3;
    public static final int ic_lock = 0x7f0700b6;
    public static final int ic_media_act = 0x7f0700b9;
    public static final int ic_mic = 0x7f0700ba;
    public static final int ic_star = 0x7f0700c7;
    public static final int ic_start_act = 0x7f0700c8;
    public static final int ic_user_white = 0x7f0700ca;
    public static final int ic_voice_start = 0x7f0700cb;
    public static final int icon_camera = 0x7f0700cd;
    public static final int icon_chat_right = 0x7f0700ce;
    public static final int icon_delete_chat = 0x7f0700cf;
    public static final int icon_dialog_search = 0x7f0700d0;
    public static final int icon_download = 0x7f0700d1;
    public static final int icon_gpt35 = 0x7f0700d2;
    public static final int icon_home_img_to_img = 0x7f0700d3;
    public static final int icon_home_img_to_txt = 0x7f0700d4;
    public static final int icon_home_txt_to_img = 0x7f0700d5;
    public static final int icon_left_home = 0x7f0700d8;
    public static final int icon_message_copy = 0x7f0700d9;
    public static final int icon_message_edit = 0x7f0700da;
    public static final int icon_message_media_act = 0x7f0700db;
    public static final int icon_message_more = 0x7f0700dc;
    public static final int icon_message_pa = 0x7f0700dd;
    public static final int icon_message_retry = 0x7f0700de;
    public static final int icon_message_search = 0x7f0700df;
    public static final int icon_message_share = 0x7f0700e0;
    public static final int icon_new_session = 0x7f0700e2;
    public static final int icon_no_data = 0x7f0700e3;
    public static final int icon_photo = 0x7f0700e4;
    public static final int icon_rename_chat = 0x7f0700e7;
    public static final int icon_right_home = 0x7f0700e8;
    public static final int icon_send_btn_false = 0x7f0700e9;
    public static final int icon_send_btn_true = 0x7f0700ea;
    public static final int icon_stop_btn = 0x7f0700eb;
    /**
     * icon_wait_message1 to 3 happen to be consecutive, 0x7f0700ee to 0x7f0700f0, but code should
     * name each field rather than add 1 to the first, because IDs are assigned per build and can
     * shift when resources are added or removed.
     */
    public static final int icon_wait_message1 = 0x7f0700ee;
    public static final int icon_wait_message2 = 0x7f0700ef;
    public static final int icon_wait_message3 = 0x7f0700f0;
    public static final int item_home_chat_bg = 0x7f0700f4;
    public static final int label_bg = 0x7f0700ff;
    public static final int label_text_color = 0x7f070100;
    public static final int large_image_but_bg = 0x7f070101;
    public static final int paly_start_1 = 0x7f07013c;
    /**
     * rv_item_session_delete and rv_item_session_rename are drawable IDs, while
     * R$id.item_session_delete and item_session_rename are different view IDs; both are plain int,
     * so mixing them up compiles but resolves the wrong resource type.
     */
    public static final int rv_item_session_delete = 0x7f07013e;
    public static final int rv_item_session_rename = 0x7f07013f;
    public static final int sel_gpt_type_bg = 0x7f070140;
    public static final int sel_no_gpt_type_bg = 0x7f070141;
    public static final int selector_send_bg = 0x7f070143;
    public static final int session_input_dialog_bg = 0x7f070144;
    public static final int session_input_dialog_cancel = 0x7f070145;
    public static final int session_input_dialog_confirm = 0x7f070146;
    public static final int session_input_dialog_et_bg = 0x7f070147;
    public static final int session_input_dialog_red_confirm = 0x7f070148;
    /**
     * The shape_ suffixes belong only to the names; the int value carries no colour, so the
     * drawable has to be loaded to learn its appearance.
     */
    public static final int shape_1f2023 = 0x7f070149;
    public static final int shape_ff534a = 0x7f07014b;
    public static final int shape_ff534a_99 = 0x7f07014c;
    public static final int shape_fff_8 = 0x7f07014d;
    public static final int shape_send_bg = 0x7f070151;
    public static final int text = 0x7f070156;

    /**
     * The private constructor blocks instantiation; the class exists only for its constants.
     */
    private R$drawable() {}
}
