/*
 * Plugs the mall tab into the main-fragment service: init does nothing, and each createFragment
 * call builds a new MallFragment.
 */
package com.miui.media.auto.android.mall;

import android.content.Context;

import com.miui.media.android.component.provider.FragmentProvider;
import com.miui.media.android.component.router.service.InitMainFragmentService;

public class InitMallFragmentServiceImpl implements InitMainFragmentService {
    @Override
    public void init(Context context) {

    }

    @Override
    public FragmentProvider createFragment() {
        // A fresh fragment is returned on every call; nothing is cached here.
        return new MallFragment();
    }
}
