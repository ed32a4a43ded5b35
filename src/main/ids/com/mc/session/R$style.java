/*
 * Holds style resource IDs that can be passed to theme, dialog or window-animation APIs; all share
 * the 0x7f11 upper bits.
 */
package com.mc.session;

public final class R$style {
    public static final int AlertDialogStyle = 0x7f110003;
    /**
     * DialogActivity is listed before Dialog_FullScreen yet has the higher ID, so field order here
     * says nothing about ID order.
     */
    public static final int DialogActivity = 0x7f1100f0;
    public static final int Dialog_FullScreen = 0x7f1100ef;
    public static final int Toolbar_TitleText = 0x7f11021c;
    public static final int UpdateDialog = 0x7f11021f;
    public static final int dialog_anim_bottom = 0x7f110302;
    public static final int dialog_anim_left = 0x7f110303;
    public static final int dialog_anim_right = 0x7f110304;
    public static final int dialog_anim_top = 0x7f110305;
    public static final int dialog_soft_input = 0x7f110307;
    public static final int dialog_zoom = 0x7f110308;
    public static final int myDialog = 0x7f110315;
    public static final int myTabText = 0x7f110316;
    public static final int myToolbarNavigationButtonStyle = 0x7f110317;
    public static final int progress_dialog = 0x7f110318;

    private R$style() {}
}
