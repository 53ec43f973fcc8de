/*
 * Hosts UserExperienceFragment under a header whose right button opens a rules page in a web view.
 * setupStatusBar fills the header and adds the fragment only when content_rl holds none, so a
 * restored fragment is not added twice. The left button goes back; the right button navigates
 * through ARouter to the common web view route.
 */
package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.fragment.UserExperienceFragment;
import com.miui.media.auto.android.personal.utils.WebUrls;

public class UserExperienceActivity extends BaseActivity {

	@BindView(R.id.left)
	TextView left;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.right)
	TextView right;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_experience);
		bindViews();
		setupStatusBar();
	}

	private void setupStatusBar() {
		title.setText(R.string.user_coin);
		right.setText(R.string.user_rule);
		// The right button is made visible here so that the rules entry appears in the header.
		right.setVisibility(View.VISIBLE);
		if (this.getSupportFragmentManager().findFragmentById(R.id.content_rl) == null) {
			this.getSupportFragmentManager().beginTransaction().add(R.id.content_rl, new UserExperienceFragment()).commit();
		}
	}

	@OnClick({ R.id.left,R.id.right})
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.left) {
			this.onBackPressed();
		}else if(id == R.id.right){
			// The web view route gets url and title inside a single Bundle under the key "data",
			// not as separate extras.
			Bundle data = new Bundle();
			data.putString("url", WebUrls.bonusRulesUrl);
			data.putString("title", "米车币规则说明");
			ARouter.getInstance().build("/webview/activity_common_webview").withBundle("data", data).navigation();
		}
	}

	@Override
	public String[] getFragmentTags() {
		return new String[] {};
	}

	@Override
	public String getPageName() {
		return UserExperienceActivity.class.getName();
	}
}
