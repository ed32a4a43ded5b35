/*
 * Types text by posting itself as a Runnable. animateText stores the text and clears the view.
 * Each run appends one more character and reposts after typerSpeed milliseconds, and the run after
 * the last character clears typedText and calls onAnimationEnd. A null typedText means nothing is
 * being typed.
 */
package com.mb.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that types a text in one character at a time.
 */
public class TyperTextView extends AppCompatTextView implements Runnable {

    public long typerSpeed = 50;
    private CharSequence typedText;
    private int typedCount;
    private AnimationListener animationListener;

    public TyperTextView(Context context) {
        this(context, null);
    }

    public TyperTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }

    public void animateText(CharSequence text) {
        // Cancels the pending run first, so new text restarts typing instead of mixing with the
        // old text. onAnimationEnd is not called for the text that was cut off.
        stopAnimation();
        // Null becomes "", so the first run finds nothing to type and ends at once.
        typedText = text == null ? "" : text;
        typedCount = 0;
        setText("");
        if (animationListener != null) {
            animationListener.onAnimationStart(this);
        }
        post(this);
    }

    public void stopAnimation() {
        removeCallbacks(this);
        typedText = null;
    }

    @Override
    public void run() {
        if (typedText == null) {
            return;
        }
        if (typedCount < typedText.length()) {
            // ++typedCount moves both the slice end and the counter. With a count of 2, the slice
            // is 2 to 3, one character.
            append(typedText.subSequence(typedCount, ++typedCount));
            postDelayed(this, typerSpeed);
        } else {
            typedText = null;
            if (animationListener != null) {
                animationListener.onAnimationEnd(this);
            }
        }
    }
}
