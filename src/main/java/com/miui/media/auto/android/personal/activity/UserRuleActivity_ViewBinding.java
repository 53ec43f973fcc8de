/*
 * Binds the header of UserRuleActivity. left, title and right are found in the layout and stored
 * in the activity, and left and right get click listeners that forward to onViewClicked. unbind
 * nulls those fields, removes both listeners and can run only once.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserRuleActivity_ViewBinding implements Unbinder {
    private UserRuleActivity target;
    private View leftView;

    private View rightView;

    public UserRuleActivity_ViewBinding(final UserRuleActivity target, View source) {
        this.target = target;

        View view;
        // The description string is what the error names if this id is missing or the view is not
        // a TextView.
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
        // Each listener captures the final target, so the view is saved here to detach its
        // listener in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserRuleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first makes a repeated unbind throw at the check above.
        this.target = null;
        target.left = null;
        target.title = null;
        target.right = null;

        leftView.setOnClickListener(null);
        leftView = null;

        rightView.setOnClickListener(null);
        rightView = null;
    }
}
