/*
 * Creates ActPayWebviewBinding from the inflated root by mapping five ids to slots, letting
 * mapBindings fill a six-slot array and casting slots 1 to 5 in the parent's parameter order. The
 * dirty-flag methods then track one rebind that changes no view.
 */
package com.mc.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mc.mine.R;

/** Slot 0 is the root of act_pay_webview.xml; the views with ids take slots 1 to 5. */
public class ActPayWebviewBindingImpl extends ActPayWebviewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id here is id_tv_title, but slot 1 becomes the titleText field; renaming the id in
        // the layout means editing this line, not the field.
        sViewsWithIds.put(R.id.id_tv_title, 1);
        sViewsWithIds.put(R.id.browserView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.statusLayout, 5);
    }
    public long mDirtyFlags = -1L;

    public ActPayWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActPayWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must hold a BrowserView and slot 3 a SmartRefreshLayout, or the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (com.mb.widget.view.web.BrowserView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (com.mb.widget.view.StatusLayout) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
