/*
 * Declares the binding for a screen with a toolbar, title, progress bar, a FrameLayout and a
 * LinearLayout; a subclass finds these views and passes them to the constructor.
 */
package com.mc.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActCusomerWebBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout webFrame;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout webLayout;

    /**
     * Only stores the views. Each field is final and marked non-null, so the subclass must pass
     * every one, in this parameter order.
     */
    public ActCusomerWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout webFrame, Toolbar toolbar, TextView titleText,
            ProgressBar progressBar, LinearLayout webLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webFrame = webFrame;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.webLayout = webLayout;
    }
}
