/*
 * Callbacks through which MyPresenter pushes user, email and menu results back into the account
 * screen.
 */
package com.mc.mine.ui.act.my;

import com.mc.mine.bean.MenuUseBean;
import com.mp.common.base.BaseView;
import com.mp.common.bean.User;

import java.util.List;

public interface IMyView extends BaseView {
    void onEmailUnbound();

    void onUserUpdated(User user);

    void refreshStatus();

    void showMenus(List<MenuUseBean> menusBeans);
}
