package com.mb.widget.view;

import android.widget.TextView;

/** Told when a TyperTextView starts and finishes typing its text. */
public interface AnimationListener {
    void onAnimationStart(TextView view);

    void onAnimationEnd(TextView view);
}
