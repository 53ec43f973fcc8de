/*
 * Draws a track from index 0 to tickEnd with two thumbs and maps between indices and x positions
 * through xOf and indexAt. A touch picks the nearer thumb, moves it to the touched index without
 * letting it pass the other thumb, and reports every move while the drag state is set. Release
 * moves the thumb once more, clears the state and reports again, so the last report carries the
 * idle state. setRangeIndices moves the thumbs from code without reporting.
 */
package com.miui.media.android.component.widget.rangeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.miui.media.android.component.R;

/**
 * A bar of ticks from 0 to tickEnd with two thumbs. Dragging a thumb reports the range while
 * moving (state 1) and once more when released (state 0).
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChanged(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    public interface PinTextFormatter {
        String getPinText(RangeBar rangeBar, int index);
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /**
     * Highest index, read from the tickEnd attribute and 100 when absent; rightIndex starts here
     * so the whole bar is selected at first.
     */
    private final int tickEnd;
    private int leftIndex;
    private int rightIndex;
    private int state = STATE_IDLE;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;
    private PinTextFormatter formatter;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeBar);
        tickEnd = a.getInt(R.styleable.RangeBar_tickEnd, 100);
        a.recycle();
        rightIndex = tickEnd;
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barPaint.setColor(Color.parseColor("#e5e5e5"));
        barPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#0dd4e0"));
        rangePaint.setStrokeWidth(3 * density);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setPinTextListener(PinTextFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Moves both thumbs without reporting; indices are clamped to the bar.
     */
    public void setRangeIndices(int left, int right) {
        // Arguments given in either order are sorted first: (80, 20) becomes left 20, right 80.
        leftIndex = clamp(Math.min(left, right));
        rightIndex = clamp(Math.max(left, right));
        invalidate();
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public String getLeftPinValue() {
        return pinText(leftIndex);
    }

    public String getRightPinValue() {
        return pinText(rightIndex);
    }

    /**
     * STATE_DRAGGING while a thumb is held, else STATE_IDLE.
     */
    public int getState() {
        return state;
    }

    private String pinText(int index) {
        // Without a formatter the text is the index as a decimal number.
        return formatter != null ? formatter.getPinText(this, index) : String.valueOf(index);
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(tickEnd, index));
    }

    private float xOf(int index) {
        // The track is inset by the thumb radius on both sides so thumbs at the ends stay inside
        // the view. Example: width 220, no padding, radius 10 gives start 10 and length 200, so
        // index 25 of 100 sits at x 60.
        float start = getPaddingLeft() + thumbRadius;
        float length = getWidth() - getPaddingRight() - thumbRadius - start;
        return start + length * index / tickEnd;
    }

    private int indexAt(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float length = getWidth() - getPaddingRight() - thumbRadius - start;
        // Inverse of xOf, rounded to the nearest tick: with the numbers above, x 61 gives 25.5 and
        // so 26. Before layout the length is not positive and every touch maps to 0.
        return length <= 0 ? 0 : clamp(Math.round((x - start) / length * tickEnd));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one thumb diameter plus vertical padding; width follows the parent's spec.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(xOf(0), y, xOf(tickEnd), y, barPaint);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint);
        canvas.drawCircle(xOf(leftIndex), y, thumbRadius, rangePaint);
        canvas.drawCircle(xOf(rightIndex), y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = indexAt(event.getX());
        switch (event.getAction()) {
            // Tie example: with both thumbs at 50, a touch at 40 takes the left thumb and one at
            // 60 the right; with thumbs at 20 and 40, a touch at 30 takes the right.
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one the touch lies outside of.
                draggingLeft = Math.abs(index - leftIndex) < Math.abs(index - rightIndex)
                        || (Math.abs(index - leftIndex) == Math.abs(index - rightIndex) && index < leftIndex);
                state = STATE_DRAGGING;
                // Stops a scrolling parent from taking the gesture while a thumb is held.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Moved while the state is still dragging, so this reports once more; the report
                // after the state change is the idle one.
                moveThumb(index);
                state = STATE_IDLE;
                notifyRange();
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(int index) {
        if (draggingLeft) {
            // A thumb stops at the other one and never crosses it, so leftIndex stays at most
            // rightIndex.
            leftIndex = Math.min(index, rightIndex);
        } else {
            rightIndex = Math.max(index, leftIndex);
        }
        invalidate();
        if (state == STATE_DRAGGING) {
            notifyRange();
        }
    }

    private void notifyRange() {
        if (listener != null) {
            listener.onRangeChanged(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }
}
