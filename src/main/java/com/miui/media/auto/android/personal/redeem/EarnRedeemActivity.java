/*
 * Hosts the earn-and-redeem task web page inside a web view wrapper and sets the page's starting
 * tab from the launching intent. start() stores 1 (task tab) or 0 in the "data" extra, and
 * onCreate copies it into targetTab and appends it to the URL as the autoSignIn value. onCreate
 * also adds a status-bar-height spacer above the page, starts the load, and installs a
 * WebViewClient that records when a page has finished loading. The lifecycle methods pause, resume
 * and finally destroy the web view, and resuming waits until a page has loaded.
 */
package com.miui.media.auto.android.personal.redeem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.webview.feature.jsbridge.JsBridge;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.utils.WebUrls;

public class EarnRedeemActivity extends BaseActivity {
  /**
   * The URL ends with "?autoSignIn=", so appending targetTab gives, for example,
   * ".../user/task/?autoSignIn=1".
   */
  private String url = WebUrls.taskUrl + "?autoSignIn=";
  @BindView(R.id.container) LinearLayout mContainer;
  @BindView(R.id.webView_earn_redeem) EarnRedeemWebViewWrapper mWebViewWrapper;

  // 作为 autoSignIn 参数拼接到地址后
  private int targetTab = 0;

  /**
   * 打开赚好评兑换精彩界面
   */
  public static void start(Context context, boolean taskTab) {
    Intent intent = new Intent(context, EarnRedeemActivity.class);
    if (taskTab) {
      // onCreate reads this value back into targetTab, so it ends up as the autoSignIn query
      // value.
      intent.putExtra("data", 1);
    } else {
      intent.putExtra("data", 0);
    }
    context.startActivity(intent);
  }

  @Override
  public String getPageName() {
    return EarnRedeemActivity.class.getName();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    DimenUtils.applyTranslucentStatus(this);
    DimenUtils.applyStatusBarStyle(this);
    DimenUtils.applyWindowStyle(this);

    setContentView(R.layout.activity_earn_redeem);
    bindViews();

    // Without the extra, targetTab keeps its default of 0.
    if (getIntent().hasExtra("data")) {
      targetTab = getIntent().getIntExtra("data", 0);
    }

    View statusBar = new View(this);
    // -1 is MATCH_PARENT, so the spacer is full width and exactly as tall as the status bar. It is
    // inserted at index 0 so it sits above the web view in the container.
    statusBar.setLayoutParams(new LinearLayout.LayoutParams(-1, DimenUtils.getStatusBarHeight()));
    statusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.status_bar_05546D));
    mContainer.addView(statusBar, 0);

    mWebViewWrapper.getWebViewController().loadUrl(url + targetTab);

    // This client only sets pageLoaded once a page finishes. The flag never goes back to false.
    mWebViewWrapper.getWebView().setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        pageLoaded = true;
      }
    });
  }

  @Override public String[] getFragmentTags() {
    return null;
  }

  @Override protected void onPause() {
    if (mWebViewWrapper != null) {
      mWebViewWrapper.getWebView().onPause();
    }
    super.onPause();
  }

  /**
   * Until the first page finishes, onResume skips the JsBridge notification and the web view
   * resume. onPause runs regardless.
   */
  private boolean pageLoaded;

  @Override protected void onResume() {
    if (mWebViewWrapper != null && pageLoaded) {
      JsBridge.notifyPageResume(mWebViewWrapper.getWebView());
      mWebViewWrapper.getWebView().onResume();
    }
    super.onResume();
  }

  @Override
  protected void releaseResources() {
    // The web view is destroyed through its controller before the base class releases its own
    // resources.
    if (mWebViewWrapper != null) {
      mWebViewWrapper.getWebViewController().destroy();
    }
    super.releaseResources();
  }
}
