/*
 * Holds the views of item_buy_vip_voice: the row container and the label, name, original-price and
 * price texts.
 */
package com.mp.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of item_buy_vip_voice.xml that the code uses. */
public abstract class ItemBuyVipVoiceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView originalPriceText;
    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Views arrive in field order from ItemBuyVipVoiceBindingImpl slots 1 to 5. labelText is
     * filled from the view with id id_item_vip_price_dw, which the 3_5 row exposes as tvUnit.
     */
    public ItemBuyVipVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout itemLayout, android.widget.TextView labelText, android.widget.TextView nameText, android.widget.TextView originalPriceText, android.widget.TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.labelText = labelText;
        this.nameText = nameText;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
    }
}
