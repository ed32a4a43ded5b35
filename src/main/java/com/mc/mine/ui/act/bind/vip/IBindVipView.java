/*
 * Lets the VIP presenter report a success message to the screen for each binding step.
 */
package com.mc.mine.ui.act.bind.vip;

import com.mp.common.base.BaseView;

public interface IBindVipView extends BaseView {

    void onCodeSent(String msg);

    void onBindSuccess(String msg);
}
