/*
 * Loads a topic page into a wrapped web view, using the Bundle routed in as the "data" extra.
 * Without that bundle, onCreate returns before loading anything. Otherwise its "url" entry is
 * used, or a topic URL is built from its "mid" and "pvareaid" entries. Back walks the web view's
 * history first, and the web view is paused, resumed and destroyed along with the activity.
 */
package com.miui.media.auto.android.articledetail.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.core.config.DebugConfig;
import com.miui.media.auto.android.articledetail.R;
import com.miui.media.auto.android.articledetail.browse.NewsTopicDetailWebViewWrapper;

public class NewsTopicDetailActivity extends BaseActivity {

    Bundle extras;

    @BindView(R.id.webView)
    NewsTopicDetailWebViewWrapper mWebViewWrapper;

    /**
     * Read from DebugConfig.baseUrl when the activity instance is created.
     */
    private String topicBaseUrl = DebugConfig.baseUrl + "topic/";

    @Override
    public String getPageName() {
        return NewsTopicDetailActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_topic_detail);
        bindViews();
        injectRoutes();

        if (extras == null)
            return;

        String url = extras.getString("url");
        if (TextUtils.isEmpty(url)) {
            String mid = extras.getString("mid");
            String pvAreaId = extras.getString("pvareaid");
            // For example, mid "42" and pvareaid "7" give baseUrl + "topic/42/?pvareaid=7".
            url = TextUtils.concat(topicBaseUrl, mid, "/?pvareaid=", pvAreaId).toString();
        }
        mWebViewWrapper.getWebViewController().loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebViewWrapper != null && mWebViewWrapper.getWebViewController().canGoBack())
            mWebViewWrapper.getWebViewController().goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        mWebViewWrapper.getWebView().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWebViewWrapper.getWebView().onResume();
        super.onResume();
    }

    @Override
    public String[] getFragmentTags() {
        return null;
    }

    @Override
    protected void releaseResources() {
        if (mWebViewWrapper != null) {
            mWebViewWrapper.getWebViewController().destroy();
        }
        super.releaseResources();
    }
}
