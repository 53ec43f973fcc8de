/*
 * Both queries take no arguments and answer from the implementer's current state.
 */
package com.miui.media.auto.android.pickauto.auto;

/**
 * 用于获取当前是否正在加载以及是否为空两种状态。
 */
public interface AutoLoadState {

    boolean isLoading();

    boolean isEmpty();
}
