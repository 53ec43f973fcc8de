/*
 * Base for the app's fragments: it splits view creation into overridable steps
 * (onCreateContentView, then onContentViewCreated, then initData), turns show and hide into tab
 * hooks, and calls release when the view goes away. Permission results are forwarded through
 * PermissionHelper to getContextObject, and setHasOptionsMenu is reused to deliver a granted or
 * denied outcome to the permission hooks. getTitle from FragmentContract is left to concrete
 * subclasses.
 */
package com.miui.media.android.component.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.miui.media.android.component.util.PermissionHelper;

public abstract class BaseFragment extends Fragment implements FragmentContract {

    /**
     * Index assigned by the caller and held only so getPosition can return it.
     */
    private int position;
    /**
     * Set by getFragment and returned from getLayoutId, so getLayoutId reports the container view
     * id rather than a layout resource.
     */
    private int containerId;

    /**
     * The tab fragment for the container with the given view id: this fragment, placed there.
     */
    public BaseFragment getFragment(int viewId) {
        containerId = viewId;
        return this;
    }

    @Override
    public int getLayoutId() {
        return containerId;
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied() {
    }

    public BaseFragment setPosition(int position) {
        this.position = position;
        return this;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default onCreateContentView returns null, so a subclass that doesn't override it has
        // no view, and the framework then skips onViewCreated.
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before initData runs, so initData can rely on them.
        onContentViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The host shows and hides tab fragments, so a change of visibility is a tab change.
        if (hidden) {
            onTabUnselected();
        } else {
            onTabSelected();
        }
    }

    @Override
    public void onDestroyView() {
        // release runs while the view still exists, before the framework tears the view down.
        release();
        super.onDestroyView();
    }

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onContentViewCreated(View view, Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void onTabSelected() {
    }

    public void onTabUnselected() {
    }

    public void release() {
    }

    public void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public int getMenuId() {
        return 0;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to getContextObject, which is this fragment by default; a subclass can
        // override it to send results to another receiver.
        PermissionHelper.dispatchPermissionResult(requestCode, permissions, grantResults, getContextObject());
    }


    @Override
    public void setHasOptionsMenu(boolean granted) {
        // super is not called: true invokes onPermissionGranted and false invokes
        // onPermissionDenied.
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
    public boolean shouldShowRequestPermissionRationale(String function) {
        // Returns false for every permission string.
        return false;
    }
}
