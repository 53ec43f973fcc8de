/*
 * Builds a 500 ms animator that grows a view's scaleX and scaleY together from 0 to 1 with an ease
 * interpolator. The caller must start it.
 */
package com.miui.media.android.core.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.miui.media.android.core.animation.EaseInterpolator;

public class AnimationHelper {
	public static ObjectAnimator createScaleAnimator(View view) {
		ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view,
				PropertyValuesHolder.ofFloat("scaleX", 0, 1),
				PropertyValuesHolder.ofFloat("scaleY", 0, 1));
		oa.setDuration(500);
		oa.setInterpolator(new EaseInterpolator(0.40f));
		return oa;
	}
}
