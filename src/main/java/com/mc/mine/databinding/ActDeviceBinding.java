/*
 * Holds the one TextView of act_device.xml as a final field, so screen code can reach it without a
 * lookup; ActDeviceBindingImpl supplies that view to the constructor.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_device.xml that the code uses. */
public abstract class ActDeviceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView testText;

    public ActDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView testText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.testText = testText;
    }
}
