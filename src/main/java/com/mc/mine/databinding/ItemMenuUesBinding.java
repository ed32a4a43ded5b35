/*
 * Holds the single SettingBar of one menu list item.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of item_menu_ues.xml that the code uses. */
public abstract class ItemMenuUesBinding extends ViewDataBinding {
    @NonNull
    public final com.mc.mine.widget.SettingBar settingBar;

    /**
     * The SettingBar arrives already inflated, with its title taken from its content description.
     */
    public ItemMenuUesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mc.mine.widget.SettingBar settingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingBar = settingBar;
    }
}
