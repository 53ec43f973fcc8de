/*
 * Connects ImageGalleryActivity's four view fields to children of a source view by id, and clears
 * them again on unbind; an instance can be unbound only once.
 */
package com.miui.media.auto.android.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miui.media.android.component.widget.multiswipe.SwipeBackLayout;
import com.miui.media.android.component.widget.viewpager.indicator.CirclePageIndicator;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
  private ImageGalleryActivity target;

  public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all four views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mIvDownload'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mSwipeBackLayout = Utils.findRequiredViewAsType(source, R.id.swipe_back, "field 'mSwipeBackLayout'", SwipeBackLayout.class);
  }

  @Override
  public void unbind() {
    ImageGalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind reaches the exception above.
    this.target = null;

    target.mViewPager = null;
    target.mIvDownload = null;
    target.mIndicator = null;
    target.mSwipeBackLayout = null;
  }
}
