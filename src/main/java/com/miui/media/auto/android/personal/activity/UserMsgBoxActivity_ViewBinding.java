/*
 * Binds the views of UserMsgBoxActivity by id and hooks the back view and the two message rows to
 * its onViewClicked. The title, content, time, row-title and badge views are only looked up and
 * cast. unbind reverses the constructor once: it clears every bound field on the activity and
 * removes the three click listeners.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserMsgBoxActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null here means the bindings were already cleared.
     */
    private UserMsgBoxActivity target;
    /**
     * References are kept only for the clickable views, so their listeners can be removed in
     * unbind.
     */
    private View viewMsgCommunity;
    private View viewMsgSys;
    private View viewLeft;

    public UserMsgBoxActivity_ViewBinding(final UserMsgBoxActivity target, View source) {
        this.target = target;
        // findRequiredView throws an IllegalStateException quoting this description when the
        // layout lacks the id, so a removed view fails at bind time rather than later. castView
        // throws likewise for a wrong view class.
        View view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        this.viewLeft = view;
        // The debouncing listener filters rapid repeat clicks and passes the clicked view to
        // onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.osContent = Utils.findRequiredViewAsType(source, R.id.os_content, "field 'osContent'", TextView.class);
        target.osTime = Utils.findRequiredViewAsType(source, R.id.os_time, "field 'osTime'", TextView.class);
        // The system row is bound as a LinearLayout; the activity toggles its visibility, and its
        // click opens the system notice screen.
        view = Utils.findRequiredView(source, R.id.msg_sys_ll, "field 'msgSysLl' and method 'onViewClicked'");
        target.msgSysLl = Utils.castView(view, R.id.msg_sys_ll, "field 'msgSysLl'", LinearLayout.class);
        this.viewMsgSys = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.communityContent = Utils.findRequiredViewAsType(source, R.id.community_content, "field 'communityContent'", TextView.class);
        target.communityTime = Utils.findRequiredViewAsType(source, R.id.community_time, "field 'communityTime'", TextView.class);
        // The community row keeps its listener even while it is hidden for logged-out users.
        view = Utils.findRequiredView(source, R.id.msg_community_ll, "field 'msgCommunityLl' and method 'onViewClicked'");
        target.msgCommunityLl = Utils.castView(view, R.id.msg_community_ll, "field 'msgCommunityLl'", LinearLayout.class);
        this.viewMsgCommunity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleSys = Utils.findRequiredViewAsType(source, R.id.title_sys, "field 'titleSys'", TextView.class);
        target.titleCommunity = Utils.findRequiredViewAsType(source, R.id.title_community, "field 'titleCommunity'", TextView.class);
        // The two badge views need no listener, only the typed lookup.
        target.notifyOs = Utils.findRequiredViewAsType(source, R.id.notify_os, "field 'notifyOs'", TextView.class);
        target.notifyCommunity = Utils.findRequiredViewAsType(source, R.id.notify_community, "field 'notifyCommunity'", TextView.class);
    }

    @Override
    public void unbind() {
        UserMsgBoxActivity target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.left = null;
        target.title = null;
        target.osContent = null;
        target.osTime = null;
        target.msgSysLl = null;
        target.communityContent = null;
        target.communityTime = null;
        target.msgCommunityLl = null;
        target.titleSys = null;
        target.titleCommunity = null;
        target.notifyOs = null;
        target.notifyCommunity = null;
        // Removing the listeners means a late click cannot reach the activity after its fields
        // were cleared above.
        this.viewLeft.setOnClickListener(null);
        this.viewLeft = null;
        this.viewMsgSys.setOnClickListener(null);
        this.viewMsgSys = null;
        this.viewMsgCommunity.setOnClickListener(null);
        this.viewMsgCommunity = null;
    }
}
