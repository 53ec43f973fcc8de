/*
 * Loads a feed list from a local data source and a remote FeedSource, turns raw items into
 * ViewObjects, and merges both into the view's rows. start picks a local-only or local-plus-remote
 * load from the age of the model's version. loadData runs the local load and the remote refresh on
 * the io scheduler, holds remote pages until the local load has ended, then merges them on the
 * main thread through MergeStrategy in onPageLoaded. loadMore adds further pages the same way
 * through mergeReverse. isLoading allows one load at a time, loadSubject cuts off pending streams
 * on stop, and previousItems records which local rows sit in the view so each sync can replace
 * them.
 */
package com.miui.media.auto.android.lib.feedlist;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import com.miui.media.android.component.R;
import com.miui.media.android.core.log.Logger;
import com.miui.media.android.core.network.exception.ApiException;
import com.miui.media.auto.android.lib.feedlist.FeedListContract.LoadType;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.FallbackDispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.TypedHandler;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ChainedViewFactoryRegistry;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemFactory;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemMatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.Transformer;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.lib.feedlist.data.FeedGroup;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.merge.MergeStrategy;
import com.miui.media.auto.android.lib.feedlist.source.EmptyFeedSource;
import com.miui.media.auto.android.lib.feedlist.source.FeedDataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 目前提供基础通用功能
 * 1.streamModel
 * 2.view
 * 3.TypedHandler
 * 4.itemsFactory
 */
public class BaseFeedPresenter implements FeedListContract.FeedPresenter{
    /**
     * Wrapper around the view given to the constructor; calls to optional view interfaces that the
     * real view lacks do nothing.
     */
    protected FeedViewWrapper view;

    /*
        本地数据源
     */
    protected FeedDataSource dataSource = new EmptyFeedSource();
    /**
     * Emits in stop, and every load stream applies takeUntil to it, so stop cuts off results still
     * in flight. It is serialized so it can be signalled from any thread.
     */
    protected Subject<String> loadSubject = PublishSubject.<String>create().toSerialized();
    /**
     * Action handlers registered through registerAdapter; they are handed to the data source and
     * to each ViewObject that toViewObjects creates.
     */
    protected FallbackDispatcher viewFactories = new FallbackDispatcher();
    /**
     * Maps raw item classes to ItemFactory instances; toViewObjects uses it for items that are not
     * already ViewObjects.
     */
    protected ChainedViewFactoryRegistry viewRegistry = new ChainedViewFactoryRegistry();
    /*
    数据源的管理中心 提供数据源生成的方法，数据过期界定的方法
     */
    protected FeedSource model;
    /**
     * Decides how new pages merge into the current rows and which progress and no-more-data hints
     * are shown; loadData, onPageLoaded and loadMore read it without a null check.
     */
    protected MergeStrategy loadConfig;
    /**
     * True from the start of loadData or loadMore until that stream ends. A second call while it
     * is true returns at once, and updateItems leaves the view alone while it holds.
     */
    protected boolean isLoading = false;
    /**
     * Latest rows from the local data source, placed ahead of or behind remote pages on every
     * merge.
     */
    private List<ViewObject> items = new ArrayList<>();
    /**
     * The local rows last placed into the view list, so the next sync can strip them out before
     * inserting the fresh local rows.
     */
    private List<ViewObject> previousItems = new ArrayList<>();
    /*
        本地数据的有效期（毫秒）
     */
    private long cacheTimeout = 1000;
    /*
        loadMore 是否收到过数据
     */
    private boolean hasLoaded = false;
    /*
        是否显示选择器
     */
    protected boolean selectShow = false;
    /**
     * Copied together with selectShow into every ThemedViewObjectBase row by applySelectState
     * whenever rows are rebuilt.
     */
    protected boolean hasSelect = false;

    /*
        预留
     */
    private List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();

    //////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /***
     * 生命周期管理
     * 1.构造函数
     * 2.start
     * 3.stop
     */
    public BaseFeedPresenter(FeedListContract.FeedView view, FeedSource model, FeedDataSource dataSource, MergeStrategy loadConfig) {
        // A null view makes the FeedViewWrapper constructor throw a RuntimeException at this
        // point.
        this.view = new FeedViewWrapper(view);
        this.model = model;
        this.loadConfig = loadConfig;

        if (view != null) {
            view.attach(this);
        }

        // A null dataSource keeps the EmptyFeedSource default, so later calls still have a source
        // to use.
        if (dataSource != null) {
            this.dataSource = dataSource;
        }
    }

