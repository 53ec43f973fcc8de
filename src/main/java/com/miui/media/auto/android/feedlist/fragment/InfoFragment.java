/*
 * Hosts the feed tabs: a tab strip sits above a pager, and the pager's pages are TopLineFragment
 * subclasses held by TabPagerAdapter. onCreateView inflates the layout and binds the views.
 * onViewCreated then styles the strip and fills the pager, so it depends on those bound fields.
 * Whether external content is enabled decides if a video page is added, which gives four or five
 * tabs. Selecting a page reports an analytics event, and onAction returns to the first tab and
 * forwards the action to it.
 */
package com.miui.media.auto.android.feedlist.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.miui.media.android.analytics.Analytics;
import com.miui.media.android.component.widget.PagerSlidingTabStrip;
import com.miui.media.android.component.widget.viewpager.CustomViewPager;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.core.util.ScreenUtil;
import com.miui.media.auto.android.feedlist.R;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends TopLineFragment implements CustomViewPager.PageChangeListener {

    /**
     * Created in initViewPager and null until the view exists, which is why onAction checks it.
     */
    private TabPagerAdapter tabAdapter;

    /**
     * Fragments and titles sit in two parallel lists filled in the same order, so position n in
     * getItem and getPageTitle refers to the same tab.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        private List<TopLineFragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(TopLineFragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        public TopLineFragment getFragment(int index) {
            return fragments.get(index);
        }

        @Override
        public Fragment getItem(int position) {
            return getFragment(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, then padded at the top by the status bar height so the tabs sit
        // below the status bar.
        View view = inflater.inflate(R.layout.fragment_info, null);
        view.setPadding(0, DimenUtils.getStatusBarHeight(), 0, 0);
        bindViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabStrip();
        initViewPager();
    }

    private void initTabStrip() {
        tabStrip.setTabPaddingLeftRight(12);
        tabStrip.setIndicatorHeight(ScreenUtil.dpToPixelInt(3.0F));
        tabStrip.setTextSize(15);
        tabStrip.setSelectedTabTextSize(15);
        tabStrip.setTextColor(Color.parseColor("#666666"));
        tabStrip.setIndicatorColor(Color.parseColor("#25D9E4"));
        tabStrip.setSelectedTabTextColor(Color.parseColor("#25D9E4"));
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerColor(0);
        tabStrip.setUnderlinePaddingLeftRight(18);
        tabStrip.setFullIndicatorWidth(false);
        tabStrip.setSelectTextBoder(true);
        tabStrip.setShouldExpand(true);
    }

    private void initViewPager() {
        // There are at most five pages, so a limit of four keeps every page alive from any
        // position; from tab 0, for example, the farthest page is index 4.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageChangeListener(this);
        tabAdapter = new TabPagerAdapter(getChildFragmentManager());
        tabAdapter.addFragment(new CollectionNormalContentFragment(),getString(R.string.feed_tab_recommend));
        tabAdapter.addFragment(new CollectionFeedFragment(), getString(R.string.feed_tab_original));
        // When this is false the video page is skipped, so the week page lands at index 2 and the
        // topic page at index 3 instead of 3 and 4.
        if (DeviceInfo.isExternalContentEnabled()) {
            tabAdapter.addFragment(new VideoFragment(), getString(R.string.feed_tab_video));
        }
        tabAdapter.addFragment(new RecommendFragment(), getString(R.string.feed_tab_week));
        tabAdapter.addFragment(new TopicFragment(), getString(R.string.feed_tab_topic));
        viewPager.setAdapter(tabAdapter);
        // Comes after setAdapter, since the strip takes its tabs from the pager's adapter.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    public void onAction() {
        super.onAction();
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
        if (tabAdapter != null && tabAdapter.getFragment(0) != null) {
            tabAdapter.getFragment(0).onAction();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
    }

    @Override
    public void onPageSelected(int index) {
        switch (index){
            case 0:
                Analytics.trackEvent("click", "CXSY1_SC");
                break;
            case 1:
                Analytics.trackEvent("click", "TT_YC");
                break;
            case 3:
                Analytics.trackEvent("click", "TT_RM");
                break;
        }
    }

    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
}
