/*
 * Declares one callback method that takes two values, so a two-argument lambda can implement it.
 */
package com.miui.media.android.core.event2;

/**
 * Callback taking an item plus one extra argument, used by EventDispatcher to pass event data.
 */
public interface BiConsumer<T, P> {
	public void accept(T item, P param);
}
