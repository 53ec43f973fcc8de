package com.miui.media.auto.android.lib.feedlist.adapter.dispatch;

import android.content.Context;
import android.support.annotation.Nullable;

import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

/**
 * Untyped entry point. A dispatcher returns one per data object; callers pass the view's class and
 * event id.
 */
public interface ViewEventHandler {
    /**
     * 处理来自ViewObject的事件
     *
     * @param eventType 响应的ViewObject的类型
     * @param type      配置的事件ID
     * @param eventData ViewObject透传过来的数据
     */
    void handle(Context context, Class<? extends ViewObject> eventType, int type, @Nullable Object eventData, ViewObject eventSource);
}
