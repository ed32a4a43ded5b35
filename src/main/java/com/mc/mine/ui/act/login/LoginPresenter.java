/*
 * Runs the login requests for ILoginView through LoginModel and OneKeyLoginManager. Code login and
 * code sending go straight to the model. One-key login first gets a token from OneKeyLoginManager
 * and passes it to loginWithToken, so a token login only follows onToken. Each model result
 * reaches the view as a fixed success message or as the ApiException on failure.
 */
package com.mc.mine.ui.act.login;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;

import org.json.JSONObject;

import unnamed.ILoginModel;
import unnamed.LoginModel;
import unnamed.OneKeyLoginCallback;
import unnamed.OneKeyLoginManager;

public class LoginPresenter extends BasePresenter<ILoginView> {

    public final ILoginModel loginApi = new LoginModel();

    public void loginWithCode(String phone, String code) {
        loginApi.loginByCode(phone, code, getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                // Only a fixed success message reaches the view; the returned User is not passed
                // on.
                getView().onLoginSuccess("登录成功");
            }

            @Override
            public void onFailure(ApiException ex) {
                getView().onFailure(ex);
            }
        });
    }

    public void sendCode(String phone) {
        // The first argument is fixed at 2 for every code sent from this presenter.
        loginApi.sendCode(2, phone, getView(), new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                getView().onCodeSent("发送成功");
            }

            @Override
            public void onFailure(ApiException ex) {
                getView().onFailure(ex);
            }
        });
    }

    public void loginWithThirdParty() {
        OneKeyLoginManager.getInstance().login(new OneKeyLoginCallback() {
            @Override
            public void onError(int code, String msg) {
               // SDK errors are wrapped as ApiException with the numeric code turned into a
               // string, so the view's onFailure handles them like request errors; a cancel
               // likewise becomes code -2.
               getView().onFailure(new ApiException(String.valueOf(code), msg));
            }

            @Override
            public void onToken(String token) {
                loginWithToken(token);
            }

            @Override
            public void cancel() {
                getView().onFailure(new ApiException("-2", "登录取消"));
            }
        });
    }

    public void loginWithToken(String token) {
        loginApi.loginByToken(token, getView(), new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().onLoginSuccess("登录成功");
            }

            @Override
            public void onFailure(ApiException ex) {
                getView().onFailure(ex);
            }
        });
    }
}
