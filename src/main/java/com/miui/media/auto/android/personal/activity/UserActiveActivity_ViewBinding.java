/*
 * Binds UserActiveActivity's views from the inflated source. Each required view is found by id and
 * cast into the activity's field, and clicks on left, right, del_tv, filter_tv and post_close_tv
 * are sent to onViewClicked through debouncing listeners. The clickable views are kept in fields
 * so unbind can detach their listeners. unbind nulls the activity's fields and works only once; a
 * second call throws IllegalStateException.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.android.component.widget.AutoDrawerLayout;
import com.miui.media.auto.android.personal.R;

public class UserActiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserActiveActivity target;

  /**
   * Clickable views kept only so unbind can remove their click listeners.
   */
  private View viewLeft;

  private View viewRight;

  private View viewDelTv;
  
  private View viewFilterTv;
  
  private View viewPostCloseTv;

  public UserActiveActivity_ViewBinding(final UserActiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that quotes this description when the id is missing
    // from the layout. castView checks that the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    viewLeft = view;
    // Each clickable view gets its own debouncing listener that forwards the clicked view, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onViewClicked'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    viewDelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer is only assigned; it has no click binding.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", AutoDrawerLayout.class);
    
    // filter_tv and post_close_tv have no field in the activity; only their view reference is
    // kept, for the listener.
    view = Utils.findRequiredView(source, R.id.filter_tv, "method 'onViewClicked'");
    viewFilterTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_close_tv, "method 'onViewClicked'");
    viewPostCloseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserActiveActivity target = this.target;
    // Reading target into a local and then clearing the field makes a second unbind fail fast
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.title = null;
    target.top_title = null;
    target.right = null;
    target.delTv = null;
    target.mDrawerLayout = null;
    // Removing the listeners stops these views from calling into the activity after unbind.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewDelTv.setOnClickListener(null);
    viewDelTv = null;
    viewFilterTv.setOnClickListener(null);
    viewFilterTv = null;
    viewPostCloseTv.setOnClickListener(null);
    viewPostCloseTv = null;
  }
}
