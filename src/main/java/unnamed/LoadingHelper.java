package unnamed;

import android.app.Activity;

/**
 * A screen's loading indicator. No screen shows one, so there is none for dismiss to close.
 */
public class LoadingHelper {
    public static LoadingHelper of(Activity activity) {
        return new LoadingHelper();
    }

    public void dismiss() {
    }
}
