package unnamed;

import android.view.View;

/**
 * Click handling of the base screens and fragments: setOnClickListener(views...) sends the views'
 * clicks to the screen's own onClick.
 */
public interface UiHelper extends View.OnClickListener {
    default void setOnClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    default void onClick(View view) {
    }
}
