/*
 * Builds an ActUnbindDeviceBinding from an inflated act_unbind_device.xml tree. mapBindings
 * gathers the root and seven id views into an eight-slot array, and the private constructor casts
 * them into the base class fields. It then clears the root's tag, puts this binding on it and
 * schedules a first rebind through invalidateAll. executeBindings has no values to push, so it
 * only marks the binding clean.
 */
package com.mc.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mc.mine.R;

/** Slot 0 is the root of act_unbind_device.xml; the views with ids take slots 1 to 7. */
public class ActUnbindDeviceBindingImpl extends ActUnbindDeviceBinding {
    /**
     * These slot numbers and the casts in the private constructor must agree: slots 2 and 3 go to
     * LinearLayout, all the others to TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.unbindButton, 1);
        sViewsWithIds.put(R.id.infoLayout, 2);
        sViewsWithIds.put(R.id.successLayout, 3);
        sViewsWithIds.put(R.id.userIdText, 4);
        sViewsWithIds.put(R.id.phoneText, 5);
        sViewsWithIds.put(R.id.modelText, 6);
        sViewsWithIds.put(R.id.countdownText, 7);
    }
    public long mDirtyFlags = -1L;

    public ActUnbindDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot 0 plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActUnbindDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1L and requests a rebind, so the binding stays pending until
        // executeBindings runs.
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
