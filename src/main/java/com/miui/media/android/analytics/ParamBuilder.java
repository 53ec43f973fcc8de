/*
 * Collects string key-value pairs with chained calls into one map.
 */
package com.miui.media.android.analytics;

import java.util.HashMap;

public class ParamBuilder {
    HashMap<String, String> params;

    public ParamBuilder() {
        params = new HashMap<String, String>();
    }

    public ParamBuilder addParam(String key, String value) {
        // A repeated key replaces the earlier value.
        params.put(key, value);
        return this;
    }

    public HashMap<String, String> getParams() {
        // Returns the builder's own map, so later addParam calls still change it.
        return params;
    }
}
