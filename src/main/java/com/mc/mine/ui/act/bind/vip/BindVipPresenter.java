/*
 * Sends the VIP binding requests through VipBindApi and reports each outcome to the attached view.
 * A success calls onCodeSent or onBindSuccess with a fixed message, and every ApiException goes to
 * onFailure.
 */
package com.mc.mine.ui.act.bind.vip;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;

import org.json.JSONObject;

import unnamed.VipBindApi;
import unnamed.VipBindApiImpl;

public class BindVipPresenter extends BasePresenter<IBindVipView> {

    public final VipBindApi bindApi = new VipBindApiImpl();

    public void sendCode(String phone) {
        // The constant 4 is passed as-is as the API's first argument, together with the view and
        // the callback.
        bindApi.sendCode(4, phone, getView(), new ICallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                getView().onCodeSent("发送成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }

    public void bindPhone(String phone, String code) {
        // The response data is ignored, and only success or failure reaches the view.
        bindApi.bindPhone(phone, code, getView(), new ICallback<Object>() {

            @Override
            public void onSuccess(Object data) {
                getView().onBindSuccess("绑定成功");
            }

            @Override
            public void onFailure(ApiException e) {
                getView().onFailure(e);
            }
        });
    }
}
