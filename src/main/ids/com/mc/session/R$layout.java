/*
 * Holds layout resource IDs, the values that setContentView or LayoutInflater.inflate take to
 * build a view tree from a layout file. Each shares the 0x7f0b upper bits, and they rise in the
 * same order as the names sort alphabetically.
 */
package com.mc.session;

public final class R$layout {
    public static final int act_chat = 0x7f0b0031;
    public static final int act_debug = 0x7f0b0034;
    public static final int act_home_chat = 0x7f0b0036;
    public static final int act_search = 0x7f0b0041;
    public static final int base_empty = 0x7f0b0047;
    public static final int chat_notice_item = 0x7f0b004a;
    public static final int dialog_chat_edit = 0x7f0b0063;
    public static final int dialog_chat_history = 0x7f0b0064;
    public static final int dialog_chat_more = 0x7f0b0065;
    public static final int dialog_delete = 0x7f0b0066;
    public static final int dialog_large_image = 0x7f0b0067;
    public static final int dialog_reissue = 0x7f0b006a;
    public static final int dialog_rename_name = 0x7f0b006b;
    public static final int dialog_select_pic = 0x7f0b006c;
    public static final int dialog_send_img = 0x7f0b006d;
    public static final int item_home_chat_msg = 0x7f0b0078;
    public static final int layout_default_no_data = 0x7f0b0081;
    public static final int layout_empty_list_invisible = 0x7f0b0082;
    public static final int layout_no_data_show_nothing = 0x7f0b0083;
    public static final int pop_voice_selector = 0x7f0b00bf;
    /**
     * The row_received_ and row_send_ groups form eight consecutive IDs, 0x7f0b00c0 to 0x7f0b00c7,
     * one for each direction and content kind; code choosing among them should name each field, as
     * values are reassigned when layouts are added.
     */
    public static final int row_received_message = 0x7f0b00c0;
    public static final int row_received_picture = 0x7f0b00c1;
    public static final int row_received_video = 0x7f0b00c2;
    public static final int row_received_voice = 0x7f0b00c3;
    public static final int row_send_message = 0x7f0b00c4;
    public static final int row_send_picture = 0x7f0b00c5;
    public static final int row_send_video = 0x7f0b00c6;
    public static final int row_send_voice = 0x7f0b00c7;
    public static final int rv_item_record = 0x7f0b00c8;
    public static final int rv_item_session = 0x7f0b00c9;
    public static final int rv_item_session_time = 0x7f0b00ca;

    /**
     * The private constructor prevents instances of this constant holder.
     */
    private R$layout() {}
}
