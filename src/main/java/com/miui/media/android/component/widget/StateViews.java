/*
 * Keeps four state views, each optionally backed by a stub, and shows one by index while hiding
 * the others. Indexes are 0 empty, 1 normal, 2 failed and 3 loading, which differs from the
 * constructor's argument order.
 */
package com.miui.media.android.component.widget;

import android.view.View;
import android.view.ViewStub;

public class StateViews {
  private View[] views = new View[4];
  private ViewStub[] stubs = new ViewStub[4];

  public StateViews(View normalView, ViewStub normalStub, View emptyView, ViewStub emptyStub,
      View failedView, ViewStub failedStub, View loadingView, ViewStub loadingStub) {
    views[0] = emptyView;
    views[1] = normalView;
    views[2] = failedView;
    views[3] = loadingView;

    stubs[0] = emptyStub;
    stubs[1] = normalStub;
    stubs[2] = failedStub;
    stubs[3] = loadingStub;
  }

  public View showOnly(int viewId) {
    // An out-of-range index returns null without changing any visibility.
    if (viewId < 0 || viewId >= views.length) {
      return null;
    }

    //hide all views first
    for (View viewItem : views) {
      if (viewItem != null) {
        viewItem.setVisibility(View.GONE);
      }
    }

    // A stub with no parent has already been inflated or detached, so it is not inflated again.
    if (views[viewId] == null && stubs[viewId] != null && stubs[viewId].getParent() != null) {
      //lazy load from stub
      views[viewId] = stubs[viewId].inflate();
    }

    if (views[viewId] != null) {
      views[viewId].setVisibility(View.VISIBLE);
    }

    return views[viewId];
  }
}
