/*
 * Binds the views of UserMsgArticleActivity by id. The back, right and delete views get click
 * listeners that call onViewClicked, while the tab strip, tab row, pager and fragment container
 * are only looked up and cast. unbind clears every bound field and detaches the three listeners,
 * and it may run only once.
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

public class UserMsgArticleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private UserMsgArticleActivity target;
    /**
     * Only the three views with listeners are kept, so unbind can detach them.
     */
    private View viewDel;
    private View viewLeft;
    private View viewRight;

    public UserMsgArticleActivity_ViewBinding(final UserMsgArticleActivity target, View source) {
        this.target = target;
        // A missing id makes findRequiredView throw with this description; a view of the wrong
        // class makes castView throw.
        View view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        this.viewLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The right view is bound and clickable even though the activity hides it and ignores its
        // clicks.
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
        this.viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType combines lookup and cast. These four views have no click handler,
        // so no reference to them is kept here.
        target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerSlidingTabStrip.class);
        target.tabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'tabRl'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
        target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onViewClicked'");
        target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
        this.viewDel = view;
        // Like the other two, the delete listener filters rapid repeats and passes the view to
        // onViewClicked, which picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserMsgArticleActivity target = this.target;
        if (target == null) {
            // Throws on a second call rather than repeating the cleanup.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.left = null;
        target.right = null;
        target.tabStrip = null;
        target.tabRl = null;
        target.viewPager = null;
        target.flFragmentContainer = null;
        target.delTv = null;
        // Detaching the listeners keeps clicks that still arrive from reaching an activity whose
        // fields were just cleared.
        this.viewLeft.setOnClickListener(null);
        this.viewLeft = null;
        this.viewRight.setOnClickListener(null);
        this.viewRight = null;
        this.viewDel.setOnClickListener(null);
        this.viewDel = null;
    }
}
