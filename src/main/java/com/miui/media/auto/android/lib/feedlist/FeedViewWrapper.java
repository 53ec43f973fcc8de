/*
 * Lets BaseFeedPresenter call the full FeedListView interface on any FeedView. Methods of FeedView
 * itself are forwarded directly. Each method of the optional MessageView, ProgressView and
 * ListStateView interfaces is forwarded only after an instanceof check and otherwise does nothing,
 * so callers need not test the view's type.
 */
package com.miui.media.auto.android.lib.feedlist;

import android.content.Context;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemMatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;

/**
 * 把调用转发给view，view未实现的可选接口会被忽略
 */

public class FeedViewWrapper implements FeedListContract.FeedListView {
    /**
     * The wrapped view; set once at construction and not null after it.
     */
    private final FeedListContract.FeedView view;

    public FeedViewWrapper(FeedListContract.FeedView view) {
        // Rejecting null here lets every forwarding method call the view without checks.
        if (view == null) {
            throw new RuntimeException("View is null object!");
        }
        this.view = view;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showLoading() {
        view.showLoading();
    }

    @Override
    public void attach(FeedListContract.FeedPresenter presenter) {
        view.attach(presenter);
    }

    @Override
    public void setItems(List<ViewObject> items, boolean byUser) {
        view.setItems(items, byUser);
    }

    @Override
    public List<ViewObject> getItems() {
        return view.getItems();
    }

    @Override
    public void showToast(String hint) {
        // Views without MessageView silently drop toasts, no-more-data hints and loading changes.
        if (view instanceof FeedListContract.MessageView) {
            ((FeedListContract.MessageView) view).showToast(hint);
        }
    }

    @Override
    public void showNoMoreData() {
        if (view instanceof FeedListContract.MessageView) {
            ((FeedListContract.MessageView) view).showNoMoreData();
        }
    }

    @Override
    public void setLoading(boolean allowsPrepend) {
        if (view instanceof FeedListContract.MessageView) {
            ((FeedListContract.MessageView) view).setLoading(allowsPrepend);
        }
    }

    @Override
    public void setPageState(int status) {
        // Page and progress calls are ignored unless the view implements ProgressView.
        if (view instanceof FeedListContract.ProgressView) {
            ((FeedListContract.ProgressView) view).setPageState(status);
        }
    }

    @Override
    public void showProgress() {
        if (view instanceof FeedListContract.ProgressView) {
            ((FeedListContract.ProgressView) view).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (view instanceof FeedListContract.ProgressView) {
            ((FeedListContract.ProgressView) view).hideProgress();
        }
    }

    @Override
    public void updateItem(ViewObject obj) {
        // Core FeedView calls like this one are forwarded without any check.
        view.updateItem(obj);
    }

    @Override
    public void setSelectShow(boolean new_show) {
        view.setSelectShow(new_show);
    }

    @Override
    public void setSelectState(boolean show, boolean select) {
        view.setSelectState(show, select);
    }

    @Override
    public ViewObject findViewObject(ItemMatcher itemMatcher) {
        return view.findViewObject(itemMatcher);
    }

    @Override
    public void setScrollOffset(int size) {
        view.setScrollOffset(size);
    }

    @Override
    public void setListState(int state) {
        // List and footer states are ignored unless the view implements ListStateView.
        if (view instanceof FeedListContract.ListStateView) {
            ((FeedListContract.ListStateView) view).setListState(state);
        }
    }

    @Override
    public void setFooterState(int state) {
        if (view instanceof FeedListContract.ListStateView) {
            ((FeedListContract.ListStateView) view).setFooterState(state);
        }
    }

}
