/*
 * Exposes the seven views of the unbind-device screen as typed fields: one button, two
 * LinearLayout containers, and four TextViews for account and device details and a countdown.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_unbind_device.xml that the code uses. */
public abstract class ActUnbindDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView unbindButton;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final android.widget.LinearLayout successLayout;
    @NonNull
    public final android.widget.TextView userIdText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView modelText;
    @NonNull
    public final android.widget.TextView countdownText;

    /**
     * Argument order must match the slots cast in ActUnbindDeviceBindingImpl: slot 1 is
     * unbindButton, slots 2 and 3 the two layouts, slots 4 to 7 the text views. Swapping two
     * TextView arguments would still compile but put text in the wrong view.
     */
    public ActUnbindDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView unbindButton, android.widget.LinearLayout infoLayout, android.widget.LinearLayout successLayout, android.widget.TextView userIdText, android.widget.TextView phoneText, android.widget.TextView modelText, android.widget.TextView countdownText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unbindButton = unbindButton;
        this.infoLayout = infoLayout;
        this.successLayout = successLayout;
        this.userIdText = userIdText;
        this.phoneText = phoneText;
        this.modelText = modelText;
        this.countdownText = countdownText;
    }
}
