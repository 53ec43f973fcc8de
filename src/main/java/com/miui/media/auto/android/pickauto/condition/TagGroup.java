/*
 * Builds one TextView per tag, keeps each tag's checked state in the view's selected flag and
 * repaints it through setChecked. onMeasure splits the width into equal columns and stacks rows of
 * a fixed tag height, and onLayout places tag i at column i % column and row i / column. Styling
 * setters are read when tags are built or repainted, so they must come before setTags to affect
 * its tags; taps report the new checked indices to the listener.
 */
package com.miui.media.auto.android.pickauto.condition;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in a grid of a fixed number of columns; a tap checks a tag (single choice) or
 * toggles it (multiple choice) and reports the checked indices.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagCheckStateChangedListener {
        void onTagCheckStateChanged(TagGroup tagGroup, List<Integer> checkedIndices);
    }

    public interface OnTagSelectedListener extends OnTagCheckStateChangedListener {
        void onTagSelected(int position, int id);
    }

    private static final int CHECKED_COLOR = Color.parseColor("#0dd4e0");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");
    private static final int BORDER_COLOR = Color.parseColor("#e5e5e5");

    private OnTagCheckStateChangedListener listener;
    private boolean multiChoice;
    private boolean borderVisible = true;
    /**
     * setColumn never lets this drop to 0, which onMeasure and onLayout divide by.
     */
    private int column = 4;
    private int tagHeight;
    private int horizontalSpacing;
    private int verticalSpacing;
    private int contentGravity = Gravity.CENTER;
    private int contentPadding;
    private int drawablePadding;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are kept in pixels from dp defaults: 32dp tags with 8dp gaps, which at density 3
        // are 96 and 24.
        tagHeight = (int) (32 * density);
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
    }

    public void setOnTagCheckStateChangedListener(OnTagCheckStateChangedListener listener) {
        this.listener = listener;
    }

    public void setIsMultiChoice(boolean multiChoice) {
        this.multiChoice = multiChoice;
    }

    public void setBorderVisible(boolean borderVisible) {
        this.borderVisible = borderVisible;
    }

    /**
     * 0 or less keeps the default of 4.
     */
    public void setColumn(int column) {
        this.column = column > 0 ? column : 4;
        requestLayout();
    }

    public void setTagHeight(int tagHeight) {
        // No relayout is requested here, unlike setColumn, so the new height shows at the next
        // layout pass.
        this.tagHeight = tagHeight;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public void setTagContentGravity(int gravity) {
        // Read only in setTags, so it affects tags built after this call.
        this.contentGravity = gravity;
    }

    public void setTagContentPadding(int padding) {
        this.contentPadding = padding;
    }

    public void setTagContentDrawablePadding(int padding) {
        this.drawablePadding = padding;
    }

    public void setTags(int arrayRes) {
        setTags(getResources().getStringArray(arrayRes), null);
    }

    /**
     * Each tag shows its icon above the text.
     */
    public void setTagsWithIcons(int arrayRes, int[] icons) {
        // Tags are built first, then each of the first min(tags, icons) tags gets its icon
        // resource on top, replacing any other drawable.
        String[] tags = getResources().getStringArray(arrayRes);
        setTags(tags, null);
        for (int i = 0; i < tags.length && i < icons.length; i++) {
            ((TextView) getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
        }
    }

    /**
     * Each tag shows its drawable, if any, left of the text.
     */
    public void setTags(String[] tags, Drawable[] drawables) {
        // Old tags and their checked states are discarded, and every new tag starts unchecked.
        removeAllViews();
        for (int i = 0; i < tags.length; i++) {
            TextView tag = new TextView(getContext());
            tag.setText(tags[i]);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setGravity(contentGravity);
            tag.setPadding(contentPadding, 0, contentPadding, 0);
            tag.setCompoundDrawablePadding(drawablePadding);
            if (drawables != null && i < drawables.length) {
                tag.setCompoundDrawablesWithIntrinsicBounds(drawables[i], null, null, null);
            }
            // The index is captured per tag so each click reports its own position.
            final int index = i;
            tag.setOnClickListener(v -> onTagClicked(index));
            addView(tag);
            setChecked(tag, false);
        }
    }

    private void onTagClicked(int index) {
        // Single choice checks the tapped tag and unchecks all others, so tapping a checked tag
        // leaves it checked; multiple choice flips only the tapped one.
        if (multiChoice) {
            toggleTag(index);
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                setChecked(getChildAt(i), i == index);
            }
        }
        if (listener != null) {
            // The listener gets a fresh list of checked indices after every tap; toggleTag,
            // checkTags and clearChecked change states without calling it.
            listener.onTagCheckStateChanged(this, getCheckedTagsIndex());
        }
    }

    public void toggleTag(int index) {
        View tag = getChildAt(index);
        // getChildAt gives null for an index out of range, which is skipped.
        if (tag != null) {
            setChecked(tag, !tag.isSelected());
        }
    }

    public void checkTags(List<Integer> indices) {
        // Adds to the current checks without clearing the others.
        for (int index : indices) {
            View tag = getChildAt(index);
            if (tag != null) setChecked(tag, true);
        }
    }

    public void clearChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            setChecked(getChildAt(i), false);
        }
    }

    public List<Integer> getCheckedTagsIndex() {
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) checked.add(i);
        }
        return checked;
    }

    private void setChecked(View tag, boolean checked) {
        tag.setSelected(checked);
        ((TextView) tag).setTextColor(checked ? CHECKED_COLOR : NORMAL_COLOR);
        // A new background is built on every change: white with 4dp corners and a 1px stroke, in
        // the checked color when checked and in the border color only while borders are visible.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        background.setColor(Color.WHITE);
        if (borderVisible || checked) {
            background.setStroke(1, checked ? CHECKED_COLOR : BORDER_COLOR);
        }
        tag.setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080, no padding, 4 columns and 24px spacing give (1080 - 72) / 4 = 252px
        // per tag; the measured width is the spec's size whatever its mode.
        int tagWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (column - 1) * horizontalSpacing) / column);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(tagWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(tagHeight, MeasureSpec.EXACTLY));
        }
        // Rounded up: 10 tags in 4 columns make 3 rows, so with 96px tags and 24px gaps the
        // content is 3 * 96 + 2 * 24 = 336px.
        int rows = (getChildCount() + column - 1) / column;
        int height = getPaddingTop() + getPaddingBottom() + rows * tagHeight + Math.max(0, rows - 1) * verticalSpacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every tag is measured to the same width, so the child's own width sets the column
            // step; tag 5 with 4 columns lands in column 1, row 1.
            int left = getPaddingLeft() + (i % column) * (child.getMeasuredWidth() + horizontalSpacing);
            int top = getPaddingTop() + (i / column) * (tagHeight + verticalSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
