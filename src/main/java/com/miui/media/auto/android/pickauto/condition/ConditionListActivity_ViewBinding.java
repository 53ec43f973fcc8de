/*
 * Binds the activity's four view fields and the search-detail click to the views under a given
 * root, and undoes all of it in unbind. The click handler is debounced and calls
 * goToSearchResultPage.
 */
package com.miui.media.auto.android.pickauto.condition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.android.component.widget.rangeview.RangeBar;
import com.miui.media.auto.android.pickauto.R;

public class ConditionListActivity_ViewBinding implements Unbinder {
  private ConditionListActivity target;

  private View searchDetailView;

  public ConditionListActivity_ViewBinding(final ConditionListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup must find a view of the given type. The quoted strings name the field or method
    // for the error raised when a view is absent.
    target.mRangeBar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'mRangeBar'", RangeBar.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_condition_price, "field 'mTvPrice'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_detail, "method 'goToSearchResultPage'");
    // Kept so that unbind can detach the click listener.
    searchDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToSearchResultPage();
      }
    });
  }

  @Override
  public void unbind() {
    ConditionListActivity target = this.target;
    // A second unbind call throws. The target is cleared before its fields, so the binding is
    // marked done first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRangeBar = null;
    target.mTvPrice = null;
    target.mContainer = null;
    target.mTvCount = null;

    searchDetailView.setOnClickListener(null);
    searchDetailView = null;
  }
}
