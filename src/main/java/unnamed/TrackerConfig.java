package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings of the event tracker: where and how often StatManager uploads, with which headers and
 * user id. build() hands them to StatManager; later header and user changes reach it directly.
 */
public class TrackerConfig {
    String url;
    boolean debug;
    String userId;
    String appName;
    long interval = 60L;
    final Map<String, String> headers = new HashMap<>();

    public static TrackerConfig builder() {
        return new TrackerConfig();
    }

    public TrackerConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public TrackerConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public TrackerConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public TrackerConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * Upload interval in seconds.
     */
    public TrackerConfig setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public TrackerConfig setHeaders(Map<String, String> headers) {
        this.headers.clear();
        this.headers.putAll(headers);
        return this;
    }

    public TrackerConfig addHeader(String name, String value) {
        if (name != null && value != null) {
            headers.put(name, value);
        }
        return this;
    }

    public void build() {
        StatManager.getInstance().start(this);
    }
}
