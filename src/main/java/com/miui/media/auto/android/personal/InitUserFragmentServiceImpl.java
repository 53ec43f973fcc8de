/*
 * Supplies the user tab to the main-fragment service: init does nothing, and each createFragment
 * call returns a new UserFragment.
 */
package com.miui.media.auto.android.personal;

import android.content.Context;

import com.miui.media.android.component.provider.FragmentProvider;
import com.miui.media.android.component.router.service.InitMainFragmentService;
import com.miui.media.auto.android.personal.fragment.UserFragment;

public class InitUserFragmentServiceImpl implements InitMainFragmentService {
    @Override
    public void init(Context context) {

    }

    @Override
    public FragmentProvider createFragment() {
        return new UserFragment();
    }
}
