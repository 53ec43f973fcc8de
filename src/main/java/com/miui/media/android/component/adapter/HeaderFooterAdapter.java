/*
 * Wraps a RecyclerView adapter around a list of data items and adds up to three extra rows: a
 * header row holding a LinearLayout of header views, a footer row holding a LinearLayout of footer
 * views, and an empty-state row holding a FrameLayout that shows while there are no items.
 * getItemCount and getItemViewType map adapter positions onto these rows, and createHolder and
 * bindHolder send the reserved types to the header, footer and empty hooks. The add and remove
 * methods change the containers and notify at positions computed by the private insert-position
 * helpers.
 */
package com.miui.media.android.component.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T, V extends RecyclerViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private FrameLayout emptyLayout; //处理空的Empty的view
    private LinearLayout footerLayout;//处理尾部的view
    private LinearLayout headerLayout;//处理头部的view
    /**
     * The list passed to the constructor is used directly, or an empty one if null; setItems
     * copies into this same list rather than replacing it.
     */
    private List<T> items;
    /**
     * Read by the grid span lookup for data rows; while null, each data row takes one span.
     */
    private SpanSizeProvider spanSizeProvider;

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * emptyEnabled starts true, so an empty view shows as soon as one is set; headerEnabled and
     * footerEnabled are read only in the empty state, where they decide whether the header and
     * footer rows are counted.
     */
    private boolean emptyEnabled = true;
    private boolean headerEnabled = false;
    private boolean footerEnabled = false;

    /**
     * getDataItemType must return other values, since any of these three would be routed to the
     * header, footer or empty hooks instead of createViewHolder.
     */
    private static final int POSITION_HEADER = 0x111;//头部view的viewType
    private static final int POSITION_FOOTER = 0x333;//尾部view的viewType
    private static final int POSITION_EMPTY = 0x555;//空view的viewType

    /**
     * The click listener may be null; it is handed to every holder the create hooks build.
     */
    public HeaderFooterAdapter(List<T> items, AdapterView.OnItemClickListener itemClickListener) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.itemClickListener = itemClickListener;
    }

    public HeaderFooterAdapter(List<T> items) {
        this(items, null);
    }

    public HeaderFooterAdapter(AdapterView.OnItemClickListener itemClickListener) {
        this(null, itemClickListener);
    }

    public HeaderFooterAdapter() {
        this(null, null);
    }

    /**
     * viewType is whatever getDataItemType returned for the row.
     */
    public abstract V createViewHolder(ViewGroup parent, int viewType, AdapterView.OnItemClickListener listener);

    /**
     * The header, footer and empty hooks return null unless overridden, and they receive the
     * container layout as parent rather than the RecyclerView.
     */
    public V createHeaderHolder(ViewGroup parent, AdapterView.OnItemClickListener listener) {
        return null;
    }

    public V createFooterHolder(ViewGroup parent, AdapterView.OnItemClickListener listener) {
        return null;
    }
    public abstract void bindItem(V holder, int position);

    public V createEmptyHolder(ViewGroup parent, AdapterView.OnItemClickListener listener) {
        return null;
    }

    /**
     * The three reserved types go to their hooks with headerLayout, footerLayout or emptyLayout as
     * parent; every other type goes to createViewHolder with the real parent.
     */
    public V createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case POSITION_HEADER:
                return createHeaderHolder(headerLayout, itemClickListener);
            case POSITION_FOOTER:
                return createFooterHolder(footerLayout, itemClickListener);
            case POSITION_EMPTY:
                return createEmptyHolder(emptyLayout, itemClickListener);
            default:
                return createViewHolder(parent, viewType, itemClickListener);
        }
    }

    /**
     * Only data rows are bound. The position given to bindItem is the adapter position, which
     * includes the header row, so with a header shown the first item arrives as 1.
     */
    public void bindHolder(V holder, int position) {
        switch (holder.getItemViewType()) {
            case POSITION_HEADER:
            case POSITION_FOOTER:
            case POSITION_EMPTY:
                break;
            default:
                bindItem(holder, position);
                break;
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int i) {
        bindHolder((V) v, i);
    }

    @Override
    public long getItemId(int i) {
        // The adapter position doubles as the item id.
        return i;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Forwards to the typed onHolderAttached, which gives extra rows the full span.
        onHolderAttached((V) holder);
    }
    /**
     * position here is an index into items, already shifted past the header row.
     */
    public abstract int getDataItemType(int position);

    /**
     * The position the provider receives is the item index, i.e. the adapter position minus the
     * header count.
     */
    public interface SpanSizeProvider {
        public int getSpanSize(GridLayoutManager layoutManager, int clickPosition);
    }
    @Override
    public int getItemCount() {
        final int emptyCount = getEmptyCount();
        // In the empty state only the empty row is always counted, plus a header row when
        // headerEnabled and a header exists, and a footer row when footerEnabled and a footer
        // exists; e.g. a header shown and footerEnabled false gives 2. Otherwise the flags are
        // ignored: 5 items with a header and a footer give 7.
        if (emptyCount == 1) {
            int count = 1;
            if (headerEnabled && getHeaderCount() != 0) count ++;
            if (footerEnabled && getFooterCount() != 0) count ++;
            return count;
        } else {
            return items.size() + getHeaderCount() + getFooterCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        final int emptyCount = getEmptyCount();
        if (emptyCount == 1) {
            // 空状态下依次为：头部(可选)、空view、尾部
            boolean headerEnable = headerEnabled && getHeaderCount() != 0;
            // With a header, positions 0, 1 and 2 map to header, empty and footer; without one, 0
            // is empty and 1 is footer.
            switch (position) {
                case 0:
                    return headerEnable ? POSITION_HEADER : POSITION_EMPTY;
                case 1:
                    return headerEnable ? POSITION_EMPTY : POSITION_FOOTER;
                case 2:
                    return POSITION_FOOTER;
                default:
                    return POSITION_EMPTY;
            }
        }
        // Data state: the header row comes first if present, then the items, and any later
        // position is the footer; e.g. a header plus 3 items puts the footer at 4.
        int count = getHeaderCount();
        if (position < count) return POSITION_HEADER;

        position -= count;
        if (position < items.size()) return getDataItemType(position);

        return POSITION_FOOTER;
    }

    public int addHeader(View v) {
        return addHeader(v, -1);
    }

    public int addHeader(View v, int index) {
        return addHeader(v, index, LinearLayout.VERTICAL);
    }

    public int addHeader(View v, int index, int orientation) {
        // The container is created on the first call only, so its orientation and size come from
        // that call and later orientation arguments are ignored.
        if (headerLayout == null) {
            headerLayout = new LinearLayout(v.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                headerLayout.setOrientation(LinearLayout.VERTICAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                headerLayout.setOrientation(LinearLayout.HORIZONTAL);
                headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
            }
        }
        final int childCount = headerLayout.getChildCount();
        // An index outside 0..childCount appends at the end; the index actually used is returned.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        headerLayout.addView(v, index);
        // The header row appears only when its first child is added, so only that call notifies an
        // insert.
        if (headerLayout.getChildCount() == 1) {
            final int position = headerInsertPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /**
     * In the empty state the header row is counted only when headerEnabled, otherwise -1 means no
     * row to notify; with data it is always 0.
     */
    private int headerInsertPosition() {
        if (getEmptyCount() == 1) {
            return headerEnabled ? 0 : -1;
        } else {
            return 0;
        }
    }

    /**
     * Emptying the container makes getHeaderCount 0, which removes the row from the counts before
     * the removal is notified.
     */
    public void removeHeaders() {
        if (getHeaderCount() == 0) return;

        headerLayout.removeAllViews();
        final int position = headerInsertPosition();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    public int addFooter(View v) {
        return addFooter(v, -1);
    }

    public int addFooter(View v, int index) {
        return addFooter(v, index, LinearLayout.VERTICAL);
    }

    /**
     * Same rules as addHeader, applied to the footer container.
     */
    public int addFooter(View v, int index, int orientation) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(v.getContext());
            if (orientation == LinearLayout.VERTICAL) {
                footerLayout.setOrientation(LinearLayout.VERTICAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            } else {
                footerLayout.setOrientation(LinearLayout.HORIZONTAL);
                footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
            }
        }
        final int childCount = footerLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        footerLayout.addView(v, index);
        if (footerLayout.getChildCount() == 1) {
            final int position = footerInsertPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /**
     * In the empty state the footer follows the empty row and any shown header, so it sits at 1 or
     * 2, or -1 when footerEnabled is false; with data it follows the header and every item, e.g. a
     * header plus 4 items gives 5.
     */
    private int footerInsertPosition() {
        final int emptyCount = getEmptyCount();
        if (emptyCount == 1) {
            int position = 1;
            if (headerEnabled && getHeaderCount() != 0) position++;
            if (footerEnabled) {
                return position;
            } else {
                return -1;
            }
        } else {
            return getHeaderCount() + items.size();
        }
    }

    public void removeFooters() {
        if (getFooterCount() == 0) return;

        footerLayout.removeAllViews();
        final int position = footerInsertPosition();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    public void setEmptyView(int layout, ViewGroup parent) {
        // The parent supplies layout params only; the view is not attached to it.
        final View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        setEmptyView(v);
    }

    public void setEmptyView(View v) {
        // Read before the view is added, because getEmptyCount depends on the container having
        // children.
        boolean insert = getEmptyCount() == 0;
        if (emptyLayout == null) {
            // The wrapper takes its size from the first view's layout params if it has any,
            // otherwise it fills the parent.
            emptyLayout = new FrameLayout(v.getContext());
            final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            final ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            emptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        // A row is inserted only when none was shown. Otherwise this just swaps the content of the
        // same row.
        emptyLayout.removeAllViews();
        emptyLayout.addView(v);
        // Setting a view re-enables the empty state even if setEmptyEnabled(false) was called.
        emptyEnabled = true;
        if (insert) {
            // Returns -1 while items exist, so no row is inserted when data is shown.
            final int position = emptyInsertPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
    }

    public void removeEmptyView() {
        if (getEmptyCount() == 0) return;

        // Computed before the views are removed, since removing them makes getEmptyCount 0 and the
        // position -1.
        final int position = emptyInsertPosition();
        emptyLayout.removeAllViews();
        notifyItemRemoved(position);
    }

    private int emptyInsertPosition() {
        final int emptyCount = getEmptyCount();
        if (emptyCount == 1) {
            // The empty row sits after a shown header, so at 1, otherwise at 0.
            return (headerEnabled && getHeaderCount() != 0) ? 1 : 0;
        } else {
            return -1;
        }
    }

    public void addItems(List<T> datas) {
        // Read before adding, since any items make getEmptyCount 0.
        final boolean wasEmpty = getEmptyCount() == 1;
        items.addAll(datas);
        if (wasEmpty) {
            // The empty-state layout differs from the data layout, so refresh all rows.
            notifyDataSetChanged();
            return;
        }
        // New rows start after the header and the old items; e.g. a header plus 3 items and 2 new
        // gives start 5 - 2 + 1 = 4, count 2.
        notifyItemRangeInserted(items.size() - datas.size() + getHeaderCount(), datas.size());
    }

    public void setItems(List<T> items) {
        // Skipping the copy when given the held list itself keeps clear() from emptying it before
        // addAll.
        if (items != this.items) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        // A full refresh, since an empty list can switch to the empty-state rows.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // position is an item index, not an adapter position; past the end, null is returned.
        if (position < items.size()) {
            return items.get(position);
        }

        return null;
    }

    public void removeItem(int position) {
        items.remove(position);
        // The item index is shifted past the header row; a range change is then notified from that
        // adapter position with a count of items.size() minus it.
        position += getHeaderCount();
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    public int getHeaderCount() {
        // The header and the footer each count as at most one row, however many views their
        // container holds.
        return headerLayout != null && headerLayout.getChildCount() != 0
                ? 1
                : 0;
    }

    public int getFooterCount() {
        return footerLayout != null && footerLayout.getChildCount() != 0
                ? 1
                : 0;
    }

    public int getEmptyCount() {
        // The empty row is counted only when a view is set, emptyEnabled is true and the list
        // holds no items.
        if (emptyLayout == null || emptyLayout.getChildCount() == 0) return 0;
        if (!emptyEnabled) return 0;
        if (items.size() != 0) return 0;
        return 1;
    }

    public void setHeaderEnabled(boolean headerEnable) {
        // Also sets footerEnabled to false.
        setHeaderFooterEnabled(headerEnable, false);
    }

    public void setHeaderFooterEnabled(boolean headerEnable, boolean footerEnable) {
        // Only stores the flags; no notification is sent.
        this.headerEnabled = headerEnable;
        this.footerEnabled = footerEnable;
    }

    public void setEmptyEnabled(boolean emptyEnable) {
        // Stored without notifying, so rows shown now change only on the next refresh.
        this.emptyEnabled = emptyEnable;
    }
    /**
     * In a staggered grid, header, footer and empty rows are stretched across all columns.
     */
    public void onHolderAttached(V holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (type == POSITION_EMPTY || type == POSITION_HEADER || type == POSITION_FOOTER) {
            setFullSpan(holder);
        }
    }

    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        // Any other layout manager's params are left unchanged.
        if(holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            params.setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The layout manager is read only here, so one set after the adapter is attached gets no
        // span lookup.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    final int type = getItemViewType(i);
                    if (spanSizeProvider == null) {
                        // Header, footer and empty rows take the full span count, so each fills a
                        // grid line.
                        return isSpecialType(type) ? gridLayoutManager.getSpanCount() : 1;
                    } else {
                        // The provider gets the item index; e.g. with a header shown, adapter
                        // position 3 becomes 2.
                        return isSpecialType(type)
                                ? gridLayoutManager.getSpanCount()
                                : spanSizeProvider.getSpanSize(gridLayoutManager,
                                        i - getHeaderCount());
                    }
                }
            });
        }
    }

    private boolean isSpecialType(int type) {
        return type == POSITION_EMPTY || type == POSITION_HEADER
                || type == POSITION_FOOTER;
    }
}
