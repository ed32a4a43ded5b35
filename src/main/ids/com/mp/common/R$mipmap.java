/*
 * Declares three mipmap resource ids as compile-time constants in a class that cannot be
 * instantiated.
 */
package com.mp.common;

public final class R$mipmap {
  public static final int app_icon = 2131558400;

  public static final int app_icon_round = 2131558401;

  public static final int ic_left_back = 2131558403;

  private R$mipmap() {}
}
