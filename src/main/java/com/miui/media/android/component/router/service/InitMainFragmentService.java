/*
 * Declares the provider a module implements so the main screen can get its tab fragment as a
 * FragmentProvider.
 */
package com.miui.media.android.component.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.miui.media.android.component.provider.FragmentProvider;

/**
 * Router service through which a module hands its main tab fragment to the main screen.
 */
public interface InitMainFragmentService extends IProvider {

    FragmentProvider createFragment();
}
