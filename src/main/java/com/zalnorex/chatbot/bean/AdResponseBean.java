/*
 * Holds an int rc, a bid string and a list of AdxBean items, each stored and returned as given; ad
 * stays null until setAd is called.
 */
package com.zalnorex.chatbot.bean;

import java.util.List;

public class AdResponseBean {
    private int rc;
    private String bid;
    private List<AdxBean> ad;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public List<AdxBean> getAd() {
        return ad;
    }

    public void setAd(List<AdxBean> ad) {
        this.ad = ad;
    }
}
