/*
 * Forwards startup calls to a UserRepository created by initRepository(), which must run before
 * the other two methods because they use that field. A successful user fetch is ignored; only a
 * failure is passed on to the view's onFailure.
 */
package com.zalnorex.chatbot.ui.launcher;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;

import unnamed.UserRepository;
import unnamed.UserRepositoryImpl;

public class LauncherPresenter extends BasePresenter<ILauncherView> {
    public UserRepository userRepository;

    public void loadStartupData() {
        userRepository.loadStartupData(getView());
    }

    public void fetchUserInfo() {
        userRepository.fetchUserInfo(getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User model) {
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void initRepository() {
        userRepository = new UserRepositoryImpl();
    }
}
