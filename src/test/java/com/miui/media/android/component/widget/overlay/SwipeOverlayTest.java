/*
 * Checks, with Robolectric, that a page using the swipe overlay closes on a rightward swipe
 * started at the left edge, and only when the overlay is not shown. SwipePage is the smallest
 * BaseActivity that turns the overlay on, and swipe feeds a full gesture into the window's decor
 * view.
 */
package com.miui.media.android.component.widget.overlay;

import android.view.MotionEvent;
import android.view.View;

import com.miui.media.android.component.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SwipeOverlayTest {

    public static class SwipePage extends BaseActivity {
        @Override
        protected boolean usesSwipeOverlay() {
            return true;
        }

        @Override
        public String getPageName() {
            return "SwipePage";
        }

        @Override
        public String[] getFragmentTags() {
            return null;
        }
    }

    private static void swipe(View decor, float fromX) {
        // One gesture at y 300: down at fromX, a move 200 px right at 10 ms, and up 400 px right
        // at 20 ms.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, fromX + 200, 300, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, fromX + 400, 300, 0));
    }

    @Test
    public void aFlingFromTheLeftEdgeClosesThePageUnlessTheOverlayIsShown() {
        SwipePage page = Robolectric.setupActivity(SwipePage.class);
        View decor = page.getWindow().getDecorView();

        // Starting at x 200, away from the edge, must not close the page.
        swipe(decor, 200);
        assertFalse(page.isFinishing());
        page.setOverlayShown(true);
        // From x 5 the same swipe is ignored while the overlay is shown, then closes the page once
        // the overlay is hidden.
        swipe(decor, 5);
        assertFalse(page.isFinishing());
        page.setOverlayShown(false);
        swipe(decor, 5);
        assertTrue(page.isFinishing());
    }
}
