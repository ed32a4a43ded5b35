/*
 * Typed handle for act_mediagpt with ten views, each a final field declared non-null and assigned
 * once by the constructor. Nothing is observed, so the fields are plain references that callers
 * read and change directly.
 */
package com.zalnorex.chatbot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.libpag.PAGView;

/**
 * Field names are the ones MediaGptActivity uses; bt1Button, settingIcon, contentLayout and
 * finishPagView stand for the views bt1, iv_setting, fl_content and pagView_finish.
 */
public abstract class ActMediagptBinding extends ViewDataBinding {
  @NonNull
  public final Button bt1Button;
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final PAGView finishPagView;
  @NonNull
  public final FrameLayout flVoice;
  @NonNull
  public final ImageView ivPlayState;
  @NonNull
  public final LinearLayout llFinish;
  @NonNull
  public final LinearLayout llStart;
  @NonNull
  public final ImageView settingIcon;
  @NonNull
  public final TextView tvVoiceTime;
  @NonNull
  public final TextView tvVoiceType;

  /**
   * ActMediagptBindingImpl passes the views by position in this order. Swapping two arguments of
   * the same type, such as the two FrameLayouts, LinearLayouts, ImageViews or TextViews, still
   * compiles but wires each field to the other view.
   */
  protected ActMediagptBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bt1Button,
      FrameLayout contentLayout, PAGView finishPagView, FrameLayout flVoice, ImageView ivPlayState,
      LinearLayout llFinish, LinearLayout llStart, ImageView settingIcon, TextView tvVoiceTime, TextView tvVoiceType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt1Button = bt1Button;
    this.contentLayout = contentLayout;
    this.finishPagView = finishPagView;
    this.flVoice = flVoice;
    this.ivPlayState = ivPlayState;
    this.llFinish = llFinish;
    this.llStart = llStart;
    this.settingIcon = settingIcon;
    this.tvVoiceTime = tvVoiceTime;
    this.tvVoiceType = tvVoiceType;
  }
}
