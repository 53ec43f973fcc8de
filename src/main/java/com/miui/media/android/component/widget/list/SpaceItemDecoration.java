/*
 * Adds bottom spacing to the last adapter item only, leaving every other row's offsets untouched.
 */
package com.miui.media.android.component.widget.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves an empty space under the last row, so the end of a list does not touch the screen edge.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_SPACE_DP = 10;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION is returned for views whose adapter position is not known, and these get no
        // space.
        if (position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1) {
            // Truncated to whole pixels: at density 2.75, 10 dp gives 27 px.
            outRect.bottom = (int) (DEFAULT_SPACE_DP * view.getResources().getDisplayMetrics().density);
        }
    }
}
