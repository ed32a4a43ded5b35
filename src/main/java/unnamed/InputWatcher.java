package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * InputTextHelper under the names the login screen uses.
 */
public class InputWatcher extends InputTextHelper {
    public static InputWatcher with(Activity activity) {
        return new InputWatcher();
    }

    public InputWatcher addInput(TextView input) {
        addView(input);
        return this;
    }

    public InputWatcher setTarget(View view) {
        setMainView(view);
        return this;
    }
}
