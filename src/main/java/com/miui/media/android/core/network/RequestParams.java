/*
 * Collects string query parameters through chained addParam calls, then hands the map to service
 * methods that take a QueryMap.
 */
package com.miui.media.android.core.network;

import java.util.HashMap;

/** Request参数封装 */
public class RequestParams
{
    //参数容器
    HashMap<String, String> params;

    public RequestParams() {
        params = new HashMap<String, String>();
    }

    /**
     * 添加参数
     */
    public RequestParams addParam(String key, String value)
    {
        // A repeated key overwrites the earlier value.
        params.put(key, value);
        return this;
    }

    /**
     * 获取参数
     */
    public HashMap<String, String> getParams()
    {
        return params;
    }
}
