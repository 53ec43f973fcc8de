/*
 * Gives each grid item offsets so that columns share equal gaps, with outer edges when asked. It
 * skips leading non-grid items and mirrors columns for right-to-left locales.
 */
package com.miui.media.android.component.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Locale;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  private int spacing;
  private int spanCount;
  private boolean includeEdge;
  private boolean isRtl;
  private int leadingOffset;

  public GridSpacingDecoration(int spanCount, int pitch, boolean includeEdge,
      int leadingOffset) {
    this.spanCount = spanCount;
    this.spacing = pitch;
    this.includeEdge = includeEdge;
    Locale locale = Locale.getDefault();
    isRtl = android.support.v4.text.TextUtilsCompat
        .getLayoutDirectionFromLocale(locale) == 1;
    this.leadingOffset = leadingOffset;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Items before leadingOffset, and views with no adapter position (-1), go negative here and
    // get zero offsets.
    int position = parent.getChildAdapterPosition(view) - leadingOffset; // skip header items
    if (position >= 0) {
      int column = position % spanCount;// item column

      if (isRtl) {
        column = spanCount - 1 - column;
      }

      // With spacing 30 and 3 spans, columns get left/right of 30/10, 20/20 and 10/30. Adjacent
      // gaps sum to 30 and outer edges are 30; integer division can drop remainders.
      if (includeEdge) {
        // spacing是固定的
        outRect.left = spacing - column * spacing / spanCount;
        // [0, spacing]
        outRect.right = (column + 1) * spacing / spanCount;
        // 第一行上边margin+spacing
        if (position < spanCount) {
          outRect.top = spacing;
        }
        outRect.bottom = spacing;
      } else {
        // 第一列左边margin为0
        outRect.left = column * spacing / spanCount;
        // Without edges the same grid gives 0/20, 10/10 and 20/0, so only inner gaps total 30, and
        // rows after the first get top spacing.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
          outRect.top = spacing;
        }
      }
    } else {
      outRect.left = 0;
      outRect.right = 0;
      outRect.top = 0;
      outRect.bottom = 0;
    }
  }
}
