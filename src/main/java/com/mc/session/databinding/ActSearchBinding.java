/*
 * Declares final references to the six views that the search layout binding exposes: a title
 * TextView, a content LinearLayout, a search EditText, the toolbar, a results RecyclerView and a
 * SmartRefreshLayout. The constructor forwards the component, the root and the field count to
 * ViewDataBinding and then stores each view.
 */
package com.mc.session.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView resultRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * An implementing subclass must pass the views in this parameter order, which differs from
   * nothing but must match by position.
   */
  public ActSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout contentLayout, EditText searchEditText, Toolbar toolbar,
      RecyclerView resultRecycler, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.searchEditText = searchEditText;
    this.toolbar = toolbar;
    this.resultRecycler = resultRecycler;
    this.refreshLayout = refreshLayout;
  }
}
