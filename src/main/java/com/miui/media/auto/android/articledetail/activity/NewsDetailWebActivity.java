/*
 * Shows an article, or any page passed in a url extra, in a wrapped web view whose script bridge
 * reports share data and toolbar visibility back to the activity. onCreate reads the extras.
 * loadPage then fetches the starred state, installs a web view feature that exposes a JsApi object
 * to the page, and loads the page. The star and share items stay hidden until the page finishes
 * loading or its script asks for them. Events from the app's event bus and comment results from
 * onActivityResult lead to score dialogs and script calls, and releaseResources undoes the web
 * view, consumer and subscription.
 */
package com.miui.media.auto.android.articledetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.component.fragment.dialog.DialogLauncher;
import com.miui.media.android.component.util.ScoreManager;
import com.miui.media.android.core.config.DebugConfig;
import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.TypedEventSubscriber;
import com.miui.media.android.core.event.model.StateChangeEvent;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.login.AccountSession;
import com.miui.media.android.webview.a.WebViewClientAdapter;
import com.miui.media.android.webview.feature.WebViewExtensionHost;
import com.miui.media.android.webview.feature.jsbridge.api.JsApi;
import com.miui.media.auto.android.articledetail.R;
import com.miui.media.auto.android.articledetail.browse.NewsDetailWebViewWrapper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailWebActivity extends BaseActionBarActivity {

    /**
     * Stays "0" unless the intent carries articleId. It is used for star requests, event matching
     * and the fallback page URL.
     */
    String articleId = "0";

    /**
     * When non-empty, this URL is loaded as it is, and articleId is then used only for star
     * requests and event matching.
     */
    String url = "";

    @BindView(R.id.webView)
    NewsDetailWebViewWrapper mWebView;
    @BindView(R.id.error_layout)
    View errorView;
    @BindView(R.id.loading_layout)
    View loadingView;
    /**
     * The event-bus subscription made in onCreate and removed in releaseResources.
     */
    private Disposable subscription;
    /**
     * Read from the "pvareaid" extra and added to the fallback article URL.
     */
    private String pvAreaId;

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail_webview);
        bindViews();
        injectRoutes();
        readIntentExtras();
        loadInitialState();

        loadPage();

        registerEventListener();
    }

    private void registerEventListener() {
        subscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<StateChangeEvent>(StateChangeEvent.class) {
            @Override
            public void onEvent(StateChangeEvent event) {
                // Only events for the article shown here lead to a score dialog
                if (!TextUtils.isEmpty(event.detail) && event.detail.equals(articleId)) {
                    // The event's enabled flag, title and detail go to ScoreManager, and its
                    // result is shown as a dialog over this activity.
                    ScoreManager.getInstance().requestShareScore(event.enabled, event.title, event.detail, result -> {
                        DialogLauncher.showDialog(NewsDetailWebActivity.this, result.getResultContent(), result.getResultTitle());
                    });
                }
            }
        });
    }


    private void readIntentExtras() {
        if (getIntent().hasExtra("articleId")) {
            articleId = getIntent().getStringExtra("articleId");
        }
        if (getIntent().hasExtra("url")) {
            url = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("pvareaid")) {
            pvAreaId = getIntent().getStringExtra("pvareaid");
        }
    }

    private void loadInitialState() {
        setActionBarTitle("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        menu.findItem(R.id.star).setVisible(false);
        menu.findItem(R.id.share).setVisible(false);
        menu.findItem(R.id.star).setIcon(starIconRes());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.star) {
            // Starring needs an account. A logged-out tap opens login and consumes the click
            // without sending a request.
            if (!AccountSession.isLoggedIn()) {
                AccountSession.login(this, null);
                return true;
            }
            toggleStar();
        } else if (item.getItemId() == R.id.share) {
            share();
        }
        return true;
    }

    private void share() {
        // Shares only what the page has sent through JsApi, so a tap before that does nothing. The
        // dialog flag is set on the stored object on every tap.
        if (shareInfo != null) {
            shareInfo.setShowDialog(true);
            RouterHelper.openShare(shareInfo);
        }
    }


    private int starStatus;

    private void toggleStar() {
        // Flips the state: 1 becomes 2, and anything else, including the initial 0, becomes 1. The
        // server's isStar then replaces starStatus.
        int targetStatus = starStatus == 1 ? 2 : 1;
        RetrofitClient.createService(NewsApi.class).submitStar(articleId, "1", targetStatus + "").subscribeOn(Schedulers.io())
                .map(ApiResponse::getData).observeOn(AndroidSchedulers.mainThread()).subscribe(itemStarModel -> {
            if (itemStarModel != null) {
                if (!TextUtils.isEmpty(itemStarModel.getSerialId())) {
                    // A non-empty serialId also adds score, with the value 6 passed here, and the
                    // result is shown as a dialog.
                    ScoreManager.getInstance().addScore(itemStarModel.getSerialId(), 6, result -> {
                        DialogLauncher.showDialog(this, result.getResultContent(), result.getResultTitle());
                    });
                }
                starStatus = itemStarModel.getIsStar();
                updateStarIcon();
            }
        }, Throwable::printStackTrace);
    }

    /**
     * The latest share data from the page's script, written by shareConsumer when JsApi calls it.
     */
    private ShareInfo shareInfo;
    private Consumer<ShareInfo> shareConsumer;

    private void loadPage() {
        fetchStarStatus();
        // The feature's init wires the bridge: JsApi gets the web view and shareConsumer, and it
        // is registered as the "__appUtils" object that the page's script calls.
        mWebView.getWebViewController().addFeature(new WebViewExtensionHost() {
            @Override
            public void init() {
                super.init();

                shareConsumer = shareInfo -> {
                    Log.d("NewsDetailWebActivity", "shareInfoConsumer");
                    NewsDetailWebActivity.this.shareInfo = shareInfo;
                };
                JsApi api = new JsApi(getWebView(), shareConsumer);
                // The page sends 0 to show the star and share items and any other value to hide
                // them.
                api.setTopMenuCallback(integer -> {
                    if (integer == 0) {
                        getToolbar().getMenu().findItem(R.id.star).setVisible(true);
                        getToolbar().getMenu().findItem(R.id.share).setVisible(true);
                    } else {
                        getToolbar().getMenu().findItem(R.id.star).setVisible(false);
                        getToolbar().getMenu().findItem(R.id.share).setVisible(false);
                    }
                });
                getWebView().addJavascriptInterface(api, "__appUtils");
                // Every finished page load shows both items, even if the script hid them earlier.
                setExtensionWebViewClient(new WebViewClientAdapter() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        getToolbar().getMenu().findItem(R.id.star).setVisible(true);
                        getToolbar().getMenu().findItem(R.id.share).setVisible(true);
                    }
                });
            }
        });
        // An explicit url wins. Otherwise the article page is built from DebugConfig.baseUrl,
        // articleId and pvAreaId; for example, articleId "12" and pvareaid "3" give baseUrl +
        // "article/12.html?pvareaid=3".
        if (!TextUtils.isEmpty(url)) {
            mWebView.getWebViewController().loadUrl(url);
        } else {
            mWebView.getWebViewController().loadUrl(DebugConfig.baseUrl + "article/" + articleId + ".html?pvareaid=" + pvAreaId);
        }
    }

    private void fetchStarStatus() {
        // Errors only print, and the star stays shown as not starred.
        RetrofitClient.createService(NewsApi.class).getStarDone(articleId, "1").subscribeOn(Schedulers.io())
                .map(ApiResponse::getData)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(itemStarModel -> {
            if (itemStarModel != null) {
                starStatus = itemStarModel.getIsStar();
                updateStarIcon();
            }
        }, Throwable::printStackTrace);
    }

    private void updateStarIcon() {
        MenuItem star = getToolbar().getMenu().findItem(R.id.star);
        // The state can arrive before the menu is made; onCreateOptionsMenu shows it then
        if (star != null) {
            star.setIcon(starIconRes());
        }
    }

    private int starIconRes() {
        return starStatus == 1 ? R.drawable.ic_nav_collection_selected : R.drawable.ic_nav_collection_normal;
    }

    @OnClick(R.id.error_layout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_layout) {
            loadPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment typed in JsCommentActivity (JsApi.openCommentInput) goes back to the page's script
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            Map<String, String> comment = new HashMap<>();
            for (String key : new String[]{"comment", "replayTo", "comment_extra"}) {
                comment.put(key, data.getStringExtra(key));
            }
            mWebView.getWebView().evaluateJavascript("__onCommentResult(" + new JSONObject(comment) + ");", null);
        }
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getTitleViewId() {
        return R.id.actionbar_title;
    }

    @Override
    public void onBackPressed() {
        // Back first walks through the web view's history and leaves the activity only when there
        // is none.
        if (mWebView != null && mWebView.getWebViewController().canGoBack())
            mWebView.getWebViewController().goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own pause, and onResume resumes it before
        // super.
        mWebView.getWebView().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWebView.getWebView().onResume();
        super.onResume();
    }

    @Override
    public int getPageType() {
        return 0;
    }

    @Override
    protected boolean usesSwipeOverlay() {
        return true;
    }


    @Override
    protected void releaseResources() {
        if (mWebView != null) {
            // Destroys the web view through its controller, drops the share consumer and leaves
            // the event bus, so events no longer reach this activity.
            mWebView.getWebViewController().destroy();
        }
        if (shareConsumer != null) {
            shareConsumer = null;
        }
        if (subscription != null) {
            EventBus.getInstance().unsubscribe(subscription);
        }
        super.releaseResources();
    }
}
