/*
 * Turns an inflated act_my.xml root into an ActMyBinding. The static table gives each of the 27
 * ids a slot, mapBindings walks the view tree and drops each matching view into a 28-slot array,
 * and the private constructor casts slots 1 to 27 into the parent's fields in order. After that,
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags to track one pending
 * rebind, which here updates no view.
 */
package com.mc.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mc.mine.R;

/** Slot 0 is the root of act_my.xml; the views with ids take slots 1 to 27. */
public class ActMyBindingImpl extends ActMyBinding {
    /**
     * Static and shared by all instances, built once when the class loads. Each put pairs an id
     * with the index the constructor casts, so adding a view means a new put, a larger array size
     * and a new cast in the same position.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.userNameItem, 1);
        sViewsWithIds.put(R.id.phoneItem, 2);
        sViewsWithIds.put(R.id.emailItem, 3);
        sViewsWithIds.put(R.id.cacheItem, 4);
        sViewsWithIds.put(R.id.updateItem, 5);
        sViewsWithIds.put(R.id.voiceItem, 6);
        sViewsWithIds.put(R.id.vipMoveUpItem, 7);
        sViewsWithIds.put(R.id.vipPlanItem, 8);
        sViewsWithIds.put(R.id.orderItem, 9);
        sViewsWithIds.put(R.id.selfHelpItem, 10);
        sViewsWithIds.put(R.id.customerItem, 11);
        sViewsWithIds.put(R.id.suggestItem, 12);
        sViewsWithIds.put(R.id.agreementItem, 13);
        sViewsWithIds.put(R.id.privacyItem, 14);
        sViewsWithIds.put(R.id.accountAgreementItem, 15);
        sViewsWithIds.put(R.id.aboutItem, 16);
        sViewsWithIds.put(R.id.logoutItem, 17);
        sViewsWithIds.put(R.id.logoffItem, 18);
        sViewsWithIds.put(R.id.vipBuyCard, 19);
        sViewsWithIds.put(R.id.vipBuyButton, 20);
        sViewsWithIds.put(R.id.vipRemainDayText, 21);
        sViewsWithIds.put(R.id.vipContentText, 22);
        sViewsWithIds.put(R.id.gptRemainDayText, 23);
        sViewsWithIds.put(R.id.vipFourContentText, 24);
        sViewsWithIds.put(R.id.vipNameText, 25);
        sViewsWithIds.put(R.id.menuContainer, 26);
        sViewsWithIds.put(R.id.menuRecycler, 27);
    }
    /**
     * Starts at -1L so hasPendingBindings is true even before the constructor's invalidateAll
     * runs; each access in this class goes through synchronized (this) because a long write is not
     * atomic.
     */
    public long mDirtyFlags = -1L;

    public ActMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 = slot 0 for the root plus the 27 ids; the array is built inside the this(...) call
        // because Java requires this or super as the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private ActMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if a view's type in the layout differs, for example a
        // TextView under R.id.menuRecycler; an id absent from the layout leaves its slot null, and
        // that null is passed through.
        super(bindingComponent, root, 0
                , (com.mc.mine.widget.SettingBar) bindings[1]
                , (com.mc.mine.widget.SettingBar) bindings[2]
                , (com.mc.mine.widget.SettingBar) bindings[3]
                , (com.mc.mine.widget.SettingBar) bindings[4]
                , (com.mc.mine.widget.SettingBar) bindings[5]
                , (com.mc.mine.widget.SettingBar) bindings[6]
                , (com.mc.mine.widget.SettingBar) bindings[7]
                , (com.mc.mine.widget.SettingBar) bindings[8]
                , (com.mc.mine.widget.SettingBar) bindings[9]
                , (com.mc.mine.widget.SettingBar) bindings[10]
                , (com.mc.mine.widget.SettingBar) bindings[11]
                , (com.mc.mine.widget.SettingBar) bindings[12]
                , (com.mc.mine.widget.SettingBar) bindings[13]
                , (com.mc.mine.widget.SettingBar) bindings[14]
                , (com.mc.mine.widget.SettingBar) bindings[15]
                , (com.mc.mine.widget.SettingBar) bindings[16]
                , (com.mc.mine.widget.SettingBar) bindings[17]
                , (com.mc.mine.widget.SettingBar) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root, whose plain tag was cleared just above, so the
        // binding can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run; repeated calls before then only set the flag to 1
        // again.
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
