/*
 * Holds one record as plain fields with a getter and a setter for each, plus three nested holder
 * types: VideoBean, ImgBean and MonitorBean. AdxBean refers to one of each through its video, img
 * and monitor fields. The outer class and all three nested classes implement Serializable, so a
 * whole AdxBean graph can go through Java serialization as a unit. No method validates, copies or
 * derives anything. Every value, including lists and nested objects, is stored and handed back as
 * the same reference the caller supplied.
 */
package com.zalnorex.chatbot.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's structure. Adding,
 * removing or retyping a member changes that value, and instances serialized before the change
 * then fail to deserialize.
 */
public class AdxBean implements Serializable {
    /**
     * Int fields read 0 until a setter runs, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int action_type;
    private String ad_id;
    private int ad_render;
    /**
     * String fields stay null until set; the bean itself never substitutes an empty string.
     */
    private String app_download_url;
    private String app_id;
    private String app_name;
    private String app_privacy_agreement;
    private String app_publisher;
    private int app_size;
    private String app_user_rights;
    private String deeplink;
    private String desc;
    private String ext;
    private String guid;
    /**
     * ImgBean must stay Serializable. If a non-serializable object sat in this field, serializing
     * the outer bean would throw NotSerializableException once the field is non-null.
     */
    private ImgBean img;
    private int index;
    private String landing;
    private int landing_open;
    private String logo;
    private MonitorBean monitor;
    private String mp_id;
    private String mp_path;
    private String package_name;
    private String phone;
    /**
     * Reads 0.0f until set.
     */
    private float price;
    private String subtitle;
    private String title;
    /**
     * This is the one field spelled in camelCase while its neighbours use underscores. Any
     * name-based mapping sees it under exactly this spelling, so renaming it changes the key it
     * binds to.
     */
    private String versionName;
    private String version_code;
    /**
     * Like img and monitor, this field is null until set. Readers must check it before calling the
     * nested getters.
     */
    private VideoBean video;

    /**
     * Getters return fields directly with no defaulting, so an unset reference comes back as null
     * and an unset number as zero.
     */
    public int getAction_type() {
        return action_type;
    }

    public String getAd_id() {
        return ad_id;
    }

