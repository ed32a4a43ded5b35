/*
 * Declares final references to the 32 views that the home chat layout binding exposes. They
 * include the toolbar, the history and user icons, a LabelsView, a TyperTextView for chat content,
 * the message RecyclerView, the text input, and the send, image and record controls. The class
 * only holds these references. ActHomeChatBindingImpl finds each view by id and passes it to the
 * constructor, which hands the binding component, the root and the local field count to
 * ViewDataBinding and then assigns every field. All fields are final and annotated @NonNull.
 */
package com.mc.session.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.mb.widget.view.TyperTextView;

public abstract class ActHomeChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText contentEditText;

  /**
   * iconLabel is a TextView filled from R.id.id_icon, not an image, and nameText comes from
   * R.id.id_name.
   */
  @NonNull
  public final TextView iconLabel;

  /**
   * imgToImgLayout and imgToTxtLayout are bound from R.id.idImgToImg and R.id.idImgToTxt.
   */
  @NonNull
  public final LinearLayout imgToImgLayout;

  @NonNull
  public final LinearLayout imgToTxtLayout;

  /**
   * icon3 and icon4 are bound from R.id.id_iv_3_ic and R.id.id_iv_4_ic.
   */
  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView mediaIcon;

  /**
   * mediaLockIcon comes from R.id.id_iv_media_ic_lock, separate from mediaIcon at
   * R.id.id_iv_media_ic.
   */
  @NonNull
  public final ImageView mediaLockIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ImageView sendImgButton;

  @NonNull
  public final ImageView sendImgCloseButton;

  @NonNull
  public final ImageView sendRecordButton;

  @NonNull
  public final ConstraintLayout stayLayout;

  @NonNull
  public final ImageView staySendImgButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * txtToImgLayout is bound to R.id.idTxtToImg, while txtToImgContainer is bound to
   * R.id.idTxtToImgLl, so the two are easy to swap.
   */
  @NonNull
  public final LinearLayout txtToImgLayout;

  @NonNull
  public final LinearLayout txtToImgContainer;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView userIcon;

  /**
   * labelsView comes from R.id.labels and is a LabelsView from the donkingliang labels library.
   */
  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout sendTextLayout;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * chatRecycler is found through R.id.rl.
   */
  @NonNull
  public final RecyclerView chatRecycler;

  /**
   * The three sv layouts map to R.id.svLeft35, R.id.svMedia and R.id.svRight40.
   */
  @NonNull
  public final LinearLayout svLeftLayout;

  @NonNull
  public final LinearLayout svMediaLayout;

  @NonNull
  public final LinearLayout svRightLayout;

  /**
   * chatContentText is a TyperTextView bound to R.id.tv_chatcontent.
   */
  @NonNull
  public final TyperTextView chatContentText;

  /**
   * Parameters must arrive in exactly this order, because ActHomeChatBindingImpl casts its slots
   * into them by position.
   */
  public ActHomeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, EditText contentEditText, TextView iconLabel,
      LinearLayout imgToImgLayout, LinearLayout imgToTxtLayout, ImageView icon3, ImageView icon4,
      ImageView mediaIcon, ImageView mediaLockIcon, ImageView rightIcon, ImageView sendIcon,
      TextView nameText, ConstraintLayout menuLayout, ImageView sendImgButton,
      ImageView sendImgCloseButton, ImageView sendRecordButton, ConstraintLayout stayLayout,
      ImageView staySendImgButton, Toolbar toolbar, LinearLayout txtToImgLayout,
      LinearLayout txtToImgContainer, ImageView historyIcon, ImageView userIcon,
      LabelsView labelsView, LinearLayout contentLayout, LinearLayout sendTextLayout,
      LinearLayout startLayout, RecyclerView chatRecycler, LinearLayout svLeftLayout,
      LinearLayout svMediaLayout, LinearLayout svRightLayout, TyperTextView chatContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.contentEditText = contentEditText;
    this.iconLabel = iconLabel;
    this.imgToImgLayout = imgToImgLayout;
    this.imgToTxtLayout = imgToTxtLayout;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.mediaIcon = mediaIcon;
    this.mediaLockIcon = mediaLockIcon;
    this.rightIcon = rightIcon;
    this.sendIcon = sendIcon;
    this.nameText = nameText;
    this.menuLayout = menuLayout;
    this.sendImgButton = sendImgButton;
    this.sendImgCloseButton = sendImgCloseButton;
    this.sendRecordButton = sendRecordButton;
    this.stayLayout = stayLayout;
    this.staySendImgButton = staySendImgButton;
    this.toolbar = toolbar;
    this.txtToImgLayout = txtToImgLayout;
    this.txtToImgContainer = txtToImgContainer;
    this.historyIcon = historyIcon;
    this.userIcon = userIcon;
    this.labelsView = labelsView;
    this.contentLayout = contentLayout;
    this.sendTextLayout = sendTextLayout;
    this.startLayout = startLayout;
    this.chatRecycler = chatRecycler;
    this.svLeftLayout = svLeftLayout;
    this.svMediaLayout = svMediaLayout;
    this.svRightLayout = svRightLayout;
    this.chatContentText = chatContentText;
  }
}
