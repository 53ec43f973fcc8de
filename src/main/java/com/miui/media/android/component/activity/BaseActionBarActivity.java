/*
 * Base for pages whose layout holds a Toolbar and a title TextView found by ids the subclass
 * gives. onCreate drops the window title, asks for permissions and, for a positive layout id, sets
 * the layout; setContentView then binds views, injects route extras, turns the found Toolbar into
 * the support action bar and adds the back arrow. Subclasses tune it through the overridable
 * getters for layout, menu, back button, icon and permissions.
 */
package com.miui.media.android.component.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.Window;
import android.widget.TextView;

import com.miui.media.android.component.R;
import com.miui.media.android.component.util.PermissionHelper;

/**
 * Activity whose layout carries its own Toolbar with a title view. Setting the content view binds
 * the views, injects the route extras and sets the toolbar up as the action bar.
 */
public abstract class BaseActionBarActivity extends BaseActivity {
    private Toolbar toolbar;
    /**
     * Stays null when the layout has no toolbar view, since initToolbar returns before looking it
     * up; setActionBarTitle then does nothing.
     */
    private TextView titleView;

    public abstract int getToolbarId();

    public abstract int getTitleViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's toolbar is the action bar, so the window must not add its own.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        PermissionHelper.requestPermissions(this, getRequiredPermissions());
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Order matters: initNavigation reads the toolbar field that initToolbar assigns, so
        // swapping them leaves the page without a back arrow.
        super.setContentView(layoutResID);
        bindViews();
        injectRoutes();
        initToolbar();
        initNavigation();
    }

    protected void initToolbar() {
        toolbar = (Toolbar) findViewById(getToolbarId());
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        // The action bar's own title is hidden so the text in the layout's title view is the only
        // title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleView = (TextView) findViewById(getTitleViewId());
    }

    protected void initNavigation() {
        if (toolbar == null || !hasBackButton()) return;
        toolbar.setNavigationIcon(getNavigationIcon());
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setActionBarTitle(String title) {
        if (titleView != null) titleView.setText(title);
    }

    public void setActionBarTitle(int titleRes) {
        setActionBarTitle(getString(titleRes));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With the default 0 no menu is inflated.
        if (getMenuResId() > 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 0: the subclass calls setContentView itself.
     */
    public int getLayoutId() {
        return 0;
    }

    public int getMenuResId() {
        return 0;
    }

    public boolean hasBackButton() {
        return true;
    }

    protected int getNavigationIcon() {
        return R.drawable.ic_navigation_return_selector;
    }

    /**
     * Asked for when the page is created; null or empty asks for nothing.
     */
    public String[] getRequiredPermissions() {
        return null;
    }

    public int getPageType() {
        return 0;
    }

    @Override
    public String[] getFragmentTags() {
        return null;
    }
}
