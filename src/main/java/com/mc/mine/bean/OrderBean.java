/*
 * Models one page of an order listing as Gson reads it from JSON. The outer object carries paging
 * counters and a list of order rows. Each row holds the ids, device identifiers, payment, refund
 * and membership values of one order. Every value comes straight from the response or from a
 * setter, and nothing here computes, validates or converts one. Any page arithmetic or status
 * interpretation is left to the caller.
 */
package com.mc.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderBean {
    /**
     * Stays null when the response has no list key and is an empty list when the array is empty,
     * so code that iterates it must handle both cases.
     */
    @SerializedName("list")
    private List<OrderBeanList> list;
    /**
     * The four paging counters default to 0 when their keys are absent. They are not tied to each
     * other here: a response with total 45 and page_size 20 reports last_page 3 only if the server
     * sends 3.
     */
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("last_page")
    private int lastPage;
    @SerializedName("page_size")
    private int pageSize;
    @SerializedName("total")
    private int total;

    /**
     * One order row. It is static, so a JSON parser can build each list element on its own without
     * an enclosing OrderBean instance.
     */
    public static class OrderBeanList {
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("updated_at")
        private String updatedAt;
        /**
         * id, uid, cid and plan_id are plain ints kept as sent, and any of them reads 0 when its
         * key is missing.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("uid")
        private int uid;
        @SerializedName("cid")
        private int cid;
        /**
         * product_num is a string, so a value with leading zeros keeps them.
         */
        @SerializedName("product_num")
        private String productNum;
        @SerializedName("plan_id")
        private int planId;
        /**
         * The device identifier strings are copied from JSON as they are, and any of them may be
         * null when the server omits that key.
         */
        @SerializedName("android_id")
        private String androidId;
        @SerializedName("mac")
        private String mac;
        @SerializedName("imei")
        private String imei;
        @SerializedName("oaid")
        private String oaid;
        @SerializedName("ifda")
        private String ifda;
        @SerializedName("phone")
        private String phone;
        /**
         * version_no is kept as text, so comparing versions needs parsing first; plain string
         * order would put "10" before "9".
         */
        @SerializedName("version_no")
        private String versionNo;
        /**
         * login_type and pay_type are int codes, and this class defines no constants or meanings
         * for their values.
         */
        @SerializedName("login_type")
        private int loginType;
        @SerializedName("pay_type")
        private int payType;
        /**
         * Prices arrive as strings, so parsing does no rounding. Convert them with a decimal type
         * before doing arithmetic, because a double cannot hold a value such as 0.1 exactly.
         */
        @SerializedName("order_price")
        private String orderPrice;
        @SerializedName("order_no")
        private String orderNo;
        @SerializedName("pay_no")
        private String payNo;
        /**
         * pay_time, like every time field here, is the unformatted string from the response.
         */
        @SerializedName("pay_time")
        private String payTime;
        /**
         * order_status is an int code read as is, and this class attaches no meaning to any value.
         */
        @SerializedName("order_status")
        private int orderStatus;
        @SerializedName("refund_id")
        private int refundId;
        /**
         * refund_price is a string, like order_price, while refund_id reads 0 when its key is
         * absent.
         */
        @SerializedName("refund_price")
        private String refundPrice;
        /**
         * is_level and is_trial are ints rather than booleans, so Gson expects numbers here, and a
         * JSON true or false in these keys fails to parse.
         */
        @SerializedName("is_level")
        private int isLevel;
        @SerializedName("is_trial")
        private int isTrial;
        @SerializedName("order_type")
        private int orderType;
        @SerializedName("vip_name")
        private String vipName;
        /**
         * vip_level is numeric while vip_name is text; the two are stored independently, and
         * nothing keeps them consistent.
         */
        @SerializedName("vip_level")
        private int vipLevel;
        /**
         * vip_start and vip_end are strings, so ordering or comparing them requires parsing them
         * first.
         */
        @SerializedName("vip_start")
        private String vipStart;
        @SerializedName("vip_end")
        private String vipEnd;
        @SerializedName("pay_config_id")
        private int payConfigId;
        /**
         * remark and content are free text, and either may be null when its key is missing.
         */
        @SerializedName("remark")
        private String remark;
        @SerializedName("content")
        private String content;
        /**
         * action_time and action_uid are read alongside the other fields, and no link between them
         * is enforced.
         */
        @SerializedName("action_time")
        private String actionTime;
        @SerializedName("action_uid")
        private int actionUid;

        /**
         * pay is a separate int from pay_type and pay_config_id, and each maps to its own JSON
         * key.
         */
        @SerializedName("pay")
        private int pay;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public int getCid() {
            return cid;
        }

        public String getProductNum() {
            return productNum;
        }

        public int getPlanId() {
            return planId;
        }

        public String getAndroidId() {
            return androidId;
        }

        public String getMac() {
            return mac;
        }

        public String getImei() {
            return imei;
        }

        public String getOaid() {
            return oaid;
        }

        public String getIfda() {
            return ifda;
        }

        public String getPhone() {
            return phone;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public int getLoginType() {
            return loginType;
        }

        public int getPayType() {
            return payType;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayNo() {
            return payNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getRefundId() {
            return refundId;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public int getIsLevel() {
            return isLevel;
        }

        public int getIsTrial() {
            return isTrial;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getVipName() {
            return vipName;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String getVipStart() {
            return vipStart;
        }

        public String getVipEnd() {
            return vipEnd;
        }

        public int getPayConfigId() {
            return payConfigId;
        }

        public String getRemark() {
            return remark;
        }

        public String getContent() {
            return content;
        }

        public String getActionTime() {
            return actionTime;
        }

        public int getActionUid() {
            return actionUid;
        }

        public int getPay() {
            return pay;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public void setIfda(String ifda) {
            this.ifda = ifda;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setOrderPrice(String orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setRefundId(int refundId) {
            this.refundId = refundId;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public void setIsLevel(int isLevel) {
            this.isLevel = isLevel;
        }

        public void setIsTrial(int isTrial) {
            this.isTrial = isTrial;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setVipStart(String vipStart) {
            this.vipStart = vipStart;
        }

        public void setVipEnd(String vipEnd) {
            this.vipEnd = vipEnd;
        }

        public void setPayConfigId(int payConfigId) {
            this.payConfigId = payConfigId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setActionUid(int actionUid) {
            this.actionUid = actionUid;
        }

        /**
         * Every setter here stores its argument directly, with no range or null check.
         */
        public void setPay(int pay) {
            this.pay = pay;
        }
    }

    /**
     * Returns the held list reference itself, so changes made through it show in this bean.
     */
    public List<OrderBeanList> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the given list reference as is, and passing null leaves the bean with no rows.
     */
    public void setList(List<OrderBeanList> list) {
        this.list = list;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
