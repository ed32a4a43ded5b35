/*
 * Typed handle for the launcher layout. It declares no view fields, so callers only reach the
 * root.
 */
package com.zalnorex.chatbot.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActLauncherBinding extends ViewDataBinding {
  protected ActLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
