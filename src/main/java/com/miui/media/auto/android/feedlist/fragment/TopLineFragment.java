/*
 * Base for the feed pages: its page hooks do nothing, and as an ActionProvider its getFragment
 * stores the given id and returns this same instance, which getLayoutId then reports back.
 */
package com.miui.media.auto.android.feedlist.fragment;

import com.miui.media.android.component.fragment.BaseFragment;
import com.miui.media.android.component.provider.ActionProvider;

public class TopLineFragment extends BaseFragment implements ActionProvider {

    @Override
    public int getLayoutId() {
        return index;
    }

    @Override
    public void onAction() {

    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public String getTitle() {
        return "TopLineFragment";
    }

    public void onPageShown() {

    }

    public void onPageHidden() {

    }

    public void onPauseFragment() {
    }

    @Override
    public BaseFragment getFragment(int id) {
        index = id;
        return this;
    }

    /**
     * Zero until getFragment is called.
     */
    private int index;

}
