/*
 * Holds the title and body TextViews of one common-question list item.
 */
package com.mc.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Views of item_common_question.xml that the code uses. */
public abstract class ItemCommonQuestionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView commonText;

    /**
     * Both TextViews are set once here; the subclass maps slot 1 to titleText and slot 2 to
     * commonText.
     */
    public ItemCommonQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView commonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.commonText = commonText;
    }
}
