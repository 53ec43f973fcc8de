/*
 * Binds UserFeedBackActivity's header, the two input fields and the commit button into its fields.
 * left and commit_tv get debouncing click listeners that call the two different onViewClicked
 * overloads. unbind nulls every bound field, removes both listeners, and throws
 * IllegalStateException if it is called again.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
  private UserFeedBackActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewLeft;

  private View viewCommitTv;

  public UserFeedBackActivity_ViewBinding(final UserFeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
    target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The input fields are found and cast to EditText directly; no click handling is attached to
    // them.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // commit_tv is stored in the field userLoginTv, and its click calls the no-argument
    // onViewClicked rather than passing the view.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'userLoginTv' and method 'onViewClicked'");
    target.userLoginTv = Utils.castView(view, R.id.commit_tv, "field 'userLoginTv'", TextView.class);
    viewCommitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserFeedBackActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.title = null;
    target.contentEt = null;
    target.phoneEt = null;
    target.userLoginTv = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewCommitTv.setOnClickListener(null);
    viewCommitTv = null;
  }
}
