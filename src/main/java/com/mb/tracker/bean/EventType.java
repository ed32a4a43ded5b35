/*
 * Lists the tracked event kinds, each with a numeric type and a Chinese display name. App
 * lifecycle events use 1 to 5, fragment events 10 to 20, and click and page use 30 and 31.
 */
package com.mb.tracker.bean;

/**
 * Kinds of tracked events: the type number sent with each event and its readable name.
 */
public enum EventType {
    ON_APP_CREATE(1, "应用创建"),
    ON_APP_START(2, "应用启动"),
    ON_APP_RESUME(3, "应用恢复"),
    ON_APP_PAUSE(4, "应用暂停"),
    ON_APP_STOP(5, "应用停止"),
    ON_FRAG_ATTACHED(10, "Fragment连接"),
    ON_FRAG_CREATED(11, "Fragment创建"),
    ON_FRAG_VIEW_CREATED(12, "Fragment视图创建"),
    ON_FRAG_STARTED(13, "Fragment启动"),
    ON_FRAG_RESUMED(14, "Fragment恢复"),
    ON_FRAG_PAUSED(15, "Fragment暂停"),
    ON_FRAG_STOPPED(16, "Fragment停止"),
    ON_FRAG_VIEW_DESTROYED(17, "Fragment视图销毁"),
    ON_FRAG_DESTROYED(18, "Fragment销毁"),
    ON_FRAG_DETACHED(19, "Fragment分离"),
    ON_FRAG_VISIBLE_CHANGED(20, "Fragment可见性变化"),
    ON_CLICK(30, "点击"),
    ON_PAGE(31, "页面");

    /**
     * The type numbers are unique but have gaps, so they differ from ordinal(). For example,
     * ON_FRAG_ATTACHED has ordinal 5 but type 10.
     */
    private final int type;
    private final String name;

    EventType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
