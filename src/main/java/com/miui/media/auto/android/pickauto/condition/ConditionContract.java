/*
 * Pairs the condition screen with a presenter that loads data, counts serials for a tag and price
 * filter, and cancels its pending requests.
 */
package com.miui.media.auto.android.pickauto.condition;

import android.util.SparseArray;

import com.miui.media.android.component.mvp.view.MvpView;

import java.util.List;

/**
 * Contract between the condition screen and its presenter.
 */
public interface ConditionContract {

    interface View extends MvpView<Presenter> {

        /**
         * Number of serials matching the current filter.
         */
        void showResultCount(int count);
    }

    interface Presenter extends com.miui.media.android.component.mvp.presenter.Presenter {

        void loadData();

        /**
         * checkedTags maps a group index to its checked tag indices; prices use
         * QuickConditionManager's units.
         */
        void queryCount(SparseArray<List<Integer>> checkedTags, int minPrice, int maxPrice);

        void cancelRequests();
    }
}
