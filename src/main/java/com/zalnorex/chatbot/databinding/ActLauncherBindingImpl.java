/*
 * Binds the launcher layout, which has no variables, observables or views with ids. Every update
 * method is therefore a no-op, and setVariable refuses any id.
 */
package com.zalnorex.chatbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * act_launcher has no bound views: the binding only holds the root.
 */
public class ActLauncherBindingImpl extends ActLauncherBinding {
  public ActLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // With one slot and no id table, the tree walk has only the root to cover, and its result is
    // not kept.
    mapBindings(bindingComponent, root, 1, null, null);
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
