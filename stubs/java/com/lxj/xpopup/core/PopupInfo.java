// Stand-in for XPopup's PopupInfo (com.lxj:xpopup, not served): the settings of one popup, with XPopup's defaults.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public boolean isDestroyOnDismiss = false;
    public Boolean autoOpenSoftInput = false;
    public int shadowBgColor = 0x7F000000;
    public View atView;
    public int offsetY;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
