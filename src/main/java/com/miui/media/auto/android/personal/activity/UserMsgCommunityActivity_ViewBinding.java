/*
 * Binds the back, title and right views of UserMsgCommunityActivity. The back and right views get
 * click listeners that forward to onViewClicked. unbind clears the three fields and both
 * listeners, and it may run only once.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserMsgCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, marking the bindings as released.
     */
    private UserMsgCommunityActivity target;
    /**
     * Only the two clickable views are kept, so unbind can remove their listeners.
     */
    private View viewLeft;
    private View viewRight;

    public UserMsgCommunityActivity_ViewBinding(final UserMsgCommunityActivity target, View source) {
        this.target = target;
        // findRequiredView throws with this description if the id is missing; castView throws if
        // the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        this.viewLeft = view;
        // The debouncing listener filters rapid repeats before passing the view on, and
        // onViewClicked then checks its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The right view is bound and clickable although the activity hides it and ignores its id.
        view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewClicked'");
        target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
        this.viewRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserMsgCommunityActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.left = null;
        target.title = null;
        target.right = null;
        // Removing the listeners stops clicks from reaching the activity after its fields are
        // cleared.
        this.viewLeft.setOnClickListener(null);
        this.viewLeft = null;
        this.viewRight.setOnClickListener(null);
        this.viewRight = null;
    }
}
