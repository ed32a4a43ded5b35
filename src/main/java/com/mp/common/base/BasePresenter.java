/*
 * Presenter base that binds to a BaseView and unbinds itself when that view's lifecycle is
 * destroyed. attach registers the presenter as a lifecycle observer, and onDestroy calls detach.
 * detach removes the observer and clears both view references, after which getView throws.
 */
package com.mp.common.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> implements IPresenter<V>, DefaultLifecycleObserver {
    // 声明一个弱引用
    private WeakReference<V> weakReferenceView;

    public V mView;

    /**
     * A null view is ignored, which leaves any earlier attachment in place.
     */
    @Override
    public void attach(V view) {
        if (view != null) {
            this.weakReferenceView = new WeakReference<>(view);
            this.mView = weakReferenceView.get();
            this.mView.getLifecycle().addObserver(this);
        }
    }

    public V getView() {
        if (mView == null) {
            throw new IllegalStateException("view not attached");
        }
        return mView;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        detach();
    }

    @Override
    public void detach() {
        if (mView != null) {
            weakReferenceView.clear();
            mView.getLifecycle().removeObserver(this);
            weakReferenceView = null;
            mView = null;
        }
    }

}
