/*
 * A Dialog whose dismiss first plays an exit animation on a view handed in through setAnchorInfo,
 * and closes the window only when that animation ends. With mode 0 and all anchor data present,
 * the view shrinks and fades toward a pivot taken from the anchor's x position and side. Any other
 * mode plays the pophidden_anim resource instead. setAnchorInfo must be called before dismiss;
 * until then mode is 0 and the anchor is null, so the dialog closes at once.
 */
package com.miui.media.auto.android.feedlist.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;

import com.miui.media.android.core.util.ScreenUtil;
import com.miui.media.auto.android.feedlist.R;

public class DislikeDialog extends Dialog {
    protected DislikeDialog(Context context) {
        super(context);
    }

    private String anchorSide;
    /**
     * Screen x and y of the anchor. Only x is read here, to place the horizontal pivot.
     */
    int[] location = new int[2];

    private View anchorView;

//为0时使用缩放渐隐动画关闭,非0时使用pophidden_anim关闭
    private int mode;

    @Override
    public void dismiss() {
        if(mode==0){
            // Without anchor data there is nothing to animate, so the window closes at once.
            if (anchorView == null || location == null || anchorSide == null) {
                super.dismiss();
            } else {
                boolean isShowToTop = anchorSide != null && ANCHOR_ORIENTATION_TOP.equals(anchorSide);
                // Pivot as a fraction of the view's own width. An anchor at x 514 on a 1080-pixel
                // screen gives (514 + 26) / 1080 = 0.5, so the view collapses toward its middle.
                float scaleOriX = (location[0] * 1.0F + 26.0F) / (float) ScreenUtil.getScreenWidth();
                // Above the anchor the view collapses toward its bottom edge (1.0), below it
                // toward its top edge (0.0), so it shrinks back toward the anchor.
                float scaleOriY = isShowToTop ? (float) 1.0 : (float) 0.0;
                AnimationSet animationSet = new AnimationSet(true);
                ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, scaleOriX, Animation.RELATIVE_TO_SELF, scaleOriY);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);
                animationSet.setDuration(150);
                // Holds the collapsed, transparent end state until the real dismiss runs, so the
                // view does not flash back to full size.
                animationSet.setFillAfter(true);
                animationSet.setInterpolator(new DismissOvershootInterpolator());
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Goes straight to Dialog.dismiss, because calling this class's dismiss
                        // here would start the animation again.
                        DislikeDialog.super.dismiss();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                anchorView.startAnimation(animationSet);
            }
        }else{
            Animation destroyAnimation = AnimationUtils.
                    loadAnimation(getContext(), R.anim.pophidden_anim);
            destroyAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    DislikeDialog.super.dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // This branch needs a non-null anchorView, so a non-zero mode requires setAnchorInfo
            // first.
            anchorView.startAnimation(destroyAnimation);
        }

    }

    private static final String ANCHOR_ORIENTATION_TOP = "top";

    public void setAnchorInfo( View anchorView, int[] location, String anchorSide, int mode) {
        this.anchorView = anchorView;
        this.location = location;
        this.anchorSide = anchorSide;
        this.mode = mode;
    }

    public class DismissOvershootInterpolator implements Interpolator {

        public DismissOvershootInterpolator() {
        }

        @Override
        public float getInterpolation(float t) {
            if (t < 0.9) {
                return (float) 1.1666666 * t;
            } else {
                return -0.5F * t + 1.5F;
            }

        }
    }
}
