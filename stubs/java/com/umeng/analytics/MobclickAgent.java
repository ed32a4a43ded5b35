package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's page statistics (an analytics service that reports to
 * Umeng's servers): it keeps the collection mode the app chose and sends nothing.
 */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
