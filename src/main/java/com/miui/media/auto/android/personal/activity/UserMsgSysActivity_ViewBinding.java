/*
 * Connects UserMsgSysActivity to its layout. The constructor finds the three header views, stores
 * them in the activity's fields and routes clicks on left and right to onViewClicked; unbind
 * undoes all of it. The binding keeps the clickable views itself so it can remove their listeners
 * after the activity's fields are cleared.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserMsgSysActivity_ViewBinding implements Unbinder {
    private UserMsgSysActivity target;
    private View leftView;

    private View rightView;

    public UserMsgSysActivity_ViewBinding(final UserMsgSysActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // and castView fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        leftView = view;
        // The debouncing listener filters rapid repeated taps before forwarding them to the
        // activity.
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
    }

    @Override
    public void unbind() {
        UserMsgSysActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
