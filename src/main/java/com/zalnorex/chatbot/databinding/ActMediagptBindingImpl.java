/*
 * Looks up ten views of act_mediagpt by id, casts each to its field type and hands them to
 * ActMediagptBinding. The layout has no variables or observables, so every update method is empty.
 */
package com.zalnorex.chatbot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalnorex.chatbot.R;

import org.libpag.PAGView;

/**
 * Nothing is bound in act_mediagpt: the binding only hands out its views.
 */
public class ActMediagptBindingImpl extends ActMediagptBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id gets a slot from 1 to 10, since slot 0 holds the root. The private constructor reads
    // the same slot numbers: for example, fl_voice goes to slot 4, and bindings[4] becomes
    // flVoice.
    sViewsWithIds.put(R.id.bt1, 1);
    sViewsWithIds.put(R.id.fl_content, 2);
    sViewsWithIds.put(R.id.pagView_finish, 3);
    sViewsWithIds.put(R.id.fl_voice, 4);
    sViewsWithIds.put(R.id.iv_play_state, 5);
    sViewsWithIds.put(R.id.ll_finish, 6);
    sViewsWithIds.put(R.id.ll_start, 7);
    sViewsWithIds.put(R.id.iv_setting, 8);
    sViewsWithIds.put(R.id.tv_voice_time, 9);
    sViewsWithIds.put(R.id.tv_voice_type, 10);
  }

  public ActMediagptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover the root plus the ten ids. An id missing from the inflated layout leaves
    // its slot null, and that null then lands in a field declared non-null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActMediagptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose class differs from its cast, say a TextView at bt1, throws ClassCastException
    // here.
    super(bindingComponent, root, 0, (Button) bindings[1], (FrameLayout) bindings[2], (PAGView) bindings[3],
        (FrameLayout) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7],
        (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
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
