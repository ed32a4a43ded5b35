/*
 * Declares one public static final int per color resource, to be passed by name to Android calls
 * that take a resource id. The class holds only compile-time constants and has no methods. Each
 * value is copied into the classes that read it when they compile, so editing a value here does
 * not change an already compiled caller. Ids generally rise in the order the fields appear, but
 * with many breaks, so each must be looked up by its own name.
 */
package com.mp.common;

public final class R$color {
  /**
   * The first three fields use a capital C prefix, while later ones such as c0BF1EF use a
   * lowercase c. Java names are case-sensitive, so a reference must match the exact spelling shown
   * here.
   */
  public static final int C21222E = 2131034112;

  public static final int C2E303E = 2131034113;

  public static final int C8D9198 = 2131034114;

  /**
   * The first three values run 2131034112, 2131034113 and 2131034114, each one above the last.
   * bar_color then jumps to 2131034155, 41 higher, so neighbouring values cannot be computed from
   * one another.
   */
  public static final int bar_color = 2131034155;

  public static final int black = 2131034156;

  public static final int black40 = 2131034157;

  public static final int bnv_sel = 2131034161;

  public static final int bnv_ser = 2131034162;

  public static final int buy_3_color = 2131034171;

  public static final int buy_4_color = 2131034172;

  public static final int buy_voice_color = 2131034173;

  public static final int c0BF1EF = 2131034174;

  public static final int c323545 = 2131034175;

  public static final int c497EFF = 2131034176;

  public static final int c646464 = 2131034177;

  public static final int c6D7582 = 2131034178;

  public static final int cD86247 = 2131034179;

  public static final int cDB4B44 = 2131034180;

  public static final int cEB342B = 2131034181;

  public static final int cEDEAED = 2131034182;

  public static final int cF29D76 = 2131034183;

  /**
   * cF7F7F7 and the next field, cF8F7F7, differ by a single character but hold different ids,
   * 2131034184 and 2131034185. Choosing the wrong one still compiles without any error.
   */
  public static final int cF7F7F7 = 2131034184;

  public static final int cF8F7F7 = 2131034185;

  public static final int cFCFBF1 = 2131034186;

  public static final int cFEE2D9 = 2131034187;

  public static final int cFF6F65 = 2131034188;

  public static final int cFFECCE = 2131034189;

  public static final int cFFF7EC = 2131034190;

  public static final int c_title_text = 2131034191;

  public static final int chat_bg = 2131034196;

  public static final int chat_bottom_clean_bg = 2131034197;

  public static final int chat_bottom_clean_text = 2131034198;

  public static final int chat_bottom_et_bg = 2131034199;

  public static final int chat_bottom_et_hint_text = 2131034200;

  public static final int chat_bottom_et_text = 2131034201;

  public static final int chat_bottom_rl_bg = 2131034202;

  /**
   * The chat_item_left_* fields take 2131034203 to 2131034206 and the chat_item_right_* fields
   * take 2131034207 to 2131034210. They form two sets of four with matching suffixes, and each set
   * lies in one unbroken run of values.
   */
  public static final int chat_item_left_shadow_bg = 2131034203;

  public static final int chat_item_left_text_button = 2131034204;

  public static final int chat_item_left_text_name = 2131034205;

  public static final int chat_item_left_text_top = 2131034206;

  public static final int chat_item_right_shadow_bg = 2131034207;

  public static final int chat_item_right_text_button = 2131034208;

  public static final int chat_item_right_text_name = 2131034209;

  public static final int chat_item_right_text_top = 2131034210;

  public static final int chat_pause_bg = 2131034211;

  public static final int chat_toolbar_bg = 2131034212;

  /**
   * colorAccent is 2131034214, two above chat_toolbar_bg at 2131034212, another break in the run.
   */
  public static final int colorAccent = 2131034214;

  public static final int colorPrimary = 2131034215;

  public static final int colorPrimaryDark = 2131034216;

  public static final int color_333333 = 2131034217;

  public static final int color_666666 = 2131034218;

