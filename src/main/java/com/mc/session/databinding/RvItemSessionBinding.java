/*
 * Holds the icon, name and description views of a session row. Its static `inflate` lets an
 * adapter create the row and its binding in one call.
 */
package com.mc.session.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mc.session.R;

public abstract class RvItemSessionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView idGptIcon;

  @NonNull
  public final android.widget.TextView idSessionDescribe;

  @NonNull
  public final android.widget.TextView idSessionName;

  /**
   * The views arrive already found; only the implementation class decides which layout slot feeds
   * each parameter.
   */
  public RvItemSessionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView idGptIcon, android.widget.TextView idSessionDescribe, android.widget.TextView idSessionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idGptIcon = idGptIcon;
    this.idSessionDescribe = idSessionDescribe;
    this.idSessionName = idSessionName;
  }

  @NonNull
  public static RvItemSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null binding component uses the default component; the `ViewDataBinding` library
    // chooses the implementation class for `rv_item_session`.
    return ViewDataBinding.<RvItemSessionBinding>inflateInternal(inflater, R.layout.rv_item_session, root, attachToRoot, null);
  }
}