    public int getAd_render() {
        return ad_render;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_privacy_agreement() {
        return app_privacy_agreement;
    }

    public String getApp_publisher() {
        return app_publisher;
    }

    public int getApp_size() {
        return app_size;
    }

    public String getApp_user_rights() {
        return app_user_rights;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getDesc() {
        return desc;
    }

    public String getExt() {
        return ext;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * Returns the stored ImgBean itself rather than a copy. Calling a setter on the result changes
     * what this bean holds.
     */
    public ImgBean getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public String getLanding() {
        return landing;
    }

    public int getLanding_open() {
        return landing_open;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * May return null when no MonitorBean was set. Even a non-null result can hold null lists, so
     * a caller reaching a tracking list needs two null checks.
     */
    public MonitorBean getMonitor() {
        return monitor;
    }

    public String getMp_id() {
        return mp_id;
    }

    public String getMp_path() {
        return mp_path;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPhone() {
        return phone;
    }

    public float getPrice() {
        return price;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersion_code() {
        return version_code;
    }

    public VideoBean getVideo() {
        return video;
    }

    /**
     * Setters assign without range checks, so negative or otherwise unexpected ints are kept as
     * given.
     */
    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_render(int ad_render) {
        this.ad_render = ad_render;
    }

    public void setApp_download_url(String app_download_url) {
        this.app_download_url = app_download_url;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_privacy_agreement(String app_privacy_agreement) {
        this.app_privacy_agreement = app_privacy_agreement;
    }

    public void setApp_publisher(String app_publisher) {
        this.app_publisher = app_publisher;
    }

    public void setApp_size(int app_size) {
        this.app_size = app_size;
    }

    public void setApp_user_rights(String app_user_rights) {
        this.app_user_rights = app_user_rights;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Stores the caller's ImgBean reference, so later changes the caller makes to that object are
     * visible here. Passing null clears the image.
     */
    public void setImg(ImgBean img) {
        this.img = img;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLanding(String landing) {
        this.landing = landing;
    }

    public void setLanding_open(int landing_open) {
        this.landing_open = landing_open;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Stores the MonitorBean reference as given. The same instance can end up shared by several
     * AdxBean objects if a caller passes it more than once.
     */
    public void setMonitor(MonitorBean monitor) {
        this.monitor = monitor;
    }

    public void setMp_id(String mp_id) {
        this.mp_id = mp_id;
    }

    public void setMp_path(String mp_path) {
        this.mp_path = mp_path;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Any float is stored unchanged, including negative values and NaN.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    /**
     * Last setter of the outer class. Like the others it replaces the reference without touching
     * the previously held VideoBean.
     */
    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Static nested class, so it keeps no link to an enclosing AdxBean and can be created and
     * serialized on its own.
     */
    public static class VideoBean implements Serializable {
        /**
         * Stays 0 until set; the bean attaches no unit to the number.
         */
        private int duration;
        private String url;

        public int getDuration() {
            return duration;
        }

        public String getUrl() {
            return url;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Static nested holder for an image's url and its integer height and width, all unset until
     * their setters run.
     */
    public static class ImgBean implements Serializable {
        /**
         * Height and width both default to 0. Code that divides one by the other must handle the
         * unset case to avoid division by zero.
         */
        private int height;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Static nested holder with one List<String> per named event and nothing else. Each list
     * starts as null rather than empty, and the class never creates or fills a list itself.
     */
    public static class MonitorBean implements Serializable {
        /**
         * The declared type is the List interface, which is not Serializable itself. Serialization
         * succeeds only when the concrete list stored here is serializable, as ArrayList is.
         */
        private List<String> start_urls;
        private List<String> install_start_urls;
        private List<String> install_complete_urls;
        private List<String> app_installed_urls;
        private List<String> click_urls;
        private List<String> app_invoke_success_urls;
        private List<String> complete_urls;
        private List<String> skip_urls;
        private List<String> app_invoke_failed_urls;
        private List<String> impress_urls;
        private List<String> mute_urls;
        private List<String> app_uninstalled_urls;
        private List<String> mid_point_urls;
        private List<String> first_quartile_urls;
        private List<String> third_quartile_urls;
        private List<String> down_scroll_urls;
        private List<String> up_scroll_urls;
        private List<String> resume_urls;
        private List<String> pause_urls;
        private List<String> replay_urls;
        private List<String> fullscreen_urls;
        private List<String> exit_fullscreen_urls;
        private List<String> close_linear_urls;
        private List<String> unmute_urls;
        private List<String> download_complete_urls;
        private List<String> win_notice_urls;

        /**
         * Every getter in this class returns the live list. Adding to or clearing the result
         * changes the bean's own contents.
         */
        public List<String> getStart_urls() {
            return start_urls;
        }

        public List<String> getInstall_start_urls() {
            return install_start_urls;
        }

        public List<String> getInstall_complete_urls() {
            return install_complete_urls;
        }

        public List<String> getApp_installed_urls() {
            return app_installed_urls;
        }

        public List<String> getClick_urls() {
            return click_urls;
        }

        public List<String> getApp_invoke_success_urls() {
            return app_invoke_success_urls;
        }

        public List<String> getComplete_urls() {
            return complete_urls;
        }

        public List<String> getSkip_urls() {
            return skip_urls;
        }

        public List<String> getApp_invoke_failed_urls() {
            return app_invoke_failed_urls;
        }

        public List<String> getImpress_urls() {
            return impress_urls;
        }

        public List<String> getMute_urls() {
            return mute_urls;
        }

        public List<String> getApp_uninstalled_urls() {
            return app_uninstalled_urls;
        }

        public List<String> getMid_point_urls() {
            return mid_point_urls;
        }

        public List<String> getFirst_quartile_urls() {
            return first_quartile_urls;
        }

        public List<String> getThird_quartile_urls() {
            return third_quartile_urls;
        }

        public List<String> getDown_scroll_urls() {
            return down_scroll_urls;
        }

        public List<String> getUp_scroll_urls() {
            return up_scroll_urls;
        }

        public List<String> getResume_urls() {
            return resume_urls;
        }

        public List<String> getPause_urls() {
            return pause_urls;
        }

        public List<String> getReplay_urls() {
            return replay_urls;
        }

        public List<String> getFullscreen_urls() {
            return fullscreen_urls;
        }

        public List<String> getExit_fullscreen_urls() {
            return exit_fullscreen_urls;
        }

        public List<String> getClose_linear_urls() {
            return close_linear_urls;
        }

        public List<String> getUnmute_urls() {
            return unmute_urls;
        }

        public List<String> getDownload_complete_urls() {
            return download_complete_urls;
        }

        public List<String> getWin_notice_urls() {
            return win_notice_urls;
        }

        /**
         * Every setter in this class keeps the caller's list object rather than a copy. Edits the
         * caller makes afterwards therefore show up through the matching getter.
         */
        public void setStart_urls(List<String> start_urls) {
            this.start_urls = start_urls;
        }

        public void setInstall_start_urls(List<String> install_start_urls) {
            this.install_start_urls = install_start_urls;
        }

        public void setInstall_complete_urls(List<String> install_complete_urls) {
            this.install_complete_urls = install_complete_urls;
        }

        public void setApp_installed_urls(List<String> app_installed_urls) {
            this.app_installed_urls = app_installed_urls;
        }

        public void setClick_urls(List<String> click_urls) {
            this.click_urls = click_urls;
        }

        public void setApp_invoke_success_urls(List<String> app_invoke_success_urls) {
            this.app_invoke_success_urls = app_invoke_success_urls;
        }

        public void setComplete_urls(List<String> complete_urls) {
            this.complete_urls = complete_urls;
        }

        public void setSkip_urls(List<String> skip_urls) {
            this.skip_urls = skip_urls;
        }

        public void setApp_invoke_failed_urls(List<String> app_invoke_failed_urls) {
            this.app_invoke_failed_urls = app_invoke_failed_urls;
        }

        public void setImpress_urls(List<String> impress_urls) {
            this.impress_urls = impress_urls;
        }

        public void setMute_urls(List<String> mute_urls) {
            this.mute_urls = mute_urls;
        }

        public void setApp_uninstalled_urls(List<String> app_uninstalled_urls) {
            this.app_uninstalled_urls = app_uninstalled_urls;
        }

        public void setMid_point_urls(List<String> mid_point_urls) {
            this.mid_point_urls = mid_point_urls;
        }

        public void setFirst_quartile_urls(List<String> first_quartile_urls) {
            this.first_quartile_urls = first_quartile_urls;
        }

        public void setThird_quartile_urls(List<String> third_quartile_urls) {
            this.third_quartile_urls = third_quartile_urls;
        }

        public void setDown_scroll_urls(List<String> down_scroll_urls) {
            this.down_scroll_urls = down_scroll_urls;
        }

        public void setUp_scroll_urls(List<String> up_scroll_urls) {
            this.up_scroll_urls = up_scroll_urls;
        }

        public void setResume_urls(List<String> resume_urls) {
            this.resume_urls = resume_urls;
        }

        public void setPause_urls(List<String> pause_urls) {
            this.pause_urls = pause_urls;
        }

        public void setReplay_urls(List<String> replay_urls) {
            this.replay_urls = replay_urls;
        }

        public void setFullscreen_urls(List<String> fullscreen_urls) {
            this.fullscreen_urls = fullscreen_urls;
        }

        public void setExit_fullscreen_urls(List<String> exit_fullscreen_urls) {
            this.exit_fullscreen_urls = exit_fullscreen_urls;
        }

        public void setClose_linear_urls(List<String> close_linear_urls) {
            this.close_linear_urls = close_linear_urls;
        }

        public void setUnmute_urls(List<String> unmute_urls) {
            this.unmute_urls = unmute_urls;
        }

        public void setDownload_complete_urls(List<String> download_complete_urls) {
            this.download_complete_urls = download_complete_urls;
        }

        /**
         * Last member of MonitorBean. Like the rest, it accepts null, which returns the field to
         * its unset state.
         */
        public void setWin_notice_urls(List<String> win_notice_urls) {
            this.win_notice_urls = win_notice_urls;
        }
    }
}