    /**
     * Runs the registerViewObjects hook, so that its registrations are in place for later
     * conversions.
     */
    public void init() {
        registerViewObjects();
    }

    /**
     * Hook for subclasses to register their view factories and actions.
     */
    public void registerViewObjects() {
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public void start() {
        // stop completes the old subject; a subscriber to a completed subject gets completion at
        // once, so reusing it would end every new load's takeUntil immediately.
        loadSubject = PublishSubject.<String>create().toSerialized();
        view.hideLoading();
        view.setListState(0);
        notifyStatus(StatusListener.LoadStatus.STATUS_LOADING);
        // Sets the progress and no-more-data hints from the strategy before any data arrives.
        applyRefreshFlags(loadConfig);
        dataSource.reset();

        /***
         * 在mainThread中开始加载
         */
        AndroidSchedulers.mainThread().createWorker().schedule(() -> {
            // model.getVersion() is compared with the wall clock in milliseconds: a version 1500
            // ms old exceeds the 1000 ms cacheTimeout and loads TYPE_BOTH, while one 500 ms old
            // loads TYPE_LOCAL only.
            boolean isDataExpired = System.currentTimeMillis() - model.getVersion() > cacheTimeout;
            if (isDataExpired) {
                loadData(LoadType.TYPE_BOTH); //远程+本地数据
            } else {
                loadData(LoadType.TYPE_LOCAL); //本地数据
            }
        });
    }

    @Override
    public void stop() {
        view.showLoading();
        dataSource.destroy();
        // Ends every stream guarded by takeUntil(loadSubject), so results that arrive after stop
        // never reach the view.
        loadSubject.onNext("");
        loadSubject.onComplete();
    }

    @Override
    public void destroy() {
        stop();
    }

    /**
     * Removes every row the matcher accepts and updates the list state.
     */
    public void removeItemIf(ItemMatcher matcher) {
        // Builds a new list of the rows the matcher rejects rather than editing the view's list,
        // then hands it back with byUser true.
        List<ViewObject> kept = new ArrayList<>();
        for (ViewObject item : view.getItems()) {
            if (!matcher.matches(item)) {
                kept.add(item);
            }
        }
        view.setItems(kept, true);
        updateStatus();
    }

    private void applyRefreshFlags(MergeStrategy loadConfig) {
        // With no strategy, no hints are set.
        if (loadConfig == null) {
            return;
        }

        if (loadConfig.allowsPrepend()) {
            view.showNoMoreData();
        }

        if (loadConfig.allowsAppend()) {
            view.showProgress();
        }

        // Order matters: a single-group strategy hides the progress that allowsAppend may have
        // just shown.
        if (loadConfig.isSingleGroup()) {
            view.hideProgress();
        }
    }
    /***
     * view层共享的数据处理
     * 1.Items列表处理
     * 2.ViewObject列表处理
     */
    protected List<ViewObject> toViewObjects(List pageItems) {
        List<ViewObject> viewObjects = new ArrayList<>();
        for (Object item : pageItems) {
            if (item instanceof ViewObject) {
                viewObjects.add((ViewObject) item);
            } else {
                // Other items go through the registry with the context and the action handlers.
                // For example, [vo, a, b] where b has no factory gives [vo, voA] plus a log line
                // for b.
                ViewObject oo = viewRegistry.create(item, view.getContext(), viewFactories);
                if (oo != null) {
                    viewObjects.add(oo);
                } else {
                    Logger.log("Create view object failed, item = " + item.toString());
                }
            }
        }
        return viewObjects;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    /***
     * 数据加载
     * 1.loadData LoadType.TYPE_BOTH loadData,refresh LoadType.TYPE_REMOTE
     * 2.loadMore
     *  3.本地数据回调
     *  4.远程数据下载回调
     *  5.出错回调
     *  6.成功回调
     */

    @Override
    public void loadData(LoadType type) {
        // One load at a time: a call made while loadData or loadMore is running is dropped, not
        // queued.
        if (isLoading) {
            return;
        }

        /**
         * 本地+远程数据
         */
        // 在这加载本地数据，注意Thread
        Subject termLocalTrigger = BehaviorSubject.create().toSerialized();
        // Local load: dataSource.load runs lazily on io with a 10 s timeout and null lists are
        // dropped. doFinally signals termLocalTrigger however the load ends, which releases the
        // held remote pages. Because termLocalTrigger is a BehaviorSubject, a subscriber that
        // arrives later still sees the signal.
        Observable mLocalMaybe = Observable
                .defer((Callable) ((Callable<ObservableSource>) () -> dataSource.load(view.getContext(), viewFactories, viewRegistry)))
                .subscribeOn(Schedulers.io())
                .timeout(10000L, TimeUnit.MILLISECONDS, Observable.error(new TimeoutException()))
                .filter((Predicate<List>) (s) -> s != null)
                .takeUntil(loadSubject)
                .doFinally(() -> termLocalTrigger.onNext(""))
                .observeOn(AndroidSchedulers.mainThread());

        // Local errors, including the timeout, are only printed; they never reach onLoadError.
        mLocalMaybe.subscribe((Consumer<List>) this::updateItems, (Consumer<Throwable>) Throwable::printStackTrace);

        // 不可刷新的数据源不等待本地数据，远程数据直接放行
        if (!dataSource.isRefreshable()) {
            // Non-refreshable sources signal the trigger at once, so remote pages are not held
            // back for the local load.
            termLocalTrigger.onNext("");
        }

        /***
         *下载远程数据
         */
        isLoading = true;
        notifyStatus(StatusListener.LoadStatus.STATUS_LOADING);
        // While isLoading is true, updateItems only stores local rows; onPageLoaded later places
        // them next to the remote page.
        view.setLoading(loadConfig.allowsPrepend());

        // Remote load: each pair of load code and FeedGroup becomes (code, (group key, view
        // objects)). delay then holds each pair until termLocalTrigger has emitted.
        mLocalMaybe = model.refresh(type).
                subscribeOn(Schedulers.io()).
                timeout(10000L, TimeUnit.MILLISECONDS, Observable.error(new TimeoutException())).
                map((p) ->
                        new Pair<>(p.first, new Pair<>(((FeedGroup) p.second).getKey(), toViewObjects(((FeedGroup) p.second).getItems())))
                ).
                filter((Predicate<Pair>) (p) ->
                        p != null
                ).
                delay((Function) ((Function<Pair, ObservableSource>) (p) ->
                        termLocalTrigger
                ));

        // Completing the trigger once the remote stream ends releases any delay still waiting on
        // it. isLoading is cleared in doFinally on completion, error or timeout. Pages go to
        // onPageLoaded, failures to onLoadError and completion to onLoadSuccess.
        mLocalMaybe.doFinally(TerminateAction.create(termLocalTrigger)).doFinally(() ->
                isLoading = false
        ).takeUntil(loadSubject).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Pair>) this::onPageLoaded, (Consumer<Throwable>) this::onLoadError, (Action) this::onLoadSuccess);
    }

