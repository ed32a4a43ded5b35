/*
 * Keeps the two TextViews of act_log_off.xml as final fields set once by the constructor;
 * ActLogOffBindingImpl passes them in slot order, cancelButton from slot 1 and confirmButton from
 * slot 2.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_log_off.xml that the code uses. */
public abstract class ActLogOffBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView confirmButton;

    public ActLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelButton, android.widget.TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }
}
