// Stand-in for LabelsView (com.donkingliang.labels, not served): a ViewGroup that lays out one TextView per label,
// wrapping to the next line when a row is full, and reports taps on a label.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final int gap;
    private OnLabelClickListener clickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub uses one fixed 8 dp gap for label padding and for spacing between labels and
        // rows, and it reads no XML attributes. LabelsView takes its text style, background and
        // margins from its styled attributes.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, (label, position, data) -> data.trim());
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setPadding(gap, gap / 2, gap, gap / 2);
            label.setText(provider.getLabelText(label, i, data));
            // Taps only go to the listener; the stub keeps no selection state, unlike LabelsView,
            // which can select labels on click.
            label.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onLabelClick(label, data, position);
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Places the visible labels in rows no wider than maxWidth; returns the width and height used. */
    private int[] flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            width = Math.max(width, x + w);
            rowHeight = Math.max(rowHeight, h);
            x += w + gap;
        }
        return new int[]{width, y + rowHeight};
    }
}
