/*
 * Keeps the ImageView and TextView of act_qrcode_pay.xml as final fields, set once from slots 1
 * and 2 by ActQrcodePayBindingImpl; nothing here loads an image or sets a click listener.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_qrcode_pay.xml that the code uses. */
public abstract class ActQrcodePayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView qrCodeImage;
    @NonNull
    public final android.widget.TextView saveButton;

    public ActQrcodePayBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView qrCodeImage, android.widget.TextView saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCodeImage = qrCodeImage;
        this.saveButton = saveButton;
    }
}
