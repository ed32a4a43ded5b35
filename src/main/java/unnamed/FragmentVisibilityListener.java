package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Told by TrackerFragment when a fragment becomes visible or hidden.
 */
public interface FragmentVisibilityListener {
    void onVisibilityChanged(Fragment fragment, boolean isVisible);
}
