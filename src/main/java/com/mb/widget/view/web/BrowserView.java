/*
 * A WebView set up in its constructor for JavaScript, DOM storage, file access and mixed content.
 * Once setLifecycleOwner is called, it pauses page work when its owner stops, resumes when the
 * owner resumes, and releases itself when the owner is destroyed. The client setters accept only
 * the nested subclasses.
 */
package com.mb.widget.view.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * WebView that follows its owner's lifecycle: paused and resumed with it, released when it is
 * destroyed.
 */
public class BrowserView extends WebView implements LifecycleEventObserver {

    public BrowserView(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // An observer added after the owner has resumed is sent the missed events at once, so
        // attaching late still runs the resume branch.
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume();
            // pauseTimers and resumeTimers act on every WebView in the process, not just this one.
            resumeTimers();
        } else if (event == Lifecycle.Event.ON_STOP) {
            // Pausing on ON_STOP rather than ON_PAUSE keeps the page running while the owner is
            // paused but still visible.
            onPause();
            pauseTimers();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the observer first means the destroyed view gets no further lifecycle
            // calls.
            source.getLifecycle().removeObserver(this);
            release();
        }
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    public void release() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The view leaves its parent before destroy(), so the layout holds no destroyed WebView.
        stopLoading();
        clearHistory();
        removeAllViews();
        destroy();
    }

    public static class BrowserViewClient extends WebViewClient {
    }

    public static class BrowserChromeClient extends WebChromeClient {
        public final BrowserView webView;

        public BrowserChromeClient(BrowserView view) {
            webView = view;
        }
    }
}
