/*
 * Callback that takes an item plus two parameters; used by three-argument dispatch.
 */
package com.miui.media.android.core.event2;

public interface TriConsumer<T1, T2, T3> {
	public void accept(T1 item, T2 param1, T3 param2);
}
