/*
 * Sends every fragment lifecycle callback to StatManager with the fragment's summed visible time,
 * which it tracks itself. Three weak maps keyed by fragment hold shared state. Attach sets start
 * time 0, duration 0 and flag false. Resume calls onVisibilityChanged(true) to stamp a start time.
 * Pause calls it with false to add the elapsed stretch to the duration. Detach reports the total
 * and drops all three entries. A TrackerFragment also gets this instance in its listener field. A
 * fragment with no duration entry reports a stay time of 0.
 */
package com.mb.tracker.listener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mb.tracker.base.TrackerFragment;
import com.mb.tracker.bean.EventType;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.FragmentVisibilityListener;
import unnamed.StatManager;
import unnamed.VisibilityHelper;

/**
 * @ClassName FragmentLifecycleListener
 * @Description Fragment 生命周期事件监听器，用于记录内部的各种生命周期事件
 */
public class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks implements FragmentVisibilityListener {
    /**
     * A WeakHashMap drops an entry once its fragment is no longer strongly reachable, even if
     * detach never ran; it is not synchronized.
     */
    public final Map<Fragment, Long> visibleStartTimes = new WeakHashMap<>();
    /**
     * Milliseconds visible, summed over closed stretches only; a stretch still open is added at
     * the next hide.
     */
    public final Map<Fragment, Long> visibleDurations = new WeakHashMap<>();
    /**
     * False after attach and after each pause; it gates recordVisibleFragment so it runs once per
     * show after those points.
     */
    public final Map<Fragment, Boolean> visibleFlags = new WeakHashMap<>();

    @Override
    public void onVisibilityChanged(Fragment fragment, boolean isVisible) {
        // Stays 0 for a fragment that has no duration entry.
        long stayTime = 0;
        // A show right after another show, with no hide between, restarts the stretch from now.
        if (isVisible) {
            // Fragment 可见时
            visibleStartTimes.put(fragment, System.currentTimeMillis());
            // A fragment never attached here returns null and skips the record call; otherwise the
            // flag lets the first show after attach or pause record it.
            if (visibleFlags != null && visibleFlags.get(fragment) != null && !visibleFlags.get(fragment).booleanValue()) {
                VisibilityHelper.getInstance().recordVisibleFragment(fragment);
                visibleFlags.put(fragment, true);
            }
            // This reports the total before the new stretch; e.g. after stretches of 3000 and 2000
            // ms, the third show reports 5000.
            if (visibleDurations != null && visibleDurations.get(fragment) != null) {
                stayTime = visibleDurations.get(fragment).longValue();
            }
            StatManager.getInstance().trackFragmentEvent(fragment.getActivity(),
                    fragment, EventType.ON_FRAG_VISIBLE_CHANGED.getType(), EventType.ON_FRAG_VISIBLE_CHANGED.getName() + ",可见", stayTime);
        } else {
            // Adds the stretch since the last visible start. Both entries must exist, so a
            // fragment not attached through this listener always reports zero. The 0 seeded at
            // attach means never shown, so a hide before the first show adds nothing.
            if (visibleDurations != null && visibleDurations.get(fragment) != null && visibleStartTimes != null && visibleStartTimes.get(fragment) != null && visibleStartTimes.get(fragment) > 0) {
                // For example, a start at 10000, a hide at 12500 and a prior total of 3000 store
                // 5500.
                visibleDurations.put(fragment, visibleDurations.get(fragment) + (System.currentTimeMillis() - visibleStartTimes.get(fragment)));
                // The stretch is counted once: a second hide in a row adds nothing.
                visibleStartTimes.remove(fragment);
            }
            // This now includes the stretch just closed above.
            if (visibleDurations != null && visibleDurations.get(fragment) != null) {
                stayTime = visibleDurations.get(fragment).longValue();
            }

            // Fragment 不可见时
            StatManager.getInstance().trackFragmentEvent(fragment.getActivity(),
                    fragment, EventType.ON_FRAG_VISIBLE_CHANGED.getType(), EventType.ON_FRAG_VISIBLE_CHANGED.getName() + ",不可见", stayTime);
        }
    }

