/*
 * Connects UserSettingActivity's fields to views found in a source view and routes their clicks.
 * Each field is filled by id lookup and type cast. Each of the seven clickable views gets a
 * debouncing listener that forwards to onViewClicked. Those clickable views are also kept in
 * fields here, so unbind can detach their listeners after clearing the activity's fields. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.personal.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private UserSettingActivity target;

    /**
     * References to the clicked views, held apart from the target's fields so unbind can still
     * remove their listeners after those fields are nulled.
     */
    private View viewLeft;
    private View viewSettingEdit;
    private View viewSettingClean;
    private View viewSettingSwitch;
    private View viewSettingRecommend;
    private View viewSettingVer;
    private View viewSettingLogout;

    public UserSettingActivity_ViewBinding(UserSettingActivity target, View source) {
        this.target = target;

        // One scratch variable is reused for each clickable view. Its value is copied into the
        // matching field before the next lookup overwrites it.
        View view;
        // findRequiredView throws, with a message naming this field and method, if the id is
        // absent from the source. A layout missing any of these ids therefore stops binding.
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        viewLeft = view;
        // The debouncing listener drops rapid repeated clicks and hands the clicked view to
        // onViewClicked, which dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title and right get no listener. right is bound even though the activity's click list
        // does not include it.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        view = Utils.findRequiredView(source, R.id.setting_edit, "field 'settingEdit' and method 'onViewClicked'");
        target.settingEdit = Utils.castView(view, R.id.setting_edit, "field 'settingEdit'", RelativeLayout.class);
        viewSettingEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_clean, "field 'settingClean' and method 'onViewClicked'");
        target.settingClean = Utils.castView(view, R.id.setting_clean, "field 'settingClean'", RelativeLayout.class);
        viewSettingClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // setting_switch gets a listener too, though onViewClicked does nothing for its id.
        view = Utils.findRequiredView(source, R.id.setting_switch, "field 'settingSwitch' and method 'onViewClicked'");
        target.settingSwitch = Utils.castView(view, R.id.setting_switch, "field 'settingSwitch'", RelativeLayout.class);
        viewSettingSwitch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_recommend, "field 'settingRecommend' and method 'onViewClicked'");
        target.settingRecommend = Utils.castView(view, R.id.setting_recommend, "field 'settingRecommend'", RelativeLayout.class);
        viewSettingRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ver, "field 'settingVer' and method 'onViewClicked'");
        target.settingVer = Utils.castView(view, R.id.setting_ver, "field 'settingVer'", RelativeLayout.class);
        viewSettingVer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_logout, "field 'settingLogout' and method 'onViewClicked'");
        target.settingLogout = Utils.castView(view, R.id.setting_logout, "field 'settingLogout'", RelativeLayout.class);
        viewSettingLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserSettingActivity target = this.target;
        // The target field doubles as the bound flag: null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding counts as unbound even if a later step throws.
        this.target = null;

        target.left = null;
        target.title = null;
        target.right = null;
        target.settingEdit = null;
        target.settingClean = null;
        target.settingSwitch = null;
        target.settingRecommend = null;
        target.settingVer = null;
        target.settingLogout = null;

        // The listeners are removed through the kept references, because the target's fields were
        // just nulled. This drops each listener's hold on the activity.
        viewLeft.setOnClickListener(null);
        viewLeft = null;
        viewSettingEdit.setOnClickListener(null);
        viewSettingEdit = null;
        viewSettingClean.setOnClickListener(null);
        viewSettingClean = null;
        viewSettingSwitch.setOnClickListener(null);
        viewSettingSwitch = null;
        viewSettingRecommend.setOnClickListener(null);
        viewSettingRecommend = null;
        viewSettingVer.setOnClickListener(null);
        viewSettingVer = null;
        viewSettingLogout.setOnClickListener(null);
        viewSettingLogout = null;
    }
}
