// Stand-in for XPopup's AttachPopupView (com.lxj:xpopup, not served): a popup just below atView (plus offsetY),
// lined up with its left edge, or with its right edge when atView is on the right half of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void beforeShow() {
        View anchor = popupInfo.atView;
        View impl = getPopupImplView();
        if (anchor == null || impl == null) return;
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        LayoutParams params = (LayoutParams) impl.getLayoutParams();
        boolean alignRight = at[0] + anchor.getWidth() / 2 > screenWidth / 2;
        params.gravity = Gravity.TOP | (alignRight ? Gravity.END : Gravity.START);
        params.leftMargin = alignRight ? 0 : at[0];
        params.rightMargin = alignRight ? screenWidth - at[0] - anchor.getWidth() : 0;
        params.topMargin = at[1] + anchor.getHeight() + popupInfo.offsetY;
        impl.setLayoutParams(params);
    }
}
