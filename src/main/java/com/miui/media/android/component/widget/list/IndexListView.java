/*
 * Draws the adapter's section labels in a column along the right edge after the list's children,
 * and takes over any gesture that starts in that column. getSections gives null for a missing
 * indexer or no sections, which turns off both the drawing and the bar's touch handling. While a
 * gesture stays on the bar, its height picks a section and setSelection jumps the list there.
 */
package com.miui.media.android.component.widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;
import android.widget.WrapperListAdapter;

/**
 * Pinned-section list with a letter bar down its right edge: the adapter's SectionIndexer gives
 * the letters, and touching a letter jumps to the position the indexer gives for it.
 */
public class IndexListView extends PinnedSectionListView {

    private final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private boolean touchingBar;

    public IndexListView(Context context) {
        this(context, null);
    }

    public IndexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        barWidth = 24 * density;
        letterPaint.setColor(Color.parseColor("#666666"));
        letterPaint.setTextSize(11 * density);
        letterPaint.setTextAlign(Paint.Align.CENTER);
    }

    private SectionIndexer getIndexer() {
        ListAdapter adapter = getAdapter();
        // A ListView wraps its adapter when headers or footers are added, so one level is
        // unwrapped to reach the SectionIndexer.
        if (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
    }

    private Object[] getSections() {
        SectionIndexer indexer = getIndexer();
        Object[] sections = indexer == null ? null : indexer.getSections();
        return sections == null || sections.length == 0 ? null : sections;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Object[] sections = getSections();
        if (sections == null) {
            return;
        }
        // Each label gets an equal slice: 26 sections in 1040 px give 40 px cells, and at density
        // 2 the 22 px text puts the first baseline at (40 + 22) / 2 = 31.
        float cellHeight = (float) getHeight() / sections.length;
        float x = getWidth() - barWidth / 2;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), x, cellHeight * i + (cellHeight + letterPaint.getTextSize()) / 2, letterPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claiming the down event in the bar keeps list rows from receiving the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && inBar(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Who owns the gesture is decided once, on the down event.
            touchingBar = inBar(ev);
        }
        if (!touchingBar) {
            return super.onTouchEvent(ev);
        }
        // A gesture that starts on the bar stays with it until it ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchingBar = false;
        } else {
            Object[] sections = getSections();
            // At y 500 in a 1000 px list with 26 sections this gives 13; drags past either edge
            // clamp to the first or last section.
            int section = (int) (ev.getY() / getHeight() * sections.length);
            section = Math.max(0, Math.min(sections.length - 1, section));
            setSelection(getIndexer().getPositionForSection(section));
        }
        return true;
    }

    private boolean inBar(MotionEvent ev) {
        return getSections() != null && ev.getX() >= getWidth() - barWidth;
    }
}
