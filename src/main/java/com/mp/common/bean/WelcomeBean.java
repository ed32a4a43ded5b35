/*
 * Carries a set of media links and text strings read from JSON by Gson; every field is a String
 * matched to its key by @SerializedName. Getters and setters only store and return values, so any
 * entry absent from the JSON is null, and callers must check before loading a link or showing a
 * text. A JSON number or boolean sent for one of these keys is stored as its text, so true becomes
 * "true".
 */
package com.mp.common.bean;

import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson uses the implicit no-arg one, and every field starts null
 * until a matching key is read.
 */
public class WelcomeBean {

    /**
     * Keys here follow two styles, snake_case ones like this and camelCase ones like welcomeTxt
     * further down. Each annotation must match the JSON key exactly, including case, or the field
     * stays null.
     */
    @SerializedName("welcome_link_url")
    private String welcomeLinkUrl;
    @SerializedName("wel_mp3_url")
    private String welMp3Url;
    @SerializedName("open_mp3_url")
    private String openMp3Url;
    @SerializedName("yuyin_mp3_url")
    private String yuyinMp3Url;
    @SerializedName("welcome_yuyin_link_url")
    private String welcomeYuyinLinkUrl;
    @SerializedName("welcome_text_link_url")
    private String welcomeTextLinkUrl;
    @SerializedName("wel_text_mp3_url")
    private String welTextMp3Url;
    @SerializedName("welcome_image_link_url")
    private String welcomeImageLinkUrl;
    @SerializedName("wel_image_mp3_url")
    private String welImageMp3Url;
    /**
     * teaching_video and teaching_cover are independent Strings; one may be present while the
     * other is null.
     */
    @SerializedName("teaching_video")
    private String teachingVideo;
    @SerializedName("teaching_cover")
    private String teachingCover;
    @SerializedName("welcome_four_link_url")
    private String welcomeFourLinkUrl;
    /**
     * These ..._four keys are separate fields from welMp3Url, openMp3Url and welcomeLinkUrl.
     * Nothing here falls back from one set to the other, so a null in one set is not filled from
     * the other.
     */
    @SerializedName("wel_mp3_url_four")
    private String welMp3UrlFour;
    @SerializedName("open_mp3_url_four")
    private String openMp3UrlFour;
    /**
     * The annotation repeats the field name, so renaming the field alone does not change the
     * expected key; the JSON must still send welcomeTxt.
     */
    @SerializedName("welcomeTxt")
    private String welcomeTxt;
    @SerializedName("openTxt")
    private String openTxt;
    @SerializedName("welcomeTxtYuyin")
    private String welcomeTxtYuyin;
    @SerializedName("welcomeTxtFour")
    private String welcomeTxtFour;
    @SerializedName("openTxtFour")
    private String openTxtFour;
    @SerializedName("welcomeImageTxt")
    private String welcomeImageTxt;
    @SerializedName("welcomeTextTxt")
    private String welcomeTextTxt;

    public String getWelcomeLinkUrl() {
        return welcomeLinkUrl;
    }

    public String getWelMp3Url() {
        return welMp3Url;
    }

    public String getOpenMp3Url() {
        return openMp3Url;
    }

    public String getYuyinMp3Url() {
        return yuyinMp3Url;
    }

    public String getWelcomeYuyinLinkUrl() {
        return welcomeYuyinLinkUrl;
    }

    public String getWelcomeTextLinkUrl() {
        return welcomeTextLinkUrl;
    }

    public String getWelTextMp3Url() {
        return welTextMp3Url;
    }

    public String getWelcomeImageLinkUrl() {
        return welcomeImageLinkUrl;
    }

    public String getWelImageMp3Url() {
        return welImageMp3Url;
    }

    public String getTeachingVideo() {
        return teachingVideo;
    }

    public String getTeachingCover() {
        return teachingCover;
    }

    public String getWelcomeFourLinkUrl() {
        return welcomeFourLinkUrl;
    }

    public String getWelMp3UrlFour() {
        return welMp3UrlFour;
    }

    public String getOpenMp3UrlFour() {
        return openMp3UrlFour;
    }

    public String getWelcomeTxt() {
        return welcomeTxt;
    }

    public String getOpenTxt() {
        return openTxt;
    }

    public String getWelcomeTxtYuyin() {
        return welcomeTxtYuyin;
    }

    public String getWelcomeTxtFour() {
        return welcomeTxtFour;
    }

    public String getOpenTxtFour() {
        return openTxtFour;
    }

    public String getWelcomeImageTxt() {
        return welcomeImageTxt;
    }

    public String getWelcomeTextTxt() {
        return welcomeTextTxt;
    }

    /**
     * Setters assign directly with no URL or emptiness check, so an empty string is stored as is
     * and stays distinct from null.
     */
    public void setWelcomeLinkUrl(String welcomeLinkUrl) {
        this.welcomeLinkUrl = welcomeLinkUrl;
    }

    public void setWelMp3Url(String welMp3Url) {
        this.welMp3Url = welMp3Url;
    }

    public void setOpenMp3Url(String openMp3Url) {
        this.openMp3Url = openMp3Url;
    }

    public void setYuyinMp3Url(String yuyinMp3Url) {
        this.yuyinMp3Url = yuyinMp3Url;
    }

    public void setWelcomeYuyinLinkUrl(String welcomeYuyinLinkUrl) {
        this.welcomeYuyinLinkUrl = welcomeYuyinLinkUrl;
    }

    public void setWelcomeTextLinkUrl(String welcomeTextLinkUrl) {
        this.welcomeTextLinkUrl = welcomeTextLinkUrl;
    }

    public void setWelTextMp3Url(String welTextMp3Url) {
        this.welTextMp3Url = welTextMp3Url;
    }

    public void setWelcomeImageLinkUrl(String welcomeImageLinkUrl) {
        this.welcomeImageLinkUrl = welcomeImageLinkUrl;
    }

    public void setWelImageMp3Url(String welImageMp3Url) {
        this.welImageMp3Url = welImageMp3Url;
    }

    public void setTeachingVideo(String teachingVideo) {
        this.teachingVideo = teachingVideo;
    }

    public void setTeachingCover(String teachingCover) {
        this.teachingCover = teachingCover;
    }

    public void setWelcomeFourLinkUrl(String welcomeFourLinkUrl) {
        this.welcomeFourLinkUrl = welcomeFourLinkUrl;
    }

    public void setWelMp3UrlFour(String welMp3UrlFour) {
        this.welMp3UrlFour = welMp3UrlFour;
    }

    public void setOpenMp3UrlFour(String openMp3UrlFour) {
        this.openMp3UrlFour = openMp3UrlFour;
    }

    public void setWelcomeTxt(String welcomeTxt) {
        this.welcomeTxt = welcomeTxt;
    }

    public void setOpenTxt(String openTxt) {
        this.openTxt = openTxt;
    }

    public void setWelcomeTxtYuyin(String welcomeTxtYuyin) {
        this.welcomeTxtYuyin = welcomeTxtYuyin;
    }

    public void setWelcomeTxtFour(String welcomeTxtFour) {
        this.welcomeTxtFour = welcomeTxtFour;
    }

    public void setOpenTxtFour(String openTxtFour) {
        this.openTxtFour = openTxtFour;
    }

    public void setWelcomeImageTxt(String welcomeImageTxt) {
        this.welcomeImageTxt = welcomeImageTxt;
    }

    public void setWelcomeTextTxt(String welcomeTextTxt) {
        this.welcomeTextTxt = welcomeTextTxt;
    }
}
