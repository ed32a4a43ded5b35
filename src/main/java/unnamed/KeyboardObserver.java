package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's window for the soft keyboard and reports its height when it shows and when it
 * hides.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public interface KeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View root;
    private KeyboardListener listener;
    private boolean shown;

    private KeyboardObserver(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardObserver attach(Activity activity) {
        return new KeyboardObserver(activity);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * The keyboard counts as shown when it covers more than a quarter of the window.
     */
    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int keyboardHeight = root.getHeight() - visible.bottom;
        boolean nowShown = keyboardHeight > root.getHeight() / 4;
        if (nowShown != shown) {
            shown = nowShown;
            if (listener != null) {
                if (nowShown) {
                    listener.onKeyboardShown(keyboardHeight);
                } else {
                    listener.onKeyboardHidden();
                }
            }
        }
    }
}
