package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.auto.android.personal.ResourceIds.LayoutIds;
import com.miui.media.auto.android.personal.ResourceIds.StringIds;
import com.miui.media.auto.android.personal.ResourceIds.ViewIds;
import com.miui.media.auto.android.personal.fragment.UserReplyFragment;

/**
 * Hosts a UserReplyFragment created with argument 1 inside the content container.
 */
public class UserMsgCommunityActivity extends BaseActivity {
    @BindView(ViewIds.left)
    TextView left;
    @BindView(ViewIds.title)
    TextView title;
    @BindView(ViewIds.right)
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
        setContentView(LayoutIds.activity_user_experience);
        bindViews();
        setupStatusBar();
    }

    private void setupStatusBar() {
        this.title.setText(StringIds.user_new_reply);
        this.right.setVisibility(8);
        UserReplyFragment userReplyFragment = UserReplyFragment.newInstance(1);
        // The fragment is added on every create, including recreation after a config change.
        getSupportFragmentManager().beginTransaction().add(ViewIds.content_rl, userReplyFragment).commit();
    }

    @OnClick({ViewIds.left, ViewIds.right})
    public void onViewClicked(View view) {
        if (view.getId() == ViewIds.left) {
            onBackPressed();
        }
    }
}
