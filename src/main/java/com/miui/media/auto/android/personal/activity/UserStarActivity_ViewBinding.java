/*
 * Binds UserStarActivity's eight view fields from a source view. The left, right and delete views
 * are wired to onViewClicked through debouncing listeners. Those three views are also kept here so
 * unbind can detach their listeners after nulling the activity's fields. A second unbind throws
 * IllegalStateException.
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

public class UserStarActivity_ViewBinding implements Unbinder {
    private UserStarActivity target;

    /**
     * Clickable views held apart from the target's fields, so their listeners can still be removed
     * after those fields are nulled.
     */
    private View viewLeft;
    private View viewRight;
    private View viewDelTv;

    public UserStarActivity_ViewBinding(UserStarActivity target, View source) {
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
        // Here right is clickable, because the activity's click list includes it. It drives
        // entering edit mode and toggling select-all.
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
        viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are looked up and cast in one step. Each id must exist in
        // the source, or binding throws.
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
        UserStarActivity target = this.target;
        // A null target means unbind already ran. Clearing it before the fields marks this binding
        // as used.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.left = null;
        target.title = null;
        target.right = null;
        target.tabStrip = null;
        target.tabRl = null;
        target.viewPager = null;
        target.flFragmentContainer = null;
        target.delTv = null;

        // Removing the listeners drops their references to the activity held through target.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewRight.setOnClickListener(null);
        viewRight = null;
        viewDelTv.setOnClickListener(null);
        viewDelTv = null;
    }
}
