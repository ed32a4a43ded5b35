/*
 * Implements ActChatBinding for a layout that has no binding variables or expressions. A static
 * table gives each view id a slot from 1 to 17. mapBindings fills an 18-slot array from the root
 * view, with slot 0 holding the root LinearLayout, and the constructor casts each slot into its
 * superclass field. One mDirtyFlags long records pending work. invalidateAll sets it to 1 and
 * requests a rebind, hasPendingBindings reports whether it is non-zero, and executeBindings only
 * clears it, since there is nothing to bind.
 */
package com.mc.session.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mc.session.R;

public class ActChatBindingImpl extends ActChatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The number given to each id is its index in the bindings array; for example,
        // R.id.id_bottom_ll maps to 17, so bindings[17] becomes bottomLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.ivInfo, 2);
        sViewsWithIds.put(R.id.ivNewSession, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.id_rv_chat, 5);
        sViewsWithIds.put(R.id.idChatNotice, 6);
        sViewsWithIds.put(R.id.id_stop, 7);
        sViewsWithIds.put(R.id.id_rl_menu, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
        sViewsWithIds.put(R.id.id_et_content, 10);
        sViewsWithIds.put(R.id.id_send_img, 11);
        sViewsWithIds.put(R.id.id_send_record, 12);
        sViewsWithIds.put(R.id.id_iv_send, 13);
        sViewsWithIds.put(R.id.idStayCl, 14);
        sViewsWithIds.put(R.id.idStaySendImg, 15);
        sViewsWithIds.put(R.id.idSendImgClose, 16);
        sViewsWithIds.put(R.id.id_bottom_ll, 17);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots means 17 mapped ids plus slot 0 for the root; sIncludes is null because the
        // layout includes no other bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow ActChatBinding's parameter order, and a slot cast to the wrong
        // widget type throws ClassCastException when the binding is built; a local field count of
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ViewFlipper) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's view tag is cleared, and then setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first rebind is requested only after every field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the value to 1 marks the single pending state, and requestRebind then
                // schedules executeBindings rather than running it at once.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet every variable id is reported as
        // accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to run, executing the bindings only resets the flags, so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
