/*
 * Holds the four TextViews of one order row, for its time, number, type and amount.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of item_order.xml that the code uses. */
public abstract class ItemOrderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView numberText;
    @NonNull
    public final android.widget.TextView typeText;
    @NonNull
    public final android.widget.TextView moneyText;

    /**
     * Arguments follow slot order 1 to 4 from ItemOrderBindingImpl. Since all four are TextView, a
     * swapped pair would compile and only show up as text in the wrong place.
     */
    public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView timeText, android.widget.TextView numberText, android.widget.TextView typeText, android.widget.TextView moneyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.numberText = numberText;
        this.typeText = typeText;
        this.moneyText = moneyText;
    }
}
