/*
 * Binds the views of UserInfoEditNameActivity by id and routes clicks on its back, commit and
 * clear views to the activity's onViewClicked. The constructor fills the activity's fields and
 * installs the listeners. unbind reverses that exactly once, clearing the fields and detaching the
 * listeners so the views stop calling into the activity.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserInfoEditNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private UserInfoEditNameActivity target;
    /**
     * Only the three clickable views are kept, so unbind can remove their listeners; the other
     * bound views need no reference.
     */
    private View viewLeft;
    private View viewCommit;
    private View viewClean;

    public UserInfoEditNameActivity_ViewBinding(final UserInfoEditNameActivity target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException naming this description if the layout
        // has no view with the id. castView throws the same way when the view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        this.viewLeft = view;
        // The debouncing listener filters out rapid repeat clicks, then passes the view to
        // onViewClicked, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; the title and input
        // have no click handler.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'userLoginTv' and method 'onViewClicked'");
        target.userLoginTv = Utils.castView(view, R.id.commit_tv, "field 'userLoginTv'", TextView.class);
        this.viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_iv, "field 'cleanIv' and method 'onViewClicked'");
        target.cleanIv = Utils.castView(view, R.id.clean_iv, "field 'cleanIv'", ImageView.class);
        this.viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoEditNameActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.left = null;
        target.title = null;
        target.contentEt = null;
        target.userLoginTv = null;
        target.cleanIv = null;
        // Removing the listeners stops later clicks from calling onViewClicked on an activity
        // whose fields are now null.
        this.viewLeft.setOnClickListener(null);
        this.viewLeft = null;
        this.viewCommit.setOnClickListener(null);
        this.viewCommit = null;
        this.viewClean.setOnClickListener(null);
        this.viewClean = null;
    }
}
