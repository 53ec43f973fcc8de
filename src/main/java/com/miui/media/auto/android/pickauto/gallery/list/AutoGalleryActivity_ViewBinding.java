/*
 * Binds AutoGalleryActivity's views. The constructor looks up each required view in source,
 * assigns it to the activity's fields, and attaches click listeners that call toggleColorView and
 * gotoSelectAuto. unbind reverses this once, nulling the fields and detaching both listeners; a
 * second call throws IllegalStateException.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miui.media.android.component.widget.slidingtab.SmartTabLayout;
import com.miui.media.auto.android.pickauto.R;
import com.miui.media.auto.android.pickauto.condition.TagGroup;

public class AutoGalleryActivity_ViewBinding implements Unbinder {
  private AutoGalleryActivity target;

  /**
   * Holds the view_background view so unbind can detach its click listener.
   */
  private View view1;

  /**
   * Holds the actionbar_title view so unbind can detach its click listener.
   */
  private View view2;

  public AutoGalleryActivity_ViewBinding(final AutoGalleryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // so a layout missing any of these views fails at bind time.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mViewColor = Utils.findRequiredView(source, R.id.view_color, "field 'mViewColor'");
    target.mGroupYear = Utils.findRequiredViewAsType(source, R.id.rg_year, "field 'mGroupYear'", RadioGroup.class);
    target.mTagColors = Utils.findRequiredViewAsType(source, R.id.tag_colors, "field 'mTagColors'", TagGroup.class);
    view = Utils.findRequiredView(source, R.id.view_background, "method 'toggleColorView'");
    view1 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable has run
    // on the main thread, so a double tap toggles the panel once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleColorView();
      }
    });
    view = Utils.findRequiredView(source, R.id.actionbar_title, "method 'gotoSelectAuto'");
    view2 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSelectAuto();
      }
    });
  }

  @Override
  public void unbind() {
    AutoGalleryActivity target = this.target;
    // Guards against unbinding twice, since the fields below are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.mViewColor = null;
    target.mGroupYear = null;
    target.mTagColors = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
