package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * InputTextHelper under the names the refund and bind screens use.
 */
public class ClickBinder extends InputTextHelper {
    public static ClickBinder with(Activity activity) {
        return new ClickBinder();
    }

    public ClickBinder add(TextView input) {
        addView(input);
        return this;
    }

    public ClickBinder addClick(View view) {
        setMainView(view);
        return this;
    }

    public ClickBinder submit(View view) {
        return addClick(view);
    }

    public void bind() {
        build();
    }

    public void apply() {
        build();
    }
}
