/*
 * Holds one priced entry read from JSON by Gson, with each field matched to its snake_case key
 * through @SerializedName, and getters and setters passing values through unchanged. Missing keys
 * leave int fields at 0, Strings at null and price at 0.0.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class VoiceBean {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("c_name")
    private String cName;
    @SerializedName("pingyin")
    private String pingyin;
    /**
     * Flag stored as an int, so Gson throws on a JSON true or false here.
     */
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("c_hot")
    private String cHot;
    @SerializedName("is_default")
    private int isDefault;
    @SerializedName("cid")
    private int cid;
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("coupon_price")
    private String couponPrice;
    /**
     * Unlike originalPrice, couponPrice and disPrice, which keep the JSON text, price is a double.
     * Gson accepts 12.5 or "12.5", and a missing key gives 0.0. A value like 0.1 is held as the
     * nearest binary double, so a sum such as 0.1 + 0.2 yields 0.30000000000000004.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("dis_price")
    private String disPrice;
    /**
     * Kept as a String, so a value sent as the number 3 arrives as "3" and must be parsed before
     * numeric use.
     */
    @SerializedName("product_num")
    private String productNum;
    @SerializedName("level")
    private int level;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCName() {
        return cName;
    }

    public String getPingyin() {
        return pingyin;
    }

    public int getIsHot() {
        return isHot;
    }

    public String getCHot() {
        return cHot;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getCid() {
        return cid;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public String getProductNum() {
        return productNum;
    }

    public int getLevel() {
        return level;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCName(String cName) {
        this.cName = cName;
    }

    public void setPingyin(String pingyin) {
        this.pingyin = pingyin;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setCHot(String cHot) {
        this.cHot = cHot;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setDisPrice(String disPrice) {
        this.disPrice = disPrice;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
