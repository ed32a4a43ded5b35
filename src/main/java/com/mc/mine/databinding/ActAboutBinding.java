/*
 * Declares the about screen's binding: typed, non-null references to its toolbar, title and three
 * text views, which a subclass supplies after locating them in the inflated layout.
 */
package com.mc.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView companyName;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView recordNumberText;
    @NonNull
    public final TextView versionAppNameText;

    /**
     * The views arrive already cast, and this constructor only stores them. _localFieldCount tells
     * the base class how many observable fields to track.
     */
    public ActAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView companyName,
            Toolbar toolbar, TextView titleText, TextView recordNumberText,
            TextView versionAppNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyName = companyName;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.recordNumberText = recordNumberText;
        this.versionAppNameText = versionAppNameText;
    }
}
