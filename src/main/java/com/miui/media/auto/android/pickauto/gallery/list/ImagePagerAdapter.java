/*
 * Pages image lists by category, one tab per entry of the ImageGroup string array. Each page gets
 * a fresh ImageListFragment paired with a new ImageListPresenter, and every page shares the group
 * id and type given to the adapter.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.miui.media.android.component.adapter.SparseFragmentPagerAdapter;
import com.miui.media.auto.android.pickauto.ResourceIds;
import com.miui.media.auto.android.pickauto.data.ImageApi;

/**
 * 图片列表分页适配器
 */
public class ImagePagerAdapter extends SparseFragmentPagerAdapter<ImageListFragment> {

    private final String[] titles;

    private String groupId;
    private String groupType;

    public ImagePagerAdapter(Context context, FragmentManager fm, String groupId, String groupType) {
        super(fm);
        titles = context.getResources().getStringArray(ResourceIds.ArrayRes.ImageGroup);
        this.groupId = groupId;
        this.groupType = groupType;
    }

    @Override
    public Fragment getItem(int position) {
        // Categories are 1-based for the fragment, so position 0 asks for category 1.
        ImageListFragment imageListFragment = ImageListFragment.newInstance(position + 1, groupId, groupType);
        // Not stored: the presenter attaches itself to the fragment in its constructor.
        new ImageListPresenter(ImageApi.getInstance(), imageListFragment);
        return imageListFragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
