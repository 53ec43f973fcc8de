/*
 * Contract for fragments: a title, layout and menu ids, and hooks for the permission outcome.
 */
package com.miui.media.android.component.fragment;

public interface FragmentContract {


    /**
     * 获取title
     */
    String getTitle();

    int getLayoutId();

    int getMenuId();

    void onPermissionDenied();

    void onPermissionGranted();
}
