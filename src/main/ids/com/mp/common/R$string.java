/*
 * Declares one public static final int per string resource, for calls that load text by id. The
 * class has only compile-time constants and no instances. The values are inlined into the classes
 * that read them when those classes compile.
 */
package com.mp.common;

public final class R$string {
  public static final int appName = 2131755036;

  public static final int common_crash_hint = 2131755054;

  public static final int privacy_bottom_exit = 2131755136;

  public static final int privacy_bottom_ok = 2131755137;

  /**
   * privacy_context1 to privacy_context9 occupy consecutive values 2131755138 to 2131755146, and
   * privacy_title follows at 2131755147.
   */
  public static final int privacy_context1 = 2131755138;

  public static final int privacy_context2 = 2131755139;

  public static final int privacy_context3 = 2131755140;

  public static final int privacy_context4 = 2131755141;

  public static final int privacy_context5 = 2131755142;

  public static final int privacy_context6 = 2131755143;

  public static final int privacy_context7 = 2131755144;

  public static final int privacy_context8 = 2131755145;

  public static final int privacy_context9 = 2131755146;

  public static final int privacy_title = 2131755147;

  public static final int update_content = 2131755180;

  public static final int update_no = 2131755181;

  /**
   * update_notification_channel_id and update_notification_channel_name are two separate string
   * ids one apart, 2131755182 and 2131755183.
   */
  public static final int update_notification_channel_id = 2131755182;

  public static final int update_notification_channel_name = 2131755183;

  public static final int update_title = 2131755184;

  public static final int update_yes = 2131755185;

  private R$string() {}
}
