package com.umeng.analytics;

/**
 * Stand-in for the Umeng analytics SDK's page statistics (an analytics service that reports to
 * Umeng's servers): it does nothing.
 */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
