package com.mc.session.bean;

/**
 * A notice banner of the chat screen.
 */
public class OwnAdBean {
    private String imageUrl;
    private String title;
    private String linkUrl;

    public String getImageUrl() { return imageUrl; }
    public String getTitle() { return title; }
    public String getLinkUrl() { return linkUrl; }
}
