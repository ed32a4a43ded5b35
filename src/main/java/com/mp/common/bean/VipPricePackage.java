/*
 * Models one pricing plan read from JSON by Gson: top-level plan fields plus two nested lists, one
 * of payment links and one of price tiers. Gson maps each key to a field by its @SerializedName
 * and builds the list elements as the static nested types below. Accessors only pass fields
 * through. A list is null when its key is missing and empty when the JSON holds an empty array, so
 * callers must check both before indexing. The list getters return the stored list itself, so
 * changes made through them alter this object.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipPricePackage {

    @SerializedName("id")
    private int id;
    @SerializedName("channel")
    private String channel;
    @SerializedName("version")
    private String version;
    @SerializedName("plan_name")
    private String planName;
    @SerializedName("device_type")
    private int deviceType;
    /**
     * Declared as List<PayUrlBean> so Gson reads the generic element type from the field and
     * builds each array item as a PayUrlBean; a JSON object instead of an array under this key
     * makes parsing fail.
     */
    @SerializedName("pay_url")
    private List<PayUrlBean> payUrl;
    @SerializedName("price_config")
    private List<PriceConfigBean> priceConfig;

    public int getId() {
        return id;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return version;
    }

    public String getPlanName() {
        return planName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the stored list, not a copy, and may be null, so getPayUrl().get(0) throws when the
     * key was absent or the array was empty.
     */
    public List<PayUrlBean> getPayUrl() {
        return payUrl;
    }

    public List<PriceConfigBean> getPriceConfig() {
        return priceConfig;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPayUrl(List<PayUrlBean> payUrl) {
        this.payUrl = payUrl;
    }

    public void setPriceConfig(List<PriceConfigBean> priceConfig) {
        this.priceConfig = priceConfig;
    }

    /**
     * Static, so Gson and other code can create it without an enclosing VipPricePackage instance.
     * It carries the two link strings of one pay_url array item, each null when its key is
     * missing.
     */
    public static class PayUrlBean {

        @SerializedName("h5_pay_url")
        private String h5PayUrl;
        @SerializedName("h5_pay_url_issue")
        private String h5PayUrlIssue;

        public String getH5PayUrl() {
            return h5PayUrl;
        }

        public String getH5PayUrlIssue() {
            return h5PayUrlIssue;
        }

        public void setH5PayUrl(String h5PayUrl) {
            this.h5PayUrl = h5PayUrl;
        }

        public void setH5PayUrlIssue(String h5PayUrlIssue) {
            this.h5PayUrlIssue = h5PayUrlIssue;
        }
    }

    /**
     * One item of the price_config array: a price tier with its display strings, flags and level.
     * Most price values stay as JSON text, but disPrice is an int, so callers need different
     * handling for the two kinds.
     */
    public static class PriceConfigBean {

        @SerializedName("name")
        private String name;
        @SerializedName("c_text")
        private String cText;
        @SerializedName("pingyin")
        private String pingyin;
        /**
         * Flag kept as an int; Gson accepts 0, 1 or a numeric string but throws on a JSON true or
         * false.
         */
        @SerializedName("is_hot")
        private int isHot;
        @SerializedName("c_hot")
        private String cHot;
        @SerializedName("is_default")
        private int isDefault;
        @SerializedName("price_unit")
        private String priceUnit;
        /**
         * time and time_unit are both Strings, so a value sent as 12 arrives as the text "12" and
         * is never combined with its unit inside this class.
         */
        @SerializedName("time")
        private String time;
        @SerializedName("time_unit")
        private String timeUnit;
        @SerializedName("unit")
        private String unit;
        @SerializedName("original_price")
        private String originalPrice;
        @SerializedName("price")
        private String price;
        @SerializedName("coupon_price")
        private String couponPrice;
        /**
         * Unlike the other price fields this is an int. A whole number such as 30 or "30" parses,
         * 29.9 makes Gson throw because the value has a fractional part, and an absent key reads
         * as 0, which cannot be told apart from a real zero.
         */
        @SerializedName("dis_price")
        private int disPrice;
        @SerializedName("average_price")
        private String averagePrice;
        @SerializedName("coupon_price_slogan")
        private String couponPriceSlogan;
        @SerializedName("price_slogan")
        private String priceSlogan;
        @SerializedName("coupon_text")
        private String couponText;
        @SerializedName("coupon_c_text")
        private String couponCText;
        /**
         * Plain int with no range check; a missing key gives 0.
         */
        @SerializedName("level")
        private int level;
        /**
         * Read as an int status. Nothing here gives meaning to particular values, and 0 is left
         * when the key is absent.
         */
        @SerializedName("original_price_status")
        private int originalPriceStatus;

        public String getName() {
            return name;
        }

        public String getCText() {
            return cText;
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

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getTime() {
            return time;
        }

        public String getTimeUnit() {
            return timeUnit;
        }

        public String getUnit() {
            return unit;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public int getDisPrice() {
            return disPrice;
        }

        public String getAveragePrice() {
            return averagePrice;
        }

        public String getCouponPriceSlogan() {
            return couponPriceSlogan;
        }

        public String getPriceSlogan() {
            return priceSlogan;
        }

        public String getCouponText() {
            return couponText;
        }

        public String getCouponCText() {
            return couponCText;
        }

        public int getLevel() {
            return level;
        }

        public int getOriginalPriceStatus() {
            return originalPriceStatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCText(String cText) {
            this.cText = cText;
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

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTimeUnit(String timeUnit) {
            this.timeUnit = timeUnit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setDisPrice(int disPrice) {
            this.disPrice = disPrice;
        }

        public void setAveragePrice(String averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setCouponPriceSlogan(String couponPriceSlogan) {
            this.couponPriceSlogan = couponPriceSlogan;
        }

        public void setPriceSlogan(String priceSlogan) {
            this.priceSlogan = priceSlogan;
        }

        public void setCouponText(String couponText) {
            this.couponText = couponText;
        }

        public void setCouponCText(String couponCText) {
            this.couponCText = couponCText;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOriginalPriceStatus(int originalPriceStatus) {
            this.originalPriceStatus = originalPriceStatus;
        }
    }
}
