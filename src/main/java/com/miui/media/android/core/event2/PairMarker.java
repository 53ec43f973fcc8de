/*
 * Empty generic marker interface with two type parameters and no methods.
 */
package com.miui.media.android.core.event2;

public interface PairMarker<T1, T2> {}
