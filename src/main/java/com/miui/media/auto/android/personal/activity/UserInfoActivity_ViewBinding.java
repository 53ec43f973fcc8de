/*
 * Connects UserInfoActivity's fields and clicks to its layout in the form ButterKnife uses for
 * binding classes. The constructor looks up each required view in source and assigns it to the
 * matching activity field. For the six clickable rows it also installs a debouncing listener that
 * forwards to onViewClicked, and keeps the view in a private field. unbind clears the activity
 * fields, detaches those listeners and nulls target, so it may run only once.
 */
package com.miui.media.auto.android.personal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.auto.android.personal.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that to detect a repeated call.
     */
    private UserInfoActivity target;

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout; the description names
        // both the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.left, "field 'left' and method 'onViewClicked'");
        target.left = Utils.castView(view, R.id.left, "field 'left'", TextView.class);
        leftView = view;
        // The debouncing listener drops rapid repeat clicks before calling doClick, which forwards
        // the clicked view so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling are found and cast in one step and need no saved reference.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.img_ll, "field 'imgLl' and method 'onViewClicked'");
        target.imgLl = Utils.castView(view, R.id.img_ll, "field 'imgLl'", LinearLayout.class);
        imgLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.name_ll, "field 'nameLl' and method 'onViewClicked'");
        target.nameLl = Utils.castView(view, R.id.name_ll, "field 'nameLl'", LinearLayout.class);
        nameLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.name_arrow = Utils.findRequiredViewAsType(source, R.id.name_arrow, "field 'name_arrow'", ImageView.class);
        target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.cityArrow = Utils.findRequiredViewAsType(source, R.id.city_arrow, "field 'cityArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.city_ll, "field 'cityLl' and method 'onViewClicked'");
        target.cityLl = Utils.castView(view, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
        cityLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
        target.birthdayArrow = Utils.findRequiredViewAsType(source, R.id.birthday_arrow, "field 'birthdayArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.birthday_ll, "field 'birthdayLl' and method 'onViewClicked'");
        target.birthdayLl = Utils.castView(view, R.id.birthday_ll, "field 'birthdayLl'", LinearLayout.class);
        birthdayLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.sexArrow = Utils.findRequiredViewAsType(source, R.id.sex_arrow, "field 'sexArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sex_ll, "field 'sexLl' and method 'onViewClicked'");
        target.sexLl = Utils.castView(view, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
        sexLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so the bound state ends even though more work
        // follows.
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.left = null;
        target.title = null;
        target.right = null;
        target.ivPhoto = null;
        target.imgLl = null;
        target.nicknameTv = null;
        target.nameLl = null;
        target.name_arrow = null;
        target.img_arrow = null;
        target.cityTv = null;
        target.cityArrow = null;
        target.cityLl = null;
        target.birthdayTv = null;
        target.birthdayArrow = null;
        target.birthdayLl = null;
        target.sexTv = null;
        target.sexArrow = null;
        target.sexLl = null;

        // Each saved clickable view loses its listener, which held a reference to target, and the
        // saved reference is then dropped.
        leftView.setOnClickListener(null);
        leftView = null;
        imgLlView.setOnClickListener(null);
        imgLlView = null;
        nameLlView.setOnClickListener(null);
        nameLlView = null;
        cityLlView.setOnClickListener(null);
        cityLlView = null;
        birthdayLlView.setOnClickListener(null);
        birthdayLlView = null;
        sexLlView.setOnClickListener(null);
        sexLlView = null;
    }

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View leftView;
    private View imgLlView;
    private View nameLlView;
    private View cityLlView;
    private View birthdayLlView;
    private View sexLlView;
}
