/*
 * Lazily created singleton that configures the network client, device info, event tracker,
 * analytics and push SDKs once the user has agreed to the privacy terms. init runs the setup steps
 * a single time, guarded by isInit. getHeaders builds the common headers that both the HTTP config
 * and the tracker config receive. upToken and upUserId build any missing config on demand, but
 * they change the configs only after init has completed.
 */
package com.mp.common.base;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.mb.net.HttpConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppUtil;
import unnamed.DeviceInfo;
import unnamed.TrackerConfig;
import unnamed.UserSession;

public class BaseInit {
    /**
     * volatile makes the double-checked locking in get publish a fully constructed instance to
     * other threads.
     */
    private volatile static BaseInit sInstance;

    public static BaseInit get() {
        if (sInstance == null) {
            synchronized (BaseInit.class) {
                if (sInstance == null) {
                    sInstance = new BaseInit();
                }
            }
        }
        return sInstance;
    }

    private BaseInit() {
    }

    private HttpConfig httpConfig;
    private TrackerConfig trackerConfig;
    private boolean isInit = false;

    private void initHttp() {
        httpConfig = HttpConfig.builder()
                .setBaseUrl(AppConstants.baseUrl)
                .setHeaders(getHeaders())
                .setLogEnabled(false);
        httpConfig.build();
    }

    private void initDevice() {
        DeviceInfo.builder().setDebugMode(false).setLogEnabled(false).init();
    }

    private void initTracker() {
        trackerConfig = TrackerConfig.builder()
                .setUrl(AppConstants.baseUrl + "/api/v1/write")//上报地址
                .setDebug(false)//是否开启debug模式
                .setUserId(String.valueOf(UserSession.getInstance().getUserId()))//uid
                .setAppName(AppUtil.getAppName())//应用名称
                .setInterval(60L) //间隔
                .setHeaders(getHeaders());//header
        trackerConfig.build();
    }

    private void umInit() {
        UMConfigure.setLogEnabled(false);
        String channel = AppUtil.getChannel();
        // With consent, the analytics SDK is fully initialised with automatic page collection.
        // Otherwise only preInit runs, with the same key and channel.
        if (AppUtil.isPrivacyAgreed()) {
            UMConfigure.init(AppUtil.getApp(), "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//页面统计模式,自动捕获,不需要手动调用所有页面的生命周期
            LogUtils.d("友盟SDK初始化");
        } else {
            UMConfigure.preInit(AppUtil.getApp(), "YOUR_UMENG_APP_KEY", channel);
            LogUtils.d("友盟SDK冷初始化");
        }
    }

    private void initJiGuang() {
        //初始化极光
        JPushInterface.setDebugMode(true);
        JCollectionAuth.setAuth(AppUtil.getApp(), true);
        JPushInterface.init(AppUtil.getApp());
    }

    public Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("oaid", AppUtil.getOaid());
        map.put("androidid", AppUtil.getUserAndroidId());
        // deviceNo prefers the Android ID and falls back to the OAID when the Android ID is empty
        // or null. For example, androidid "" with oaid "abc" gives deviceNo "abc".
        map.put("deviceNo", TextUtils.isEmpty(AppUtil.getUserAndroidId()) ? AppUtil.getOaid() : AppUtil.getUserAndroidId());
        map.put("deviceType", "1");
        map.put("phoneBrand", Build.BRAND);
        map.put("phoneModel", Build.MODEL);
        map.put("versionCode", String.valueOf(AppUtil.getVersionCode()));
        map.put("versionName", AppUtil.getVersionName());
        //渠道号
        map.put("channel", AppUtil.getChannel());
        map.put("packageName", AppUtil.getPackageName());
        //产品号
        map.put("productNum", "0031");
        //业务ID
        map.put("appId", "132189.0");
        try {
            // The app name is URL-encoded as UTF-8 so non-ASCII names survive as a header value.
            // Every Java platform supports UTF-8, so the empty catch is not expected to run; if it
            // did, appName would simply be left out.
            map.put("appName", URLEncoder.encode(AppUtil.getAppName(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
        }
        // As a side effect, every header build also writes the app id into AppConstants.appId.
        AppConstants.appId = "132189.0";
        // The token is read at the moment of the call, so headers built before login carry no
        // Authorization entry.
        if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            map.put("Authorization", "Bearer " + UserSession.getInstance().getToken());
        }
        return map;
    }

    /**
     * Runs only once AppUtil.isPrivacyAgreed() is true and setup has not yet run; repeat calls
     * do nothing.
     */
    public void init() {
        if (AppUtil.isPrivacyAgreed() && !isInit) {
            initDevice();
            initHttp();
            initTracker();
            umInit();
            initJiGuang();
            isInit = true;
        }
    }

    /**
     * Any missing config is built first. The token itself is applied only once isInit is true, so
     * a call made before consent only prepares the configs and changes no headers.
     */
    public void upToken(@NonNull String token) {
        if (httpConfig == null) {
            initHttp();
        }
        if (trackerConfig == null) {
            initTracker();
        }
        if (isInit) {
            httpConfig.addHeader("Authorization", token);
            trackerConfig.addHeader("Authorization", token);
        }
    }

    /**
     * Follows the same pattern as upToken, but for the tracker's user id only.
     */
    public void upUserId(@NonNull String userId) {
        if (trackerConfig == null) {
            initTracker();
        }

        if (isInit) {
            trackerConfig.setUserId(userId);
        }
    }
}
