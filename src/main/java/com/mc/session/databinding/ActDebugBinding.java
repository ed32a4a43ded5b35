/*
 * Abstract binding that exposes no child views; its constructor only forwards the component, the
 * root and the field count.
 */
package com.mc.session.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActDebugBinding extends ViewDataBinding {
  public ActDebugBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
