/*
 * Contract for one section of a feed: load builds ViewObjects with the given dispatcher and item
 * creator and delivers them as an Observable of lists; callers use isLoadable and isRefreshable to
 * decide on further loads.
 */
package com.miui.media.auto.android.lib.feedlist.source;

import android.content.Context;

import io.reactivex.Observable;

import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

import java.util.List;

public interface FeedDataSource {
    Observable<List<ViewObject>> load(Context context, Dispatcher dispatcher,
                                  ItemCreator itemCreator);

    int getType();

    void reset();

    void destroy();

    boolean isLoadable();

    boolean isRefreshable();
}
