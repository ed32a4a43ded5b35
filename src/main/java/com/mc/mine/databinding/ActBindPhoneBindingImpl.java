/*
 * Binds the phone-binding layout. The first constructor has mapBindings fill a 14-slot array from
 * the view tree using the id-to-slot table, and the second casts each slot into the matching field
 * of the parent. The layout declares no variables or observed fields, so the dirty flag holds one
 * bit that invalidateAll sets and executeBindings clears without touching any view.
 */
package com.mc.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mb.widget.view.CountdownView;
import com.mc.mine.R;

public class ActBindPhoneBindingImpl extends ActBindPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root and these thirteen ids take slots 1 to 13, giving the 14 passed to
        // mapBindings; adding a view id means raising that count too.
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.id_tv_title, 2);
        sViewsWithIds.put(R.id.id_bind_phone_ll, 3);
        sViewsWithIds.put(R.id.id_user_id, 4);
        sViewsWithIds.put(R.id.id_vip_end_time, 5);
        sViewsWithIds.put(R.id.id_bind_et_phone, 6);
        sViewsWithIds.put(R.id.id_bind_et_code, 7);
        sViewsWithIds.put(R.id.id_bind_sent_code, 8);
        sViewsWithIds.put(R.id.id_bind_submit, 9);
        sViewsWithIds.put(R.id.id_bind_phone_info, 10);
        sViewsWithIds.put(R.id.id_bind_phone_iv, 11);
        sViewsWithIds.put(R.id.id_bind_phone_com, 12);
        sViewsWithIds.put(R.id.id_bind_phone_time, 13);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to the single bit
     * this layout uses.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views by slot, so the array indexes in the next constructor
        // depend on this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 7, id_bind_et_code,
        // becomes codeEditText, and slot 6, id_bind_et_phone, becomes phoneEditText, so a wrong
        // index still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (TextView) bindings[12]
            , (LinearLayoutCompat) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayoutCompat) bindings[3]
            , (TextView) bindings[13]
            , (CountdownView) bindings[8]
            , (TextView) bindings[9]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root is cast to LinearLayout, so if the layout's top element has any other type,
        // this line throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the flag is set only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else can become dirty, and the lock keeps this
                // write and the reset in executeBindings from interleaving.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id even though the layout has none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here.
            mDirtyFlags = 0;
        }
    }
}
