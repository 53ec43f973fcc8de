/*
 * Shows the system-notice screen: it sets the header title, hides the right-hand header button and
 * places a UserMsgSysFragment into the content_rl container. The left header button goes back.
 */
package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.fragment.UserMsgSysFragment;

public class UserMsgSysActivity extends BaseActivity {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @Override
    public String[] getFragmentTags() {
        // No fragment tags are reported to the base class; the one fragment is found again by its
        // container id.
        return new String[0];
    }
    @Override
    public String getPageName() {
        return UserMsgSysActivity.class.getName();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_experience);
        bindViews();
        // setupStatusBar reads the bound title and right fields, so it has to run after bindViews.
        setupStatusBar();
    }
    private void setupStatusBar() {
        title.setText(R.string.user_sys_notice);
        right.setVisibility(View.GONE);
        UserMsgSysFragment fragment = new UserMsgSysFragment();
        // The fragment is added only when the container is empty; after a restore the manager
        // already holds it.
        if (getSupportFragmentManager().findFragmentById(R.id.content_rl) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_rl, fragment).commit();
        }
    }
    @OnClick({R.id.left, R.id.right})
    public void onViewClicked(View view) {
        // The right button is wired to this method too, but it is hidden, so only the left id
        // triggers anything.
        if (view.getId() == R.id.left) {
            onBackPressed();
        }
    }
}