  public static final int color_999999 = 2131034219;

  public static final int color_FFFFFF = 2131034220;

  public static final int color_f0f0f0 = 2131034221;

  public static final int color_shadow_line = 2131034222;

  public static final int content_bg = 2131034223;

  public static final int default_shadow_color = 2131034224;

  public static final int default_shadowback_color = 2131034225;

  public static final int default_textColor = 2131034226;

  /**
   * ff14151d sits 45 above default_textColor, going from 2131034226 to 2131034271.
   */
  public static final int ff14151d = 2131034271;

  public static final int his_record_bg = 2131034276;

  public static final int his_recyclerview_bg = 2131034277;

  public static final int his_recyclerview_item_bg = 2131034278;

  public static final int his_recyclerview_item_text = 2131034279;

  public static final int his_recyclerview_item_time_text = 2131034280;

  public static final int main_tab_bg = 2131034281;

  public static final int main_tab_txt = 2131034282;

  public static final int main_tab_txt_sel = 2131034283;

  public static final int me_bottom_ll_bg = 2131034318;

  public static final int me_bottom_ll_list_bg = 2131034319;

  public static final int me_list_item_text = 2131034320;

  public static final int me_top_ll_bg = 2131034321;

  public static final int me_userid_txt = 2131034322;

  public static final int me_vip_api_key_activate_txt = 2131034323;

  public static final int me_vip_api_key_more_txt = 2131034324;

  public static final int me_vip_api_key_txt = 2131034325;

  public static final int me_vip_txt = 2131034326;

  public static final int me_vipun_txt = 2131034327;

  public static final int mine_txt_color = 2131034328;

  /**
   * order_recyclerview_item_bg at 2131034383 is 55 above mine_txt_color at 2131034328, the widest
   * step between neighbouring fields in this class.
   */
  public static final int order_recyclerview_item_bg = 2131034383;

  public static final int order_recyclerview_item_line = 2131034384;

  public static final int order_recyclerview_item_text = 2131034385;

  public static final int page_bg = 2131034386;

  public static final int pop_bg = 2131034389;

  public static final int session_bg = 2131034405;

  public static final int session_bottom_bg = 2131034406;

  public static final int session_bottom_txt = 2131034407;

  /**
   * The nine session_input_dialog_* fields hold the unbroken run 2131034408 to 2131034416. Within
   * this run, consecutive fields differ by exactly one, but that holds only inside such a run.
   */
  public static final int session_input_dialog_bg = 2131034408;

  public static final int session_input_dialog_cancel = 2131034409;

  public static final int session_input_dialog_cancel_bg = 2131034410;

  public static final int session_input_dialog_cancel_line = 2131034411;

  public static final int session_input_dialog_confirm = 2131034412;

  public static final int session_input_dialog_confirm_bg = 2131034413;

  public static final int session_input_dialog_et = 2131034414;

  public static final int session_input_dialog_et_bg = 2131034415;

  public static final int session_input_dialog_title = 2131034416;

  public static final int session_item_line_bg = 2131034417;

  public static final int session_item_txt_name = 2131034418;

  public static final int session_item_txt_time = 2131034419;

  public static final int set_bg = 2131034420;

  public static final int set_ll_bg = 2131034421;

  public static final int set_text_apikey = 2131034422;

  public static final int set_top_text = 2131034423;

  public static final int title_bg = 2131034432;

  public static final int title_txt = 2131034433;

  public static final int tool_bar = 2131034434;

  public static final int top_search_bg = 2131034437;

  public static final int top_search_text_hint = 2131034438;

  public static final int transparent = 2131034439;

  /**
   * tv_title here is 2131034440, while R$id declares its own tv_title with a different value. The
   * two are distinct constants, and only the class name tells them apart.
   */
  public static final int tv_title = 2131034440;

  public static final int white = 2131034441;

  /**
   * With this private constructor and the final class, the constants are reached only through the
   * class name, as in R$color.white, and no instance is ever created.
   */
  private R$color() {}
}
