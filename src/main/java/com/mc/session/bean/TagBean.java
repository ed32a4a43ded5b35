package com.mc.session.bean;

/**
 * A tag of the no-AI mode: its title and the audio it plays.
 */
public class TagBean {
    private String title;
    private String url;

    public String getTitle() { return title; }
    public String getUrl() { return url; }
}
