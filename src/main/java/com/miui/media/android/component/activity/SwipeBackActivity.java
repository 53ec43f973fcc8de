/*
 * Activity base that turns on BaseActivity's swipe overlay and answers swipe callbacks: the
 * content fades as the swipe goes on, and a finished swipe closes the activity without an exit
 * animation.
 */
package com.miui.media.android.component.activity;

import android.view.View;
import android.view.ViewGroup;

import com.miui.media.android.component.R;
import com.miui.media.android.component.widget.multiswipe.SwipeBackLayout;

public abstract class SwipeBackActivity extends BaseActivity implements SwipeBackLayout.SwipeBackListener {

    @Override
    protected boolean usesSwipeOverlay(){
        return true;
    }

    @Override
    public void onSwipeScroll(View target, float scrollXPercent,
                              float scrollPixels) {
        ViewGroup group = (ViewGroup) getWindow().getDecorView();
        // Alpha goes down as the swipe goes on; a scrollXPercent of 0.25 gives an alpha of 0.75.
        group.getChildAt(0).setAlpha(1.0f-scrollXPercent);
    }

    @Override
    public void onSwipeFinish(View target, boolean finish) {
        if (finish) {
            finishWithoutAnimation();
        }
    }

    protected void finishWithoutAnimation() {
        this.finish();
        // Passing zero for both animations after finish suppresses the close transition.
        overridePendingTransition(0,0);
    }

    protected void attachSwipeLayout(SwipeBackLayout swipeLayout){
        swipeLayout.setSwipeBackListener(this);
    }

    @Override
    public int getBackgroundColor(){
        // A positive id, so setupStatusBar paints the content background black.
        return R.color.black;
    }
}
