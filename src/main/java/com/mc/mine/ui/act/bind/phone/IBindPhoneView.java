/*
 * Lets the presenter report a success message to the screen for each binding step.
 */
package com.mc.mine.ui.act.bind.phone;

import com.mp.common.base.BaseView;

public interface IBindPhoneView extends BaseView {

    void onCodeSent(String msg);

    void onBindSuccess(String msg);
}
