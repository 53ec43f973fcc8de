package com.miui.media.android.component.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * 使用SparseArray缓存，避免fragment泄露问题
 */
public abstract class SparseFragmentPagerAdapter<T extends Fragment>
        extends FragmentStatePagerAdapter {
    /**
     * Holds by position the object returned from super.instantiateItem, so getFragment can reach it.
     */
    private SparseArray<T> fragments = new SparseArray<T>();

    public SparseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment item = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, (T) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before super.destroyItem runs, so getFragment returns null for this position
        // afterwards.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public T getFragment(int position) {
        return fragments.get(position);
    }
}
