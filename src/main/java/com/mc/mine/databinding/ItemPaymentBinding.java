/*
 * Holds the four TextViews of one payment row: a name, start and end times, and a state.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of item_payment.xml that the code uses. */
public abstract class ItemPaymentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView startTimeText;
    @NonNull
    public final android.widget.TextView endTimeText;
    @NonNull
    public final android.widget.TextView stateText;

    /**
     * Stored in slot order 1 to 4 as cast by ItemPaymentBindingImpl; nothing here formats the
     * times or the state text, so the caller does that.
     */
    public ItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView nameText, android.widget.TextView startTimeText, android.widget.TextView endTimeText, android.widget.TextView stateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.stateText = stateText;
    }
}
