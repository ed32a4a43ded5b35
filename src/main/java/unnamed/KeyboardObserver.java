package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a screen's window for the soft keyboard and reports its height when it shows and when it
 * hides. with/get are other names of attach, addListener of setListener.
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Screens name these callbacks in three ways; each name passes on to the next, so overriding
     * any one of a pair is enough.
     */
    public interface KeyboardListener {
        default void onKeyboardShown(int keyboardHeight) {
            onShown(keyboardHeight);
        }

        default void onKeyboardHidden() {
            onHidden();
        }

        default void onShown(int keyboardHeight) {
            moveForKeyboard(keyboardHeight);
        }

        default void onHidden() {
            resetPosition();
        }

        default void moveForKeyboard(int keyboardHeight) {
        }

        default void resetPosition() {
        }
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

    public static KeyboardObserver with(Activity activity) {
        return attach(activity);
    }

    public static KeyboardObserver get(Activity activity) {
        return attach(activity);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void addListener(KeyboardListener listener) {
        setListener(listener);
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
