package com.mc.mine.ui.act;

import unnamed.AgreeListener;
import unnamed.UserSession;

/**
 * 注销帐号确认对话框的监听
 */
public class ConfirmListener implements AgreeListener {
    public final LogOffActivity activity;

    public ConfirmListener(LogOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // logoff receives this listener wrapped in LogOffCallback, which closes the page through
        // the activity field.
        UserSession.getInstance().logoff(activity, new LogOffCallback(this));
    }
}
