/*
 * Finds the splash container in the inflated view tree and passes it to the base class. The layout
 * has no variables or observables, so every update method is empty.
 */
package com.zalnorex.chatbot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnorex.chatbot.R;

/**
 * Nothing is bound in act_adx_splash: the binding only hands out its views.
 */
public class ActAdxSplashBindingImpl extends ActAdxSplashBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The id goes to slot 1 because mapBindings keeps slot 0 for the root. The private constructor
    // reads bindings[1], so the two numbers must stay in step.
    sViewsWithIds.put(R.id.splash_container, 1);
  }

  public ActAdxSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActAdxSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
    // Tags the root with this binding so the binding can be looked up from the view later.
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
