/*
 * Binding for the voice session time row, built like the session row binding. It keeps only the
 * root, watches nothing and rejects every variable.
 */
package com.zalnorex.chatbot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The layout has no views with ids and nothing bound.
 */
public class RvItemVoiceSessionTimeBindingImpl extends ViewDataBinding {
  public RvItemVoiceSessionTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Tagging the root lets the binding be retrieved from the row view. Unlike the activity
    // bindings, no mapBindings walk runs here.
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
