/*
 * Shows the user rules screen. It sets the title and fills the content_rl container with a
 * fragment that ARouter returns for the route "/info/fragment_week_list". The left header button
 * goes back.
 */
package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.auto.android.personal.R;

public class UserRuleActivity extends BaseActivity {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    public String getPageName() {
        return UserRuleActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_rule);
        bindViews();
        setupStatusBar();
    }

    private void setupStatusBar() {
        title.setText(R.string.user_rule);
        // Checking the container first stops a restored activity, whose fragment manager already
        // holds the page, from getting a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.content_rl) == null) {
            // ARouter resolves the path to a registered fragment, and navigation() returns an
            // instance, which is cast to a support Fragment for the transaction.
            Fragment fragment = (Fragment) ARouter.getInstance().build("/info/fragment_week_list").navigation();
            getSupportFragmentManager().beginTransaction().add(R.id.content_rl, fragment).commit();
        }
    }

    @OnClick({R.id.left, R.id.right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left) {
            onBackPressed();
        }
    }

}
