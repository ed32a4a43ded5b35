/*
 * Typed handle for the splash layout that exposes its single FrameLayout container. The field is
 * final and is set once by the constructor, which ActAdxSplashBindingImpl calls.
 */
package com.zalnorex.chatbot.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActAdxSplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout splashContainer;

  protected ActAdxSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashContainer = splashContainer;
  }
}
