/*
 * Implements ActHomeChatBinding for a layout with no binding variables or expressions. A static
 * table gives each of 32 view ids a slot from 1 to 32. mapBindings fills a 33-slot array from the
 * root view, with slot 0 holding the root LinearLayout, and the constructor casts each slot into
 * the superclass parameter it belongs to. One mDirtyFlags long tracks pending work. invalidateAll
 * sets it to 1 and requests a rebind, hasPendingBindings reports whether it is non-zero, and
 * executeBindings only clears it.
 */
package com.mc.session.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mc.session.R;

public class ActHomeChatBindingImpl extends ActHomeChatBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each number is the view's index in the bindings array; for example, R.id.rl maps to 22,
        // so bindings[22] is cast to RecyclerView and becomes chatRecycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.id_toolbar, 1);
        sViewsWithIds.put(R.id.ivHistory, 2);
        sViewsWithIds.put(R.id.svLeft35, 3);
        sViewsWithIds.put(R.id.id_iv_3_ic, 4);
        sViewsWithIds.put(R.id.svRight40, 5);
        sViewsWithIds.put(R.id.id_iv_4_ic, 6);
        sViewsWithIds.put(R.id.id_iv_right_ic, 7);
        sViewsWithIds.put(R.id.svMedia, 8);
        sViewsWithIds.put(R.id.id_iv_media_ic, 9);
        sViewsWithIds.put(R.id.id_iv_media_ic_lock, 10);
        sViewsWithIds.put(R.id.ivUser, 11);
        sViewsWithIds.put(R.id.id_icon, 12);
        sViewsWithIds.put(R.id.id_name, 13);
        sViewsWithIds.put(R.id.tv_chatcontent, 14);
        sViewsWithIds.put(R.id.idTxtToImgLl, 15);
        sViewsWithIds.put(R.id.idTxtToImg, 16);
        sViewsWithIds.put(R.id.idImgToTxt, 17);
        sViewsWithIds.put(R.id.idImgToImg, 18);
        sViewsWithIds.put(R.id.labels, 19);
        sViewsWithIds.put(R.id.ll_start, 20);
        sViewsWithIds.put(R.id.ll_send_tv, 21);
        sViewsWithIds.put(R.id.rl, 22);
        sViewsWithIds.put(R.id.id_rl_menu, 23);
        sViewsWithIds.put(R.id.linearLayout, 24);
        sViewsWithIds.put(R.id.id_et_content, 25);
        sViewsWithIds.put(R.id.id_send_img, 26);
        sViewsWithIds.put(R.id.id_send_record, 27);
        sViewsWithIds.put(R.id.id_iv_send, 28);
        sViewsWithIds.put(R.id.idStayCl, 29);
        sViewsWithIds.put(R.id.idStaySendImg, 30);
        sViewsWithIds.put(R.id.idSendImgClose, 31);
        sViewsWithIds.put(R.id.id_bottom_ll, 32);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActHomeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots means 32 mapped ids plus slot 0 for the root; sIncludes is null because no
        // other binding is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public ActHomeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow ActHomeChatBinding's parameter order rather than slot order, for
        // example bottomLayout takes bindings[32] first; a slot cast to the wrong widget type
        // throws ClassCastException at construction, and a local field count of 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.donkingliang.labels.LabelsView) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (com.mb.widget.view.TyperTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's view tag is cleared, and then setRootTag ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes after every field is set, so the first rebind never sees an
        // unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the single pending state, and requestRebind schedules
                // executeBindings instead of running it at once.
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
        // No variables exist, so nothing is stored, yet every variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions, this only resets the flags, so hasPendingBindings becomes false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
