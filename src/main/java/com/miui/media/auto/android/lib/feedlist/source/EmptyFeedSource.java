/*
 * A feed source that emits one empty list and reports itself as neither loadable nor refreshable;
 * it holds no state, so reset and destroy do nothing.
 */
package com.miui.media.auto.android.lib.feedlist.source;

import android.content.Context;

import io.reactivex.Observable;

import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.ArrayList;
import java.util.List;

public class EmptyFeedSource implements FeedDataSource {
    @Override
    public Observable<List<ViewObject>> load(Context context, Dispatcher dispatcher, ItemCreator viewObjectCreator) {
        // The arguments are unused; just emits the list once and then completes.
        return Observable.just(new ArrayList<ViewObject>());
    }

    @Override
    public int getType() {
        // Same type value as FocusImageProvider.
        return 0;
    }

    @Override
    public void reset() {

    }

    @Override
    public void destroy() {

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
