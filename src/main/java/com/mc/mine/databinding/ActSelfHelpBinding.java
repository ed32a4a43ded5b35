/*
 * Holds typed references to the four SettingBar rows of the self-help screen, so callers reach
 * them as fields; a subclass finds the views in the inflated layout and passes them to the
 * constructor.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_self_help.xml that the code uses. */
public abstract class ActSelfHelpBinding extends ViewDataBinding {
    @NonNull
    public final com.mc.mine.widget.SettingBar refundBar;
    @NonNull
    public final com.mc.mine.widget.SettingBar clickTerminationBar;
    @NonNull
    public final com.mc.mine.widget.SettingBar invoicingBar;
    @NonNull
    public final com.mc.mine.widget.SettingBar unbindDeviceBar;

    /**
     * Each view is stored once in a final field; _localFieldCount goes straight to
     * ViewDataBinding, and ActSelfHelpBindingImpl passes 0 for it.
     */
    public ActSelfHelpBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mc.mine.widget.SettingBar refundBar, com.mc.mine.widget.SettingBar clickTerminationBar, com.mc.mine.widget.SettingBar invoicingBar, com.mc.mine.widget.SettingBar unbindDeviceBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refundBar = refundBar;
        this.clickTerminationBar = clickTerminationBar;
        this.invoicingBar = invoicingBar;
        this.unbindDeviceBar = unbindDeviceBar;
    }
}
