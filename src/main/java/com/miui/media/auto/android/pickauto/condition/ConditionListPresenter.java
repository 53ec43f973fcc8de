/*
 * Runs one count request at a time through ConditionQuery and passes the result to the view;
 * loadData takes its filter from the QuickConditionManager singleton, and stop or a newer query
 * cancels the call still in flight.
 */
package com.miui.media.auto.android.pickauto.condition;

import android.util.SparseArray;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.callback.ResponseCallback;
import com.miui.media.auto.android.pickauto.data.ConditionQuery;

import java.util.List;

import retrofit2.Call;

/**
 * Asks the server how many serials match the filter; a newer query cancels the one in flight.
 */
public class ConditionListPresenter implements ConditionContract.Presenter {

    private final ConditionQuery query;
    private final ConditionContract.View view;
    private Call<ApiResponse<Integer>> countCall;

    public ConditionListPresenter(ConditionQuery query, ConditionContract.View view) {
        this.query = query;
        this.view = view;
        // The presenter registers itself with the view as soon as it is built.
        view.attach(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        cancelRequests();
    }

    /**
     * The count for the filter kept in QuickConditionManager.
     */
    @Override
    public void loadData() {
        QuickConditionManager manager = QuickConditionManager.getInstance();
        queryCount(manager.getCheckedTags(), manager.getMinPrice(), manager.getMaxPrice());
    }

    @Override
    public void queryCount(SparseArray<List<Integer>> checkedTags, int minPrice, int maxPrice) {
        // Cancelling first drops the previous filter's pending request before the new one is sent.
        cancelRequests();
        countCall = query.queryByPrice(checkedTags, minPrice, maxPrice);
        countCall.enqueue(new ResponseCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                // A null count from the server is shown as 0.
                view.showResultCount(count == null ? 0 : count);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void cancelRequests() {
        // Only the most recent call is kept, so it is the one cancelled; before any query there is
        // nothing to cancel.
        if (countCall != null) {
            countCall.cancel();
        }
    }
}
