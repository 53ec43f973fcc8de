/*
 * Contract for a pluggable part: init and unInit bracket its active life, and onReceiveEvent may
 * return a reply object for the named action.
 */
package com.miui.media.android.core.util;

/**
 * A part that is started and stopped by its owner and can be told of named events.
 */
public abstract class FeatureBase {

    public abstract void init();

    public abstract void unInit();

    public abstract Object onReceiveEvent(String action, Object... values);
}
