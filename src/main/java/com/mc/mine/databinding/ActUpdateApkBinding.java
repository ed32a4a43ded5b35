/*
 * Gives typed access to the update-download screen's two TextViews and its ProgressBar.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_update_apk.xml that the code uses. */
public abstract class ActUpdateApkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDownload;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Values are stored as passed in final fields; ActUpdateApkBindingImpl casts them from
     * mapBindings slots 1 to 3 before calling here.
     */
    public ActUpdateApkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvDownload, android.widget.TextView tvContent, android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDownload = tvDownload;
        this.tvContent = tvContent;
        this.progressBar = progressBar;
    }
}
