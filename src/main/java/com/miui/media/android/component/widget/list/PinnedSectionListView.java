/*
 * Draws a copy of the current section's header over the rows after they are drawn, pushed up by
 * the next header as it scrolls in. On each frame dispatchDraw walks back from the first visible
 * row to the nearest header, which isPinned finds by asking the adapter (unwrapped if wrapped)
 * about each row's view type. obtainPinnedView then has the adapter bind a view for that header
 * and measures it to the list's inner width. The last header view and its position are cached so
 * the adapter can rebind it while the same section stays on top.
 */
package com.miui.media.android.component.widget.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header row of the section being scrolled pinned at its top; the next
 * section's header pushes it up. Rows are section headers when the adapter says their view type
 * is pinned.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x33000000, 0x00000000});
    private final int shadowHeight;
    private boolean shadowVisible = true;
    /**
     * Cached header view and its adapter position; -1 means none yet.
     */
    private View pinnedView;
    private int pinnedPosition = -1;

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowHeight = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is pinned when no header lies at or above the first visible row, or there is no
        // adapter.
        int section = findSectionPosition(getFirstVisiblePosition());
        if (section < 0) {
            return;
        }
        View pinned = obtainPinnedView(section);
        // The next header below pushes the pinned one up as it arrives.
        int offset = 0;
        // Starts at the second child, since the first is the row under the pinned copy. Example:
        // pinned height 48 and next header top at 30 give offset -18, so the copy is drawn 18 px
        // higher; a top of 48 or more leaves 0.
        for (int i = 1; i < getChildCount(); i++) {
            int position = getFirstVisiblePosition() + i;
            if (isPinned(position)) {
                View next = getChildAt(i);
                offset = Math.min(0, next.getTop() - pinned.getHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinned.draw(canvas);
        if (shadowVisible) {
            shadow.setBounds(0, pinned.getHeight(), pinned.getWidth(), pinned.getHeight() + shadowHeight);
            shadow.draw(canvas);
        }
        canvas.restore();
    }

    private int findSectionPosition(int fromPosition) {
        // Caps the start to the last item, then walks upwards so a row inside a section finds the
        // header above it.
        for (int position = Math.min(fromPosition, getCount() - 1); position >= 0; position--) {
            if (isPinned(position)) {
                return position;
            }
        }
        return -1;
    }

    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return false;
        }
        int type = adapter.getItemViewType(position);
        PinnedSectionListAdapter pinnedAdapter = findPinnedAdapter(adapter);
        // Negative view types, which the list uses for ignored rows and for header or footer rows,
        // are never pinned.
        return pinnedAdapter != null && type >= 0 && pinnedAdapter.isItemViewTypePinned(type);
    }

    private PinnedSectionListAdapter findPinnedAdapter(ListAdapter adapter) {
        if (adapter instanceof android.widget.WrapperListAdapter) {
            adapter = ((android.widget.WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private View obtainPinnedView(int position) {
        // The cached view is offered for reuse only when it was bound for this same position;
        // otherwise the adapter gets null.
        View view = getAdapter().getView(position, position == pinnedPosition ? pinnedView : null, this);
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Only a positive fixed height is measured exactly; match-parent and wrap-content are
        // negative, so the header takes its natural height.
        int height = view.getLayoutParams() != null && view.getLayoutParams().height > 0
                ? MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        pinnedView = view;
        pinnedPosition = position;
        return view;
    }
}
