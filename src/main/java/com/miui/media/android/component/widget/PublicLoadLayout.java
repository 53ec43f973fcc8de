/*
 * Frame layout that switches between one content view and loading, network-error and no-data
 * panels inflated lazily from view stubs. The constructor inflates the base layout and records its
 * child count. That lets the content child, whether declared in XML or added through wrap, be
 * recognised as the one after them. Each show method sets its own view visible and the rest gone,
 * and taps on the error and no-data panels go to the ReloadCallback.
 */
package com.miui.media.android.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.media.android.component.R;

/**
 * <ul>
 * <li>content layout is automatically visible</li>
 * <li>loading layout is inflated automatically when shown for the first time</li>
 * <li>network error layout is inflated automatically when shown for the first time</li>
 * <li>no data layout is inflated automatically when shown for the first time</li>
 * <li>loading, network error and no data layout is invisible by default</li>
 * <li>they are mutual exclusive</li>
 * <li>{@link PublicLoadLayout#reloadCallback} receive the reload event</li>
 * </ul>
 */
public class PublicLoadLayout extends FrameLayout {

	/**
	 * number of children declared in layout_public_load.xml
	 */
	private int baseChildCount;
	private View contentView;
	private View loadingView;
	private View networkErrorView;
	private View noDataView;
	private ReloadCallback reloadCallback;

	public static PublicLoadLayout wrap(Context context, View contentView) {
		PublicLoadLayout layout = new PublicLoadLayout(context);
		layout.setContentView(contentView);
		return layout;
	}

	public PublicLoadLayout(Context context) {
		this(context, null);
	}

	public PublicLoadLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PublicLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		countBaseChildren();
	}

	private void countBaseChildren() {
		// Inflating with this as root attaches the base children and returns this, so the count is
		// taken before any XML-declared children are added.
		ViewGroup baseContent = (ViewGroup) inflate(getContext(), R.layout.layout_public_load, this);
		baseChildCount = baseContent.getChildCount();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// XML children are added after the constructor's base children, so more than one extra
		// child is rejected and a single extra child is taken as the content.
		if (getChildCount() - baseChildCount > 1) {
			throw new RuntimeException("public load layout can contain only one content child");
		}

		if (getChildCount() == baseChildCount + 1) {
			contentView = getChildAt(getChildCount() - 1);
		}
	}

	protected void setContentView(View content) {
		// Appends the view after the base children; each call adds another child and points
		// contentView at the newest.
		addView(content);
		contentView = content;
	}

	public void showLoading() {
		// The stub is inflated only once and the result cached, because an inflated stub leaves
		// the hierarchy and its id no longer finds it.
		if (loadingView == null) {
			ViewStub loadingStub = (ViewStub) findViewById(R.id.stub_loading);
			loadingView = loadingStub.inflate();
		}
		setLoadingVisibility(VISIBLE);
		setContentVisibility(GONE);
		setNetworkErrorVisibility(GONE);
		setNoDataVisibility(GONE);
	}

	public void showNetworkError() {
		if (networkErrorView == null) {
			ViewStub networkErrorStub = (ViewStub) findViewById(R.id.stub_network_error);
			networkErrorView = networkErrorStub.inflate();
			// The reload listener is attached once, at inflation; later calls only toggle
			// visibility.
			networkErrorView.setOnClickListener(v -> onReloadClicked());
		}
		setLoadingVisibility(GONE);
		setContentVisibility(GONE);
		setNetworkErrorVisibility(VISIBLE);
		setNoDataVisibility(GONE);
	}

	public void showNoData(int imageResId, int textResId) {
		if (noDataView == null) {
			ViewStub noDataStub = (ViewStub) findViewById(R.id.stub_no_data);
			noDataView = noDataStub.inflate();
			noDataView.setOnClickListener(v -> onReloadClicked());
		}
		setLoadingVisibility(GONE);
		setContentVisibility(GONE);
		setNetworkErrorVisibility(GONE);
		setNoDataVisibility(VISIBLE);

		// Image and text are applied again on every call, so each call can show different
		// resources.
		ImageView imgNoData = (ImageView) findViewById(R.id.iv_no_data);
		TextView tvNoData = (TextView) findViewById(R.id.tv_no_data);
		imgNoData.setImageResource(imageResId);
		tvNoData.setText(textResId);
	}

	/**
	 * Panels never inflated stay null and are skipped, so this works before any other show call.
	 */
	public void showContent() {
		setLoadingVisibility(GONE);
		setContentVisibility(VISIBLE);
		setNetworkErrorVisibility(GONE);
		setNoDataVisibility(GONE);
	}

	public void setReloadCallback(ReloadCallback callback) {
		this.reloadCallback = callback;
	}

	private void onReloadClicked() {
		if (reloadCallback != null) {
			reloadCallback.onReload();
		}
	}

	private void setLoadingVisibility(int visibility) {
		if (loadingView != null) {
			loadingView.setVisibility(visibility);
		}
	}

	private void setNetworkErrorVisibility(int visibility) {
		if (networkErrorView != null) {
			networkErrorView.setVisibility(visibility);
		}
	}

	private void setNoDataVisibility(int visibility) {
		if (noDataView != null) {
			noDataView.setVisibility(visibility);
		}
	}

	private void setContentVisibility(int visibility) {
		if (contentView != null) {
			contentView.setVisibility(visibility);
		}
	}

	public interface ReloadCallback {
		void onReload();
	}

}
