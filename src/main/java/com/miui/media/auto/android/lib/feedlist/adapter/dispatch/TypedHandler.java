/*
 * Handles one event whose data is already cast to T; HandlerRegistry calls it when the ViewObject
 * type or the event id matches.
 */
package com.miui.media.auto.android.lib.feedlist.adapter.dispatch;

import android.content.Context;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

public interface TypedHandler<T> {
    /**
     * 处理来自ViewObject的事件
     *
     * @param type      配置的事件ID
     * @param eventData ViewObject透传过来的数据
     */
    void handle(Context context, int type, T eventData, ViewObject eventSource);
}
