/*
 * Declares a single callback method, so a lambda or method reference can implement it.
 */
package com.miui.media.android.core.event2;

/**
 * Callback taking an item, used by EventDispatcher to call each listener.
 */
public interface Consumer<T> {
	public void accept(T item);
}
