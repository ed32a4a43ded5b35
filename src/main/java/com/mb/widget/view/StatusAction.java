/*
 * Default methods for a screen that supplies a StatusLayout: showComplete hides a visible hint,
 * and showError shows the error hint and sets its retry listener.
 */
package com.mb.widget.view;

import com.mp.common.R;

/**
 * Screens holding a StatusLayout show or clear its states through these defaults.
 */
public interface StatusAction {

    StatusLayout getStatusLayout();

    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    default void showError(StatusLayout.OnRetryListener listener) {
        StatusLayout layout = getStatusLayout();
        // show() must come first, because setIcon and setHint do nothing until show has created
        // the hint view.
        layout.show();
        layout.setIcon(R.drawable.icon_net_error);
        layout.setHint("网络请求失败，请检查网络后点击重试");
        layout.setOnRetryListener(listener);
    }
}
