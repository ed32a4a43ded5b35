/*
 * Builds the row binding by mapping item_buy_vip_3_5's views in one tree pass and passing them up
 * to ItemBuyVip35Binding. The layout declares no variables, so rebinding only resets the dirty
 * flag.
 */
package com.mp.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mp.common.R;

/** Slot 0 is the root of item_buy_vip_3_5.xml; the views with ids take slots 1 to 5. */
public class ItemBuyVip35BindingImpl extends ItemBuyVip35Binding {
    /**
     * id_item_vip_ll is layoutItem, id_item_vip_title is tvName, id_item_vip_original_price is
     * tvOriginalPrice, id_item_vip_price is tvPrice and id_item_vip_price_dw is tvUnit. The same
     * ids sit in other slots in the 4_0 and voice bindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.id_item_vip_ll, 1);
        sViewsWithIds.put(R.id.id_item_vip_title, 2);
        sViewsWithIds.put(R.id.id_item_vip_original_price, 3);
        sViewsWithIds.put(R.id.id_item_vip_price, 4);
        sViewsWithIds.put(R.id.id_item_vip_price_dw, 5);
    }
    public long mDirtyFlags = -1L;

    public ItemBuyVip35BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and five views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemBuyVip35BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the new binding starts dirty and requests its first rebind.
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
            // There is nothing to write into the views; clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