    @Override
    public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
        super.onFragmentAttached(fm, f, context);
        // 0 is the never-shown marker tested in the hide branch, not a real timestamp.
        visibleStartTimes.put(f, 0l);
        visibleDurations.put(f, 0l);
        visibleFlags.put(f, false);
        // The assignment is made before any show, so the fragment holds this instance by the time
        // it is visible.
        if (f instanceof TrackerFragment) {
            ((TrackerFragment) f).listener = this;
        }
        // Here this is always 0, since the duration was seeded just above.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 连接到 Activity 时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_ATTACHED.getType(), EventType.ON_FRAG_ATTACHED.getName(), stayTime);
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        // This uses the same lookup as the other callbacks: 0 when the fragment is unknown,
        // otherwise the summed visible time so far.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 创建时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_CREATED.getType(), EventType.ON_FRAG_CREATED.getName(), stayTime);
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDestroyed(fm, f);
        // By now pause has closed the last stretch, so this is the final total.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 被销毁时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_DESTROYED.getType(), EventType.ON_FRAG_DESTROYED.getName(), stayTime);
    }

    @Override
    public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentDetached(fm, f);
        long stayTime = 0;
        // The detach event is sent only for fragments still in the duration map; others produce no
        // event here.
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();

            // 针对 Fragment 需要记录的是总共停留时长
            // Fragment 与 Activity 断开连接时的回调
            StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                    f, EventType.ON_FRAG_DETACHED.getType(), EventType.ON_FRAG_DETACHED.getName(), stayTime);
        }
        // 最后清除数据
        visibleStartTimes.remove(f);
        // The entries are removed only after the total is read and reported; weak keys would drop
        // them later anyway.
        visibleDurations.remove(f);
        visibleFlags.remove(f);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);
        // 用户离开此 Fragment。
        // 主动调用一次不可见事件
        onVisibilityChanged(f, false);
        // This runs after the hide, so the next resume records the fragment again.
        visibleFlags.put(f, false);
        // onVisibilityChanged ran first, so this value already includes the stretch that just
        // ended.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 暂停时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_PAUSED.getType(), EventType.ON_FRAG_PAUSED.getName(), stayTime);
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
        // 用户在前台且具有交互焦点。
        // 记录当前时间戳，以计算此 Fragment 在前台中花费的时间。
        onVisibilityChanged(f, true);
        // The show has only stamped a new start, so this is the total before the current stretch.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 恢复时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_RESUMED.getType(), EventType.ON_FRAG_RESUMED.getName(), stayTime);
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStarted(fm, f);
        // Start comes before resume, so this carries the total from earlier stretches only.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 启动时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_STARTED.getType(), EventType.ON_FRAG_STARTED.getName(), stayTime);
    }

    @Override
    public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStopped(fm, f);
        // Pause precedes stop, so the last visible stretch is already counted here.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 停止时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_STOPPED.getType(), EventType.ON_FRAG_STOPPED.getName(), stayTime);
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        // A recreated view keeps the fragment's existing entries, so this reports the running
        // total and does not reset it.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 视图创建时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_VIEW_CREATED.getType(), EventType.ON_FRAG_VIEW_CREATED.getName(), stayTime);
    }

    @Override
    public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        // The entries remain until detach, so this is still the running total.
        long stayTime = 0;
        if (visibleDurations != null && visibleDurations.get(f) != null) {
            stayTime = visibleDurations.get(f).longValue();
        }
        // Fragment 视图销毁时的回调
        StatManager.getInstance().trackFragmentEvent(f.getActivity(),
                f, EventType.ON_FRAG_VIEW_DESTROYED.getType(), EventType.ON_FRAG_VIEW_DESTROYED.getName(), stayTime);
    }
}
