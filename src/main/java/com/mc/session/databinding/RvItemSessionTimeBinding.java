/*
 * Holds the single date text view of a session-list header row. Its static `inflate` creates the
 * `rv_item_session_time` layout and returns the binding that the library chooses for it.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class RvItemSessionTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView idSessionTime;

  /**
   * The `TextView` is found by the implementation class, which takes it from slot 1 of its mapped
   * array.
   */
  public RvItemSessionTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView idSessionTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSessionTime = idSessionTime;
  }

  @NonNull
  public static RvItemSessionTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component means the default binding component is used.
    return ViewDataBinding.<RvItemSessionTimeBinding>inflateInternal(inflater, R.layout.rv_item_session_time, root, attachToRoot, null);
  }
}
