/*
 * Declares the account, purchase and configuration endpoints as Retrofit POST requests, each
 * returning an RxJava Observable of a BaseResponse around the typed payload. Methods with @Field
 * parameters carry @FormUrlEncoded, so their arguments travel as form fields in the request body.
 * Methods without parameters send no fields. Paths begin with a slash, so Retrofit resolves them
 * against the host of the base URL and drops any path the base URL carries.
 */
package com.mp.common.net.user;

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
import com.mp.common.net.BaseResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.POST;

public interface UserService {
    @POST("/api/v1/start")
    Observable<BaseResponse<Config>> config();

    /**
     * Shares its path with wxLogin; the server receives phone and code here but thirdCode there.
     */
    @POST("/api/v1/login")
    @FormUrlEncoded
    Observable<BaseResponse<User>> phoneLogin(@Field("type") int type,
                                              @Field("phone") String phone,
                                              @Field("code") String code);

    @POST("/api/v1/login")
    @FormUrlEncoded
    Observable<BaseResponse<User>> wxLogin(@Field("type") int type,
                                           @Field("thirdCode") String thirdCode);

    /**
     * Sits under v2 along with buy_vip, buy_point and buy_module.
     */
    @POST("/api/v2/find_order")
    @FormUrlEncoded
    Observable<BaseResponse<FindOrderBean>> findOrder(@Field("orderNo") String orderNo);

    @POST("/api/v1/get_plan_info")
    @FormUrlEncoded
    Observable<BaseResponse<VipPricePackage>> getPlanInfo(@Field("channel") String channel, @Field("versionName") String versionName
            , @Field("deviceNo") String deviceNo, @Field("type") int type);

    /**
     * gptVersion is a double, so it is sent as Java's decimal text; for example 4.0 is sent as
     * 4.0.
     */
    @POST("/api/v2/buy_vip")
    @FormUrlEncoded
    Observable<BaseResponse<BuyVipBena>> buyVip(@Field("gptVersion") double gptVersion, @Field("deviceType") int deviceType,
                                                @Field("appPay") int appPay,
                                                @Field("payType") int payType, @Field("vipLevel") int vipLevel, @Field("pcPay") int pcPay);

    @POST("/api/v1/get_service_list")
    Observable<BaseResponse<ServiceBean>> getServiceList();

    @POST("/api/v1/me")
    @FormUrlEncoded
    Observable<BaseResponse<User>> getMe(@Field("productNum") String productNum);

    @POST("/api/v2/get_module_list")
    Observable<BaseResponse<List<VoiceBean>>> getModuleList();

    @POST("/api/v1/logout")
    Observable<BaseResponse<Object>> logout();

    @POST("/api/v1/logoff")
    Observable<BaseResponse<Object>> logoff();

    @POST("/api/v2/get_welcome")
    @FormUrlEncoded
    Observable<BaseResponse<WelcomeBean>> getWelcome(@Field("productNum") String productNum);

    @POST("/api/v1/temporary_login")
    @FormUrlEncoded
    Observable<BaseResponse<User>> temporaryLogin(@Field("productNum") String productNum);

    @POST("/api/v1/user_vip_transfer")
    @FormUrlEncoded
    Observable<BaseResponse<User>> userVipTransfer(@Field("deviceNo") String deviceNo, @Field("productNum") String productNum, @Field("oldUid") int oldUid,
                                                   @Field("loginType") String loginType);

    /**
     * Posts to get_gpt_four_list and returns a list of packages, not a single one.
     */
    @POST("/api/v2/get_gpt_four_list")
    @FormUrlEncoded
    Observable<BaseResponse<List<VipPriceNumPackage>>> getNumPlanInfo(@Field("channel") String channel, @Field("versionName") String versionName
            , @Field("deviceNo") String deviceNo);

    /**
     * Path buy_point backs buyVipNum in UserManager; vipLevel is sent as text.
     */
    @POST("/api/v2/buy_point")
    @FormUrlEncoded
    Observable<BaseResponse<BuyVipBena>> buyVipNum(@Field("deviceType") int deviceType, @Field("appPay") int appPay,
                                                   @Field("payType") int payType, @Field("vipLevel") String vipLevel);

    @POST("/api/v1/bind_email")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> bindEmail(@Field("email") String email);

    @POST("/api/v1/unbind_email")
    Observable<BaseResponse<Object>> unbindEmail();

    @POST("/api/v2/buy_module")
    @FormUrlEncoded
    Observable<BaseResponse<BuyVipBena>> buyModule(@Field("moduleId") int moduleId, @Field("deviceType") int deviceType,@Field("appPay") int appPay, @Field("payType") int payType);

    /**
     * Takes no fields; the response carries an UpdateApkBean.
     */
    @POST("/api/v1/wang_update")
    Observable<BaseResponse<UpdateApkBean>> wangUpdate();
}
