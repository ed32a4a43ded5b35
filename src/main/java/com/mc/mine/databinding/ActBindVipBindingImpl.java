/*
 * Binds this layout. mapBindings fills a 14-slot array from the view tree using the id table, and
 * the second constructor casts each slot into the parent's fields. The ids are the same ones the
 * phone-binding layout uses. With no variables or observed fields, the dirty bit is set by
 * invalidateAll and cleared by executeBindings, and no view is ever written.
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

public class ActBindVipBindingImpl extends ActBindVipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 13 come from these ids and slot 0 holds the root, which makes the count of 14
        // below.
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
     * All bits start set, and the constructor's invalidateAll reduces this to one bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActBindVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The indexes read in the next constructor are only valid for the slots this table
        // assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActBindVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in parameter order: slot 12, id_bind_phone_com, feeds companyText, and
        // slot 1, id_toolbar, feeds toolbar. A changed index compiles but binds another view.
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
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Synchronized with the reset in executeBindings, so the single dirty bit is never
                // lost between the two.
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
        // Every variable id is reported as set, although this layout binds none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
