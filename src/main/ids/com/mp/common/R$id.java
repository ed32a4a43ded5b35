/*
 * Declares one public static final int per view id, for lookups such as findViewById. All the
 * fields are compile-time constants, with no methods and no instances. Because Java inlines each
 * value into its readers, renumbering a field here does not affect callers until they are
 * recompiled.
 */
package com.mp.common;

public final class R$id {
  /**
   * btn_canel at 2131230838 and tv_cancel at 2131231517 are separate ids. A lookup must use the
   * one whose name matches the view.
   */
  public static final int btn_canel = 2131230838;

  public static final int btn_confirm = 2131230839;

  public static final int et_code = 2131230937;

  public static final int et_email = 2131230938;

  public static final int fl_content = 2131230952;

  public static final int hl_browser_hint = 2131230974;

  public static final int idActivatNow = 2131230982;

  public static final int idAli = 2131230983;

  public static final int idAliIv = 2131230984;

  public static final int idAnimationCl = 2131230985;

  public static final int idBuyViewCl = 2131230986;

  public static final int idPlayAgain = 2131231025;

  public static final int idWx = 2131231041;

  public static final int idWxIv = 2131231042;

  public static final int id_bottom_ll = 2131231052;

  public static final int id_buy_check = 2131231054;

  public static final int id_dialog_title = 2131231062;

  public static final int id_hot_txt = 2131231066;

  public static final int id_item_vip_ll = 2131231081;

  public static final int id_item_vip_original_price = 2131231082;

  public static final int id_item_vip_price = 2131231083;

  public static final int id_item_vip_price_dw = 2131231084;

  public static final int id_item_vip_title = 2131231085;

  public static final int id_iv_clone = 2131231088;

  public static final int id_iv_content = 2131231089;

  public static final int id_ll1 = 2131231094;

  public static final int id_loading_and_retry = 2131231095;

  public static final int id_rv_price = 2131231123;

  public static final int id_toolbar = 2131231136;

  /**
   * id_tv1 through id_tv9 take consecutive values 2131231137 to 2131231145. Still, each should be
   * used by name rather than by adding an index to id_tv1, since nothing in the code ties them
   * together.
   */
  public static final int id_tv1 = 2131231137;

  public static final int id_tv2 = 2131231138;

  public static final int id_tv3 = 2131231139;

  public static final int id_tv4 = 2131231140;

  public static final int id_tv5 = 2131231141;

  public static final int id_tv6 = 2131231142;

  public static final int id_tv7 = 2131231143;

  public static final int id_tv8 = 2131231144;

  public static final int id_tv9 = 2131231145;

  public static final int id_tv_btn = 2131231146;

  public static final int id_tv_name = 2131231147;

  public static final int id_tv_text = 2131231148;

  public static final int id_tv_time = 2131231149;

  public static final int id_tv_title = 2131231150;

  public static final int id_tv_voice_xy = 2131231151;

  public static final int id_tv_xy = 2131231152;

  public static final int id_tx1 = 2131231153;

  public static final int id_tx2 = 2131231154;

  public static final int iv = 2131231197;

  public static final int ll1 = 2131231231;

  public static final int ll2 = 2131231232;

  public static final int mProgressBar = 2131231247;

  public static final int pb_update_progress = 2131231340;

  public static final int refreshLayout = 2131231362;

  public static final int sent_code = 2131231403;

  public static final int statusbarutil_fake_status_bar_view = 2131231444;

  public static final int statusbarutil_translucent_view = 2131231445;

  public static final int toast_text = 2131231497;

  public static final int tv_cancel = 2131231517;

  public static final int tv_confirm = 2131231519;

  /**
   * tv_title here is 2131231530, a different value from R$color.tv_title at 2131034440. The shared
   * name does not make them interchangeable.
   */
  public static final int tv_title = 2131231530;

  public static final int tv_update_content = 2131231531;

  public static final int tv_update_update = 2131231532;

  public static final int wv_browser_view = 2131231574;

  /**
   * The private constructor stops instantiation, so these constants are reached only through R$id.
   */
  private R$id() {}
}
