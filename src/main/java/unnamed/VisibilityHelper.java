package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Told which fragment became visible last; nothing asks for it, so it keeps nothing.
 */
public class VisibilityHelper {
    private static final VisibilityHelper INSTANCE = new VisibilityHelper();

    public static VisibilityHelper getInstance() {
        return INSTANCE;
    }

    public void recordVisibleFragment(Fragment fragment) {
    }
}