    /**
     * Always stores the rows, but syncs them into the view only when no load is running.
     */
    protected void updateItems(List<ViewObject> items) {
        this.items = items;
        if (!isLoading) {
            // 同步view中的数据
            List<ViewObject> currentView = view.getItems();
            if (previousItems != null && previousItems.size() > 0) {
                currentView.removeAll(previousItems);
            }

            previousItems = new ArrayList<>(this.items);
            List<ViewObject> adds = new ArrayList<>(items);

            // Non-loadable sources put local rows first, loadable ones put them after the current
            // rows. With local [L1,L2], view [L0,R1] and previousItems [L0], the view becomes
            // [L1,L2,R1] or [R1,L1,L2].
            if (!dataSource.isLoadable()) {
                adds.addAll(currentView);
            } else {
                adds.addAll(0, currentView);
            }
            view.setItems(adds, false);
        }
    }

    /**
     * Hook that receives the row count of each page: memory is true from onPageLoaded and false
     * from loadMore.
     */
    protected void onItemsCounted(boolean memory, int count) {
        //空函数，子类中实现
    }

    protected void onPageLoaded(Pair<Integer, Pair<String, List<ViewObject>>> p) {
        List<ViewObject> currentView = view.getItems();

        // Load code 2 under a preservesOrder strategy shows the group key as a toast if the key is
        // not empty.
        if (p.first == 2) {
            if (loadConfig.preservesOrder() && !TextUtils.isEmpty(p.second.first)) {
                view.showToast(p.second.first);
            }
        }
        // 同步view中的数据
        if (previousItems != null && previousItems.size() > 0) {
            currentView.removeAll(previousItems);
        }
        List<ViewObject> adds = new ArrayList<>(items);// 本地数据
        previousItems = new ArrayList<>(items);

        if (!dataSource.isLoadable()) {
            // merge combines the current rows with the new page according to the load code; the
            // local rows then go in front or behind, as in updateItems.
            adds.addAll(loadConfig.merge(p.first, currentView, p.second.second));
        } else {
            adds.addAll(0, loadConfig.merge(p.first, currentView, p.second.second));
        }
        onItemsCounted(true, p.second.second.size());
        // Select flags are reapplied because the merged rows may include new ThemedViewObjectBase
        // objects.
        adds = applySelectState(adds);
        view.setItems(adds, false);
        updateStatus();
    }

