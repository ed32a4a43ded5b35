/*
 * Exposes views of act_my.xml as 27 final fields: eighteen SettingBar rows, two LinearLayouts, six
 * TextViews and one RecyclerView. Each is set once in the constructor and never reassigned, so
 * callers can read them directly after inflation. ActMyBindingImpl supplies them in slot order 1
 * to 27, which is also the order of the constructor parameters.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_my.xml that the code uses. */
public abstract class ActMyBinding extends ViewDataBinding {
    @NonNull
    public final com.mc.mine.widget.SettingBar userNameItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar phoneItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar emailItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar cacheItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar updateItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar voiceItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar vipMoveUpItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar vipPlanItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar orderItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar selfHelpItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar customerItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar suggestItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar agreementItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar privacyItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar accountAgreementItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar aboutItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar logoutItem;
    @NonNull
    public final com.mc.mine.widget.SettingBar logoffItem;
    /**
     * vipBuyCard takes slot 19 and is a LinearLayout; the six TextView fields after it take slots
     * 20 to 25.
     */
    @NonNull
    public final android.widget.LinearLayout vipBuyCard;
    @NonNull
    public final android.widget.TextView vipBuyButton;
    @NonNull
    public final android.widget.TextView vipRemainDayText;
    @NonNull
    public final android.widget.TextView vipContentText;
    @NonNull
    public final android.widget.TextView gptRemainDayText;
    @NonNull
    public final android.widget.TextView vipFourContentText;
    @NonNull
    public final android.widget.TextView vipNameText;
    /**
     * menuContainer (slot 26) and menuRecycler (slot 27) close the list; nothing here gives the
     * RecyclerView an adapter, so the screen code must set one before it can show items.
     */
    @NonNull
    public final android.widget.LinearLayout menuContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuRecycler;

    /**
     * Assigns each argument to the field of the same name. Since 18 arguments share SettingBar and
     * 6 share TextView, reordering parameters here without reordering the casts in
     * ActMyBindingImpl compiles cleanly and swaps fields at run time: moving phoneItem first would
     * put the slot 1 view into phoneItem.
     */
    public ActMyBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mc.mine.widget.SettingBar userNameItem, com.mc.mine.widget.SettingBar phoneItem, com.mc.mine.widget.SettingBar emailItem, com.mc.mine.widget.SettingBar cacheItem, com.mc.mine.widget.SettingBar updateItem, com.mc.mine.widget.SettingBar voiceItem, com.mc.mine.widget.SettingBar vipMoveUpItem, com.mc.mine.widget.SettingBar vipPlanItem, com.mc.mine.widget.SettingBar orderItem, com.mc.mine.widget.SettingBar selfHelpItem, com.mc.mine.widget.SettingBar customerItem, com.mc.mine.widget.SettingBar suggestItem, com.mc.mine.widget.SettingBar agreementItem, com.mc.mine.widget.SettingBar privacyItem, com.mc.mine.widget.SettingBar accountAgreementItem, com.mc.mine.widget.SettingBar aboutItem, com.mc.mine.widget.SettingBar logoutItem, com.mc.mine.widget.SettingBar logoffItem, android.widget.LinearLayout vipBuyCard, android.widget.TextView vipBuyButton, android.widget.TextView vipRemainDayText, android.widget.TextView vipContentText, android.widget.TextView gptRemainDayText, android.widget.TextView vipFourContentText, android.widget.TextView vipNameText, android.widget.LinearLayout menuContainer, androidx.recyclerview.widget.RecyclerView menuRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userNameItem = userNameItem;
        this.phoneItem = phoneItem;
        this.emailItem = emailItem;
        this.cacheItem = cacheItem;
        this.updateItem = updateItem;
        this.voiceItem = voiceItem;
        this.vipMoveUpItem = vipMoveUpItem;
        this.vipPlanItem = vipPlanItem;
        this.orderItem = orderItem;
        this.selfHelpItem = selfHelpItem;
        this.customerItem = customerItem;
        this.suggestItem = suggestItem;
        this.agreementItem = agreementItem;
        this.privacyItem = privacyItem;
        this.accountAgreementItem = accountAgreementItem;
        this.aboutItem = aboutItem;
        this.logoutItem = logoutItem;
        this.logoffItem = logoffItem;
        this.vipBuyCard = vipBuyCard;
        this.vipBuyButton = vipBuyButton;
        this.vipRemainDayText = vipRemainDayText;
        this.vipContentText = vipContentText;
        this.gptRemainDayText = gptRemainDayText;
        this.vipFourContentText = vipFourContentText;
        this.vipNameText = vipNameText;
        this.menuContainer = menuContainer;
        this.menuRecycler = menuRecycler;
    }
}
