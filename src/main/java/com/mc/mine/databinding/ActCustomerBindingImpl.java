/*
 * Builds the act_customer.xml binding. mapBindings walks the root view into a three-slot array,
 * and the private constructor casts slots 1 and 2 to the button and the list. With no variables,
 * invalidateAll only marks 0x1 dirty and executeBindings clears it.
 */
package com.mc.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mc.mine.R;

/** Slot 0 is the root of act_customer.xml; the views with ids take slots 1 to 2. */
public class ActCustomerBindingImpl extends ActCustomerBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.customerButton, 1);
        sViewsWithIds.put(R.id.customerRecycler, 2);
    }
    /**
     * -1 until the constructor's invalidateAll sets it to 0x1. Any non-zero value means a rebind
     * is pending.
     */
    public long mDirtyFlags = -1L;

    public ActCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is one more than the highest slot in sViewsWithIds, which leaves slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view later.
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
