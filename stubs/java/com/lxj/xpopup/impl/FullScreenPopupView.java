// Stand-in for XPopup's FullScreenPopupView (com.lxj:xpopup, not served): the popup's layout fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        View impl = getPopupImplView();
        if (impl != null) impl.setLayoutParams(new LayoutParams(-1, -1));
    }
}
