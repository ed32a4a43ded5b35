/*
 * Models an order-lookup reply. Gson fills the "order" key into the nested OrderBean and the
 * "user" key into the shared User class, and the accessors only pass these objects through. Either
 * part is null when its key is missing, so callers must check it before reading nested fields.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

public class FindOrderBean {

    @SerializedName("order")
    private OrderBean order;

    /**
     * user is public while order is private, so user can be read or replaced directly as well as
     * through getUser and setUser. Both paths reach the same field.
     */
    @SerializedName("user")
    public User user;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * One order together with its VIP term. vip_start, vip_end and pay_time stay as raw Strings
     * and are not parsed into dates here.
     */
    public static class OrderBean {

        /**
         * pay_type is a String here but an int in BuyVipBena, so comparing the two needs a
         * conversion.
         */
        @SerializedName("pay_type")
        private String payType;
        @SerializedName("vip_end")
        private String vipEnd;
        @SerializedName("order_price")
        private String orderPrice;
        /**
         * order_id and vip_level are ints and read as 0 when absent, so a 0 cannot be told apart
         * from a missing key.
         */
        @SerializedName("order_id")
        private int orderId;
        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("vip_name")
        private String vipName;
        @SerializedName("pay_time")
        private String payTime;
        @SerializedName("vip_start")
        private String vipStart;
        @SerializedName("vip_level")
        private int vipLevel;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getVipEnd() {
            return vipEnd;
        }

        public void setVipEnd(String vipEnd) {
            this.vipEnd = vipEnd;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getVipStart() {
            return vipStart;
        }

        public void setVipStart(String vipStart) {
            this.vipStart = vipStart;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }
    }

}
