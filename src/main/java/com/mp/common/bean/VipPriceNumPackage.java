/*
 * Holds one purchasable package entry read from JSON by Gson, which matches each snake_case key to
 * a field through its @SerializedName annotation and fills the fields by reflection. The getters
 * and setters only read and write the fields, with no checks, so a key absent from the JSON leaves
 * an int at 0 and a String at null. Every price-like value is kept as the raw String from the
 * JSON, so callers must parse it before doing arithmetic.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class VipPriceNumPackage {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("c_name")
    private String cName;
    @SerializedName("pingyin")
    private String pingyin;
    /**
     * Kept as an int rather than a boolean, so Gson parses 0, 1 or a numeric string such as "1"
     * here but throws a JsonSyntaxException on a JSON true or false.
     */
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("c_hot")
    private String cHot;
    @SerializedName("is_default")
    private int isDefault;
    @SerializedName("cid")
    private int cid;
    @SerializedName("price_unit")
    private String priceUnit;
    /**
     * Gson accepts either a quoted string or a bare JSON number for these String fields and stores
     * its text, so a value sent as 20 arrives as "20"; nothing in this class parses, rounds or
     * compares the prices.
     */
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("coupon_price")
    private String couponPrice;
    @SerializedName("price")
    private String price;
    @SerializedName("dis_price")
    private String disPrice;
    @SerializedName("product_num")
    private String productNum;
    @SerializedName("show_price")
    private String showPrice;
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

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Setters assign without validation. Gson writes the fields directly and does not call them,
     * so they serve only code that builds or edits an entry by hand.
     */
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

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDisPrice(String disPrice) {
        this.disPrice = disPrice;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
