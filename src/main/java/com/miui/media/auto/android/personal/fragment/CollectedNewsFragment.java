/*
 * Shows the user's news list in one of two modes, picked by the "type" argument: 1 for browsing
 * history, any other value for starred articles. onCreateView builds an anonymous RemovePresenter
 * over the collection view and a UserStarInfoDataSource for that mode, then starts it.
 * onDestroyView stops the presenter, which also drops the EventBus subscription made in start().
 * The presenter reports selection counts to listController, and its loadInitialData override
 * deletes the selected items: history rows through ArticleDao, starred items through
 * UserApi.deleteStars. The list is then reloaded and the result reported.
 */
package com.miui.media.auto.android.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.miui.media.android.component.model.ComponentEntity;
import com.miui.media.android.component.util.KeyBuilder;
import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.TypedEventSubscriber;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.auto.android.lib.feedlist.RemovePresenter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.NormalRightImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.SingleImageViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.lib.feedlist.component.ThreeImageViewObject;
import com.miui.media.auto.android.lib.feedlist.merge.PlainMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.feed.UserStarInfoDataSource;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 收藏资讯
 */
public class CollectedNewsFragment extends BaseMineFragment {
    private CommonCollectionView collectionView;
    /**
     * Handle from the EventBus subscription made in each presenter start(); stop() passes it to
     * unsubscribe.
     */
    private Disposable subscription;
    /**
     * 1 selects history mode and any other value selects starred mode. It is read from the
     * arguments in onCreate, so it is set before onCreateView builds the data source.
     */
    private int contentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, as newInstance ensures; a missing "type" key falls back
        // to 1, which is history mode.
        contentType = getArguments().getInt("type", 1);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout, container, false);
        collectionView = view.findViewById(R.id.collection_view);
        collectionView.setLoadingLayout(R.layout.placeholder_common_recommend_layout_loading);

        // Inside this anonymous presenter, view resolves to the presenter's own view, the one with
        // setPageState and getItems, and not to the inflated layout local of the same name.
        feedList = new RemovePresenter(new CollectionViewPresenter(collectionView),
                new UserStarInfoDataSource(contentType), null, new PlainMerge()) {

            @Override
            public void start() {
                super.start();
                if (contentType == 1) {
                    // 历史数据
                    view.setPageState(R.layout.placeholder_common_layout_no_data_history);
                } else {
                    // 收藏数据
                    view.setPageState(R.layout.placeholder_common_layout_no_data_star);
                }

                // Each news item is routed by its getItemStyle() value: 3 binds
                // SingleImageViewObject, 2 binds ThreeImageViewObject and 1 binds
                // NormalRightImageViewObject. For example, an item whose style is 2 is built by
                // ThreeImageViewObject.createViewObject.
                registerViewFactory(RefactorNewsItemModel.class,
                        RefactorNewsItemModel::getItemStyle,
                        3,
                        SingleImageViewObject::createViewObject);

                registerViewFactory(RefactorNewsItemModel.class,
                        RefactorNewsItemModel::getItemStyle,
                        2,
                        ThreeImageViewObject::createViewObject);

                registerViewFactory(RefactorNewsItemModel.class,
                        RefactorNewsItemModel::getItemStyle,
                        1,
                        NormalRightImageViewObject::createViewObject);


                // item点击的处理
                registerAdapter(R.id.vo_action_id_click, RefactorNewsItemModel.class, this::onItemClick);

                // 注册事件监听
                subscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<ComponentEntity.ComponentItem>(
                        ComponentEntity.ComponentItem.class) {
                    // Any ComponentItem event on the bus triggers a recount of the selected items,
                    // but only once the list has items; a missing or empty list ignores the event.
                    @Override
                    public void onEvent(ComponentEntity.ComponentItem data) {
                        if (view == null ||
                                view.getItems() == null ||
                                view.getItems().isEmpty()) {
                            return;
                        }

                        onSelectionChanged();
                    }
                });
            }


            // Collects the parsed starId of each selected item, in list order. Items with null
            // data, an empty starId or a starId that is not a number are skipped; for example,
            // selected ids "12", "" and "x" give [12].
            public List<Long> getSelectedStarIds() {
                ArrayList<Long> starIds = new ArrayList<>();
                List<ViewObject> items = view.getItems();
                for (int i = 0; i < items.size(); i++) {
                    ViewObject viewObject = items.get(i);
                    if (viewObject instanceof ThemedViewObjectBase) {
                        ThemedViewObjectBase object = (ThemedViewObjectBase) viewObject;
                        if (object.has_select) {
                            RefactorNewsItemModel object1 = (RefactorNewsItemModel) object.getData();
                            if (object1 != null && !TextUtils.isEmpty(object1.getStarId())) {
                                try {
                                    starIds.add(Long.parseLong(object1.getStarId()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }
                return starIds;
            }

            // Opens the article detail route with the article id and a tertiary key. The key's
            // first part is "1" in history mode and "2" otherwise, then "2", then the model's own
            // getPosition(), not the adapter position argument.
            void onItemClick(Context context, int position, RefactorNewsItemModel object, ViewObject<?> viewObject) {
                if (object == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }

                String tertiaryId;

                if (contentType == 1) {
                    // 3级id，浏览的位数
                    tertiaryId = KeyBuilder.buildTertiaryKey(
                            "1",
                            "2",
                            object.getPosition() + "");
                } else {
                    // 3级id，收藏的位数
                    tertiaryId = KeyBuilder.buildTertiaryKey(
                            "2",
                            "2",
                            object.getPosition() + "");
                }

                ARouter.getInstance().build("/detail/activity_news_detail")
                        // 文章id
                        .withString("articleId", object.getArticleId())
                        .withString("pvareaid", tertiaryId)
                        .navigation();

            }


            // Serves as the delete action. With no items it does nothing; otherwise history mode
            // deletes the selected rows locally and starred mode asks the server to remove the
            // selected stars.
            @Override
            public void loadInitialData() {
                if (view == null ||
                        view.getItems() == null ||
                        view.getItems().isEmpty()) {
                    // 如果为空，就不需要进入删除模式

                    return;
                }

                if (contentType == 1) {
                    // 历史数据

                    deleteSelectedArticles();

                } else {
                    // 收藏数据
                    submitSelectedStars();

                }
            }

            // Deletes each selected item that has a non-empty article id from ArticleDao, one id
            // per call. It then resets the selection state, reloads the list and reports success
            // to listController.
            private void deleteSelectedArticles() {
                // 删除
                List<ViewObject> items = view.getItems();
                for (int i = 0; i < items.size(); i++) {
                    ViewObject viewObject = items.get(i);
                    if (viewObject instanceof ThemedViewObjectBase) {
                        ThemedViewObjectBase object = (ThemedViewObjectBase) viewObject;
                        if (object.has_select) {

                            RefactorNewsItemModel refactorNewsItemModel = (RefactorNewsItemModel) object.getData();
                            if (refactorNewsItemModel != null && !TextUtils.isEmpty(refactorNewsItemModel.getArticleId())) {
                                try {
                                    ArticleDao.getInstance().deleteByIds(new String[]{refactorNewsItemModel.getArticleId()});
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }

                // 再次刷新列表
                refreshSelectState();
                refresh(true);
                if (listController != null) {
                    listController.onDeleteResult(true);
                }
            }

            private void submitSelectedStars() {
                // If no selected item yields a star id, no request is sent and listController is
                // told the delete failed.
                List<Long> starIds = getSelectedStarIds();

                if (starIds == null || starIds.isEmpty()) {
                    if (listController != null) {
                        listController.onDeleteResult(false);
                    }
                    return;
                }

                // Gson writes the id list as a JSON array, such as [12,34], which becomes the
                // second deleteStars argument, with "1" as the first. The request runs on an io
                // thread and its reply is handled on the main thread.
                String array = new Gson().toJson(starIds);
                if (TextUtils.isEmpty(array)) {
                    array = "";
                }
                Log.d("UserStarInfoListFragmen", "array:  " + array);
                // 取消收藏请求
                RetrofitClient.createService(UserApi.class)
                        .deleteStars("1", array)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {

                            // A null response leaves the list unchanged and reports nothing.
                            // Errors are printed and reported to listController as a failed
                            // delete.
                            if (response == null) {
                                return;
                            }

                            // On success the selection is reset and the list reloaded before
                            // listController is told the delete worked.
                            refreshSelectState();
                            refresh(true);
                            listController.onDeleteResult(true);
                        }, throwable -> {
                            throwable.printStackTrace();
                            listController.onDeleteResult(false);
                        });

            }

            // Posted to the main thread, this counts the selected items and reports the count. It
            // then reports all-selected when every item is selected, or partial selection
            // otherwise; for example, 5 items with 2 selected give onSelectCountChanged(2), then
            // onPartialSelected(2).
            @Override
            public void onSelectionChanged() {
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    List<ViewObject> items = view.getItems();
                    int selectNum = 0;

                    for (int i = 0; i < items.size(); i++) {
                        ViewObject viewObject = items.get(i);
                        if (viewObject instanceof ThemedViewObjectBase) {
                            ThemedViewObjectBase object = (ThemedViewObjectBase) viewObject;
                            if (object.has_select) {
                                selectNum++;
                            }
                        }
                    }

                    Log.d("UserStarInfoListFragmen", "selectNum" + selectNum);
                    if (listController != null) {
                        listController.onSelectCountChanged(selectNum);
                        if (items.size() == selectNum) {
                            listController.onAllSelected(selectNum);
                        } else if (items.size() > selectNum) {
                            listController.onPartialSelected(selectNum);
                        }
                    }
                });
            }

            // The item list is read at once, but the has-data flag is sent later on the main
            // thread: true for a non-empty list, false for a null or empty one.
            @Override
            protected void onLoadSuccess() {
                super.onLoadSuccess();
                if (listController != null) {
                    List<ViewObject> items = view.getItems();

                    AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                        if (items != null && !items.isEmpty()) {
                            listController.onHasDataChanged(true);
                        } else {
                            listController.onHasDataChanged(false);
                        }
                    });

                }
            }

            // Releases the bus subscription saved by start(), so ComponentItem events no longer
            // drive onSelectionChanged.
            @Override
            public void stop() {
                super.stop();
                // 取消监听器
                EventBus.getInstance().unsubscribe(subscription);
            }
        };
        // The presenter starts while the view is being created; onDestroyView stops it.
        feedList.start();
        return view;
    }


    /**
     * executeType becomes the "type" argument that onCreate reads: 1 for history, any other value
     * for starred.
     */
    public static CollectedNewsFragment newInstance(int executeType) {
        Bundle args = new Bundle();
        args.putInt("type", executeType);
        CollectedNewsFragment fragment = new CollectedNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter before the view goes away, which also drops its EventBus
        // subscription.
        if (feedList != null) {
            feedList.stop();
        }
        super.onDestroyView();
    }
}
