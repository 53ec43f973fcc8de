/*
 * Lists the user's car series in one of two modes, set by the "type" argument: 1 for browsing
 * history, any other value for starred series. onCreateView wraps the collection view in an
 * anonymous RemovePresenter fed by a UserStarCarDataSource for that mode, then starts it;
 * onDestroyView stops it. Selection counts, has-data changes and delete results go to
 * listController. The loadInitialData override deletes the selected series, through AutoSerialDao
 * in history mode or through UserApi.deleteStars otherwise, and then reloads the list.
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
import com.miui.media.android.core.db.provider.AutoSerialDao;
import com.miui.media.android.core.entity.AutoSerial;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.auto.android.lib.feedlist.RemovePresenter;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.collection.CommonCollectionView;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.lib.feedlist.merge.PlainMerge;
import com.miui.media.auto.android.lib.feedlist.presenter.CollectionViewPresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.feed.UserStarCarDataSource;
import com.miui.media.auto.android.personal.vo.AutoSerialViewObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 收藏的车系
 */
public class CollectedSerialFragment extends BaseMineFragment {
    private CommonCollectionView collectionView;

    /**
     * 1 means history mode and any other value means starred mode. It is set in onCreate from the
     * arguments, and onCreate runs before onCreateView passes it to the data source.
     */
    private int contentType;

    @SuppressWarnings("ConstantConditions")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collection_normal_content_fragment_layout, container, false);
        collectionView = view.findViewById(R.id.collection_view);

        // In this anonymous presenter, view is the presenter's own view, the one with setPageState
        // and getItems, not the inflated layout of the same name.
        feedList = new RemovePresenter(new CollectionViewPresenter(collectionView),
                new UserStarCarDataSource(contentType), null, new PlainMerge()) {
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

                // Each AutoSerial item is bound to AutoSerialViewObject, and clicks on it go to
                // onItemClick.
                registerBinder(AutoSerial.class, AutoSerialViewObject::createViewObject);
                registerAdapter(R.id.vo_action_id_click, AutoSerial.class, this::onItemClick);
            }

            // Returns the parsed starId of each selected series, in list order. Null data, an
            // empty starId or a starId that is not a number is skipped; for example, selected "7"
            // and "7a" give [7].
            public List<Long> getSelectedStarIds() {
                ArrayList<Long> starIds = new ArrayList<>();
                List<ViewObject> items = view.getItems();
                for (int i = 0; i < items.size(); i++) {
                    ViewObject viewObject = items.get(i);
                    if (viewObject instanceof ThemedViewObjectBase) {
                        ThemedViewObjectBase object = (ThemedViewObjectBase) viewObject;
                        if (object.has_select) {
                            AutoSerial object1 = (AutoSerial) object.getData();
                            if (object1 != null && !TextUtils.isEmpty(object1.starId)) {
                                try {
                                    starIds.add(Long.parseLong(object1.starId));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }
                return starIds;
            }

            @SuppressWarnings("unused")
            void onItemClick(Context context, int position, AutoSerial object1, ViewObject<?> viewObject) {
                if (object1 == null || viewObject == null || viewObject.getData() == null) {
                    return;
                }

                ARouter.getInstance().build("/pickauto/activity_auto_detail")
                        .withParcelable("serial", object1)
                        .navigation();
            }

            // Serves as the delete action. An empty list returns at once; otherwise history mode
            // deletes locally and starred mode sends a removal request.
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

                    deleteSelectedSerials();

                } else {
                    // 收藏数据
                    submitSelectedStars();
                }
            }

            // Removes each selected series with a non-empty id from AutoSerialDao, one id per
            // call, then resets the selection, reloads the list and reports success. History rows
            // are keyed by id, while the starred path uses starId.
            private void deleteSelectedSerials() {
                // 删除
                List<ViewObject> items = view.getItems();
                for (int i = 0; i < items.size(); i++) {
                    ViewObject viewObject = items.get(i);
                    if (viewObject instanceof ThemedViewObjectBase) {
                        ThemedViewObjectBase object = (ThemedViewObjectBase) viewObject;
                        if (object.has_select) {

                            AutoSerial object1 = (AutoSerial) object.getData();
                            if (object1 != null && !TextUtils.isEmpty(object1.id)) {
                                try {
                                    AutoSerialDao.getInstance().deleteByIds(new String[]{object1.id});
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
                // If no selected item yields a star id, no request is made and listController is
                // told the delete failed.
                List<Long> starIds = getSelectedStarIds();

                if (starIds == null || starIds.isEmpty()) {
                    if (listController != null) {
                        listController.onDeleteResult(false);
                    }
                    return;
                }

                // The ids become a JSON array, such as [7,9], and are sent with "2" as the first
                // deleteStars argument. The request runs on an io thread and the reply is handled
                // on the main thread.
                String array = new Gson().toJson(starIds);
                if (TextUtils.isEmpty(array)) {
                    array = "";
                }
                Log.d("UserStarInfoListFragmen", "array:  " + array);
                // 取消收藏请求
                RetrofitClient.createService(UserApi.class)
                        .deleteStars("2", array)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {

                            // A null response leaves the list and its selection unchanged, and
                            // nothing is reported to listController. Errors are printed and
                            // reported to listController as a failed delete.
                            if (response == null) {
                                return;
                            }

                            // Success clears the selection and reloads the list before reporting
                            // the delete as done.
                            refreshSelectState();
                            refresh(true);
                            listController.onDeleteResult(true);
                        }, throwable -> {
                            throwable.printStackTrace();
                            listController.onDeleteResult(false);
                        });

            }

            // Recounts the selected items and reports all-selected
            // or partial selection to listController. It is posted to the main thread because it
            // reads view items and updates the UI.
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
                        // With 4 items all selected this calls onAllSelected(4); with 4 items and
                        // 1 selected it calls onPartialSelected(1). An empty list matches the
                        // first branch, with a count of 0.
                        if (items.size() == selectNum) {
                            listController.onAllSelected(selectNum);
                        } else if (items.size() > selectNum) {
                            listController.onPartialSelected(selectNum);
                        }
                    }
                });
            }

            // The items are captured here, and the has-data check runs later on the main thread:
            // true when the list is non-empty, false when it is null or empty.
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

            // Only the base stop runs; no EventBus subscription is held by this presenter.
            @Override
            public void stop() {
                super.stop();
            }
        };
        feedList.start();
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; a missing "type" key defaults to 1, which is
        // history mode.
        contentType = getArguments().getInt("type", 1);
    }

    @Override
    public void onDestroyView() {
        // Stops the presenter started in onCreateView before the view is destroyed.
        if (feedList != null) {
            feedList.stop();
        }
        super.onDestroyView();
    }


    /**
     * contentType is stored as the "type" argument, which onCreate reads back.
     */
    public static CollectedSerialFragment newInstance(int contentType) {
        Bundle args = new Bundle();
        args.putInt("type", contentType);
        CollectedSerialFragment fragment = new CollectedSerialFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
