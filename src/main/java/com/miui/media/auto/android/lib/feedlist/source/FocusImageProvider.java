/*
 * Fetches the carousel focus items over the network and wraps the whole list in one
 * FocusImageViewObject, which is kept for destroy to release. The first successful load emits a
 * one-element list. After that, loaded is true and later calls take the early branch instead of
 * the network.
 */
package com.miui.media.auto.android.lib.feedlist.source;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.entity.RefactorNewsFocusModel;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.component.FocusImageViewObject;

import java.util.ArrayList;
import java.util.List;

public class FocusImageProvider implements FeedDataSource {

    /**
     * Assigned inside the map step, so it stays null until a response is mapped.
     */
    private ViewObject viewObject;
    /**
     * Set only after the response maps successfully, so a failed request leaves it false and the
     * next load tries the network again.
     */
    private boolean loaded;

    @Override
    public Observable<List<ViewObject>> load(Context context, Dispatcher dispatcher, ItemCreator viewObjectCreator) {
        // The focus images are loaded only once; later loads release the view and return nothing.
        if(loaded){
            if(viewObject != null){
                viewObject.destory();
            }
            return Observable.just(new ArrayList());
        }
        // subscribeOn(io) runs the request and the view object creation on the io scheduler; there
        // is no observeOn, so downstream also runs there unless the caller switches.
        return RetrofitClient.createService(NewsApi.class).getCarouselFocus()
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<RefactorNewsFocusModel>>, List<RefactorNewsFocusModel>>) ApiResponse::getData)
                .map(data -> {
                    viewObject = FocusImageViewObject.createViewObject(data, context,
                            dispatcher, viewObjectCreator);
                    loaded = true;
                    return viewObject;
                })
                .toList()
                .toObservable();

    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void reset() {

    }

    @Override
    public void destroy() {
        if(viewObject != null){
            viewObject.destory();
        }
    }

    @Override
    public boolean isLoadable() {
        return false;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }
}
