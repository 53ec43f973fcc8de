/*
 * Wires a shared action bar into a fragment's view: initActionBar finds the bar and sets up the
 * back icon, and setTitle later writes text into the bar's title view. The ids of the bar, the
 * back view and the title view come from the ActionBarHost methods that subclasses supply.
 */
package com.miui.media.android.component.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.media.android.component.R;
import com.miui.media.android.component.widget.ActionBarHost;

public abstract class ActionBarFragment extends BaseFragment implements ActionBarHost {

    private View actionBar;

    /**
     * Must run before setTitle or setTitleRes, because this is the only place actionBar is
     * assigned; a layout without the bar id fails here straight away.
     */
    protected void initActionBar(View root) {
        actionBar = root.findViewById(getActionBarId());
        if (actionBar == null) {
            throw new RuntimeException("can not find actionbar, did you include in xml??");
        }
        ImageView leftIv = (ImageView) actionBar.findViewById(getBackViewId());
        int iconRes = getBackIconRes();
        // A resource id of zero or less clears the icon and drops its click handler, so overriding
        // getBackIconRes to return 0 removes back navigation from the bar.
        if (iconRes > 0) {
            leftIv.setImageResource(iconRes);
            leftIv.setOnClickListener(v -> getActivity().onBackPressed());
        } else {
            leftIv.setImageDrawable(null);
            leftIv.setOnClickListener(null);
        }
    }

    protected int getBackIconRes() {
        return R.drawable.ic_navigation_return_selector;
    }

    protected void setTitleRes(int resId) {
        setTitle(getString(resId));
    }

    protected void setTitle(String text) {
        if (actionBar == null) {
            throw new RuntimeException("can not find navigation bar");
        }
        TextView titleTv = (TextView) actionBar.findViewById(getTitleViewId());
        titleTv.setText(text);
    }
}
