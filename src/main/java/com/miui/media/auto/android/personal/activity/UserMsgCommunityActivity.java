/*
 * Shows the community reply list. onCreate inflates the layout, binds the views, sets the title,
 * hides the right action and places a UserReplyFragment created with argument 1 in the content
 * container. Only the back view reacts to clicks.
 */
package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.fragment.UserReplyFragment;

public class UserMsgCommunityActivity extends BaseActivity {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;

    @Override
    public String getPageName() {
        return UserMsgCommunityActivity.class.getName();
    }

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_experience);
        bindViews();
        setupStatusBar();
    }

    private void setupStatusBar() {
        this.title.setText(R.string.user_new_reply);
        this.right.setVisibility(View.GONE);
        if (getSupportFragmentManager().findFragmentById(R.id.content_rl) == null) {
            UserReplyFragment userReplyFragment = UserReplyFragment.newInstance(1);
            // The fragment is added only when none was restored into the container.
            getSupportFragmentManager().beginTransaction().add(R.id.content_rl, userReplyFragment).commit();
        }
    }

    @OnClick({R.id.left, R.id.right})
    public void onViewClicked(View view) {
        // The right view is hidden, so only the back view's id is handled.
        if (view.getId() == R.id.left) {
            onBackPressed();
        }
    }
}
