/*
 * Counts started and resumed activities and turns those counts into app-wide lifecycle events: the
 * first start or resume and the last stop or pause drive the shared registry. Registering after an
 * activity has started misses that start, so the count goes below zero when the activity stops.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.mb.tracker.listener.AppLifecycleListener;
import com.mb.tracker.listener.FragmentLifecycleListener;
import com.mp.common.base.ApplicationLifecycle;

/**
 * Joins the tracker to the app: ApplicationLifecycle follows the app as a whole (started while any
 * screen is started, resumed while any is resumed) and reports to AppLifecycleListener; every
 * screen's fragments report to one FragmentLifecycleListener.
 */
public class CallbackRegistry implements Application.ActivityLifecycleCallbacks {
    /**
     * The cast requires ApplicationLifecycle to expose a LifecycleRegistry, since
     * handleLifecycleEvent is only available there.
     */
    private final LifecycleRegistry appLifecycle = (LifecycleRegistry) ApplicationLifecycle.getInstance().getLifecycle();
    private final FragmentLifecycleListener fragmentListener = new FragmentLifecycleListener();
    private int started;
    private int resumed;

    public static void register(Application app) {
        CallbackRegistry registry = new CallbackRegistry();
        registry.appLifecycle.addObserver(new AppLifecycleListener());
        registry.appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        app.registerActivityLifecycleCallbacks(registry);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Only FragmentActivity screens report fragments, and passing true also covers nested
        // child fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentListener, true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (0 to 1, ON_START), then B starts on top (1 to 2), then A stops (2 to
        // 1, nothing happens). Only when the last screen stops does the step from 1 to 0 send
        // ON_STOP.
        if (started++ == 0) {
            appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (resumed++ == 0) {
            appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // On a screen switch the old screen pauses before the new one resumes. resumed therefore
        // touches 0, and the app sees ON_PAUSE then ON_RESUME, while started never reaches 0
        // during a switch.
        if (--resumed == 0) {
            appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            appLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * No event is sent on destroy, so the app lifecycle goes no lower than CREATED.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
