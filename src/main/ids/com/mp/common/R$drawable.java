/*
 * Declares one public static final int per drawable resource, to be passed by name wherever
 * Android expects a drawable id. There are no methods and no instances, only compile-time
 * constants that are copied into the classes that read them. A change here therefore reaches
 * callers only when they are recompiled.
 */
package com.mp.common;

public final class R$drawable {
  public static final int bg_buy_vip_asr_activat_now_btn = 2131165278;

  public static final int bg_buy_vip_asr_btn = 2131165279;

  public static final int bg_buy_vip_btn = 2131165280;

  public static final int bg_buy_vip_dialog = 2131165281;

  public static final int bg_buy_vip_num_btn = 2131165282;

  public static final int bg_buy_vip_pay_but = 2131165283;

  /**
   * bg_gpt4_price is 2131165285, two above bg_buy_vip_pay_but at 2131165283, so the values are not
   * contiguous.
   */
  public static final int bg_gpt4_price = 2131165285;

  /**
   * Each _false/_true pair here, such as bg_price_35_type_false at 2131165288 and
   * bg_price_35_type_true at 2131165289, holds two separate ids one apart. Code that switches
   * between them must name both fields.
   */
  public static final int bg_price_35_type_false = 2131165288;

  public static final int bg_price_35_type_true = 2131165289;

  public static final int bg_price_40_type_false = 2131165290;

  public static final int bg_price_40_type_true = 2131165291;

  public static final int bg_price_num_type_sel = 2131165292;

  public static final int bg_price_voice_type_false = 2131165293;

  public static final int bg_price_voice_type_true = 2131165294;

  public static final int bg_toast_center = 2131165299;

  public static final int bg_toast_msg = 2131165300;

  public static final int bg_updata_dialog = 2131165301;

  public static final int bind_email_dialog_bg = 2131165303;

  public static final int bind_email_dialog_cancel = 2131165304;

  public static final int bind_email_dialog_confirm = 2131165305;

  public static final int bind_email_dialog_et_bg = 2131165306;

  /**
   * buy_35_item_bg_sel_type at 2131165317 follows bind_email_dialog_et_bg at 2131165306, a step of
   * 11.
   */
  public static final int buy_35_item_bg_sel_type = 2131165317;

  public static final int buy_40_item_bg_sel_type = 2131165318;

  public static final int buy_selector_check_box = 2131165319;

  public static final int buy_vip_pay_but_false = 2131165320;

  public static final int buy_vip_pay_but_true = 2131165321;

  public static final int buy_voice_item_bg_sel_type = 2131165322;

  /**
   * dialog_buy_vip_move_up_bg is 2131165342, twenty above buy_voice_item_bg_sel_type at
   * 2131165322.
   */
  public static final int dialog_buy_vip_move_up_bg = 2131165342;

  public static final int dialog_vip_pay_but_bg = 2131165344;

  public static final int edittext_cursor = 2131165345;

  public static final int ic_buy_num = 2131165348;

  public static final int ic_chat_notice_no = 2131165349;

  public static final int ic_dismiss_dialog = 2131165353;

  public static final int ic_empty_new = 2131165354;

  public static final int ic_file_empty_cp = 2131165355;

  public static final int ic_login_txt_false = 2131165367;

  public static final int ic_login_txt_true = 2131165368;

  public static final int ic_play_voice = 2131165382;

  public static final int ic_title_back = 2131165385;

  public static final int icon_ali = 2131165388;

  public static final int icon_image_error = 2131165398;

  public static final int icon_image_loading = 2131165399;

  public static final int icon_net_error = 2131165409;

  public static final int icon_play_again = 2131165413;

  public static final int icon_toast_top = 2131165420;

  public static final int icon_wx = 2131165425;

  public static final int item_dialog_bg_false = 2131165426;

  public static final int item_dialog_bg_true = 2131165427;

  public static final int item_vip_40_top_txt_bg = 2131165429;

  /**
   * progress_group at 2131165501 is 72 above item_vip_40_top_txt_bg at 2131165429, the widest step
   * between neighbours in this class.
   */
  public static final int progress_group = 2131165501;

  public static final int shape_privacy_bg = 2131165518;

  public static final int shape_privacy_canel = 2131165519;

  public static final int shape_privacy_confirm = 2131165520;

  public static final int transparent_selector = 2131165529;

  public static final int upapk_progressbar_bg = 2131165544;

  public static final int update_app_top_bg = 2131165545;

  public static final int vip_level_move_up_iv = 2131165547;

  /**
   * The private constructor keeps the class from being instantiated, so the constants are only
   * read statically.
   */
  private R$drawable() {}
}
