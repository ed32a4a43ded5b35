/*
 * Declares three xml resource ids as compile-time constants in a class that cannot be
 * instantiated.
 */
package com.mp.common;

public final class R$xml {
  public static final int file_paths = 2131951616;

  public static final int network_security_config = 2131951617;

  public static final int pangle_file_paths = 2131951618;

  private R$xml() {}
}
