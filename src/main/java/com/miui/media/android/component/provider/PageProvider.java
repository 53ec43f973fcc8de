package com.miui.media.android.component.provider;

import com.miui.media.android.component.fragment.BaseFragment;

/**
 * Providers that supply fragments for pages, with the page callbacks their fragments take.
 */
public interface PageProvider extends FragmentProvider {

    BaseFragment setPage(int source);

    int getSource();

    String getPageName();

    void onPageStart();

    void onPageResume();

    void onPagePause();

    void onPageStop();

    boolean onBackPressed();
}
