/*
 * Builds ActLoginBinding from an inflated act_login.xml root. The static table maps each of the
 * seven ids to a slot, mapBindings uses it to fill an eight-slot array, and the private
 * constructor casts slots 1 to 7 into the parent's fields. Dirty flags then track a single pending
 * rebind, which clears without touching any view.
 */
package com.mc.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mc.mine.R;

/** Slot 0 is the root of act_login.xml; the views with ids take slots 1 to 7. */
public class ActLoginBindingImpl extends ActLoginBinding {
    /**
     * Shared by every instance and filled once when the class loads; each slot number here must
     * match the index cast in the constructor below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.phoneEdit, 1);
        sViewsWithIds.put(R.id.codeEdit, 2);
        sViewsWithIds.put(R.id.sendCodeCountdown, 3);
        sViewsWithIds.put(R.id.phoneLoginText, 4);
        sViewsWithIds.put(R.id.loginCheck, 5);
        sViewsWithIds.put(R.id.loginCheckText, 6);
        sViewsWithIds.put(R.id.loginBodyLayout, 7);
    }
    public long mDirtyFlags = -1L;

    public ActLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 and seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable field is registered. A cast throws
        // ClassCastException if the view under an id has another type, for example a plain
        // TextView under R.id.sendCodeCountdown.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (com.mb.widget.view.CountdownView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.CheckBox) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]);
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
