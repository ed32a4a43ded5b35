/*
 * Success callbacks for login and code sending; failures reach the view through BaseView.
 */
package com.mc.mine.ui.act.login;

import com.mp.common.base.BaseView;

public interface ILoginView extends BaseView {

    void onLoginSuccess(String msg);

    void onCodeSent(String msg);
}
