/*
 * Turns each account, purchase or configuration request into a UserService call. Each Observable
 * it returns is passed, together with the caller's LifecycleOwner and ICallback, to
 * RequestModel.request. Methods take plain arguments and add values the caller does not supply.
 * These are the channel, version name and device id from AppUtil, the fixed product number 0031,
 * and a deviceType of 1. The values are forwarded in the order the service interface declares
 * them. The only state is the service proxy, created from the shared Retrofit instance when a
 * UserManager is constructed.
 */
package com.mp.common.net.user;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.di.RequestModel;
import com.mb.net.net.response.ICallback;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.Config;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.bean.ServiceBean;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.bean.User;
import com.mp.common.bean.VipPriceNumPackage;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.bean.VoiceBean;
import com.mp.common.bean.WelcomeBean;

import java.util.List;

import unnamed.AppUtil;

public class UserManager {
    /**
     * Built per UserManager from RequestModel's Retrofit instance; every method below calls
     * through this proxy.
     */
    private final UserService api = RequestModel.getInstance().getRetrofit().create(UserService.class);

    public void config(LifecycleOwner owner, ICallback<Config> callback) {
        RequestModel.request(api.config(), owner, callback);
    }

    /**
     * phoneLogin and wxLogin post to the same login path; the type value and the differing fields
     * tell the server which login is meant.
     */
    public void phoneLogin(int type, String phone, String code, LifecycleOwner owner, ICallback<User> callback) {
        RequestModel.request(api.phoneLogin(type, phone, code), owner, callback);
    }

    public void wxLogin(int type, String thirdCode, LifecycleOwner owner, ICallback<User> callback) {
        RequestModel.request(api.wxLogin(type, thirdCode), owner, callback);
    }

    public void findOrder(String orderNo, LifecycleOwner owner, ICallback<FindOrderBean> callback) {
        RequestModel.request(api.findOrder(orderNo), owner, callback);
    }

    public void getModuleList(LifecycleOwner owner, ICallback<List<VoiceBean>> callback) {
        RequestModel.request(api.getModuleList(), owner, callback);
    }

    public void getPlanInfo(int type, LifecycleOwner owner, ICallback<VipPricePackage> callback) {
        String channel = AppUtil.getChannel();
        String versionName = AppUtil.getVersionName();
        // The Android id is sent to the server in the deviceNo form field.
        String userAndroidId = AppUtil.getUserAndroidId();
        RequestModel.request(api.getPlanInfo(channel, versionName, userAndroidId, type), owner, callback);
    }

    public void getNumPlanInfo(LifecycleOwner owner, ICallback<List<VipPriceNumPackage>> callback) {
        String channel = AppUtil.getChannel();
        String versionName = AppUtil.getVersionName();
        String userAndroidId = AppUtil.getUserAndroidId();
        RequestModel.request(api.getNumPlanInfo(channel, versionName, userAndroidId), owner, callback);
    }

    public void buyVip(double gptVersion, int appPay, int payType, int vipLevel, int pcPay, LifecycleOwner owner, ICallback<BuyVipBena> callback) {
        // The literal 1 fills deviceType, which sits between gptVersion and appPay in the service
        // signature, so the caller's remaining arguments shift one place right.
        RequestModel.request(api.buyVip(gptVersion, 1, appPay, payType, vipLevel, pcPay), owner, callback);
    }

    public void getServiceList(LifecycleOwner owner, ICallback<ServiceBean> callback) {
        RequestModel.request(api.getServiceList(), owner, callback);
    }

    public void getMe(LifecycleOwner owner, ICallback<User> callback) {
        // The product number 0031 is fixed here and in getWelcome, temporaryLogin and
        // userVipTransfer.
        RequestModel.request(api.getMe("0031"), owner, callback);
    }

    public void logout(LifecycleOwner owner, ICallback<Object> callback) {
        RequestModel.request(api.logout(), owner, callback);
    }

    public void logoff(LifecycleOwner owner, ICallback<Object> callback) {
        // logoff and logout call separate endpoints; both deliver an untyped Object body.
        RequestModel.request(api.logoff(), owner, callback);
    }

    public void getWelcome(LifecycleOwner owner, ICallback<WelcomeBean> callback) {
        RequestModel.request(api.getWelcome("0031"), owner, callback);
    }

    public void temporaryLogin(LifecycleOwner owner, ICallback<User> callback) {
        RequestModel.request(api.temporaryLogin("0031"), owner, callback);
    }

    public void userVipTransfer(int oldUid, String loginType, LifecycleOwner owner, ICallback<User> callback) {
        String userAndroidId = AppUtil.getUserAndroidId();
        // Arguments follow the service order: device id, product number, then the caller's old uid
        // and login type.
        RequestModel.request(api.userVipTransfer(userAndroidId, "0031", oldUid, loginType), owner, callback);
    }

    public void buyVipNum(int appPay, int payType, String vipLevel, LifecycleOwner owner, ICallback<BuyVipBena> callback) {
        // As in buyVip, deviceType is fixed at 1; vipLevel is a String here but an int in buyVip.
        RequestModel.request(api.buyVipNum(1, appPay, payType, vipLevel), owner, callback);
    }

    public void bindEmail(String email, LifecycleOwner owner, ICallback<Object> callback) {
        RequestModel.request(api.bindEmail(email), owner, callback);
    }

    public void unbindEmail(LifecycleOwner owner, ICallback<Object> callback) {
        RequestModel.request(api.unbindEmail(), owner, callback);
    }

    public void buyModule(int moduleId, int deviceType, int isAppPay, int payType, LifecycleOwner owner, ICallback<BuyVipBena> callback) {
        // Unlike buyVip and buyVipNum, this method takes deviceType from the caller.
        RequestModel.request(api.buyModule(moduleId, deviceType, isAppPay, payType), owner, callback);
    }

    public void getWangUpdate(LifecycleOwner owner, ICallback<UpdateApkBean> callback) {
        // The service method behind this one is named wangUpdate.
        RequestModel.request(api.wangUpdate(), owner, callback);
    }
}
