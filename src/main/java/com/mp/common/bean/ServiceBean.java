/*
 * Gson fills the four entries from the service-list response. An entry whose key is absent stays
 * null, so check for null before reading it.
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Self-help entries from /api/v1/get_service_list: each is shown when isShow is 1 and opens its url.
 */
public class ServiceBean {
    @SerializedName("device_unbind")
    private Item deviceUnbind;
    @SerializedName("invoice_issuance")
    private Item invoiceIssuance;
    @SerializedName("one_click_solution")
    private Item oneClickSolution;
    @SerializedName("refund_application")
    private Item refundApplication;

    public Item getDeviceUnbind() {
        return deviceUnbind;
    }

    public Item getInvoiceIssuance() {
        return invoiceIssuance;
    }

    public Item getOneClickSolution() {
        return oneClickSolution;
    }

    public Item getRefundApplication() {
        return refundApplication;
    }

    /**
     * isShow is an int that stays 0 when the key is missing, so a partial entry counts as hidden;
     * url may then be null.
     */
    public static class Item {
        @SerializedName("is_show")
        private int isShow;
        @SerializedName("url")
        private String url;

        public int getIsShow() {
            return isShow;
        }

        public String getUrl() {
            return url;
        }
    }
}
