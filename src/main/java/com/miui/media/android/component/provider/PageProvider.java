package com.miui.media.android.component.provider;

/**
 * Marker type for providers that supply fragments for pages.
 */
public interface PageProvider extends FragmentProvider {

}
