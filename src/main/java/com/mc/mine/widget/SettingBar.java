/*
 * Builds a horizontal settings row in code from two TextViews. The title is read from the view's
 * content description, and the value fills the remaining width and is right-aligned.
 */
package com.mc.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its title on the left (from android:contentDescription in the layout), a value
 * on the right.
 */
public class SettingBar extends LinearLayout {
    private final TextView titleView;
    private final TextView valueView;

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        // Must come after super(context, attrs), which reads android:contentDescription from the
        // attributes; if the layout sets none, the title starts empty.
        titleView.setText(getContentDescription());
        valueView = new TextView(context);
        valueView.setTextColor(Color.parseColor("#8D9198"));
        valueView.setGravity(Gravity.END);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the value view all the leftover width, so END gravity pushes
        // its text to the right edge.
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // Keeps the content description equal to the visible title.
        setContentDescription(title);
    }

    public void setValue(CharSequence value) {
        valueView.setText(value);
    }

    public void setValueColor(int color) {
        valueView.setTextColor(color);
    }
}
