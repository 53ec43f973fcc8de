/*
 * Connects UserHistoryActivity's view fields to views in the given source and sends clicks on
 * left, right and del_tv to onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type and assigns it to the target. unbind reverses this: it nulls every bound field
 * and removes the three click listeners. After unbind, the activity's null-checked callbacks skip
 * their view updates.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.android.component.widget.PagerSlidingTabStrip;
import com.miui.media.android.component.widget.viewpager.CustomViewPager;
import com.miui.media.auto.android.personal.R;

public class UserHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private UserHistoryActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewLeft;
    private View viewRight;
    private View viewDelTv;

    public UserHistoryActivity_ViewBinding(final UserHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the click method, so a missing view produces
        // an error that says what required it.
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        viewLeft = view;
        // Butter Knife's debouncing listener drops rapid repeated clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single call.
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
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerSlidingTabStrip.class);
        target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onViewClicked'");
        target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
        viewDelTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserHistoryActivity target = this.target;
        // A second call to unbind throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left = null;
        target.title = null;
        target.right = null;
        target.tabStrip = null;
        target.tabRl = null;
        target.viewPager = null;
        target.flFragmentContainer = null;
        target.delTv = null;

        // Removing the listeners stops a stored view from calling back into the cleared activity.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewDelTv.setOnClickListener(null);
        viewDelTv = null;
    }
}
