/*
 * Models the user profile JSON that FindOrderBean reads from its "user" key. It holds account and
 * device identifiers, VIP term and usage counters, binding fields, a list of modules and a
 * separate "gpt_four" VIP block. Gson matches fields by their @SerializedName keys, and every
 * field except token carries one. The class has no logic or validation: each getter returns the
 * stored field and each setter overwrites it. Keys absent from the JSON leave ints at 0, and
 * Strings, the list and the nested object at null.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {
    @SerializedName("open_vip_module_content")
    private String openVipModuleContent;

    /**
     * id is an int, while user_no and device_no are separate String identifiers; none of them is
     * checked for presence.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("device_no")
    private String deviceNo;
    @SerializedName("channel")
    private String channel;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    /**
     * vip_start, vip_end, login_time, install_at and created_at stay raw Strings, so any date
     * comparison needs the caller to parse them first.
     */
    @SerializedName("vip_start")
    private String vipStart;
    @SerializedName("vip_end")
    private String vipEnd;
    /**
     * vip_level is an int, so an absent key gives 0, the same as an explicit 0 from the server.
     */
    @SerializedName("vip_level")
    private int vipLevel;
    @SerializedName("login_time")
    private String loginTime;
    @SerializedName("login_type")
    private int loginType;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    /**
     * sex, status and login_type are ints that read as 0 when their keys are missing.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("status")
    private int status;
    @SerializedName("vip_name")
    private String vipName;
    @SerializedName("user_no")
    private String userNo;
    @SerializedName("install_at")
    private String installAt;
    @SerializedName("phone_brand")
    private String phoneBrand;
    @SerializedName("phone_model")
    private String phoneModel;
    @SerializedName("version_no")
    private String versionNo;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("androidid")
    private String androidid;
    @SerializedName("oaid")
    private String oaid;
    /**
     * vip_remain_day is a String, not a number, so it must be parsed before arithmetic. vip_times
     * and vip_times_used below are ints, and this class computes nothing from them.
     */
    @SerializedName("vip_remain_day")
    private String vipRemainDay;
    @SerializedName("vip_times")
    private int vipTimes;
    @SerializedName("vip_times_used")
    private int vipTimesUsed;
    /**
     * gptModule is null, not empty, when gpt_module is missing, so iteration needs a null check
     * first.
     */
    @SerializedName("gpt_module")
    private List<GptModuleBean> gptModule;
    /**
     * is_bind_phone, gpt_module_auth and need_bind are ints that default to 0 when absent.
     */
    @SerializedName("is_bind_phone")
    private int isBindPhone;
    @SerializedName("open_vip_content")
    private String openVipContent;
    @SerializedName("gpt_module_auth")
    private int gptModuleAuth;
    @SerializedName("need_bind")
    private int needBind;
    /**
     * h5_pay_url, wx_openid and wx_unionid are Strings that are left null when their keys are
     * absent.
     */
    @SerializedName("h5_pay_url")
    private String h5PayUrl;
    @SerializedName("wx_openid")
    private String wxOpenid;
    @SerializedName("wx_unionid")
    private String wxUnionid;
    @SerializedName("product_num")
    private String productNum;
    @SerializedName("name")
    private String name;
    /**
     * The key "gpt_four" maps to gptFourBean, which has its own vip_* fields separate from the
     * top-level vip_start, vip_end, vip_level and vip_remain_day; setting one set does not touch
     * the other.
     */
    @SerializedName("gpt_four")
    private GptFourBean gptFourBean;
    private String token;
    @SerializedName("device_type")
    private int deviceType;

    public String getOpenVipModuleContent() {
        return openVipModuleContent;
    }

    public void setOpenVipModuleContent(String openVipModuleContent) {
        this.openVipModuleContent = openVipModuleContent;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public String getOpenVipContent() {
        return openVipContent;
    }

    public void setOpenVipContent(String openVipContent) {
        this.openVipContent = openVipContent;
    }

    public int getGptModuleAuth() {
        return gptModuleAuth;
    }

    public void setGptModuleAuth(int gptModuleAuth) {
        this.gptModuleAuth = gptModuleAuth;
    }

    public int getNeedBind() {
        return needBind;
    }

    public void setNeedBind(int needBind) {
        this.needBind = needBind;
    }

    public String getH5PayUrl() {
        return h5PayUrl;
    }

    public void setH5PayUrl(String h5PayUrl) {
        this.h5PayUrl = h5PayUrl;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getWxUnionid() {
        return wxUnionid;
    }

    public void setWxUnionid(String wxUnionid) {
        this.wxUnionid = wxUnionid;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getVipStart() {
        return vipStart;
    }

    public void setVipStart(String vipStart) {
        this.vipStart = vipStart;
    }

    public String getVipEnd() {
        return vipEnd;
    }

    public void setVipEnd(String vipEnd) {
        this.vipEnd = vipEnd;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getInstallAt() {
        return installAt;
    }

    public void setInstallAt(String installAt) {
        this.installAt = installAt;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getVipRemainDay() {
        return vipRemainDay;
    }

    public void setVipRemainDay(String vipRemainDay) {
        this.vipRemainDay = vipRemainDay;
    }

    public int getVipTimes() {
        return vipTimes;
    }

    public void setVipTimes(int vipTimes) {
        this.vipTimes = vipTimes;
    }

    public int getVipTimesUsed() {
        return vipTimesUsed;
    }

    public void setVipTimesUsed(int vipTimesUsed) {
        this.vipTimesUsed = vipTimesUsed;
    }

    /**
     * Returns the stored list reference itself (or null), so changes a caller makes to that list
     * are seen by this User.
     */
    public List<GptModuleBean> getGptModule() {
        return gptModule;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show up here.
     */
    public void setGptModule(List<GptModuleBean> gptModule) {
        this.gptModule = gptModule;
    }

    public GptFourBean getGptFourBean() {
        return gptFourBean;
    }

    public void setGptFourBean(GptFourBean gptFourBean) {
        this.gptFourBean = gptFourBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * A separate VIP block read from "gpt_four". It repeats the vip_* keys found on User and adds
     * open_vip_four_content; its vip_remain_day is also a String.
     */
    public static class GptFourBean {

        @SerializedName("open_vip_four_content")
        private String openVipFourContent;
        @SerializedName("vip_end")
        private String vipEnd;
        @SerializedName("vip_level")
        private int vipLevel;
        @SerializedName("vip_remain_day")
        private String vipRemainDay;
        @SerializedName("vip_start")
        private String vipStart;

        public String getOpenVipFourContent() {
            return openVipFourContent;
        }

        public void setOpenVipFourContent(String openVipFourContent) {
            this.openVipFourContent = openVipFourContent;
        }

        public String getVipEnd() {
            return vipEnd;
        }

        public void setVipEnd(String vipEnd) {
            this.vipEnd = vipEnd;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public String getVipRemainDay() {
            return vipRemainDay;
        }

        public void setVipRemainDay(String vipRemainDay) {
            this.vipRemainDay = vipRemainDay;
        }

        public String getVipStart() {
            return vipStart;
        }

        public void setVipStart(String vipStart) {
            this.vipStart = vipStart;
        }
    }

    /**
     * One entry of the gpt_module array, holding an id, a name, two int fields (model_type and
     * model_use) and free-form model_data.
     */
    public static class GptModuleBean {

        @SerializedName("module_id")
        private int moduleId;
        @SerializedName("model_name")
        private String modelName;
        @SerializedName("model_type")
        private int modelType;
        @SerializedName("model_use")
        private int modelUse;
        /**
         * Declared as Object, so Gson fills model_data with its generic types to match the JSON
         * shape: for example, a JSON array becomes a List, an object becomes a Map and a number
         * becomes a Double.
         */
        @SerializedName("model_data")
        private Object modelData;

        public int getModuleId() {
            return moduleId;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public int getModelType() {
            return modelType;
        }

        public void setModelType(int modelType) {
            this.modelType = modelType;
        }

        public int getModelUse() {
            return modelUse;
        }

        public void setModelUse(int modelUse) {
            this.modelUse = modelUse;
        }

        /**
         * Returns a plain Object, so callers must check its runtime type before casting.
         */
        public Object getModelData() {
            return modelData;
        }

        /**
         * Accepts only a List<?>, but parsing can store any JSON shape in the field. After
         * setModelData the field holds a List; after parsing it may hold something else.
         */
        public void setModelData(List<?> modelData) {
            this.modelData = modelData;
        }
    }
}
