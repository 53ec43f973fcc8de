package com.miui.media.android.component.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.miui.media.android.component.util.PermissionHelper;

/**
 * Base fragment that binds views with ButterKnife and routes permission results into
 * FragmentContract callbacks.
 */
public abstract class BaseFragment extends Fragment implements FragmentContract {

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int getMenuId() {
        // 0 means no menu.
        return 0;
    }


    @Override
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        super.a(requestCode, permissions, grantResults);
        // Results go to getContextObject, so subclasses can redirect the receiver.
        PermissionHelper.dispatchPermissionResult(requestCode, permissions, grantResults, getContextObject());
    }


    @Override
    public void c(boolean granted) {
        if (granted) {
            onPermissionGranted();
        } else {
            onPermissionDenied();
        }
    }

    protected Object getContextObject() {
        return this;
    }

    @Override
    public boolean a(String function) {
        return false;
    }
}
