/*
 * Keeps typed references to the row container and the name, original-price, price and unit texts
 * of item_buy_vip_3_5.
 */
package com.mp.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of item_buy_vip_3_5.xml that the code uses. */
public abstract class ItemBuyVip35Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout layoutItem;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOriginalPrice;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvUnit;

    /**
     * The five views arrive in field order from ItemBuyVip35BindingImpl's slots 1 to 5; both sides
     * must keep that order.
     */
    public ItemBuyVip35Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutItem, android.widget.TextView tvName, android.widget.TextView tvOriginalPrice, android.widget.TextView tvPrice, android.widget.TextView tvUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.tvName = tvName;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPrice = tvPrice;
        this.tvUnit = tvUnit;
    }
}
