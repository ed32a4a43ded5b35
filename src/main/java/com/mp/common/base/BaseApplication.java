/*
 * Application entry that sets up shared services once per process in onCreate. It starts with
 * config storage, then app utilities bound to a main-thread Handler, callback registration,
 * logging, error display, routing, third-party SDKs and crash reporting. Last, it installs global
 * pull-to-refresh header and footer factories.
 */
package com.mp.common.base;

import android.app.Application;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.mp.common.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import unnamed.AppUtil;
import unnamed.CallbackRegistry;
import unnamed.ConfigStore;
import unnamed.ErrorLogger;
import unnamed.Router;
import unnamed.ThirdPartyInit;

public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ConfigStore.getInstance().init(this);
        AppUtil.init(this, new Handler(Looper.getMainLooper()));
        CallbackRegistry.register(this);
        initLog();
        ErrorLogger.init(this);
        // 页面路由
        Router.init(this);
        ThirdPartyInit.init(this);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // These creators are static defaults. Every SmartRefreshLayout built afterwards gets a
        // classic header and footer with the c646464 primary colour and a black accent, unless
        // that layout sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.c646464, R.color.c646464);//全局设置主题颜色
            return new ClassicsHeader(context).setAccentColor(Color.parseColor("#000000"));
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.c646464, R.color.c646464);//全局设置主题颜色
            return new ClassicsFooter(context).setAccentColor(Color.parseColor("#000000"));
        });
    }

    public void initLog() {
        // Both the log switch and the console switch are off, so LogUtils calls such as those in
        // BaseInit print nothing. The global tag only shows if the switches are turned on.
        LogUtils.getConfig().setGlobalTag("LOGTAG:::").setLogSwitch(false).setConsoleSwitch(false);
    }

}
