/*
 * Binds the four layout views of PickAutoFragment to its fields and clears them again on unbind.
 * The constructor looks up each view by id in the given root and checks its type, failing with the
 * field name in the message if a view is missing. unbind may run only once: it nulls the stored
 * fragment first, so a second call throws.
 */
package com.miui.media.auto.android.pickauto.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miui.media.android.component.widget.AutoDrawerLayout;
import com.miui.media.android.component.widget.PublicLoadLayout;
import com.miui.media.android.component.widget.list.IndexListView;
import com.miui.media.auto.android.pickauto.ResourceIds;

public class PickAutoFragment_ViewBinding implements Unbinder {
  private PickAutoFragment target;

  public PickAutoFragment_ViewBinding(PickAutoFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, ResourceIds.Id.layout_load, "field 'mRootView'", PublicLoadLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, ResourceIds.Id.drawer_layout, "field 'mDrawerLayout'", AutoDrawerLayout.class);
    target.mBrandListView = Utils.findRequiredViewAsType(source, ResourceIds.Id.index_list_view, "field 'mBrandListView'", IndexListView.class);
    target.mSerialRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.Id.left_drawer, "field 'mSerialRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickAutoFragment target = this.target;
    // A second unbind finds no target and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view tree.
    target.mRootView = null;
    target.mDrawerLayout = null;
    target.mBrandListView = null;
    target.mSerialRecyclerView = null;
  }
}
