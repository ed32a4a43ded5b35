package com.mc.mine.ui.act.unbinddev;

import com.mp.common.base.BaseView;

/**
 * Told when the device has been unbound; msg is the text shown to the user.
 */
public interface IUnbindDeviceView extends BaseView {
    void onDeviceUnbound(String msg);
}
