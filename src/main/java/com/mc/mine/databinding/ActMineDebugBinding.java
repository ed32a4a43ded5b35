/*
 * Binds act_mine_debug.xml with no view fields; only the root is kept, through the ViewDataBinding
 * constructor and its getRoot().
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_mine_debug.xml that the code uses. */
public abstract class ActMineDebugBinding extends ViewDataBinding {

    public ActMineDebugBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
