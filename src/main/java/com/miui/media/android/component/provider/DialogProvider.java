/*
 * A FragmentProvider subtype that adds no methods of its own.
 */
package com.miui.media.android.component.provider;

public interface DialogProvider extends FragmentProvider {
}