    /**
     * Changes rows in place and returns the same list; null passes through unchanged.
     */
    private List<ViewObject> applySelectState(List<ViewObject> original) {
        if (original == null) {
            return original;
        }
        for (int i = 0; i < original.size(); i++) {
            ViewObject viewObject = original.get(i);
            if (viewObject instanceof ThemedViewObjectBase) {
                ThemedViewObjectBase themedViewObject = (ThemedViewObjectBase) viewObject;
                themedViewObject.has_select_show = selectShow;
                themedViewObject.has_select = hasSelect;
            }
        }
        return original;
    }

    protected void onLoadError(Throwable e) {
        Logger.log(e);
        // Code "2001" counts as a normal end of data: an optional full-data toast, then the
        // success path.
        if (e instanceof ApiException && "2001".equals(((ApiException) e).getCode())) {
            if (loadConfig.ignoresEmpty()) {
                view.showToast(view.getContext().getString(R.string.toast_full_data));
            }
            onLoadSuccess();
            return;
        }
        // Any other error, the timeout included, sets page and list state 1 and reports failure to
        // listeners.
        view.setLoading(false);
        view.setPageState(1);
        view.setListState(1);
        notifyStatus(StatusListener.LoadStatus.STATUS_FAILED);
    }

    protected void onLoadSuccess() {
        view.setLoading(false);
        view.setPageState(2);
        updateStatus();
        notifyStatus(StatusListener.LoadStatus.STATUS_SUCCESSFUL);
        // The scroll offset applies only to multi-group strategies that allow prepending.
        if (loadConfig != null &&
                !loadConfig.isSingleGroup() &&
                loadConfig.allowsPrepend()) {
            updateScrollOffset();
        }
    }

    /**
     * Strips local rows from the view's current list, then sets list state 3 when rows remain and
     * 2 when none do. It changes nothing while the list is empty and a load is still running.
     */
    protected void updateStatus() {
        List<ViewObject> currentView = view.getItems();
        if (previousItems != null) {
            currentView.removeAll(previousItems);
        }
        if (currentView.size() == 0 && isLoading) {
            return;
        }
        view.setListState(currentView.size() == 0 ? 2 : 3);
    }

    @Override
    public void loadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        hasLoaded = false;
        // Page state 0 while more is loading; later 2 when rows arrive, 3 for no more data or code
        // "2001", and 1 for other errors.
        view.setPageState(0);
        Observable loader = model.loadMore().
                subscribeOn(Schedulers.io()).
                timeout(10000L, TimeUnit.MILLISECONDS, Observable.error(new TimeoutException())).
                map((p) ->
                        new Pair<>(p.first, toViewObjects(((FeedGroup) p.second).getItems()))
                );

