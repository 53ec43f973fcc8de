/*
 * Process-wide registry of activities keyed by string and kept in insertion order; pushing a key
 * that is already present finishes the activity stored under it first.
 */
package com.miui.media.android.component.util;

import android.app.Activity;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityStack {


    /**
     * LinkedHashMap keeps the push order, and a re-pushed key moves to the end because it is
     * removed before it is put back.
     */
    private Map<String, Activity> activities = new LinkedHashMap<>();

    private static ActivityStack instance;

    private ActivityStack() {

    }

    /**
     * Lazy creation without any locking, so it expects calls from a single thread.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(String key, Activity entity) {
        if (TextUtils.isEmpty(key) || entity == null) return;
        // The old entry is finished only if it isn't already finishing; empty keys and null
        // activities never get here.
        remove(key, true);
        activities.put(key, entity);
    }

    public void remove(String key, boolean finish) {
        if (TextUtils.isEmpty(key)) return;
        if (activities.containsKey(key)) {
            // With finish set to false, the entry is only forgotten and the activity keeps
            // running.
            if (finish) {
                Activity entity = activities.get(key);
                if (entity != null && !entity.isFinishing()) {
                    entity.finish();
                }
            }
            activities.remove(key);
        }
    }
}
