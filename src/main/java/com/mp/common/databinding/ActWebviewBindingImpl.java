/*
 * Finds the views of act_webview.xml by id in one pass over the inflated tree and hands them to
 * ActWebviewBinding. The layout binds no variables, so the dirty-flag methods only track whether a
 * rebind is pending.
 */
package com.mp.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mp.common.R;

/** Slot 0 is the root of act_webview.xml; the views with ids take slots 1 to 6. */
public class ActWebviewBindingImpl extends ActWebviewBinding {
    /**
     * Maps each view id to its slot: id_bottom_ll is bottomLayout, wv_browser_view is browserView,
     * mProgressBar is progressBar, refreshLayout is refreshLayout, hl_browser_hint is statusLayout
     * and id_tv_title is titleText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_bottom_ll, 1);
        sViewsWithIds.put(R.id.wv_browser_view, 2);
        sViewsWithIds.put(R.id.mProgressBar, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.hl_browser_hint, 5);
        sViewsWithIds.put(R.id.id_tv_title, 6);
    }
    /**
     * Any nonzero value means bindings are pending; it starts nonzero, and invalidateAll sets it
     * again before the first bind.
     */
    public long mDirtyFlags = -1L;

    public ActWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.mb.widget.view.web.BrowserView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (com.mb.widget.view.StatusLayout) bindings[5]
                , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; the rebind only clears the flag because
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
