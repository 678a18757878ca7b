// Replacement for LabelsView (com.donkingliang.labels), written for this project: only the members
// the app calls. Labels laid out in wrapping lines; a tap reports the label, then turns its selection
// over and reports that.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    private static final int SELECTED = 0xFF3F8CFF;

    private final int gap;
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Label spacing and padding are fixed here at 8 dp, and the attribute set is only handed
        // to the superclass. LabelsView itself reads label colours, background, text padding and
        // word and line margins from its XML attributes.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(gap, gap / 2, gap, gap / 2);
            label.setText(provider.getLabelText(label, position, data));
            paint(label);
            label.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, data, position);
                }
                label.setSelected(!label.isSelected());
                paint(label);
                if (onLabelSelectChangeListener != null) {
                    onLabelSelectChangeListener.onLabelSelectChange(label, data, label.isSelected(), position);
                }
            });
            addView(label);
        }
    }

    /**
     * Label colours and the rounded background are fixed here. LabelsView takes them from its
     * attributes instead.
     */
    private void paint(TextView label) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(gap);
        background.setStroke(2, label.isSelected() ? SELECTED : Color.GRAY);
        background.setColor(label.isSelected() ? SELECTED : Color.WHITE);
        label.setBackground(background);
        label.setTextColor(label.isSelected() ? Color.WHITE : Color.DKGRAY);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int height = flow(width - getPaddingLeft() - getPaddingRight(), false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width == Integer.MAX_VALUE ? 0 : width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        flow(right - left - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Places the labels left to right, starting a new line where one would not fit; returns the height. */
    private int flow(int width, boolean layout) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > 0 && x + childWidth > width) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                        getPaddingLeft() + x + childWidth, getPaddingTop() + y + childHeight);
            }
            x += childWidth + gap;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        return y + lineHeight;
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
