/*
 * Reports visibility changes to an optional listener: each hidden-state change, each pause as not
 * visible and each resume as visible, setting the user-visible hint to match.
 */
package com.mb.tracker.base;

import androidx.fragment.app.Fragment;

import unnamed.FragmentVisibilityListener;

public class TrackerFragment extends Fragment {
    public FragmentVisibilityListener listener;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (listener != null) {
            listener.onVisibilityChanged(this, !hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The hint is cleared before the listener hears of the pause. On resume, the listener is
        // told first and the hint is set afterwards.
        setUserVisibleHint(false);
        // Sent on every pause: the fragment already counts as not resumed here.
        if (listener != null) {
            listener.onVisibilityChanged(this, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listener != null && isResumed()) {
            listener.onVisibilityChanged(this, true);
        }
        setUserVisibleHint(true);
    }
}
