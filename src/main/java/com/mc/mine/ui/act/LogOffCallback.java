package com.mc.mine.ui.act;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.User;

/**
 * Closes the log-off page whether logoff succeeds or fails. The returned User is not used.
 */
public class LogOffCallback implements ICallback<User> {
    public final ConfirmListener listener;
    public LogOffCallback(ConfirmListener listener) {
        this.listener = listener;
    }
    @Override
    public void onSuccess(User data) {
        listener.activity.finish();
    }

    @Override
    public void onFailure(ApiException e) {
        listener.activity.finish();
    }
}
