/*
 * Shows a swipeable, paged gallery of image URLs passed in the launch intent, starting from a
 * requested index, with a page indicator when there are several images and swipe-back dismissal.
 * onCreate binds views, reads the list, builds the pager adapter, clamps the index and then wires
 * the listeners.
 */
package com.miui.media.auto.android.gallery;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.miui.media.android.component.activity.SwipeBackActivity;
import com.miui.media.android.component.widget.multiswipe.SwipeBackLayout;
import com.miui.media.android.component.widget.viewpager.indicator.CirclePageIndicator;
import com.miui.media.android.core.util.StringUtil;

import java.util.ArrayList;

public class ImageGalleryActivity extends SwipeBackActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_download)
    ImageView mIvDownload;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.swipe_back)
    SwipeBackLayout mSwipeBackLayout;

    //当前展示图片
    int currentIndex;
    /**
     * Is null or empty when the intent carries no usable list; onCreate then returns early,
     * leaving the pager without an adapter and the swipe layout unattached.
     */
    ArrayList<String> imageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        bindViews();
        injectRoutes();


        imageList = getIntent().getStringArrayListExtra("imageList");
        if (StringUtil.isEmpty(imageList)) {
            return;
        }
        ImagePagerAdapter adapter = new ImagePagerAdapter(imageList, null);
        mViewPager.setAdapter(adapter);

        // Only an index past the end is reset: with three images, an index of 5 exceeds 2 and
        // becomes 0.
        if (currentIndex > imageList.size() - 1) {
            currentIndex = 0;
        }

        if (imageList.size() > 1) {
            mIndicator.setViewPager(mViewPager, currentIndex);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, so this passes false only while the first
                // page is showing.
                setOverlayShown(position > 0);
            }
        });


        attachSwipeLayout(mSwipeBackLayout);
    }

    @Override
    public String getPageName() {
        return ImageGalleryActivity.class.getName();
    }


    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }
}
