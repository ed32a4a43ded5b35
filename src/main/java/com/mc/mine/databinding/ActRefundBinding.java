/*
 * Holds two EditText inputs and a submit TextView of act_refund.xml as final fields. The two
 * EditText parameters share a type, so their order in the constructor must match slots 1 and 2 of
 * ActRefundBindingImpl or the fields swap without any error.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_refund.xml that the code uses. */
public abstract class ActRefundBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText merchantNumberInput;
    @NonNull
    public final android.widget.EditText transactionNumberInput;
    @NonNull
    public final android.widget.TextView submitButton;

    public ActRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText merchantNumberInput, android.widget.EditText transactionNumberInput, android.widget.TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.merchantNumberInput = merchantNumberInput;
        this.transactionNumberInput = transactionNumberInput;
        this.submitButton = submitButton;
    }
}
