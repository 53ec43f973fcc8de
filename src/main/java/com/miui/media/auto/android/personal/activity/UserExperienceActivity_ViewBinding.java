/*
 * Binds UserExperienceActivity's left, title and right views by id into its fields. Clicks on left
 * and right go to onViewClicked through debouncing listeners; title gets no listener. unbind nulls
 * those fields and removes both listeners, and throws IllegalStateException if it is called again.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserExperienceActivity_ViewBinding implements Unbinder {
  private UserExperienceActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewLeft;

  private View viewRight;

  public UserExperienceActivity_ViewBinding(final UserExperienceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView makes binding fail with an error naming the
    // quoted field.
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title has no click handler, so it is looked up and cast in one step and no reference is
    // kept.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserExperienceActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.title = null;
    target.right = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    
  }
}
