/*
 * Carries one menu entry as Gson reads it from JSON: its id, name, title, link, product number,
 * status, and created and updated times, each mapped by its @SerializedName key. No field is
 * derived or checked; each getter returns what was parsed or last set.
 */
package com.mc.mine.bean;

import com.google.gson.annotations.SerializedName;

public class MenuUseBean {
    /**
     * Both timestamps stay as the raw strings from the response, and nothing here parses them or
     * checks their format, so any date handling belongs to the caller.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("id")
    private int id;
    @SerializedName("link_url")
    private String linkUrl;
    @SerializedName("menu_name")
    private String menuName;
    @SerializedName("product_num")
    private String productNum;
    /**
     * A missing status key leaves this field at 0, so a caller cannot tell an absent status from
     * one sent as 0. A missing string key leaves its field null.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("updated_at")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getProductNum() {
        return productNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
