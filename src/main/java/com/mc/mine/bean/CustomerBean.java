/*
 * Holds the settings carried under the JSON keys app_id, app_secret, customer_url, product_num and
 * switch. Gson fills the fields by their @SerializedName keys rather than by the field names, and
 * callers read them back through the getters.
 */
package com.mc.mine.bean;

import com.google.gson.annotations.SerializedName;

public class CustomerBean {
    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_secret")
    private String appSecret;
    @SerializedName("customer_url")
    private String customerUrl;
    @SerializedName("product_num")
    private String productNum;
    /**
     * switch is a reserved word in Java, so the field takes another name and the annotation binds
     * it to that key. If the key is absent, Gson leaves the field at 0.
     */
    @SerializedName("switch")
    private int switchX;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getCustomerUrl() {
        return customerUrl;
    }

    public String getProductNum() {
        return productNum;
    }

    public int getSwitchX() {
        return switchX;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setCustomerUrl(String customerUrl) {
        this.customerUrl = customerUrl;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }
}
