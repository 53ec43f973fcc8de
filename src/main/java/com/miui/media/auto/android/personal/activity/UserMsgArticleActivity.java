/*
 * Shows a user's articles in two tabbed pages, an offline list and an online list, each a
 * TopicArticleFragment given a different type. onCreate inflates the layout, binds the views and
 * hides the unused header actions. It then styles the tab strip, fills the pager and links the
 * strip to it. Of the clickable views, only the back view acts.
 */
package com.miui.media.auto.android.personal.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.miui.media.auto.android.personal.fragment.TopicArticleFragment;

public class UserMsgArticleActivity extends BaseActivity {
    @BindView(R.id.left)
    TextView left;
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

    @Override
    public String getPageName() {
        return UserMsgArticleActivity.class.getName();
    }

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg_article);
        bindViews();
        setupStatusBar();
        initTabStrip();
        initViewPager();
    }

    private void setupStatusBar() {
        // The right action and delete button are hidden on this screen, so their
        // click branches below never run.
        right.setVisibility(View.GONE);
        delTv.setVisibility(View.GONE);
    }

    private void initTabStrip() {
        // Tab text is 15 in both states, so selection shows through color and the text border set
        // below, not size. The indicator is 3 dp, converted to pixels for the screen density.
        this.tabStrip.setTabPaddingLeftRight(30);
        this.tabStrip.setIndicatorHeight(ScreenUtil.dpToPixelInt(3.0f));
        this.tabStrip.setTextSize(15);
        this.tabStrip.setSelectedTabTextSize(15);
        this.tabStrip.setTextColor(Color.parseColor("#666666"));
        // The indicator and the selected tab text share one accent color, while unselected text
        // stays grey.
        this.tabStrip.setIndicatorColor(Color.parseColor("#25D9E4"));
        this.tabStrip.setSelectedTabTextColor(Color.parseColor("#25D9E4"));
        // A zero underline height and divider color remove both lines, leaving only the indicator
        // under the selected tab.
        this.tabStrip.setUnderlineHeight(0);
        this.tabStrip.setDividerColor(0);
        this.tabStrip.setFullIndicatorWidth(false);
        this.tabStrip.setUnderlinePaddingLeftRight(37);
        this.tabStrip.setSelectTextBoder(true);
        this.tabStrip.setShouldExpand(true);
    }

    private void initViewPager() {
        // With only two pages, a limit of 3 keeps both fragments alive while swiping between them.
        this.viewPager.setOffscreenPageLimit(3);
        // Every callback of this listener is empty, so page changes trigger nothing here.
        this.viewPager.addOnPageChangeListener(new CustomViewPager.PageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
            }
        });
        // The type values 1 and 2 are all that tell the two fragments apart.
        TopicArticleFragment onlineFragment = new TopicArticleFragment();
        onlineFragment.setType(1);
        TopicArticleFragment offlineFragment = new TopicArticleFragment();
        offlineFragment.setType(2);
        UserPostActivity.PostPagerAdapter adapter = new UserPostActivity.PostPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(offlineFragment, getString(R.string.common_title_offline_article));
        adapter.addFragment(onlineFragment, getString(R.string.common_title_online_article));
        this.viewPager.setAdapter(adapter);
        // The strip is linked last, after the pager has its adapter and both pages.
        this.tabStrip.setViewPager(this.viewPager);
    }

    @OnClick({R.id.left, R.id.right, R.id.del_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the back view does anything; the right and delete views fall through without
        // effect.
        if (id == R.id.left) {
            onBackPressed();
        } else if (id == R.id.right) {
        } else {
            if (id != R.id.del_tv) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
