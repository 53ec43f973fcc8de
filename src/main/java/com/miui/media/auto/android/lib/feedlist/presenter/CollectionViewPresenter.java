/*
 * Implements the feed list view on top of a CommonCollectionView. Presenter calls become changes
 * to the adapter, the loading and empty states, the load-more footer and toasts, and view events
 * are routed back to the presenter. The presenter arrives through attach and is stored in
 * callback. The listeners that hideLoading, showNoMoreData, showProgress and hideProgress install
 * all dereference callback when they fire, so attach must run before any of them can fire. Most
 * methods check for a null view or adapter and do nothing if either is missing; getItems,
 * getFooterView and the listener-setup methods do not check.
 */
package com.miui.media.auto.android.lib.feedlist.presenter;

import android.content.Context;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.miui.media.android.component.widget.PassportNavigator;
import com.miui.media.android.component.widget.TopToast;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;
import com.miui.media.auto.android.lib.feedlist.adapter.CollectionAdapter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemMatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.collection.LoadMoreFooterView;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.lib.feedlist.component.ViewObjectRegistrar;

import java.util.List;

public class CollectionViewPresenter implements FeedListContract.FeedListView {

    static {
        // Runs once, when the class is first initialised and before any instance exists.
        ViewObjectRegistrar.registerViewObjects();
    }

    private CommonCollectionView collectionView;
    /**
     * Holds the most recent toast so that a later toast or showLoading can dismiss it.
     */
    private TopToast toast;
    private FeedListContract.FeedPresenter callback;
    /**
     * When non-null, receives every state passed to setPageState after the footer has been
     * updated.
     */
    private Consumer<Integer> stateObserver;

    /**
     * When false, setListState ignores every call.
     */
    private boolean loadingEnabled = true;

    public CollectionViewPresenter(CommonCollectionView collectionView) {
        this.collectionView = collectionView;
    }

    @Override
    public void hideLoading() {
        // Tapping the error or empty view reloads from the remote source and puts the list back
        // into list state 0, which is loading state 0.
        collectionView.setErrorViewClickListener(v -> {
            callback.loadData(FeedListContract.LoadType.TYPE_REMOTE);
            setListState(0);
        });
        collectionView.setEmptyViewClickListener(v -> {
            callback.loadData(FeedListContract.LoadType.TYPE_REMOTE);
            setListState(0);
        });
        // Both footer callbacks ask the presenter for the next page and always return true.
        this.getFooterView().setFooterListener(new LoadMoreFooterView.FooterListener() {
            @Override
            public boolean canLoadMore() {
                callback.loadMore();
                return true;
            }

            @Override
            public boolean canRetry() {
                callback.loadMore();
                return true;
            }
        });
        this.collectionView.addItemClickListener(new CommonCollectionView.ItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                // Only the item at position 0 reacts; onItemClicked works out the visible items
                // and then returns without using them.
                switch (position) {
                    case 0:
                        CollectionViewPresenter.this.onItemClicked();
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onItemMeasured(View view, int position, int measureWidth) {
                super.onItemMeasured(view, position, measureWidth);
            }
        });

    }

    @Override
    public void showLoading() {
        // Only dismisses a toast that is still held; nothing else is shown or hidden.
        if (toast != null)
            toast.dismiss();
    }

    @Override
    public Context getContext() {
        return collectionView.getContext();
    }

    @Override
    public void attach(FeedListContract.FeedPresenter presenter) {
        this.callback = presenter;
    }

