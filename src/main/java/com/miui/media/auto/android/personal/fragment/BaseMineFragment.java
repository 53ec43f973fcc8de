/*
 * Base fragment for the personal-page tabs. It stores the tab index given through setPosition and
 * exposes the feed presenter that subclasses create. It also holds a listController that
 * subclasses notify of selection and delete results.
 */
package com.miui.media.auto.android.personal.fragment;

import com.miui.media.android.component.provider.DialogProvider;
import com.miui.media.android.component.fragment.BaseFragment;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.personal.utils.ListenerContainer;

public class BaseMineFragment extends BaseFragment implements DialogProvider {
    /**
     * Set by setPosition and returned unchanged by getPosition.
     */
    private int tabIndex;
    protected BaseFeedPresenter feedList;
    protected ListenerContainer.ChangeListener listController;

    @Override
    public BaseFragment setPosition(int index) {
        tabIndex = index;
        return this;
    }

    @Override
    public int getPosition() {
        return tabIndex;
    }

    public BaseFeedPresenter getFeedList() {
        return feedList;
    }

    /**
     * Replaces any earlier listener; subclasses read it when selection, data or delete state
     * changes.
     */
    public void setListController(ListenerContainer.ChangeListener listController) {
        this.listController = listController;
    }

    @Override
    public boolean isAttached() {
        return false;
    }

    @Override
    public String getTitle() {
        return "MineFragment";
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public void onPermissionDenied() {

    }
}
