/*
 * Supplies the pick-auto main fragment to the router: init does nothing, and each createFragment
 * call returns a new PickAutoFragment.
 */
package com.miui.media.auto.android.pickauto.main;

import android.content.Context;

import com.miui.media.android.component.provider.FragmentProvider;
import com.miui.media.android.component.router.service.InitMainFragmentService;

public class InitPickFragmentServiceImpl implements InitMainFragmentService {

    @Override
    public void init(Context context) {
    }

    @Override
    public FragmentProvider createFragment() {
        return new PickAutoFragment();
    }
}
