/*
 * Declares the presenter and view contracts of the feed list and the load type enum. FeedView
 * holds the calls every view must support. ProgressView, MessageView and ListStateView are
 * optional extras that FeedViewWrapper forwards only when the real view implements them, and
 * FeedListView joins them all.
 */
package com.miui.media.auto.android.lib.feedlist;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemMatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.android.component.mvp.presenter.LifecyclePresenter;
import com.miui.media.android.component.mvp.view.MvpView;

import java.util.List;

public interface FeedListContract {
    interface FeedPresenter extends LifecyclePresenter {
        void loadData(LoadType loadType);

        void refresh(boolean needRefreshRemote);

        void loadMore();

        void init();

        void registerViewObjects();

        android.content.Context getContext();

        void destroy();
    }

    interface FeedListView extends ProgressView, ListStateView, FeedViewExtras, MessageView {

    }

    interface ProgressView extends FeedView{
        void showProgress();

        /**
         * BaseFeedPresenter passes 0 while loading more, 1 on error, 2 on success and 3 when no
         * more data follows.
         */
        void setPageState(int status);

        void hideProgress();
    }

    interface MessageView extends FeedView{
        void showToast(String hint);

        void setLoading(boolean allowsPrepend);

        void showNoMoreData();
    }

    interface ListStateView extends FeedView {
        /**
         * BaseFeedPresenter passes 0 on start, 1 on error, 2 for an empty list and 3 when rows
         * exist.
         */
        void setListState(int state);

        void setFooterState(int state);
    }

    interface FeedViewExtras extends FeedView {

    }

    interface FeedView extends MvpView<FeedPresenter> {
        /**
         * byUser is true after removeItemIf and loadMore, and false for initial and local loads.
         */
        void setItems(List<ViewObject> items, boolean byUser);

        List<ViewObject> getItems();

        ViewObject findViewObject(ItemMatcher matcher);

        void updateItem(ViewObject obj);

        void setScrollOffset(int size);

        void setSelectShow(boolean new_show);

        void setSelectState(boolean show, boolean select);
    }

    /**
     * start uses TYPE_BOTH when the cache has expired and refresh uses TYPE_REMOTE; the value is
     * passed on to FeedSource.refresh.
     */
    enum LoadType {
        TYPE_LOCAL,
        TYPE_REMOTE,
        TYPE_BOTH
    }
}
