/*
 * A FragmentProvider that also exposes a single onAction callback.
 */
package com.miui.media.android.component.provider;

public interface ActionProvider extends FragmentProvider {

    void onAction();
}
