/*
 * Supplies a BaseFragment for a container view id and reports whether it is attached.
 */
package com.miui.media.android.component.provider;

import com.miui.media.android.component.fragment.BaseFragment;

public interface FragmentProvider {

    boolean isAttached();

    BaseFragment getFragment(int viewId);

}
