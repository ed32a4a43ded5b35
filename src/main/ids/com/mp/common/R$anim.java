/*
 * Declares one public static final int per animation resource, so callers can pass a named id to
 * Android calls that take a resource id instead of writing the raw number. The class has no
 * methods and no mutable state, and it cannot be instantiated or extended. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it. A changed value
 * therefore reaches a caller only after that caller is recompiled.
 */
package com.mp.common;

public final class R$anim {
  public static final int dialog_bottom_in = 2130771998;

  public static final int dialog_bottom_out = 2130771999;

  public static final int dialog_fade_in = 2130772000;

  public static final int dialog_fade_out = 2130772001;

  public static final int dialog_left_in = 2130772002;

  public static final int dialog_left_out = 2130772003;

  public static final int dialog_right_in = 2130772004;

  public static final int dialog_right_out = 2130772005;

  public static final int dialog_scale_in = 2130772006;

  public static final int dialog_scale_out = 2130772007;

  public static final int dialog_slide_bottom_in = 2130772008;

  public static final int dialog_slide_bottom_out = 2130772009;

  public static final int dialog_slide_left_in = 2130772010;

  public static final int dialog_slide_left_out = 2130772011;

  public static final int dialog_top_in = 2130772012;

  public static final int dialog_top_out = 2130772013;

  public static final int dialogt_scale_out = 2130772014;

  /**
   * The values are not contiguous: slide_left_in is 2130772019, five above dialogt_scale_out at
   * 2130772014. No code should find one id by adding an offset to another.
   */
  public static final int slide_left_in = 2130772019;

  public static final int slide_left_out = 2130772020;

  public static final int slide_right_in = 2130772021;

  public static final int slide_right_out = 2130772022;

  public static final int window_bottom_in = 2130772023;

  public static final int window_bottom_out = 2130772024;

  public static final int window_ios_in = 2130772025;

  public static final int window_ios_out = 2130772026;

  public static final int window_left_in = 2130772027;

  public static final int window_left_out = 2130772028;

  public static final int window_right_in = 2130772029;

  public static final int window_right_out = 2130772030;

  public static final int window_scale_in = 2130772031;

  public static final int window_scale_out = 2130772032;

  public static final int window_top_in = 2130772033;

  public static final int window_top_out = 2130772034;

  private R$anim() {}
}
