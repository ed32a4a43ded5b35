/*
 * Turns app lifecycle events into tracking calls: each annotated method runs when the observed
 * lifecycle reaches its event and passes StatManager the event's type, this class's name as the
 * source, and the event's readable name. No state is kept, so the handlers are independent and run
 * in whatever order the lifecycle delivers.
 */
package com.mb.tracker.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mb.tracker.bean.EventType;

import unnamed.StatManager;

/**
 * @ClassName AppLifecycleListener
 * @Description 应用程序生命周期监听器，用来处理应用程序的生命周期事件，记录各种生命周期事件。
 */
public class AppLifecycleListener implements LifecycleObserver {

    /**
     * These handlers only fire once this instance is added as an observer to a LifecycleOwner;
     * taking no arguments is allowed for OnLifecycleEvent methods.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // 应用程序创建时的回调
        StatManager.getInstance().trackEvent(EventType.ON_APP_CREATE.getType(), this.getClass().getName(), EventType.ON_APP_CREATE.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // 应用程序暂停时的回调
        StatManager.getInstance().trackEvent(EventType.ON_APP_PAUSE.getType(), this.getClass().getName(), EventType.ON_APP_PAUSE.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // 应用程序恢复时的回调
        StatManager.getInstance().trackEvent(EventType.ON_APP_RESUME.getType(), this.getClass().getName(), EventType.ON_APP_RESUME.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // 应用程序启动时的回调
        StatManager.getInstance().trackEvent(EventType.ON_APP_START.getType(), this.getClass().getName(), EventType.ON_APP_START.getName());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // 应用程序停止时的回调
        StatManager.getInstance().trackEvent(EventType.ON_APP_STOP.getType(), this.getClass().getName(), EventType.ON_APP_STOP.getName());

    }
}
