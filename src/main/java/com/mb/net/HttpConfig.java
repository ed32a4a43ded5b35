/*
 * Holds process-wide HTTP settings (base URL, timeouts, default headers and a log flag), filled
 * through chained setters on a builder() object and then published by build(). getInstance()
 * throws until build() or setInstance() has stored an instance, so build() must run before any
 * code reads the config. Header writes and reads lock on the map itself, and getHeaders() returns
 * a copy.
 */
package com.mb.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mb.net.net.di.RequestModel;

import java.util.HashMap;
import java.util.Map;

public class HttpConfig {

    /**
     * Volatile so that an instance published by build() on one thread is visible to getInstance()
     * on other threads.
     */
    public static volatile HttpConfig instance;
    public String logTag = "HTTPLOG:::";
    public boolean logEnabled = false;
    public String baseUrl;
    public int connectTimeout = 60;
    public int readTimeout = 60;
    public int writeTimeout = 60;
    public Map<String, String> headers = new HashMap<>();

    private HttpConfig() {

    }

    public static HttpConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Please initialize first");
        }
        return instance;
    }

    public void build() {
        if (TextUtils.isEmpty(baseUrl)) {
            throw new IllegalArgumentException("Please set the baseurl");
        }

        // The instance is stored before RequestModel.getInstance() runs, so any getInstance() call
        // made during that setup finds this config instead of throwing.
        setInstance(this);
        RequestModel.getInstance();
    }

    public HttpConfig setHeaders(@NonNull Map<String, String> headers) {
        // A null argument becomes an empty map, so the synchronized blocks below never lock on
        // null.
        this.headers = headers != null ? headers : new HashMap<>();
        return this;
    }

    public static void setInstance(HttpConfig config) {
        HttpConfig.instance = config;
    }

    public static HttpConfig builder() {
        return new HttpConfig();
    }

    public HttpConfig addHeader(@NonNull String key, @NonNull String value) {
        // A null key or value is ignored silently, and chaining continues.
        if (key == null || value == null) {
            return this;
        }
        synchronized (headers) {
            this.headers.put(key, value);
        }
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * A copy taken under the lock that addHeader puts under, so a request reading the headers is
     * not broken by a token that a response on another thread stores.
     */
    public Map<String, String> getHeaders() {
        synchronized (headers) {
            return new HashMap<>(headers);
        }
    }

    public String getLogTag() {
        return logTag;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public HttpConfig setBaseUrl(@NonNull String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }
}
