/*
 * Wraps the Retrofit service for the mine module. The constructor builds a MineService from the
 * shared Retrofit instance held by RequestModel. Each public method gathers the fields its
 * endpoint needs, then hands the resulting Observable, the caller's LifecycleOwner and its
 * ICallback to RequestModel.request. The plan-list methods read channel, version name and Android
 * ID from AppUtil at call time, the purchase methods fix the device type, and the list methods fix
 * the page size. The only state kept between calls is the service proxy, so the methods can be
 * called in any order.
 */
package com.mc.mine.net;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.di.RequestModel;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mc.mine.bean.MenuUseBean;
import com.mc.mine.bean.OrderBean;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.bean.VipPriceNumPackage;
import com.mp.common.bean.VipPricePackage;

import java.util.List;

import org.json.JSONObject;

import unnamed.AppUtil;
import unnamed.UserSession;

public class MineManager {
    /**
     * Created once per manager; every request method reuses this proxy rather than calling create
     * again.
     */
    private final MineService api;
    public MineManager() {
        // Depends on RequestModel already holding a configured Retrofit; the service's paths are
        // resolved against that instance's base URL.
        api = RequestModel.getInstance().getRetrofit().create(MineService.class);
    }
    //获取套餐
    public void getPlanInfo(final LifecycleOwner owner, final ICallback<VipPricePackage> callback) {
        // These three values are read fresh on each call and sent as channel, versionName and
        // deviceNo, so the Android ID is what the server receives as the device number.
        String channel = AppUtil.getChannel();
        String appVer =AppUtil.getVersionName();
        String userAndroidId = AppUtil.getUserAndroidId();
        RequestModel.request(api.getPlanInfo(channel, appVer, userAndroidId), owner, callback);
    }
    //获取次数套餐
    public void getNumPlanInfo(final LifecycleOwner owner, final ICallback<List<VipPriceNumPackage>> callback) {
        String channel = AppUtil.getChannel();
        String appVer = AppUtil.getVersionName();
        String userAndroidId = AppUtil.getUserAndroidId();
        RequestModel.request(api.getNumPlanInfo(channel, appVer, userAndroidId), owner, callback);
    }
    //获取GPT4套餐
    public void getPlanPlusInfo(final LifecycleOwner owner, final ICallback<VipPricePackage> callback) {
        String channel = AppUtil.getChannel();
        String appVer =AppUtil.getVersionName();
        String userAndroidId = AppUtil.getUserAndroidId();
        RequestModel.request(api.getPlanPlusInfo(channel, appVer, userAndroidId), owner, callback);
    }
    //开通vip
    public void buyVip(double gptVersion,int appPay, int payType, int vipLevel, final LifecycleOwner owner, final ICallback<BuyVipBena> callback) {
        // Every purchase call sends deviceType 1; gptVersion is passed last to match
        // MineService.buyVip's parameter order, which differs from this method's own.
        int deviceType = 1;//设备类型
        RequestModel.request(api.buyVip(deviceType,appPay ,payType, vipLevel,gptVersion), owner, callback);
    }
    //开通次数会员
    public void buyVipNum(int appPay, int payType, String vipLevel, final LifecycleOwner owner, final ICallback<BuyVipBena> callback) {
        // vipLevel is a String here, unlike in buyVip and buyKey, because the point-package
        // endpoint declares that field as a String.
        int deviceType = 1;//设备类型
        RequestModel.request(api.buyVipNum(deviceType, appPay,payType,vipLevel), owner, callback);
    }
    //开通密钥
    public void buyKey(int appPay, int payType, int vipLevel,int vipId, final LifecycleOwner owner, final ICallback<BuyVipBena> callback) {
        UserSession.getInstance().getToken();
        int deviceType = 1;//设备类型
        RequestModel.request(api.buyKey(deviceType, appPay,payType,vipLevel,vipId), owner, callback);
    }
    //获取订单列表
    public void getOrderList(int page, final LifecycleOwner owner, final ICallback<OrderBean> callback) {
        // Pages are fixed at 10 items and page is passed through unchanged, so the caller decides
        // where numbering starts. orderType 1 is the only field that separates this request from
        // getPaymentList, which posts to the same path.
        int orderType = 1;
        int pageSize = 10;
        RequestModel.request(api.getOrderList(orderType,page,pageSize), owner, callback);
    }
    //获取支付记录列表
    public void getPaymentList(int page, final LifecycleOwner owner, final ICallback<OrderBean> callback) {
        int pageSize = 10;
        RequestModel.request(api.getPaymentList(page,pageSize), owner, callback);
    }
    //发送短信验证码
    public void sendCode(int type, String phone, final LifecycleOwner owner, final ICallback<JSONObject> callback) {
        RequestModel.request(api.sendCode(type,phone), owner, callback);
    }
    //查询订单支付结果
    public void findOrder(String orderNo, final LifecycleOwner owner, final ICallback<FindOrderBean> callback) {
        RequestModel.request(api.findOrder(orderNo), owner, callback);
    }
    //查询订单支付结果
    public void findPointOrder(String orderNo, final LifecycleOwner owner, final ICallback<FindOrderBean> callback) {
        RequestModel.request(api.findPointOrder(orderNo), owner, callback);
    }
    //意见反馈
    public void feedBack(String content, String wishResult, final LifecycleOwner owner, final ICallback<Object> callback) {
        RequestModel.request(api.feedBack(content, wishResult), owner, callback);
    }
    //设备解绑
    public void unbindDevice(String deviceNo, final LifecycleOwner owner, final ICallback<Object> callback) {
        RequestModel.request(api.unbindDevice(deviceNo), owner, callback);
    }
    //客服
    public void getKefuConfig(final LifecycleOwner owner, final ICallback<CustomerBean> callback) {
        // The product number is a fixed string literal; callers cannot choose it.
        RequestModel.request(api.getKefuConfig("0031"), owner, callback);
    }
    //更换绑定手机号
    public void bindPhone(String phone, String code, final LifecycleOwner owner, final ICallback<Object> callback) {
        RequestModel.request(api.bindPhone(phone,code), owner, callback);
    }
    //api/v2/gpt_common_question
    public void gptCommonQuestion(final LifecycleOwner owner, final ICallback<List<CommonQuestionBean>> callback) {
        // Takes no parameters and sends no form body, matching the field-less service method.
        RequestModel.request(api.gptCommonQuestion(), owner, callback);
    }

    //api/v2/menu_use
    // 功能介绍
    public void menuUse(final LifecycleOwner owner, final ICallback<List<MenuUseBean>> callback) {
        RequestModel.request(api.menuUse(), owner, callback);
    }
}
