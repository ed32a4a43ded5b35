/*
 * Abstract base for the act_customer.xml binding. It holds the non-null button and list views
 * passed in by its subclass, so code reaches them as fields without findViewById.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_customer.xml that the code uses. */
public abstract class ActCustomerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView customerButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView customerRecycler;

    /**
     * _localFieldCount is how many observable fields the binding watches. ActCustomerBindingImpl
     * passes 0.
     */
    public ActCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView customerButton, androidx.recyclerview.widget.RecyclerView customerRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerButton = customerButton;
        this.customerRecycler = customerRecycler;
    }
}
