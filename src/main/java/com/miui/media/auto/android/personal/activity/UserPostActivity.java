/*
 * Lists the user's own posts in two tabs, each a UserPostFragment built with a different type
 * number, shown through a ViewPager linked to a PagerSlidingTabStrip. The header also toggles an
 * edit mode: the right button enters it, and the delete button or back leaves it. updateEditState
 * is the one place that turns editMode into UI. It swaps the back arrow for a cancel label and
 * shows or hides the delete button, so every change to the flag is followed by a call to it.
 */
package com.miui.media.auto.android.personal.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.component.widget.PagerSlidingTabStrip;
import com.miui.media.android.component.widget.viewpager.CustomViewPager;
import com.miui.media.android.core.util.ScreenUtil;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.fragment.UserPostFragment;

import java.util.ArrayList;
import java.util.List;

public class UserPostActivity extends BaseActivity {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    /**
     * Starts false; the edit button sets it and delete or back clears it.
     */
    private boolean editMode;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;
    @BindView(R.id.del_tv)
    TextView delTv;
    private int currentPage;

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    public String getPageName() {
        return UserPostActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_star);
        bindViews();
        setupStatusBar();
        initTabStrip();
        // The strip is styled before initViewPager links it to the pager.
        initViewPager();
    }

    private void setupStatusBar() {
        title.setText(R.string.user_post);
        // Called while editMode is still false, so the screen opens with the back arrow, the edit
        // label and the delete button hidden.
        updateEditState();
    }

    private void initTabStrip() {
        tabStrip.setTabPaddingLeftRight(60);
        tabStrip.setIndicatorHeight(ScreenUtil.dpToPixelInt(3.0F));
        tabStrip.setTextSize(15);
        tabStrip.setSelectedTabTextSize(15);
        tabStrip.setTextColor(Color.parseColor("#666666"));
        tabStrip.setIndicatorColor(Color.parseColor("#25D9E4"));
        tabStrip.setSelectedTabTextColor(Color.parseColor("#25D9E4"));
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerColor(0x00000000);
        tabStrip.setFullIndicatorWidth(false);
        tabStrip.setUnderlinePaddingLeftRight(60 + 7);
    }

    private void initViewPager() {
        // With a limit of 3 and only two pages, neither page is torn down when the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new CustomViewPager.PageChangeListener() {
            @Override
            public void onPageSelected(int position){
               currentPage = position;
            }
            @Override
            public void onPageScrolled(int page, float offset, int offsetPixel) {

            }

            @Override
            public void onPageScrollStateChanged(int pState) {

            }
        });
        UserPostFragment fragment1 = UserPostFragment.newInstance(1);
        UserPostFragment fragment2 = UserPostFragment.newInstance(2);
        // Pages are added before setAdapter, so the count the pager first reads is already 2.
        PostPagerAdapter mPagerAdapter = new PostPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(fragment1, getString(R.string.common_title_question));
        mPagerAdapter.addFragment(fragment2, getString(R.string.common_title_talk));
        viewPager.setAdapter(mPagerAdapter);
        tabStrip.setViewPager(viewPager);

    }

    @OnClick({R.id.left, R.id.right, R.id.del_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left) {
            onBackPressed();
        } else if (id == R.id.right) {
            editMode = true;
            updateEditState();
        } else if (id == R.id.del_tv) {
            editMode = false;
            updateEditState();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: tap edit, then back. The first back only leaves edit mode and restores the
        // arrow; a second back closes the screen.
        if (editMode) {
            editMode = false;
            updateEditState();
            return;
        }
        super.onBackPressed();
    }

    private void updateEditState() {
        if (editMode) {
            // Clearing the compound drawables removes the back arrow, so the left button reads as
            // cancel alone.
            left.setCompoundDrawables(null, null, null, null);
            left.setText(R.string.user_cancel);
            delTv.setVisibility(View.VISIBLE);

        } else {
            delTv.setVisibility(View.GONE);
            right.setText(R.string.user_edit);
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size first; without them the arrow would not appear.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_navigation_return_selector);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            left.setCompoundDrawables(drawable, null, null, null);
            // Empty text leaves only the arrow in the left button.
            left.setText("");
        }
    }
    /**
     * Holds pages and their tab titles in two parallel lists, where index i of one matches index i
     * of the other; addFragment is the only writer and keeps both lists the same length.
     */
    public static class PostPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public PostPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Add every page before the adapter is set on the pager; the adapter itself never tells
         * the pager that its count changed.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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
}