    @Override
    public void setItems(List<ViewObject> list, boolean append) {
        // With no view or adapter the list is silently dropped. Only a full replacement (append
        // false) triggers notifyDataSetChanged from here.
        if (collectionView != null && collectionView.getAdapter() != null) {
            collectionView.getAdapter().setItems(list, append);
            if (!append) {
                collectionView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public List<ViewObject> getItems() {
        // Has no null checks, so it throws if the view has no adapter.
        return collectionView.getAdapter().getItems();
    }

    @Override
    public void setLoading(boolean loading) {
        collectionView.setRefreshing(loading);
    }

    @Override
    public void showToast(String message) {
        // Toasts are shown only while the view is on screen, and each new toast replaces the
        // previous one.
        if (collectionView != null && collectionView.isShown()) {
            if (toast != null)
                toast.dismiss();
            toast = PassportNavigator.showToast(collectionView, message);
        }
    }

    @Override
    public void setListState(int state) {
        // For example, list state 1 becomes loading state 2 and state 3 becomes loading state 1.
        // Values outside 0 to 3 change nothing.
        if (!loadingEnabled) {
            return;
        }
        if (collectionView != null) {
            // list states and the collection view's loading states are numbered differently
            switch (state) {
                case 0:
                    collectionView.setLoadingState(0);
                    break;
                case 1:
                    collectionView.setLoadingState(2);
                    break;
                case 2:
                    collectionView.setLoadingState(3);
                    break;
                case 3:
                    collectionView.setLoadingState(1);
                    break;
            }
        }
    }

    @Override
    public void setPageState(int state) {
        if (collectionView != null && collectionView.getAdapter() != null) {
            // Page states 0 to 3 map to the footer statuses loading, error, idle and full. Any
            // other value leaves the footer as it is but is still passed to the observer.
            switch (state) {
                case 0:
                    getFooterView().setStatus(LoadMoreFooterView.Status.loading);
                    break;
                case 1:
                    getFooterView().setStatus(LoadMoreFooterView.Status.error);
                    break;
                case 2:
                    getFooterView().setStatus(LoadMoreFooterView.Status.idle);
                    break;
                case 3:
                    getFooterView().setStatus(LoadMoreFooterView.Status.full);
                    break;
            }

            if (stateObserver != null) {
                // An exception from the observer is printed and swallowed, so it never reaches the
                // caller of setPageState.
                try {
                    stateObserver.accept(state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public LoadMoreFooterView getFooterView() {
        return collectionView.getFooterView();
    }

    @Override
    public void setScrollOffset(int offset) {
        if (collectionView != null) {
            // The offset is handed to the view as a position.
            collectionView.scrollToPosition(offset, false);
        }
    }

    @Override
    public void showNoMoreData() {
        if (collectionView != null) {
            // A refresh gesture on the view then reloads the list from the remote source.
            collectionView.setDefaultOnRefreshListener(() -> {
                callback.loadData(FeedListContract.LoadType.TYPE_REMOTE);
            });
        }
    }

    @Override
    public void showProgress() {
        // Switches to range-based load-more, where only onLoadMoreRange requests another page;
        // onLoadMoreAt is left empty.
        collectionView.enableRangeLoadMore();
        collectionView.setOnLoadMoreListener(new CommonCollectionView.LoadMoreListener() {
            @Override
            public void onLoadMoreRange(int firstVisibleItem, int visibleItemCount) {
                callback.loadMore();
            }

            @Override
            public void onLoadMoreAt(int currentTotalPage) {

            }
        });
    }

    @Override
    public void hideProgress() {
        // The reverse of showProgress: last-item load-more, where only onLoadMoreAt requests
        // another page.
        collectionView.enableLastItemLoadMore();
        collectionView.setOnLoadMoreListener(new CommonCollectionView.LoadMoreListener() {
            @Override
            public void onLoadMoreAt(int lastVisibleItem) {
                callback.loadMore();
            }

            @Override
            public void onLoadMoreRange(int firstVisibleItem, int visibleItemCount) {

            }
        });
    }

    @Override
    public void updateItem(ViewObject viewObject) {
        // A null view object is ignored, as is a missing view or adapter.
        if (collectionView != null && collectionView.getAdapter() != null && viewObject != null) {
            collectionView.getAdapter().updateItem(viewObject);
        }
    }

    @Override
    public void setFooterState(int status) {
        // The status value is forwarded unchanged as the empty-view state.
        collectionView.setEmptyView(status);
    }

    @Override
    public ViewObject findViewObject(ItemMatcher matcher) {
        // Returns null when there is no view or adapter to search.
        if (collectionView != null && collectionView.getAdapter() != null)
            return collectionView.getAdapter().findItem(matcher);
        else return null;
    }

    private List<ViewObject> getVisibleItems() {
        int start = collectionView.getFirstVisibleItemIdx();
        int end = collectionView.getLastVisibleItemIdx();
        // An index of -1 from either end means nothing is visible. The end is clamped to the last
        // item: start 2, end 9 with five items gives subList(2, 5), covering items 2 to 4. If
        // start then exceeds the clamped end, subList throws; the exception is caught and null is
        // returned. The sublist is backed by the adapter's own list.
        if (start == -1 || end == -1) {
            return null;
        } else {
            end = Math.min(end, getItems().size() - 1);
            try {
                return getItems().subList(start, end + 1);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    private void onItemClicked() {
        List<ViewObject> visibleItems = getVisibleItems();
        if (visibleItems == null) {
            return;
        }
    }

    @Override
    public void setSelectState(boolean show, boolean select) {
        // Sets both selection flags on every ThemedViewObjectBase item, leaves other items alone,
        // then redraws the whole list once.
        if (collectionView != null && collectionView.getAdapter() != null) {
            CollectionAdapter adapter = collectionView.getAdapter();
            if (adapter != null) {
                List<ViewObject> vobjs = adapter.getItems();
                for (int i = 0; i < vobjs.size(); i++) {
                    ViewObject vo = vobjs.get(i);
                    if (vo instanceof ThemedViewObjectBase) {
                        ThemedViewObjectBase themedViewObjectBase = ((ThemedViewObjectBase) vo);
                        themedViewObjectBase.has_select_show = show;
                        themedViewObjectBase.has_select = select;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setSelectShow(boolean show) {
        // Changes only the show flag and keeps each item's selected flag, then redraws the whole
        // list once.
        if (collectionView != null && collectionView.getAdapter() != null) {
            CollectionAdapter adapter = collectionView.getAdapter();
            if (adapter != null) {
                List<ViewObject> vobjs = adapter.getItems();
                for (int i = 0; i < vobjs.size(); i++) {
                    ViewObject vo = vobjs.get(i);
                    if (vo instanceof ThemedViewObjectBase) {
                        ThemedViewObjectBase themedViewObjectBase = ((ThemedViewObjectBase) vo);
                        themedViewObjectBase.has_select_show = show;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
