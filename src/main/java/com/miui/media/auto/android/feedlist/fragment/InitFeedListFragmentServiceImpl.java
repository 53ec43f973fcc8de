/*
 * Supplies InfoFragment as the main fragment through the router's service interface; init does
 * nothing with the context.
 */
package com.miui.media.auto.android.feedlist.fragment;

import android.content.Context;

import com.miui.media.android.component.provider.FragmentProvider;
import com.miui.media.android.component.router.service.InitMainFragmentService;

public class InitFeedListFragmentServiceImpl implements InitMainFragmentService {

    @Override
    public FragmentProvider createFragment() {
        return new InfoFragment();
    }

    @Override
    public void init(Context context) {

    }
}
