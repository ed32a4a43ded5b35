/*
 * Declares the binding for a phone-binding screen: typed references to the phone and code inputs,
 * the countdown view, the submit view, the toolbar and title, and the text views and layouts of
 * the phone info block. A subclass locates each view in the inflated layout and passes it to the
 * constructor, which only stores it. Every field is final, so each one is set once and never
 * reassigned.
 */
package com.mc.mine.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.mb.widget.view.CountdownView;

public abstract class ActBindPhoneBinding extends ViewDataBinding {
    /**
     * codeEditText and phoneEditText share the EditText type, so swapping their constructor
     * arguments would still compile and bind each field to the other input.
     */
    @NonNull
    public final EditText codeEditText;
    @NonNull
    public final EditText phoneEditText;
    @NonNull
    public final TextView companyText;
    @NonNull
    public final LinearLayoutCompat phoneInfoLayout;
    @NonNull
    public final ImageView phoneIconView;
    @NonNull
    public final LinearLayoutCompat phoneLayout;
    @NonNull
    public final TextView phoneTimeText;
    /**
     * CountdownView is imported from com.mb.widget.view rather than from the platform widgets.
     */
    @NonNull
    public final CountdownView sentCodeView;
    @NonNull
    public final TextView submitView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView userIdText;
    @NonNull
    public final TextView vipEndTimeText;

    /**
     * Parameter order fixes which view lands in which field, so the subclass's casts must follow
     * this exact sequence of thirteen views.
     */
    public ActBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeEditText,
            EditText phoneEditText, TextView companyText, LinearLayoutCompat phoneInfoLayout,
            ImageView phoneIconView, LinearLayoutCompat phoneLayout, TextView phoneTimeText,
            CountdownView sentCodeView, TextView submitView, Toolbar toolbar,
            TextView titleText, TextView userIdText, TextView vipEndTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEditText = codeEditText;
        this.phoneEditText = phoneEditText;
        this.companyText = companyText;
        this.phoneInfoLayout = phoneInfoLayout;
        this.phoneIconView = phoneIconView;
        this.phoneLayout = phoneLayout;
        this.phoneTimeText = phoneTimeText;
        this.sentCodeView = sentCodeView;
        this.submitView = submitView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.userIdText = userIdText;
        this.vipEndTimeText = vipEndTimeText;
    }
}
