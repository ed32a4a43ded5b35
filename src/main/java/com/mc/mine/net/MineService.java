/*
 * Declares the mine module's HTTP endpoints for Retrofit. Each method maps to a POST path, and its
 * @Field parameters become form fields with the given names. Every call returns an RxJava 3
 * Observable of BaseResponse wrapping the payload type, and the request runs only once something
 * subscribes, which MineManager arranges through RequestModel.request. Each path starts with a
 * slash, so Retrofit resolves it from the host root of the base URL instead of appending it to a
 * base path.
 */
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

import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface MineService {

    //获取套餐
    @POST("/api/v1/get_plan_info")
    @FormUrlEncoded
    Observable<BaseResponse<VipPricePackage>> getPlanInfo(@Field("channel") String channel,
                                                          @Field("versionName") String versionName,
                                                          @Field("deviceNo") String deviceNo);

    //获取次数套餐
    @POST("/api/v2/get_point_list")
    @FormUrlEncoded
    Observable<BaseResponse<List<VipPriceNumPackage>>> getNumPlanInfo(@Field("channel") String channel,
                                                          @Field("versionName") String versionName,
                                                          @Field("deviceNo") String deviceNo);

    //获取GPT4套餐
    @POST("/api/v2/get_gpt_four_list")
    @FormUrlEncoded
    Observable<BaseResponse<VipPricePackage>> getPlanPlusInfo(@Field("channel") String channel,
                                                          @Field("versionName") String versionName,
                                                          @Field("deviceNo") String deviceNo);

    /**
     * 开通vip
     */
    @POST("/api/v2/buy_vip")
    @FormUrlEncoded
    Observable<BaseResponse<BuyVipBena>> buyVip(@Field("deviceType") int deviceType,
                                                @Field("appPay") int appPay,
                                                @Field("payType") int payType,
                                                @Field("vipLevel") int vipLevel,
                                                @Field("gptVersion") double gptVersion);

    //开通次数会员
    @POST("/api/v2/buy_point")
    @FormUrlEncoded
    Observable<BaseResponse<BuyVipBena>> buyVipNum(@Field("deviceType") int deviceType,
                                                   @Field("appPay") int appPay,
                                                   @Field("payType") int payType,
                                                   @Field("vipLevel") String vipLevel);

    //开通密钥
    @POST("/api/v2/buy_key")
    @FormUrlEncoded
    Observable<BaseResponse<BuyVipBena>> buyKey(@Field("deviceType") int deviceType,
                                                @Field("appPay") int appPay,
                                                @Field("payType") int payType,
                                                @Field("vipLevel") int vipLevel,
                                                @Field("vipId") int vipId);

    //获取订单列表
    @POST("/api/v1/get_order_list")
    @FormUrlEncoded
    Observable<BaseResponse<OrderBean>> getOrderList(@Field("orderType") int orderType,
                                                     @Field("page") int page,
                                                     @Field("pageSize") int pageSize);

    //获取支付记录列表
    @POST("/api/v1/get_order_list")
    @FormUrlEncoded
    Observable<BaseResponse<OrderBean>> getPaymentList(@Field("page") int page,
                                                     @Field("pageSize") int pageSize);

    //发送验证码
    @POST("/api/v1/send_code")
    @FormUrlEncoded
    Observable<BaseResponse<JSONObject>> sendCode(@Field("type") int type, @Field("phone") String phone);

    //查询订单支付结果
    @POST("/api/v2/find_order")
    @FormUrlEncoded
    Observable<BaseResponse<FindOrderBean>> findOrder(@Field("orderNo") String orderNo);

    //查询订单支付结果
    @POST("/api/v2/find_point_order")
    @FormUrlEncoded
    Observable<BaseResponse<FindOrderBean>> findPointOrder(@Field("orderNo") String orderNo);

    //意见反馈
    @POST("/api/v2/feed_back")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> feedBack(@Field("content") String content, @Field("wishResult") String wishResult);

    //设备解绑
    @POST("/api/v1/unbind_device")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> unbindDevice(@Field("deviceNo") String deviceNo);

    //获取客服信息 productNum
    @POST("/api/v1/get_kefu_config")
    @FormUrlEncoded
    Observable<BaseResponse<CustomerBean>> getKefuConfig(@Field("productNum") String productNum);

    /**
     * 绑定手机号（解绑原手机号）
     */
    @POST("/api/v1/change_bind_phone")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    //常见问题列表
    @POST("/api/v2/gpt_common_question")
    Observable<BaseResponse<List<CommonQuestionBean>>> gptCommonQuestion();

    // 功能介绍
    @POST("/api/v2/menu_use")
    Observable<BaseResponse<List<MenuUseBean>>> menuUse();
}
