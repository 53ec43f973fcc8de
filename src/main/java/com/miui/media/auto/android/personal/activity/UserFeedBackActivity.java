/*
 * Collects feedback text and a contact value and submits them with UserApi.submitOpinion. On
 * commit, both fields are trimmed; if either is empty, a toast is shown and nothing is sent.
 * Otherwise the request runs on the IO scheduler and its result is handled on the main thread.
 * Success shows a toast and closes the screen; failure shows a toast chosen by the error type.
 */
package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.component.widget.CustomToast;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.network.exception.ApiException;
import com.miui.media.auto.android.personal.R;

public class UserFeedBackActivity extends BaseActivity {

	@BindView(R.id.left)
	TextView left;
	@BindView(R.id.title)
	TextView title;
	
	@BindView(R.id.content_et)
	EditText contentEt;
	@BindView(R.id.phone_et)
	EditText phoneEt;
	@BindView(R.id.commit_tv)
	TextView userLoginTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_feed_back);
		bindViews();
		setupStatusBar();
	}

	private void setupStatusBar() {
		title.setText(R.string.user_feedback);
	}

	@OnClick({ R.id.left })
	public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.left) {
			this.onBackPressed();
		} 
	}

	/**
	 * The no-argument overload is bound to commit_tv; the left button uses the overload that takes
	 * a View.
	 */
	@OnClick(R.id.commit_tv)
	public void onViewClicked() {
		String content = contentEt.getText().toString().trim();
		String phone = phoneEt.getText().toString().trim();
		

		// Content is checked first, so when both fields are empty only the content toast appears;
		// input that is only whitespace counts as empty after trim.
		if (TextUtils.isEmpty(content)) {
			Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
			return;
		}

		// The network call runs on the IO scheduler and results are observed on the main thread,
		// where the toasts and finish must run.
		RetrofitClient.createService(UserApi.class).submitOpinion(content,phone)
		.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.doOnError(throwable -> {
					// An ApiException with code "1001" gets a fixed message, any other
					// ApiException shows the server's message, and any other throwable shows the
					// network error string. doOnError does not consume the error, so the subscribe
					// error handler still receives it and prints the trace.
					if (throwable instanceof ApiException) {
						ApiException apiException = (ApiException) throwable;
						if (apiException.getCode().equals("1001")) {
							Toast.makeText(this, "手机或邮箱有误", Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(this, apiException.getServerMessage(),
									Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(this, R.string.placeholder_network_error_title,
								Toast.LENGTH_SHORT).show();
					}
				}).subscribe(result -> {
							// finish runs only on success, so after a failure the screen stays
							// open with the typed text.
							CustomToast.makeText(this, "反馈已提交", Toast.LENGTH_SHORT).show();
							finish();
		},Throwable::printStackTrace);
	}

	@Override
	public String[] getFragmentTags() {
		return new String[] {};
	}

	@Override
	public String getPageName() {
		return UserFeedBackActivity.class.getName();
	}
}
