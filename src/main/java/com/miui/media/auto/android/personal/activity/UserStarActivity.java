/*
 * Shows the user's collected items in two tabs, car series and articles, and runs a multi-select
 * edit mode over whichever tab's list is current. The activity is the list controller of both
 * fragments. They call back through ChangeListener with selection state, selection count, whether
 * data exists and the delete result, and the title bar and delete button follow these reports.
 * State lives in currentFragment, editMode and allSelected. updateEditUi redraws the bar from
 * editMode and, on leaving edit mode, tells the current list to exit select mode.
 */
package com.miui.media.auto.android.personal.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.component.widget.PagerSlidingTabStrip;
import com.miui.media.android.component.widget.viewpager.CustomViewPager;
import com.miui.media.android.core.util.ScreenUtil;
import com.miui.media.auto.android.lib.feedlist.RemovePresenter;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.fragment.BaseMineFragment;
import com.miui.media.auto.android.personal.fragment.CollectedNewsFragment;
import com.miui.media.auto.android.personal.fragment.CollectedSerialFragment;
import com.miui.media.auto.android.personal.utils.ListenerContainer;

import java.util.ArrayList;
import java.util.List;

public class UserStarActivity extends BaseActivity implements ListenerContainer.ChangeListener {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.tab_rl)
    RelativeLayout tabRl;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.fl_fragment_container)
    FrameLayout flFragmentContainer;
    @BindView(R.id.del_tv)
    TextView delTv;
    private TabFragmentAdapter pagerAdapter;
    /**
     * The current tab's list, taken from the fragment's getFeedList and cast to RemovePresenter.
     * It is null until a page is selected or the right button falls back to tab 0.
     */
    private RemovePresenter currentFragment;
    /**
     * Set when the list reports every item selected. It decides which select mode the right button
     * passes next.
     */
    private boolean allSelected;
    /**
     * True while the list is in multi-select. In that state, back and the left button leave edit
     * mode instead of closing the screen.
     */
    private boolean editMode;

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    public String getPageName() {
        return UserStarActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_star);
        bindViews();
        // setupStatusBar calls updateEditUi while currentFragment is still null. The first draw
        // sets the back arrow and hides the delete button without touching a list.
        setupStatusBar();
        initTabStrip();
        initViewPager();
    }

    private void setupStatusBar() {
        title.setText(R.string.user_favour);
        // The edit button stays hidden until a list reports data through onHasDataChanged, or a
        // page with a non-empty list is selected.
        right.setVisibility(View.GONE);
        updateEditUi();
    }

    private void initTabStrip() {
        tabStrip.setTabPaddingLeftRight(30);
        // The indicator height is 3dp converted to pixels. The underline has zero height and the
        // divider is transparent, so neither is drawn.
        tabStrip.setIndicatorHeight(ScreenUtil.dpToPixelInt(3.0F));
        tabStrip.setTextSize(15);
        tabStrip.setSelectedTabTextSize(15);
        tabStrip.setTextColor(Color.parseColor("#666666"));
        tabStrip.setIndicatorColor(Color.parseColor("#25D9E4"));
        tabStrip.setSelectedTabTextColor(Color.parseColor("#25D9E4"));
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerColor(0x00000000);
        tabStrip.setFullIndicatorWidth(false);
        tabStrip.setUnderlinePaddingLeftRight(33 + 4);
        tabStrip.setSelectTextBoder(true);
        tabStrip.setShouldExpand(true);
    }

    private void initViewPager() {
        // A limit of 3 covers both tabs, so the pager keeps both pages alive when switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new CustomViewPager.PageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page's list becomes currentFragment, and the edit button shows only
                // if that list has items. Switching tabs always leaves edit mode, and updateEditUi
                // tells the new list to exit select mode.
                BaseMineFragment fragment = (BaseMineFragment) pagerAdapter.getFragmentAt(position);
                if (fragment != null) {
                    currentFragment = (RemovePresenter) fragment.getFeedList();
                }
                if (fragment != null && currentFragment != null && !currentFragment.isListEmpty()) {
                    right.setVisibility(View.VISIBLE);
                } else {
                    right.setVisibility(View.GONE);
                }
                editMode = false;
                updateEditUi();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both fragments are built with newInstance(0) and get this activity as list controller.
        // That is how their selection callbacks reach the ChangeListener methods below.
        CollectedSerialFragment serialFragment = CollectedSerialFragment.newInstance(0);
        serialFragment.setListController(this);
        CollectedNewsFragment newsFragment = CollectedNewsFragment.newInstance(0);
        newsFragment.setListController(this);
        // Tab order follows addFragment order: position 0 is the series list and position 1 the
        // article list. The right button falls back to position 0.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(serialFragment, getString(R.string.common_title_car_sys));
        pagerAdapter.addFragment(newsFragment, getString(R.string.common_title_article));
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * Pager adapter over a list of fragments and a parallel list of titles. addFragment appends to
     * both, so they stay the same length.
     */
    public static class TabFragmentAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private List<String> titles = new ArrayList<>();

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // After the pager removes a page, the stored fragment's onDestroyView is also called.
            // The fragment stays in the list, so getItem returns the same instance later.
            super.destroyItem(container, position, object);
            if (fragments != null) {
                fragments.get(position).onDestroyView();
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public Fragment getFragmentAt(int position) {
            // Unlike getItem, a position past the end gives null instead of an exception. The
            // position must not be negative.
            if (fragments != null && fragments.size() > position) {
                return fragments.get(position);
            }
            return null;
        }
    }

    @OnClick({R.id.left, R.id.right, R.id.del_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left) {
            onBackPressed();
        } else if (id == R.id.right) {
            // currentFragment is set only by onPageSelected, so before any selection the first
            // tab's list is used.
            if (currentFragment == null) {
                BaseMineFragment fragment = (BaseMineFragment) pagerAdapter.getFragmentAt(0);
                if (fragment != null) {
                    currentFragment = (RemovePresenter) fragment.getFeedList();
                }
            }
            if (currentFragment != null) {
                // In edit mode the right button toggles: it passes select mode 2 when allSelected
                // is set and 1 otherwise. For example, after onAllSelected a tap passes 2, and
                // after onPartialSelected it passes 1. Entering edit mode calls enterSelectMode
                // and then applies mode 2.
                if (editMode) {
                    if (allSelected) {
                        currentFragment.setSelectMode(2);
                    } else {
                        currentFragment.setSelectMode(1);
                    }
                } else {
                    currentFragment.enterSelectMode();
                    currentFragment.setSelectMode(2);
                    editMode = true;
                }
                updateEditUi();
            }
        } else if (id == R.id.del_tv) {
            if (currentFragment != null) {
                currentFragment.loadInitialData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Inside edit mode, back only leaves edit mode. The left button calls onBackPressed, so it
        // cancels editing the same way.
        if (editMode) {
            editMode = false;
            updateEditUi();
        } else {
            super.onBackPressed();
        }
    }

    private void updateEditUi() {
        if (editMode) {
            // Edit mode replaces the back arrow with a cancel label and relabels right as
            // select-all. The delete button is shown but disabled until onSelectCountChanged
            // reports a selection.
            left.setCompoundDrawables(null, null, null, null);
            left.setText(R.string.user_cancel);
            right.setText(R.string.user_all_select);
            delTv.setEnabled(false);
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
            right.setText(R.string.user_edit);
            delTv.setText(R.string.user_delete);
            // Explicit bounds from the minimum size are needed because setCompoundDrawables draws
            // nothing for a drawable without bounds.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_navigation_return_selector);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            left.setCompoundDrawables(drawable, null, null, null);
            left.setText("");
            // currentFragment is still null on the first call from setupStatusBar.
            if (currentFragment != null) {
                currentFragment.exitSelectMode();
            }
        }
    }

    @Override
    public void onPartialSelected(int status) {
        // The null check covers callbacks that arrive after the views are unbound. Clearing
        // allSelected makes the next tap on right pass select mode 1.
        if (right != null) {
            right.setText(R.string.user_all_select);
        }
        allSelected = false;
    }

    @Override
    public void onAllSelected(int status) {
        if (right != null) {
            // The label becomes cancel-all, and the next tap on right passes select mode 2.
            right.setText(R.string.user_cancel_all_select);
            allSelected = true;
        }
    }

    @Override
    public void onHasDataChanged(boolean editable) {
        if (right != null) {
            // Shows the edit button when the list reports editable data and hides it when there is
            // none.
            if (editable) {
                right.setVisibility(View.VISIBLE);
            } else {
                right.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDeleteResult(boolean removeStatus) {
        Log.d("UserStarActivity", "removeStatus:" + removeStatus);
        // Any delete result ends edit mode and resets allSelected. Only a failure is reported,
        // through a toast.
        editMode = false;
        allSelected = false;
        updateEditUi();
        if (!removeStatus) {
            Toast.makeText(this, R.string.user_delete_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSelectCountChanged(int selectedNum) {
        if (delTv == null) {
            return;
        }
        // A count of zero or less disables the button and restores the plain label. Otherwise the
        // count appears in parentheses, so 3 selected items give a label ending in (3).
        if (selectedNum <= 0) {
            delTv.setEnabled(false);
            delTv.setText(R.string.user_delete);
        } else {
            delTv.setEnabled(true);
            delTv.setText("删除(" + selectedNum + ")");
        }
    }
}
