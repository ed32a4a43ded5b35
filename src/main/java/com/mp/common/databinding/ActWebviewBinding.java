/*
 * Holds typed references to the web screen's bottom bar, browser view, progress bar, refresh
 * container, status layout and title text, so callers use them without findViewById.
 */
package com.mp.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_webview.xml that the code uses. */
public abstract class ActWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final com.mb.widget.view.web.BrowserView browserView;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final com.mb.widget.view.StatusLayout statusLayout;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Parameters follow field order. ActWebviewBindingImpl fills them from its slots 1 to 6 in the
     * same order, so reordering one side casts a view to the wrong type.
     */
    public ActWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomLayout, com.mb.widget.view.web.BrowserView browserView, android.widget.ProgressBar progressBar, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.mb.widget.view.StatusLayout statusLayout, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.browserView = browserView;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.titleText = titleText;
    }
}
