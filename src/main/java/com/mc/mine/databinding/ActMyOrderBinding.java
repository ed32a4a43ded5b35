/*
 * Holds the TabLayout and ViewPager of act_my_order.xml as final fields, filled from slots 1 and 2
 * by ActMyOrderBindingImpl; nothing here links the tabs to the pager, so the calling code must do
 * that.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of act_my_order.xml that the code uses. */
public abstract class ActMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public ActMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
