/*
 * Keeps typed references to the update dialog's cancel image, content text, progress bar and
 * update button.
 */
package com.mp.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of dialog_updata.xml that the code uses. */
public abstract class DialogUpdataBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cancelButton;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView updateButton;

    /**
     * The four views arrive in field order from DialogUpdataBindingImpl's slots 1 to 4; both sides
     * must keep that order or a cast fails.
     */
    public DialogUpdataBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cancelButton, android.widget.TextView contentText, android.widget.ProgressBar progressBar, android.widget.TextView updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.contentText = contentText;
        this.progressBar = progressBar;
        this.updateButton = updateButton;
    }
}
