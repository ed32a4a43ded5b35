/*
 * Declares one public static final int per style resource, for calls that apply a theme or style
 * by id. The class holds only compile-time constants, cannot be instantiated and has no methods.
 */
package com.mp.common;

public final class R$style {
  public static final int BaseDialogTheme = 2131820775;

  public static final int BaseTheme = 2131820776;

  public static final int BottomAnimStyle = 2131820777;

  /**
   * Base_AppTheme breaks the ascending order: at 2131820559 it is lower than BaseDialogTheme above
   * it. The fields are not sorted by value, and code must not assume they are.
   */
  public static final int Base_AppTheme = 2131820559;

  public static final int Chatbot = 2131820781;

  public static final int CustomDialog = 2131820782;

  public static final int IOSAnimStyle = 2131820787;

  public static final int LeftAnimStyle = 2131820789;

  public static final int RightAnimStyle = 2131820815;

  public static final int ScaleAnimStyle = 2131820833;

  public static final int Toolbar_TitleText = 2131821084;

  public static final int TopAnimStyle = 2131821085;

  public static final int UITheme = 2131821086;

  public static final int activityAnimation = 2131821295;

  public static final int common_text = 2131821308;

  public static final int common_text_black = 2131821309;

  public static final int dialogAnimFade = 2131821310;

  public static final int dialogAnimScale = 2131821311;

  public static final int dialogAnimSlideBottom = 2131821312;

  public static final int dialogAnimSlideLeft = 2131821313;

  public static final int dialog_privacy_tv = 2131821318;

  public static final int myToolbarNavigationButtonStyle = 2131821335;

  public static final int startup_window = 2131821340;

  public static final int title_text = 2131821341;

  public static final int title_text_black = 2131821342;

  public static final int title_toolbar = 2131821343;

  private R$style() {}
}
