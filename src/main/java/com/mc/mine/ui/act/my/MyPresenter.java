/*
 * Links the account screen to MineRepository. Each public method makes one repository call and
 * passes the view along. Success is routed to a specific IMyView callback, and any failure goes to
 * the view's generic onFailure. The presenter keeps no result state; the screen rereads
 * UserSession itself.
 */
package com.mc.mine.ui.act.my;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.MenuUseBean;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;

import java.util.List;

import unnamed.MineRepository;
import unnamed.MineRepositoryImpl;

public class MyPresenter extends BasePresenter<IMyView> {
    /**
     * One repository instance per presenter, created along with it.
     */
    public final MineRepository repository = new MineRepositoryImpl();

    public void bindEmail(String email) {
        // The returned User is not read; refreshStatus redraws the rows from UserSession.
        repository.bindEmail(email, getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                getView().refreshStatus();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void loadMenus() {
        // The list goes straight to showMenus, which handles null or empty lists by hiding the
        // menu section.
        repository.loadMenus(getView(), new ICallback<List<MenuUseBean>>() {
            @Override
            public void onSuccess(List<MenuUseBean> menuUseBeans) {
                getView().showMenus(menuUseBeans);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void loadUser() {
        // Called on every resume of the screen; on success the screen is handed off to
        // onUserUpdated.
        repository.loadUser(getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                getView().onUserUpdated(data);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void unbindEmail() {
        // No email is passed; success triggers onEmailUnbound, which redraws the status rows.
        repository.unbindEmail(getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User data) {
                getView().onEmailUnbound();
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }


}
