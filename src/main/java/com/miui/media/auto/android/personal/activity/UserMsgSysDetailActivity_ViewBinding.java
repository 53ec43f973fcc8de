/*
 * Binds the views of UserMsgSysDetailActivity. The three header TextViews and content_tv are
 * written into the activity, and left and right get click listeners that call onViewClicked.
 * unbind clears every field, detaches both listeners and marks the binding as spent.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserMsgSysDetailActivity_ViewBinding implements Unbinder {
    private UserMsgSysDetailActivity target;
    private View leftView;

    private View rightView;

    public UserMsgSysDetailActivity_ViewBinding(final UserMsgSysDetailActivity target, View source) {
        // target is kept so unbind can clear the same activity; it also marks whether the binding
        // is still live.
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
        // title and contentTv need no click handling, so each is found and cast in one step and no
        // view reference is kept.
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
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        UserMsgSysDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is nulled first, so a repeated unbind hits the check above and throws.
        this.target = null;
        target.left = null;
        target.title = null;
        target.right = null;
        target.contentTv = null;

        leftView.setOnClickListener(null);
        leftView = null;

        rightView.setOnClickListener(null);
        rightView = null;
    }
}
