/*
 * Wires UserPostActivity to its layout. The constructor fills all eight view fields. For the three
 * clickable views (left, right and del_tv) it also keeps the view and attaches a debouncing
 * listener that calls onViewClicked, which tells them apart by id. unbind reverses this: it clears
 * the target reference, nulls each view field and removes the three listeners.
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

public class UserPostActivity_ViewBinding implements Unbinder {
    private UserPostActivity target;
    private View leftView;

    private View rightView;

    private View delView;

    /**
     * Views are looked up in source, the layout root passed in; a missing id or a wrong view type
     * stops binding with an error that names the field.
     */
    public UserPostActivity_ViewBinding(final UserPostActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab strip, tab container, pager and fragment container are only read by the
        // activity, so they are cast directly and get no listener.
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerSlidingTabStrip.class);
        target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onViewClicked'");
        target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
        // delView is kept so unbind can remove this listener after delTv itself has been nulled in
        // the activity.
        delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserPostActivity target = this.target;
        // Once target is null the binding is spent; calling unbind twice throws
        // IllegalStateException.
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

        // Listeners are removed from the saved views, which stops any later click from reaching
        // the released activity.
        leftView.setOnClickListener(null);
        leftView = null;

        rightView.setOnClickListener(null);
        rightView = null;

        delView.setOnClickListener(null);
        delView = null;
    }
}
