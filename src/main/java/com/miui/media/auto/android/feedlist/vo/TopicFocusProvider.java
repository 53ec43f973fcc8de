/*
 * Supplies the topic carousel to a feed as one view object that is fetched once. The first load
 * calls the theme carousel endpoint on the io scheduler, numbers the items and wraps the list in a
 * TopicFocusImageViewObject. Later loads tear that object down and emit an empty list.
 */
package com.miui.media.auto.android.feedlist.vo;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.TopicFocusItemModel;
import com.miui.media.android.core.entity.TopicFocusModel;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.source.FeedDataSource;

import java.util.ArrayList;
import java.util.List;

public class TopicFocusProvider implements FeedDataSource {
    /**
     * Set only when a response has been turned into the view object, so a failed request leaves it
     * false and the next load fetches again.
     */
    private boolean loaded;
    private ViewObject viewObject;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void reset() {

    }

    @Override
    public void destroy() {
        if(viewObject != null) {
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

    @Override
    public Observable<List<ViewObject>> load(Context context, Dispatcher dispatcher, ItemCreator creator) {
        // the carousel is only delivered once; later loads drop it
        if(loaded) {
            if(viewObject != null) {
                viewObject.destory();
            }
            return Observable.just(new ArrayList<>());
        }
        // Items are numbered from 1 before wrapping, e.g. three items get positions 1, 2 and 3;
        // toList gathers the result into the list that load returns.
        return RetrofitClient.createService(NewsApi.class).getThemeCarousel()
                .subscribeOn(Schedulers.io())
                .map(p -> (Object)p.getData())
                .map(success -> (List)((TopicFocusModel)success).getItems())
                .doOnNext(list -> {
                    // positions start at 1
                    for(int i = 0; i < list.size(); i++) {
                        ((TopicFocusItemModel)list.get(i)).setPosition(i + 1);
                    }
                })
                .map(list -> {
                    viewObject = TopicFocusImageViewObject.createViewObject((List)list, context, dispatcher, creator);
                    loaded = true;
                    return viewObject;
                })
                .toList()
                .toObservable();
    }
}
