package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Latest version from /api/v1/wang_update: forceUpdate 1 cannot be dismissed, updateType 1 is
 * downloaded in the app (else the url opens in a browser), isPhoneLogin 0 asks for a login first;
 * content is HTML.
 */
public class UpdateApkBean {
    @SerializedName("version_code")
    private int versionCode;
    @SerializedName("version_name")
    private String versionName;
    @SerializedName("force_update")
    private int forceUpdate;
    @SerializedName("update_type")
    private int updateType;
    @SerializedName("is_phone_login")
    private int isPhoneLogin;
    @SerializedName("update_url")
    private String updateUrl;
    @SerializedName("content")
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getUpdateType() {
        return updateType;
    }

    public int getIsPhoneLogin() {
        return isPhoneLogin;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getContent() {
        return content;
    }
}
