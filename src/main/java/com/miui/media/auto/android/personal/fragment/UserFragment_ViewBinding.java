/*
 * Binds the views of UserFragment's layout to its fields and wires their click handling. The
 * constructor looks up each required view by id and casts it into the matching fragment field.
 * Most clickable views also get a debounced listener that forwards the tap to the fragment's
 * single onViewClicked, which must tell views apart by id. The clickable views are kept in this
 * object's own fields so unbind can later remove their listeners. unbind clears every fragment
 * field and listener once and throws if it is called again.
 */
package com.miui.media.auto.android.personal.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.auto.android.personal.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind, and this is what unbind uses to detect a
     * second call.
     */
    private UserFragment target;
    /**
     * Each of the following fields holds a view that got a click listener, so unbind can remove
     * it. Views bound without a listener are not stored here.
     */
    private View ivPhotoView;
    private View userNameView;
    private View userExperienceTvView;
    private View userLoginTvView;
    private View userActiveRlView;
    private View userStarRlView;
    private View userHistoryRlView;
    private View userMsgRlView;
    private View userCallbackRlView;
    private View userSettingRlView;
    private View userCheckTvView;
    private View userScopeRlView;
    private View userOrderRlView;
    private View userPostRlView;

    public UserFragment_ViewBinding(UserFragment userFragment, View view) {
        this.target = userFragment;
        // findRequiredView fails with an exception that includes the given description if the id
        // is missing from the layout, so a renamed id shows up as soon as the binding is created.
        View clickView = Utils.findRequiredView(view, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
        // castView checks that the view is a SimpleDraweeView and fails with the field description
        // if it is not.
        userFragment.ivPhoto = Utils.castView(clickView, R.id.iv_photo, "field 'ivPhoto'", SimpleDraweeView.class);
        this.ivPhotoView = clickView;
        // Butterknife's debouncing listener drops a tap that comes before the previous one has
        // been re-enabled on the main thread, so a fast double tap reaches onViewClicked once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        // The same find, cast, store and listen steps repeat for each clickable view, and only the
        // id, the field and the cast type change.
        clickView = Utils.findRequiredView(view, R.id.user_name, "field 'userName' and method 'onViewClicked'");
        userFragment.userName = Utils.castView(clickView, R.id.user_name, "field 'userName'", TextView.class);
        this.userNameView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_experience_tv, "field 'userExperienceTv' and method 'onViewClicked'");
        userFragment.userExperienceTv = Utils.castView(clickView, R.id.user_experience_tv, "field 'userExperienceTv'", TextView.class);
        this.userExperienceTvView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_login_tv, "field 'userLoginTv' and method 'onViewClicked'");
        userFragment.userLoginTv = Utils.castView(clickView, R.id.user_login_tv, "field 'userLoginTv'", TextView.class);
        this.userLoginTvView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        // From this view onward, the row containers are cast to RelativeLayout instead of
        // TextView.
        clickView = Utils.findRequiredView(view, R.id.user_active_rl, "field 'userActiveRl' and method 'onViewClicked'");
        userFragment.userActiveRl = Utils.castView(clickView, R.id.user_active_rl, "field 'userActiveRl'", RelativeLayout.class);
        this.userActiveRlView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_star_rl, "field 'userStarRl' and method 'onViewClicked'");
        userFragment.userStarRl = Utils.castView(clickView, R.id.user_star_rl, "field 'userStarRl'", RelativeLayout.class);
        this.userStarRlView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_history_rl, "field 'userHistoryRl' and method 'onViewClicked'");
        userFragment.userHistoryRl = Utils.castView(clickView, R.id.user_history_rl, "field 'userHistoryRl'", RelativeLayout.class);
        this.userHistoryRlView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_msg_rl, "field 'userMsgRl' and method 'onViewClicked'");
        userFragment.userMsgRl = Utils.castView(clickView, R.id.user_msg_rl, "field 'userMsgRl'", RelativeLayout.class);
        this.userMsgRlView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_callback_rl, "field 'userCallbackRl' and method 'onViewClicked'");
        userFragment.userCallbackRl = Utils.castView(clickView, R.id.user_callback_rl, "field 'userCallbackRl'", RelativeLayout.class);
        this.userCallbackRlView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_setting_rl, "field 'userSettingRl' and method 'onViewClicked'");
        userFragment.userSettingRl = Utils.castView(clickView, R.id.user_setting_rl, "field 'userSettingRl'", RelativeLayout.class);
        this.userSettingRlView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        // The check count text is bound without a listener, so it has no field here and unbind
        // only nulls the fragment's field.
        userFragment.userCheckcountTv = Utils.findRequiredViewAsType(view, R.id.user_checkcount_tv, "field 'userCheckcountTv'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.user_check_tv, "field 'userCheckTv' and method 'onViewClicked'");
        userFragment.userCheckTv = Utils.castView(clickView, R.id.user_check_tv, "field 'userCheckTv'", TextView.class);
        this.userCheckTvView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_scope_rl, "field 'userScopeRl' and method 'onViewClicked'");
        userFragment.userScopeRl = Utils.castView(clickView, R.id.user_scope_rl, "field 'userScopeRl'", RelativeLayout.class);
        this.userScopeRlView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(view, R.id.user_order_rl, "field 'userOrderRl' and method 'onViewClicked'");
        userFragment.userOrderRl = Utils.castView(clickView, R.id.user_order_rl, "field 'userOrderRl'", RelativeLayout.class);
        this.userOrderRlView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
        // The message dot is bound as a plain View and has no listener.
        userFragment.userMsgSpotIv = Utils.findRequiredView(view, R.id.user_msg_spot_iv, "field 'userMsgSpotIv'");
        // The post row has a listener but no fragment field, so unbind only removes its listener.
        View postView = Utils.findRequiredView(view, R.id.user_post_rl, "method 'onViewClicked'");
        this.userPostRlView = postView;
        postView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userFragment.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy of the target so the field can be cleared first.
        UserFragment userFragment = this.target;
        if (userFragment != null) {
            // Clearing target first means a second unbind call skips this branch and reaches the
            // throw below.
            this.target = null;
            // Nulls every view field the constructor set on the fragment, so the fragment keeps no
            // views from a destroyed layout.
            userFragment.ivPhoto = null;
            userFragment.userName = null;
            userFragment.userExperienceTv = null;
            userFragment.userLoginTv = null;
            userFragment.userActiveRl = null;
            userFragment.userStarRl = null;
            userFragment.userHistoryRl = null;
            userFragment.userMsgRl = null;
            userFragment.userCallbackRl = null;
            userFragment.userSettingRl = null;
            userFragment.userCheckcountTv = null;
            userFragment.userCheckTv = null;
            userFragment.userScopeRl = null;
            userFragment.userOrderRl = null;
            userFragment.userMsgSpotIv = null;
            // Each stored view loses its listener, so a late tap cannot call onViewClicked on an
            // unbound fragment. The reference is then dropped.
            this.ivPhotoView.setOnClickListener(null);
            this.ivPhotoView = null;
            this.userNameView.setOnClickListener(null);
            this.userNameView = null;
            this.userExperienceTvView.setOnClickListener(null);
            this.userExperienceTvView = null;
            this.userLoginTvView.setOnClickListener(null);
            this.userLoginTvView = null;
            this.userActiveRlView.setOnClickListener(null);
            this.userActiveRlView = null;
            this.userStarRlView.setOnClickListener(null);
            this.userStarRlView = null;
            this.userHistoryRlView.setOnClickListener(null);
            this.userHistoryRlView = null;
            this.userMsgRlView.setOnClickListener(null);
            this.userMsgRlView = null;
            this.userCallbackRlView.setOnClickListener(null);
            this.userCallbackRlView = null;
            this.userSettingRlView.setOnClickListener(null);
            this.userSettingRlView = null;
            this.userCheckTvView.setOnClickListener(null);
            this.userCheckTvView = null;
            this.userScopeRlView.setOnClickListener(null);
            this.userScopeRlView = null;
            this.userOrderRlView.setOnClickListener(null);
            this.userOrderRlView = null;
            this.userPostRlView.setOnClickListener(null);
            this.userPostRlView = null;
            return;
        }
        // Only reached when unbind runs after an earlier unbind, or on an object whose target was
        // null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
