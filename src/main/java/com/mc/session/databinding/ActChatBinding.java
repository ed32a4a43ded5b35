/*
 * Declares final references to the views that the chat layout binding exposes: the toolbar, a
 * refresh layout, the message RecyclerView, a notice ViewFlipper, the text input, and the send,
 * image, record and stop controls. The abstract class only stores these references.
 * ActChatBindingImpl finds each view by id and passes it to this constructor. The constructor
 * first hands the binding component, the root view and the local field count to ViewDataBinding,
 * and then assigns every field. Because the fields are final, a binding's view references never
 * change after construction.
 */
package com.mc.session.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * chatNoticeFlipper is filled from R.id.idChatNotice, and stopButton is a TextView rather than
   * an ImageView.
   */
  @NonNull
  public final ViewFlipper chatNoticeFlipper;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView chatRecycler;

  @NonNull
  public final ImageView sendImageButton;

  @NonNull
  public final ImageView sendImageCloseButton;

  @NonNull
  public final ImageView sendRecordButton;

  @NonNull
  public final ConstraintLayout stayLayout;

  @NonNull
  public final ImageView staySendImageButton;

  @NonNull
  public final TextView stopButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final ImageView newSessionIcon;

  /**
   * refreshLayout is a SmartRefreshLayout, bound from R.id.srl by ActChatBindingImpl.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order differs from the field order, for example contentLayout comes after
   * newSessionIcon, and the Impl's cast list must follow this parameter order one for one.
   */
  public ActChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ViewFlipper chatNoticeFlipper, EditText contentEditText,
      ImageView sendIcon, ConstraintLayout menuLayout, RecyclerView chatRecycler,
      ImageView sendImageButton, ImageView sendImageCloseButton, ImageView sendRecordButton,
      ConstraintLayout stayLayout, ImageView staySendImageButton, TextView stopButton,
      Toolbar toolbar, ImageView infoIcon, ImageView newSessionIcon, LinearLayout contentLayout,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.chatNoticeFlipper = chatNoticeFlipper;
    this.contentEditText = contentEditText;
    this.sendIcon = sendIcon;
    this.menuLayout = menuLayout;
    this.chatRecycler = chatRecycler;
    this.sendImageButton = sendImageButton;
    this.sendImageCloseButton = sendImageCloseButton;
    this.sendRecordButton = sendRecordButton;
    this.stayLayout = stayLayout;
    this.staySendImageButton = staySendImageButton;
    this.stopButton = stopButton;
    this.toolbar = toolbar;
    this.infoIcon = infoIcon;
    this.newSessionIcon = newSessionIcon;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
  }
}