        // Page state on failure is set here; the subscribe error consumer only prints.
        loader.observeOn(AndroidSchedulers.mainThread()).doOnError((Consumer<Throwable>) (throwable) -> {
            Log.d("InfoStreamPresenter", throwable.toString());
            if (throwable instanceof ApiException) {
                Log.d("InfoStreamPresenter", "ApiException true");
                if (((ApiException) throwable).getCode().equals("2001")) {
                    view.setPageState(3);
                    return;
                }
            }
            view.setPageState(1);
        }).takeUntil(loadSubject).doFinally(() ->
                isLoading = false).
                subscribe((Consumer<Pair>) (p) -> {
                    hasLoaded = true;
                    if (((List) p.second).size() > 0) {
                        List<ViewObject> currentView = view.getItems();
                        // Local rows are removed and added back at one end, so they stay grouped;
                        // mergeReverse combines the current rows with the new page.
                        currentView.removeAll(items);

                        List<ViewObject> adds = new ArrayList<>(items);// 本地数据

                        if (!dataSource.isLoadable()) {
                            adds.addAll(loadConfig.mergeReverse((Integer) p.first, currentView, (List) p.second));
                        } else {
                            adds.addAll(0, loadConfig.mergeReverse((Integer) p.first, currentView, (List) p.second));
                        }
                        adds = applySelectState(adds);
                        // byUser is true here, unlike the initial load path.
                        view.setItems(adds, true);
                        view.setPageState(2);
                        onItemsCounted(false, ((List) p.second).size());
                    } else {
                        view.setPageState(3);
                        // An empty page with load code 2 may also show the full-data toast.
                        if ((Integer) p.first == 2) {
                            if (loadConfig.ignoresEmpty()) {
                                view.showToast(view.getContext().getString(R.string.toast_full_data));
                            }
                        }
                    }
                }, (Consumer<Throwable>) Throwable::printStackTrace, () -> {
                    // A stream that completes without emitting any page also means there is no
                    // more data.
                    if (!hasLoaded) {
                        view.setPageState(3);
                    }
                });
    }

    @Override
    public void refresh(boolean needRefreshRemote) {
        long now = System.currentTimeMillis();
        boolean isDataExpired = now - model.getVersion() > cacheTimeout;

        // Unlike start, an expired cache here fetches TYPE_REMOTE, not TYPE_BOTH.
        if (needRefreshRemote || isDataExpired) {
            loadData(LoadType.TYPE_REMOTE);
        } else {
            loadData(LoadType.TYPE_LOCAL);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    /*****
     * 页面事件的处理
     * 1.Item点击事件
     */
    public void onViewClick(ItemMatcher itemMatcher) {
        if (view == null) {
            return;
        }

        // The matched row is redrawn and, if it has data, the data is reported to the model.
        ViewObject itemCell = view.findViewObject(itemMatcher);
        if (itemCell == null) {
            return;
        }

        view.updateItem(itemCell);
        if (itemCell.getData() != null) {
            if (model != null) {
                model.onItemClicked(itemCell.getData());
            }
        }
    }

    private void updateScrollOffset() {
        // Non-loadable sources scroll by dataSource.getType(); loadable sources scroll to 0.
        int offset = dataSource != null && !dataSource.isLoadable() ? dataSource.getType() : 0;
        view.setScrollOffset(offset);
    }

    public void setSelectState(boolean selectShow, boolean hasSelect) {
        this.selectShow = selectShow;
        this.hasSelect = hasSelect;
        view.setSelectState(selectShow, hasSelect);
    }

    public void setSelectShow(boolean showSelect) {
        selectShow = showSelect;
        view.setSelectShow(showSelect);
    }

    private void notifyStatus(StatusListener.LoadStatus loadStatus) {
        if (statusListeners.size() == 0) {
            return;
        }
        // Listeners are called from the last index to the first, each inside a try/catch so that
        // one which throws does not stop the rest.
        for (int i = statusListeners.size() - 1; i >= 0; i--) {
            try {
                statusListeners.get(i).onStatusChanged(this, loadStatus);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    ///////////////////////////////////////////复杂对象的注册函数//////////////////////////////////////////////////
    public <T> void registerAdapter(int actionId, Class<T> clazz, TypedHandler<T> handler) {
        // The handler runs for the given action id on items of clazz; these handlers travel with
        // viewFactories into every created ViewObject.
        viewFactories.register(actionId, clazz, handler);
    }
    /**
     * 建立Model数据到ViewObject的映射
     */
    public <T, K> void registerViewFactory(Class<T> inputClass, Transformer<T, K> transformer, K key, ItemFactory<T> factory) {
        // Keyed registration: the transformer picks a key from each input, and the factory is used
        // for inputs that match key.
        viewRegistry.registerWithKey(inputClass, transformer, key, factory);
    }

    public <T> void registerBinder(Class<T> clazz, ItemFactory<T> factory) {
        // Plain registration: every item of clazz is built by factory.
        viewRegistry.register(clazz, factory);
    }

    public interface StatusListener {
        enum LoadStatus {
            /**
             * 开始加载
             */
            STATUS_LOADING,
            /**
             * 加载成功
             */
            STATUS_SUCCESSFUL,
            /**
             * 加载失败
             */
            STATUS_FAILED
        }
        /**
         * Called on each LOADING, SUCCESSFUL or FAILED transition, with the presenter that raised
         * it.
         */
        void onStatusChanged(BaseFeedPresenter loader, LoadStatus loadStatus);
    }

}
