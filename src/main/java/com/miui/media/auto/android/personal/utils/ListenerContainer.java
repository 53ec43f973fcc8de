package com.miui.media.auto.android.personal.utils;

/**
 * 变更回调的容器接口
 */
public interface ListenerContainer {

    /**
     * One callback set for position, count, status, checked and visibility changes.
     */
    public interface ChangeListener {

        void onPositionChanged(int position);

        void onCountChanged(int count);

        void onStatusChanged(int status);

        void onCheckedChanged(boolean checked);

        void onVisibilityChanged(boolean visible);
    }


}
