/*
 * Declares one public static final int per layout resource, for calls that inflate a layout by id.
 * There are only compile-time constants and a private constructor, so no instance exists.
 */
package com.mp.common;

public final class R$layout {
  public static final int act_webview = 2131427398;

  public static final int base_empty = 2131427399;

  public static final int dialog_agree_buy_vip = 2131427419;

  public static final int dialog_agree_login = 2131427420;

  public static final int dialog_bind_email = 2131427421;

  public static final int dialog_buy_vip_35 = 2131427422;

  public static final int dialog_buy_vip_40 = 2131427423;

  public static final int dialog_buy_vip_move_up = 2131427424;

  public static final int dialog_buy_vip_sel_but = 2131427425;

  public static final int dialog_buy_voice = 2131427426;

  public static final int dialog_lock_device = 2131427432;

  public static final int dialog_privacy = 2131427433;

  public static final int dialog_simple_two_button = 2131427438;

  public static final int dialog_updata = 2131427440;

  /**
   * The item_buy_vip_* names write their numbers as 3_5 and 4_0, while the dialog_buy_vip_* names
   * above use 35 and 40. Each reference must match its own spelling exactly.
   */
  public static final int item_buy_vip_3_5 = 2131427444;

  public static final int item_buy_vip_4_0 = 2131427445;

  public static final int item_buy_vip_voice = 2131427446;

  public static final int view_center_toast = 2131427559;

  public static final int view_toast = 2131427560;

  private R$layout() {}
}
