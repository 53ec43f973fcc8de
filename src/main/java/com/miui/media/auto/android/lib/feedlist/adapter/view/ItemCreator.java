/*
 * Builds a ViewObject from untyped data; ItemFactory receives one as its fallback.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.view;

import android.content.Context;

import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;

public interface ItemCreator {
    ViewObject create(Object data, Context context, Dispatcher dispatcher);
}
