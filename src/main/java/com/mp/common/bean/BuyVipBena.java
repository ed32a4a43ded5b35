/*
 * Holds the reply to a VIP purchase request as Gson reads it. Each field is bound to a snake_case
 * JSON key by @SerializedName, and the getters and setters only read or write those fields, with
 * no checks or conversion.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class BuyVipBena {

    @SerializedName("order_no")
    private String orderNo;
    /**
     * orderPrice is kept as the server's text, so a price such as "9.90" is not parsed and keeps
     * its trailing zero.
     */
    @SerializedName("order_price")
    private String orderPrice;
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("vip_name")
    private String vipName;
    /**
     * payType is an int, so a missing pay_type key leaves it at 0 after parsing.
     */
    @SerializedName("pay_type")
    private int payType;
    /**
     * The field name is capitalised but the JSON key is lowercase "referer". The annotation, not
     * the field name, decides the match. setReferer assigns without "this." because the parameter
     * differs from the field only in case.
     */
    @SerializedName("referer")
    private String Referer;
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }


    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getReferer() {
        return Referer;
    }

    public void setReferer(String referer) {
        Referer = referer;
    }
}
