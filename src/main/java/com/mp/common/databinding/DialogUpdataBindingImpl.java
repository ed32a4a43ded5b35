/*
 * Collects the update dialog's views by id in a single mapBindings pass and passes them to
 * DialogUpdataBinding. The layout has no variables, so binding work amounts to clearing a dirty
 * flag.
 */
package com.mp.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mp.common.R;

/** Slot 0 is the root of dialog_updata.xml; the views with ids take slots 1 to 4. */
public class DialogUpdataBindingImpl extends DialogUpdataBinding {
    /**
     * Slot map: iv becomes cancelButton, tv_update_content becomes contentText, pb_update_progress
     * becomes progressBar and tv_update_update becomes updateButton.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_update_content, 2);
        sViewsWithIds.put(R.id.pb_update_progress, 3);
        sViewsWithIds.put(R.id.tv_update_update, 4);
    }
    public long mDirtyFlags = -1L;

    public DialogUpdataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: slot 0 for the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogUpdataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag makes hasPendingBindings true until executeBindings next runs.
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
        // Returns true for any id and keeps nothing, so setting a variable never fails and never
        // changes the views.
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
