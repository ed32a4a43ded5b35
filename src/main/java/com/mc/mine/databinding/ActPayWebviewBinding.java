/*
 * Holds five views of act_pay_webview.xml as final fields: a title TextView, a BrowserView, a
 * SmartRefreshLayout, a ProgressBar and a StatusLayout. ActPayWebviewBindingImpl passes them in
 * that order from slots 1 to 5; field names need not match layout ids, as titleText comes from
 * id_tv_title.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_pay_webview.xml that the code uses. */
public abstract class ActPayWebviewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.mb.widget.view.web.BrowserView browserView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.mb.widget.view.StatusLayout statusLayout;

    /**
     * Only stores references; no listener, refresh setting or web setting is applied here.
     */
    public ActPayWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, com.mb.widget.view.web.BrowserView browserView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.ProgressBar progressBar, com.mb.widget.view.StatusLayout statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.browserView = browserView;
        this.refreshLayout = refreshLayout;
        this.progressBar = progressBar;
        this.statusLayout = statusLayout;
    }
}
