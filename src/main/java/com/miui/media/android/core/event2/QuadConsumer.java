/*
 * Callback that takes an item plus three parameters; used by four-argument dispatch.
 */
package com.miui.media.android.core.event2;

public interface QuadConsumer<T1, T2, T3, T4> {
	public void accept(T1 item, T2 param1, T3 param2, T4 param3);
}
