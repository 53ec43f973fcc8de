/*
 * Shows a two-tab pager, vehicle series first and articles second, with a toolbar that switches
 * the visible list in and out of an edit mode for selecting and deleting items. Commands go to the
 * current tab's RemovePresenter, which is taken from the fragment's feed list. The activity is
 * passed to both fragments through setListController and implements the ChangeListener callbacks,
 * which update the toolbar labels, the delete button and the editMode/allSelected flags. Every
 * change to editMode is followed by updateEditMode, which redraws the toolbar from that flag.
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

public class UserHistoryActivity extends BaseActivity implements ListenerContainer.ChangeListener {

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

    /**
     * Holds both fragments in tab order, so index 0 is the series tab.
     */
    private TabPagerAdapter adapter;
    /**
     * Presenter of the tab that was last selected; it stays null until a page is selected or the
     * right button falls back to tab 0.
     */
    private RemovePresenter currentFeedList;
    private boolean editMode;
    /**
     * Set by onAllSelected and cleared by onPartialSelected and onDeleteResult; it picks which
     * select mode the right button sends while editing.
     */
    private boolean allSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_star);
        // Views must be bound before setupStatusBar, because that method writes to title and
        // right.
        bindViews();
        setupStatusBar();
        initTabStrip();
        initViewPager();
    }

    private void setupStatusBar() {
        title.setText(R.string.user_history);
        right.setVisibility(View.GONE);
        // editMode is still false and currentFeedList still null here, so this only draws the back
        // arrow and the Edit label.
        updateEditMode();
    }

    private void initTabStrip() {
        tabStrip.setTabPaddingLeftRight(30);
        // Only the indicator height is converted from 3dp to pixels; the other sizes are passed to
        // the strip as given.
        tabStrip.setIndicatorHeight(ScreenUtil.dpToPixelInt(3.0F));
        tabStrip.setTextSize(15);
        tabStrip.setSelectedTabTextSize(15);
        tabStrip.setTextColor(Color.parseColor("#666666"));
        tabStrip.setIndicatorColor(Color.parseColor("#25D9E4"));
        tabStrip.setSelectedTabTextColor(Color.parseColor("#25D9E4"));
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerColor(0);
        tabStrip.setFullIndicatorWidth(false);
        tabStrip.setUnderlinePaddingLeftRight(37);
        tabStrip.setSelectTextBoder(true);
        tabStrip.setShouldExpand(true);
    }

    private void initViewPager() {
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new CustomViewPager.PageChangeListener() {

            // Switching tabs picks up the new page's list and leaves edit mode.
            @Override
            public void onPageSelected(int position) {
                // getFragmentAt returns null for an index past the end, so the null checks below
                // cover that case.
                BaseMineFragment baseMineFragment = (BaseMineFragment) adapter.getFragmentAt(position);
                if (baseMineFragment != null) {
                    // When the fragment is null, currentFeedList keeps the previous tab's
                    // presenter.
                    currentFeedList = (RemovePresenter) baseMineFragment.getFeedList();
                }
                // The edit button appears only when the new page has a non-empty list.
                if (baseMineFragment != null && currentFeedList != null && !currentFeedList.isListEmpty()) {
                    right.setVisibility(View.VISIBLE);
                } else {

                    right.setVisibility(View.GONE);
                }
                // Leaving edit mode on a tab switch means updateEditMode calls exitSelectMode on
                // the presenter just picked up.
                editMode = false;
                updateEditMode();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        CollectedSerialFragment collectedSerialFragment = CollectedSerialFragment.newInstance(1);
        collectedSerialFragment.setListController(this);
        CollectedNewsFragment collectedNewsFragment = CollectedNewsFragment.newInstance(1);
        collectedNewsFragment.setListController(this);

        // Tab order here sets the indexes that getFragmentAt and the tab-0 fallback in
        // onViewClicked depend on.
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addTab(collectedSerialFragment, getString(R.string.common_title_car_sys));
        adapter.addTab(collectedNewsFragment, getString(R.string.common_title_article));
        viewPager.setAdapter(adapter);
        // The strip is attached after the adapter is set, so the pager already has its pages and
        // titles.
        tabStrip.setViewPager(viewPager);
    }

    @OnClick({R.id.left, R.id.right, R.id.del_tv})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left) {
            onBackPressed();
        } else if (i == R.id.right) {
            // No page-selected event has set the list yet, so the first tab's presenter is used.
            if (currentFeedList == null) {
                BaseMineFragment fragment = (BaseMineFragment) adapter.getFragmentAt(0);
                if (fragment != null) {
                    currentFeedList = (RemovePresenter) fragment.getFeedList();
                }
            }
            if (currentFeedList != null) {
                // While editing, the button toggles selection: when allSelected is true it sends
                // mode 2, otherwise mode 1; outside edit mode it enters select mode with mode 2
                // and sets editMode.
                if (editMode) {
                    if (allSelected) {
                        currentFeedList.setSelectMode(2);
                    } else {
                        currentFeedList.setSelectMode(1);
                    }
                } else {
                    currentFeedList.enterSelectMode();
                    currentFeedList.setSelectMode(2);
                    editMode = true;
                }
                updateEditMode();
            }
        } else if (i == R.id.del_tv) {
            if (currentFeedList != null) {
                // The delete button calls loadInitialData on the current presenter and nothing
                // else here.
                currentFeedList.loadInitialData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves edit mode; a second press finishes the activity.
        if (editMode) {
            editMode = false;
            updateEditMode();
            return;
        }
        super.onBackPressed();
    }

    private void updateEditMode() {
        if (editMode) {
            // Removing the arrow drawable lets the left view show only the Cancel text.
            left.setCompoundDrawables(null, null, null, null);
            left.setText(R.string.user_cancel);
            right.setText(R.string.user_all_select);
            // Delete stays disabled until onSelectCountChanged reports at least one selected item.
            delTv.setEnabled(false);
            delTv.setVisibility(View.VISIBLE);
        } else {
            delTv.setVisibility(View.GONE);
            right.setText(R.string.user_edit);
            delTv.setText(R.string.user_delete);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_navigation_return_selector);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // arrow would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            left.setCompoundDrawables(drawable, null, null, null);
            left.setText("");
            if (currentFeedList != null) {
                currentFeedList.exitSelectMode();
            }
        }
    }

    @Override
    public void onPartialSelected(int i) {
        // The views are null after unbinding, so a late callback skips the label update but still
        // records the flag.
        if (right != null) {
            right.setText(R.string.user_all_select);
        }
        allSelected = false;
    }

    @Override
    public void onAllSelected(int i) {
        if (right != null) {
            right.setText(R.string.user_cancel_all_select);
        }
        allSelected = true;
    }

    @Override
    public void onHasDataChanged(boolean b) {
        if (b) {
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.GONE);
        }
    }

    /**
     * Any delete result ends edit mode and clears the select-all state; a toast is shown only on
     * failure.
     */
    @Override
    public void onDeleteResult(boolean removeStatus) {
        Log.d("UserStarActivity", "removeStatus:"+removeStatus);
        editMode = false;
        allSelected = false;
        updateEditMode();
        if (!removeStatus) {
            Toast.makeText(this, R.string.user_delete_fail, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSelectCountChanged(int i) {
        if (delTv == null) {
            return;
        }
        // For example, a count of 3 enables the button with the text 删除(3), while a count of 0 or
        // less disables it and restores the plain delete label.
        if (i <= 0) {
            delTv.setEnabled(false);
            delTv.setText(R.string.user_delete);
        } else {
            delTv.setEnabled(true);
            delTv.setText("删除(" + i + ")");
        }
    }

    @Override
    public String getPageName() {
        return UserHistoryActivity.class.getName();
    }

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    /**
     * Holds a fixed list of fragments with their tab titles in parallel lists.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        /**
         * Adding to both lists together keeps each title at the same index as its fragment.
         */
        public void addTab(Fragment f, String title) {
            fragments.add(f);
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

        /**
         * Returns null for an index at or past the end, but a negative index still reaches get and
         * throws.
         */
        public Fragment getFragmentAt(int index) {
            if (fragments != null && fragments.size() > index) {
                return fragments.get(index);
            } else {
                return null;
            }
        }
    }
}
