/*
 * Keeps a main view enabled only while every registered TextView holds text. build attaches this
 * watcher to each input and runs the check once. Each later edit reruns the check over all inputs.
 * Inputs and the main view must be set before build, or later inputs go unwatched.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the main view (a submit button) only while every added input holds text; a disabled
 * button is drawn half transparent.
 */
public class InputTextHelper implements TextWatcher {
    public final List<TextView> inputs = new ArrayList<>();
    public View mainView;

    public static InputTextHelper with(Activity activity) {
        return new InputTextHelper();
    }

    public InputTextHelper addView(TextView input) {
        inputs.add(input);
        return this;
    }

    public InputTextHelper setMainView(View view) {
        mainView = view;
        return this;
    }

    public InputTextHelper build() {
        for (TextView input : inputs) {
            input.addTextChangedListener(this);
        }
        // Runs the check once so the main view's state matches the inputs before any typing; the
        // null argument is never read.
        afterTextChanged(null);
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // With no inputs added, filled stays true and the view is enabled.
        boolean filled = true;
        for (TextView input : inputs) {
            filled &= !TextUtils.isEmpty(input.getText());
        }
        mainView.setEnabled(filled);
        mainView.setAlpha(filled ? 1f : 0.5f);
    }
}
