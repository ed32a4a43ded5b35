package unnamed;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Remembers the fragment that became visible last (held weakly).
 */
public class VisibilityHelper {
    private static final VisibilityHelper INSTANCE = new VisibilityHelper();
    private WeakReference<Fragment> visibleFragment = new WeakReference<>(null);

    public static VisibilityHelper getInstance() {
        return INSTANCE;
    }

    public void recordVisibleFragment(Fragment fragment) {
        visibleFragment = new WeakReference<>(fragment);
    }

    public Fragment getVisibleFragment() {
        return visibleFragment.get();
    }
}
