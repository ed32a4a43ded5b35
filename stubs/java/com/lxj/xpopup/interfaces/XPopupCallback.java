// Stand-in for XPopup's XPopupCallback (com.lxj:xpopup, not served): told when the popup has been dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onDismiss(BasePopupView popupView);
}
