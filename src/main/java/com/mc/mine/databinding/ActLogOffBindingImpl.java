/*
 * Wires act_log_off.xml into ActLogOffBinding: mapBindings fills a three-slot array, the private
 * constructor casts slots 1 and 2 to TextViews for the parent, then marks everything dirty so the
 * first rebind runs.
 */
package com.mc.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mc.mine.R;

/** Slot 0 is the root of act_log_off.xml; the views with ids take slots 1 to 2. */
public class ActLogOffBindingImpl extends ActLogOffBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.confirmButton, 2);
    }
    public long mDirtyFlags = -1L;

    public ActLogOffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = root slot 0 plus the two ids mapped above; the size must exceed the largest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActLogOffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view, whose plain tag was cleared on the line above,
        // so the binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only resets the flags because no variable or field
        // is bound.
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
