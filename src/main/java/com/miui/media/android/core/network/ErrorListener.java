package com.miui.media.android.core.network;

/** 处理Http请求失败的回调 */
public interface ErrorListener
{
    /**
     * 错误信息处理
     */
    void onError(Throwable throwable);

}
