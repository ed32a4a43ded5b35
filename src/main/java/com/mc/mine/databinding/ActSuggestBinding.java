/*
 * Keeps typed references to the suggestion screen's two text inputs and its submit TextView, which
 * a subclass finds in the inflated layout and passes in.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_suggest.xml that the code uses. */
public abstract class ActSuggestBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText describeInput;
    @NonNull
    public final android.widget.EditText desireInput;
    @NonNull
    public final android.widget.TextView submitButton;

    /**
     * The fields are final and set once here; nothing in this class reads the inputs' text.
     */
    public ActSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText describeInput, android.widget.EditText desireInput, android.widget.TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.describeInput = describeInput;
        this.desireInput = desireInput;
        this.submitButton = submitButton;
    }
}
