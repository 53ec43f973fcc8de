/*
 * Abstract presenter for a list whose rows can be selected. It adds a checkbox action handler on
 * start, switches select modes, and pushes the selectShow and hasSelect flags to the view through
 * BaseFeedPresenter. Subclasses supply loadInitialData and react to selection changes by
 * overriding onSelectionChanged.
 */
package com.miui.media.auto.android.lib.feedlist;

import android.content.Context;
import android.util.Log;

import com.miui.media.android.component.R;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.lib.feedlist.merge.MergeStrategy;
import com.miui.media.auto.android.lib.feedlist.data.FeedSource;
import com.miui.media.auto.android.lib.feedlist.source.FeedDataSource;

import java.util.List;

public abstract class RemovePresenter extends BaseFeedPresenter {
    /**
     * Static, so the value is shared by every instance of the class.
     */
    public static int pageSize = 4; //default
    public static int selectMode = 2; //default

    abstract public void loadInitialData();

    public RemovePresenter(FeedListContract.FeedView view, FeedSource model, FeedDataSource dataSource, MergeStrategy loadConfig) {
        super(view, model, dataSource, loadConfig);
    }

    @Override
    public void start() {
        super.start();
        // Registered after super.start, so this happens each time start runs; it binds Boolean
        // items on the checkbox action id to onCheckboxClick.
        registerAdapter(R.id.vo_action_id_item_checkbox_click, Boolean.class, this::onCheckboxClick);
    }

    /***
     * checkbox点击回调
     * @param context
     * @param action_id
     * @param hasSelect
     * @param viewObject
     */

    void onCheckboxClick(Context context, int action_id, Boolean hasSelect, ViewObject<?> viewObject) {
        Log.d("InfoStreamRemovePresent", "has_select:" + hasSelect);
        // Clicks on rows with no view object or no data are ignored and do not fire
        // onSelectionChanged.
        if (viewObject == null || viewObject.getData() == null) {
            return;
        }
        onSelectionChanged();
    }

    public void setSelectMode(int mode) {
        // Mode 1 shows the selectors with all rows selected, mode 2 shows them unselected; any
        // other value changes nothing but still fires onSelectionChanged.
        switch (mode) {
            case 1:
                selectMode = 1;
                setSelectState(true, true);
                break;
            case 2:
                selectMode = 2;
                setSelectState(true, false);
                break;
            default:
                break;
        }
        onSelectionChanged();
    }

    public void enterSelectMode() {
        setSelectShow(true);
    }

    public void exitSelectMode() {
        setSelectState(false, false);
    }

    public boolean isSelectShow() {
        return selectShow;
    }

    public boolean isSelected() {
        return hasSelect;
    }

    public boolean refreshSelectState() {
        List<ViewObject> list = view.getItems();
        for (int i = list.size() - 1; i >= 0; i--) {
            ViewObject viewObject = list.get(i);
            if (viewObject instanceof ThemedViewObjectBase) {
                // For each themed row, onViewClick looks for a row whose has_select is set,
                // redraws it and reports its data to the model. The returned hasSelect flag is not
                // changed by this loop.
                onViewClick((v) -> ((ThemedViewObjectBase) v).has_select);
            }
        }
        return hasSelect;
    }

    public boolean isListEmpty() {
        // A null row list and an empty one both count as empty.
        if (!(view.getItems() != null && !view.getItems().isEmpty())) {
            return true;
        }
        return false;
    }

    public void onSelectionChanged() {
    }
}
