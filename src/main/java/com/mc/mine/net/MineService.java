package com.mc.mine.net;

import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mc.mine.bean.MenuUseBean;
import com.mc.mine.bean.OrderBean;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.bean.VipPriceNumPackage;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.net.BaseResponse;

import java.util.List;

import org.json.JSONObject;

import unnamed.eo0;
import unnamed.nk0;
import unnamed.ru;
import unnamed.rw;

public interface MineService {

    //获取套餐
    @eo0("/api/v1/get_plan_info")
    @rw
    nk0<BaseResponse<VipPricePackage>> getPlanInfo(@ru("channel") String channel,
                                                          @ru("versionName") String versionName,
                                                          @ru("deviceNo") String deviceNo);

    //获取次数套餐
    @eo0("/api/v2/get_point_list")
    @rw
    nk0<BaseResponse<List<VipPriceNumPackage>>> getNumPlanInfo(@ru("channel") String channel,
                                                          @ru("versionName") String versionName,
                                                          @ru("deviceNo") String deviceNo);

    //获取GPT4套餐
    @eo0("/api/v2/get_gpt_four_list")
    @rw
    nk0<BaseResponse<VipPricePackage>> getPlanPlusInfo(@ru("channel") String channel,
                                                          @ru("versionName") String versionName,
                                                          @ru("deviceNo") String deviceNo);

    /**
     * 开通vip
     */
    @eo0("/api/v2/buy_vip")
    @rw
    nk0<BaseResponse<BuyVipBena>> buyVip(@ru("deviceType") int deviceType,
                                                @ru("appPay") int appPay,
                                                @ru("payType") int payType,
                                                @ru("vipLevel") int vipLevel,
                                                @ru("gptVersion") double gptVersion);

    //开通次数会员
    @eo0("/api/v2/buy_point")
    @rw
    nk0<BaseResponse<BuyVipBena>> buyVipNum(@ru("deviceType") int deviceType,
                                                   @ru("appPay") int appPay,
                                                   @ru("payType") int payType,
                                                   @ru("vipLevel") String vipLevel);

    //开通密钥
    @eo0("/api/v2/buy_key")
    @rw
    nk0<BaseResponse<BuyVipBena>> buyKey(@ru("deviceType") int deviceType,
                                                @ru("appPay") int appPay,
                                                @ru("payType") int payType,
                                                @ru("vipLevel") int vipLevel,
                                                @ru("vipId") int vipId);

    //获取订单列表
    @eo0("/api/v1/get_order_list")
    @rw
    nk0<BaseResponse<OrderBean>> getOrderList(@ru("orderType") int orderType,
                                                     @ru("page") int page,
                                                     @ru("pageSize") int pageSize);

    //获取支付记录列表
    @eo0("/api/v1/get_order_list")
    @rw
    nk0<BaseResponse<OrderBean>> getPaymentList(@ru("page") int page,
                                                     @ru("pageSize") int pageSize);

    //发送验证码
    @eo0("/api/v1/send_code")
    @rw
    nk0<BaseResponse<JSONObject>> sendSode(@ru("type") int type, @ru("phone") String phone);

    //查询订单支付结果
    @eo0("/api/v2/find_order")
    @rw
    nk0<BaseResponse<FindOrderBean>> findOrder(@ru("orderNo") String orderNo);

    //查询订单支付结果
    @eo0("/api/v2/find_point_order")
    @rw
    nk0<BaseResponse<FindOrderBean>> findPointOrder(@ru("orderNo") String orderNo);

    //意见反馈
    @eo0("/api/v2/feed_back")
    @rw
    nk0<BaseResponse<Object>> feedBack(@ru("content") String content, @ru("wishResult") String wishResult);

    //设备解绑
    @eo0("/api/v1/unbind_device")
    @rw
    nk0<BaseResponse<Object>> unbindDevice(@ru("deviceNo") String deviceNo);

    //获取客服信息 productNum
    @eo0("/api/v1/get_kefu_config")
    @rw
    nk0<BaseResponse<CustomerBean>> getKefuConfig(@ru("productNum") String productNum);

    /**
     * 绑定手机号（解绑原手机号）
     */
    @eo0("/api/v1/change_bind_phone")
    @rw
    nk0<BaseResponse<Object>> bindPhone(@ru("phone") String phone, @ru("code") String code);

    //常见问题列表
    @eo0("/api/v2/gpt_common_question")
    nk0<BaseResponse<List<CommonQuestionBean>>> gptCommonQuestion();

    // 功能介绍
    @eo0("/api/v2/menu_use")
    nk0<BaseResponse<List<MenuUseBean>>> menuUse();
}
