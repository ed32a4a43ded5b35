/*
 * Names the view IDs used to find widgets in an inflated hierarchy; for example
 * findViewById(R$id.et_input) returns the view tagged with that ID in the tree it searches, or
 * null if that tree has none. All values share the 0x7f08 upper bits and appear in ascending
 * order. An ID is unique within this table, but several layouts can tag views with the same ID, so
 * a lookup resolves only within the view tree it runs on.
 */
package com.mc.session;

public final class R$id {
    public static final int audioview = 0x7f080063;
    public static final int bubble = 0x7f08007c;
    public static final int chat_notice_title = 0x7f080088;
    public static final int chat_notice_url = 0x7f080089;
    public static final int chatting_content_iv = 0x7f08008a;
    public static final int chatting_length_iv = 0x7f08008b;
    public static final int chatting_size_iv = 0x7f08008c;
    public static final int chatting_status_btn = 0x7f08008d;
    public static final int chatting_video_data_area = 0x7f08008e;
    public static final int dashLine = 0x7f0800af;
    public static final int et_input = 0x7f0800db;
    public static final int idCamera = 0x7f08010b;
    public static final int idChatNotice = 0x7f08010c;
    public static final int idImg = 0x7f08010f;
    public static final int idImgToImg = 0x7f080110;
    public static final int idImgToTxt = 0x7f080111;
    public static final int idIvClone = 0x7f080112;
    public static final int idMsgImage = 0x7f08012b;
    public static final int idMsgProgress = 0x7f08012c;
    /**
     * idNotice, idNoticeCl and idNoticeClose are three separate IDs, and idChatNotice and
     * chat_notice_title/url above are further distinct ones, so related views can't be found by
     * matching a name prefix.
     */
    public static final int idNotice = 0x7f08012d;
    public static final int idNoticeCl = 0x7f08012e;
    public static final int idNoticeClose = 0x7f08012f;
    public static final int idPhoto = 0x7f080130;
    public static final int idSave = 0x7f080133;
    public static final int idSendImgClose = 0x7f080134;
    public static final int idShare = 0x7f080135;
    public static final int idStayCl = 0x7f080136;
    public static final int idStaySendImg = 0x7f080137;
    public static final int idTxtToImg = 0x7f080138;
    public static final int idTxtToImgLl = 0x7f080139;
    public static final int id_bottom_ll = 0x7f08014c;
    public static final int id_break = 0x7f08014d;
    public static final int id_cancel = 0x7f08014f;
    public static final int id_copy_chat = 0x7f080150;
    /**
     * Any ID here can also name a fragment container, as in a replace(id, fragment) transaction,
     * which needs a view with that ID in the current layout.
     */
    public static final int id_debug_frag = 0x7f080152;
    public static final int id_delete_chat = 0x7f080153;
    public static final int id_dialog_bottom_ll = 0x7f080154;
    public static final int id_dialog_search = 0x7f080155;
    public static final int id_edit = 0x7f080157;
    public static final int id_et_content = 0x7f080158;
    public static final int id_gpt_icon = 0x7f080159;
    public static final int id_icon = 0x7f08015b;
    public static final int id_item_content_tv = 0x7f08015d;
    public static final int id_item_lime = 0x7f08015e;
    public static final int id_item_top_tv = 0x7f080168;
    /**
     * id_iv_3_ic and id_iv_4_ic are adjacent values, 0x7f08016e and 0x7f08016f, but each should be
     * referenced by its own field, since adding resources can renumber them.
     */
    public static final int id_iv_3_ic = 0x7f08016e;
    public static final int id_iv_4_ic = 0x7f08016f;
    public static final int id_iv_content = 0x7f080171;
    public static final int id_iv_media_ic = 0x7f080172;
    public static final int id_iv_media_ic_lock = 0x7f080173;
    public static final int id_iv_right_ic = 0x7f080174;
    public static final int id_iv_send = 0x7f080175;
    public static final int id_loading_and_retry = 0x7f080177;
    public static final int id_more = 0x7f080184;
    public static final int id_mp3 = 0x7f080185;
    public static final int id_mp3_ll = 0x7f080186;
    public static final int id_name = 0x7f080187;
    public static final int id_new_session = 0x7f080188;
    public static final int id_rename_chat = 0x7f08018d;
    public static final int id_retry = 0x7f08018e;
    public static final int id_rl_menu = 0x7f080190;
    /**
     * Because each field is a static final int, a switch over view.getId() can use these as case
     * labels; that works only because the values are compile-time constants.
     */
    public static final int id_rv_chat = 0x7f080192;
    public static final int id_search = 0x7f080194;
    public static final int id_send_img = 0x7f080195;
    public static final int id_send_record = 0x7f080196;
    public static final int id_session_describe = 0x7f080197;
    public static final int id_session_name = 0x7f080198;
    public static final int id_session_time = 0x7f080199;
    public static final int id_share_chat = 0x7f08019a;
    public static final int id_stop = 0x7f08019c;
    public static final int id_toolbar = 0x7f0801a0;
    public static final int id_tv_name = 0x7f0801ab;
    public static final int id_voice = 0x7f0801bf;
    public static final int img_progress = 0x7f0801ca;
    public static final int img_progress_paly = 0x7f0801cb;
    /**
     * item_session_delete and item_session_rename are view IDs distinct from the rv_item_session_
     * drawable IDs; passing one where the other is expected compiles, since both are int, but
     * yields null from findViewById or a Resources.NotFoundException from a drawable lookup.
     */
    public static final int item_session_delete = 0x7f0801da;
    public static final int item_session_rename = 0x7f0801db;
    public static final int ivHistory = 0x7f0801df;
    public static final int ivInfo = 0x7f0801e0;
    public static final int ivNewSession = 0x7f0801e1;
    public static final int ivUser = 0x7f0801e2;
    public static final int iv_close = 0x7f0801e6;
    public static final int iv_unread_voice = 0x7f0801ee;
    public static final int iv_userhead = 0x7f0801ef;
    public static final int iv_voice = 0x7f0801f0;
    public static final int labels = 0x7f0801f4;
    public static final int linearLayout = 0x7f0801fc;
    public static final int ll_item = 0x7f080202;
    public static final int ll_send_tv = 0x7f080203;
    public static final int ll_start = 0x7f080204;
    public static final int pag_view = 0x7f080262;
    /**
     * pressed and selected are plain view IDs in this table; they share names with view states but
     * are not the platform's state attributes.
     */
    public static final int pressed = 0x7f080278;
    public static final int ripple = 0x7f08028a;
    public static final int rl = 0x7f08028b;
    public static final int rl_bubble_out = 0x7f08028d;
    public static final int row_meg_ll = 0x7f080292;
    public static final int rv_voice = 0x7f080293;
    public static final int selected = 0x7f0802a9;
    public static final int srl = 0x7f0802c5;
    public static final int svLeft35 = 0x7f0802da;
    public static final int svMedia = 0x7f0802db;
    public static final int svRight40 = 0x7f0802dc;
    public static final int timestamp = 0x7f080305;
    public static final int tv1 = 0x7f080317;
    public static final int tvContent = 0x7f080319;
    public static final int tvTitle = 0x7f08031c;
    /**
     * tv_cancel, tv_confirm and tv_sure sit beside id_cancel yet each is its own ID, so a click
     * handler comparing getId() must list every one it means to handle.
     */
    public static final int tv_cancel = 0x7f08031d;
    public static final int tv_chatcontent = 0x7f08031e;
    public static final int tv_confirm = 0x7f08031f;
    public static final int tv_length = 0x7f080323;
    public static final int tv_no_data = 0x7f080324;
    public static final int tv_sure = 0x7f080328;
    public static final int tv_title = 0x7f08032a;
    public static final int tv_userid = 0x7f08032d;

    /**
     * The private constructor blocks instantiation; only the constants are used.
     */
    private R$id() {}
}
