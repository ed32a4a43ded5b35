/*
 * Models the app configuration object the server returns, as Gson parses it, with three nested
 * objects: the "homeDialog" texts, the "vipExitDialog" offer and the "adx" entry. Each field is
 * bound to its JSON key by @SerializedName, which is what Gson matches, so a Java field can be
 * renamed without changing the key it reads. The classes carry no logic; getters and setters just
 * expose the fields. A key absent from the JSON leaves the Java default of 0, 0.0 or null.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class Config {

    /**
     * The int fields here (day_login_force, day_login, need_bind_email_force, need_bind_email,
     * showHomeDialog, showVipExitDialog, showSplashAD) read as 0 when their key is missing, so a
     * caller can't tell an absent setting from an explicit 0.
     */
    @SerializedName("day_login_force")
    private int dayLoginForce;
    @SerializedName("device_no")
    private String deviceNo;
    @SerializedName("day_login")
    private int dayLogin;
    @SerializedName("need_bind_email_force")
    private int needBindEmailForce;
    /**
     * Unlike the snake_case keys, showHomeDialog, helpUrl, showVipExitDialog, homeDialog,
     * vipExitDialog and showSplashAD use camelCase JSON keys, and the annotation must match that
     * exact spelling.
     */
    @SerializedName("showHomeDialog")
    private int showHomeDialog;
    /**
     * module_version is parsed as a double, so "1.10" and "1.1" arrive as the same value.
     */
    @SerializedName("module_version")
    private double moduleVersion;
    @SerializedName("need_bind_email")
    private int needBindEmail;
    @SerializedName("helpUrl")
    private String helpUrl;
    @SerializedName("showVipExitDialog")
    private int showVipExitDialog;
    /**
     * homeDialog and vipExitDialog stay null when their objects are absent. Nothing here ties them
     * to the showHomeDialog and showVipExitDialog ints, so reading their contents needs a null
     * check even when the matching int is set.
     */
    @SerializedName("homeDialog")
    private HomeDialogBean homeDialog;
    @SerializedName("vipExitDialog")
    private VipExitDialog vipExitDialog;
    @SerializedName("showSplashAD")
    private int showSplashAD;
    /**
     * The JSON key is "adx" while the field and its accessors say adxBean; only the annotation
     * value ties them together.
     */
    @SerializedName("adx")
    private AdxBean adxBean;

    public int getDayLoginForce() {
        return dayLoginForce;
    }

    public void setDayLoginForce(int dayLoginForce) {
        this.dayLoginForce = dayLoginForce;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public int getDayLogin() {
        return dayLogin;
    }

    public void setDayLogin(int dayLogin) {
        this.dayLogin = dayLogin;
    }

    public int getNeedBindEmailForce() {
        return needBindEmailForce;
    }

    public void setNeedBindEmailForce(int needBindEmailForce) {
        this.needBindEmailForce = needBindEmailForce;
    }

    public int getShowHomeDialog() {
        return showHomeDialog;
    }

    public void setShowHomeDialog(int showHomeDialog) {
        this.showHomeDialog = showHomeDialog;
    }

    public double getModuleVersion() {
        return moduleVersion;
    }

    public void setModuleVersion(double moduleVersion) {
        this.moduleVersion = moduleVersion;
    }

    public int getNeedBindEmail() {
        return needBindEmail;
    }

    public void setNeedBindEmail(int needBindEmail) {
        this.needBindEmail = needBindEmail;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public int getShowVipExitDialog() {
        return showVipExitDialog;
    }

    public void setShowVipExitDialog(int showVipExitDialog) {
        this.showVipExitDialog = showVipExitDialog;
    }

    public HomeDialogBean getHomeDialog() {
        return homeDialog;
    }

    public void setHomeDialog(HomeDialogBean homeDialog) {
        this.homeDialog = homeDialog;
    }

    public VipExitDialog getVipExitDialog() {
        return vipExitDialog;
    }

    public void setVipExitDialog(VipExitDialog vipExitDialog) {
        this.vipExitDialog = vipExitDialog;
    }

    public int getShowSplashAD() {
        return showSplashAD;
    }

    public void setShowSplashAD(int showSplashAD) {
        this.showSplashAD = showSplashAD;
    }

    public AdxBean getAdxBean() {
        return adxBean;
    }

    /**
     * The parameter is named AdxBean, the same as the nested class. In this assignment the name
     * refers to the parameter, so the object passed in is what gets stored.
     */
    public void setAdxBean(AdxBean AdxBean) {
        this.adxBean = AdxBean;
    }

    /**
     * Holds three text strings keyed txt1, txt2 and txt3. They are declared in the order txt2,
     * txt3, txt1, which doesn't affect parsing because Gson matches by key, not by position.
     */
    public static class HomeDialogBean {

        @SerializedName("txt2")
        private String txt2;
        @SerializedName("txt3")
        private String txt3;
        @SerializedName("txt1")
        private String txt1;

        public String getTxt2() {
            return txt2;
        }

        public void setTxt2(String txt2) {
            this.txt2 = txt2;
        }

        public String getTxt3() {
            return txt3;
        }

        public void setTxt3(String txt3) {
            this.txt3 = txt3;
        }

        public String getTxt1() {
            return txt1;
        }

        public void setTxt1(String txt1) {
            this.txt1 = txt1;
        }
    }

    /**
     * Describes one priced VIP offer for the exit dialog. Price-like values (price,
     * original_price, coupon_price) and all labels are Strings kept exactly as sent, while
     * dis_price is an int, so these values have different types and need conversion before any
     * arithmetic between them.
     */
    public static class VipExitDialog {

        @SerializedName("dis_price")
        private int disPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("name")
        private String name;
        /**
         * original_price_status, level, is_hot and is_default are ints and default to 0 when their
         * keys are absent.
         */
        @SerializedName("original_price_status")
        private int originalPriceStatus;
        @SerializedName("price_unit")
        private String priceUnit;
        @SerializedName("price_slogan")
        private String priceSlogan;
        @SerializedName("original_price")
        private String originalPrice;
        @SerializedName("level")
        private int level;
        @SerializedName("is_hot")
        private int isHot;
        /**
         * The c prefix of the keys c_hot and c_text is kept in the field names, and the accessors
         * spell it getCHot and getCText.
         */
        @SerializedName("c_hot")
        private String cHot;
        @SerializedName("c_text")
        private String cText;
        @SerializedName("pingyin")
        private String pingyin;
        @SerializedName("coupon_text")
        private String couponText;
        @SerializedName("coupon_c_text")
        private String couponCText;
        @SerializedName("coupon_price")
        private String couponPrice;
        /**
         * time and time_unit are two separate Strings. This class neither combines nor parses
         * them.
         */
        @SerializedName("time")
        private String time;
        @SerializedName("coupon_price_slogan")
        private String couponPriceSlogan;
        @SerializedName("time_unit")
        private String timeUnit;
        @SerializedName("is_default")
        private int isDefault;

        public int getDisPrice() {
            return disPrice;
        }

        public void setDisPrice(int disPrice) {
            this.disPrice = disPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOriginalPriceStatus() {
            return originalPriceStatus;
        }

        public void setOriginalPriceStatus(int originalPriceStatus) {
            this.originalPriceStatus = originalPriceStatus;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getPriceSlogan() {
            return priceSlogan;
        }

        public void setPriceSlogan(String priceSlogan) {
            this.priceSlogan = priceSlogan;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public String getCHot() {
            return cHot;
        }

        public void setCHot(String cHot) {
            this.cHot = cHot;
        }

        public String getCText() {
            return cText;
        }

        public void setCText(String cText) {
            this.cText = cText;
        }

        public String getPingyin() {
            return pingyin;
        }

        public void setPingyin(String pingyin) {
            this.pingyin = pingyin;
        }

        public String getCouponText() {
            return couponText;
        }

        public void setCouponText(String couponText) {
            this.couponText = couponText;
        }

        public String getCouponCText() {
            return couponCText;
        }

        public void setCouponCText(String couponCText) {
            this.couponCText = couponCText;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCouponPriceSlogan() {
            return couponPriceSlogan;
        }

        public void setCouponPriceSlogan(String couponPriceSlogan) {
            this.couponPriceSlogan = couponPriceSlogan;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }

    /**
     * Wraps the single "price" value of the "adx" object as a double; an absent price reads as
     * 0.0.
     */
    public static class AdxBean {

        @SerializedName("price")
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
