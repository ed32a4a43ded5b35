/*
 * A FrameLayout with one hint TextView. The first show() creates it and adds it over the children
 * at full size, and after that it is only hidden or shown. setIcon and setHint act on that view,
 * so they do nothing before show() has run once.
 */
package com.mb.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps the content; show() covers it with a hint (icon over text), and a tap on the hint calls
 * the retry listener.
 */
public class StatusLayout extends FrameLayout {

    public interface OnRetryListener {
        void onRetry(StatusLayout layout);
    }

    /**
     * Null until the first show(), and never removed once added.
     */
    private TextView hintView;
    private OnRetryListener retryListener;

    public StatusLayout(@NonNull Context context) {
        this(context, null);
    }

    public StatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        if (hintView == null) {
            hintView = new TextView(getContext());
            hintView.setGravity(Gravity.CENTER);
            hintView.setBackgroundColor(Color.WHITE);
            // The listener is read at tap time, so one set after show() still receives the tap.
            // With none set, the tap does nothing.
            hintView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onRetry(this);
                }
            });
            addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        hintView.setVisibility(VISIBLE);
        // bringToFront keeps the hint above children added after it was created.
        hintView.bringToFront();
    }

    public void hide() {
        if (hintView != null) {
            hintView.setVisibility(GONE);
        }
    }

    public boolean isShow() {
        // False before the first show() and after hide().
        return hintView != null && hintView.getVisibility() == VISIBLE;
    }

    public void setIcon(@DrawableRes int id) {
        if (hintView != null) {
            // The icon goes above the text (the top slot). An id of 0 clears it.
            hintView.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
        }
    }

    public void setHint(CharSequence text) {
        if (hintView != null) {
            hintView.setText(text);
        }
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }
}
