/*
 * Holds seven views of act_login.xml: two EditTexts, a CountdownView, two TextViews, a CheckBox
 * and a LinearLayout. Each is a final field set once by the constructor, in the same order as
 * slots 1 to 7 of ActLoginBindingImpl, so callers read them directly after inflation.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_login.xml that the code uses. */
public abstract class ActLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final android.widget.EditText codeEdit;
    @NonNull
    public final com.mb.widget.view.CountdownView sendCodeCountdown;
    @NonNull
    public final android.widget.TextView phoneLoginText;
    @NonNull
    public final android.widget.CheckBox loginCheck;
    @NonNull
    public final android.widget.TextView loginCheckText;
    @NonNull
    public final android.widget.LinearLayout loginBodyLayout;

    /**
     * Parameter order is the contract with the slot array: phoneEdit and codeEdit are both
     * EditText, so swapping them here or in the casts would compile and silently swap the two
     * fields.
     */
    public ActLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText phoneEdit, android.widget.EditText codeEdit, com.mb.widget.view.CountdownView sendCodeCountdown, android.widget.TextView phoneLoginText, android.widget.CheckBox loginCheck, android.widget.TextView loginCheckText, android.widget.LinearLayout loginBodyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.sendCodeCountdown = sendCodeCountdown;
        this.phoneLoginText = phoneLoginText;
        this.loginCheck = loginCheck;
        this.loginCheckText = loginCheckText;
        this.loginBodyLayout = loginBodyLayout;
    }
}
