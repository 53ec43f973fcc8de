/*
 * Builds a ViewObject from data of type T, with an ItemCreator passed in as the fallback.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

import android.content.Context;

import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;

public interface ItemFactory<T> {
    ViewObject create(T data, Context context, Dispatcher dispatcher, ItemCreator fallback);
}
