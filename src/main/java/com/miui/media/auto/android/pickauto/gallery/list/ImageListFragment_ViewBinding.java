/*
 * Binds ImageListFragment's refresh layout and grid RecyclerView from the inflated view and throws
 * IllegalStateException at bind time if either id is missing. unbind nulls both fields once and
 * throws if called again, so the fragment finds them null after unbinding.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miui.media.android.component.widget.refresh.SmartRefreshLayout;
import com.miui.media.auto.android.pickauto.R;

public class ImageListFragment_ViewBinding implements Unbinder {
  private ImageListFragment target;

  public ImageListFragment_ViewBinding(ImageListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
