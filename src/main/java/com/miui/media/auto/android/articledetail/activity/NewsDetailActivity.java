/*
 * Shows one article by fetching its detail and the user's tag list, turning both into JSON and
 * passing them to a NewsDetailWebView that renders them through its script bridge. onCreate binds
 * views, injects routed extras and reads articleId, and then loadData starts two independent
 * requests. One fetches the starred state, which drives the toolbar star icon. The other zips the
 * tag and detail requests, and its result is kept in pendingData. The star and share items stay
 * hidden until that payload arrives; a failure swaps the loading view for an error view that
 * retries on tap. onResume replays pendingData into the page, and releaseResources tears down the
 * web view.
 */
package com.miui.media.auto.android.articledetail.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.miui.media.android.component.activity.BaseActionBarActivity;
import com.miui.media.android.component.fragment.dialog.DialogLauncher;
import com.miui.media.android.component.util.ScoreManager;
import com.miui.media.android.core.entity.NewsDetaiModel;
import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.entity.InfoTag;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.articledetail.R;
import com.miui.media.auto.android.articledetail.browse.NewsDetailWebView;

import java.util.List;

public class NewsDetailActivity extends BaseActionBarActivity {

    /**
     * Defaults to "0" and may be replaced by injectRoutes and then by readArticleId; every request
     * and the share link read it.
     */
    String articleId = "0";
    @BindView(R.id.webView)
    NewsDetailWebView webView;
    @BindView(R.id.error_layout)
    View errorView;
    @BindView(R.id.loading_layout)
    View loadingView;
    /**
     * The last tag-plus-detail payload sent to the page. It stays null until the first successful
     * load, so a resume before then sends nothing.
     */
    private DetailPayload pendingData;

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
        setContentView(R.layout.activity_news_detail);
        bindViews();
        injectRoutes();
        readArticleId();
        loadContent();
        // Must run after bindViews and readArticleId, because it shows loadingView at once and
        // sends articleId with each request.
        loadData();

        placeholder();
    }

    private void placeholder() {
    }

    private void readArticleId() {
        if (getIntent().hasExtra("articleId")) {
            articleId = getIntent().getStringExtra("articleId");
        }
    }

    private void loadContent() {
        setActionBarTitle("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_news_detail, menu);
        // Both items are revealed only when the article payload arrives in loadData, so an article
        // that has not loaded cannot be starred or shared.
        menu.findItem(R.id.star).setVisible(false);
        menu.findItem(R.id.share).setVisible(false);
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
        // Once the detail has loaded, the share card is built from articleId and the model's title
        // and lead. Otherwise the web view's own share data is used, and nothing opens if it has
        // none.
        if (detailModel != null) {
            RouterHelper.openShare(new ShareInfo(
                    "https://auto.example/web/html/pages/browser/index.html?ref=browser_car&articleId=" + articleId,
                    articleId,
                    detailModel.getTitle(),
                    detailModel.getLead(),
                    "https://cdn.example/fe-resource/300-300.png", null, 0));
        } else {
            ShareInfo data = webView.getShareInfo();
            if (data != null) {
                RouterHelper.openShare(data);
            }
        }
    }

    /**
     * The star state reported by the server. 1 shows the selected icon, and any other value shows
     * the normal one. It starts at 0.
     */
    private int starStatus;

    private void toggleStar() {
        // Flips the state: 1 becomes 2, and anything else, including the initial 0, becomes 1. The
        // isStar value returned by the server then replaces starStatus, not the value sent.
        int targetStatus = starStatus == 1 ? 2 : 1;
        RetrofitClient.createService(NewsApi.class).submitStar(articleId, "1", targetStatus + "").subscribeOn(Schedulers.io())
                .map(ApiResponse::getData).observeOn(AndroidSchedulers.mainThread()).subscribe(itemStarModel -> {
            if (itemStarModel != null) {
                if (!TextUtils.isEmpty(itemStarModel.getSerialId())) {
                    // A non-empty serialId in the star response also adds score, with the value 6
                    // passed here, and ScoreManager's result is shown as a dialog.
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
     * Carries the three strings passed to initJavascript. The no-argument constructor leaves all
     * of them null.
     */
    class DetailPayload {
        String url;
        String listJson;
        String detailJson;

        public DetailPayload() {
        }

        public DetailPayload(String listJson, String detailJson, String url) {
            this.url = url;
            this.listJson = listJson;
            this.detailJson = detailJson;
        }
    }

    /**
     * Set from the detail response inside the zip function. share() uses it to choose between
     * building its own card and asking the web view.
     */
    private NewsDetaiModel detailModel;

    private void loadData() {
        loadingView.setVisibility(View.VISIBLE);

        // The star state is fetched on its own and its errors only print, so it neither blocks the
        // article nor shows the error view.
        RetrofitClient.createService(NewsApi.class).getStarDone(articleId, "1").subscribeOn(Schedulers.io())
                .map(ApiResponse::getData)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(itemStarModel -> {
            if (itemStarModel != null) {
                starStatus = itemStarModel.getIsStar();
                updateStarIcon();
            }
        }, Throwable::printStackTrace);
        // Wait for both the tag list and the article detail, then hand them to the page as JSON
        Observable
                .zip(RetrofitClient.createService(NewsApi.class).getUserTags(),
                        RetrofitClient.createService(NewsApi.class).getArticleDetail(articleId),
                        (ApiResponse<List<InfoTag>> listResponse, ApiResponse<NewsDetaiModel> detailResponse) -> {
                            // If either response is missing, an empty payload is returned with all
                            // fields null.
                            if (listResponse == null || detailResponse == null) {
                                DetailPayload payload = new DetailPayload();
                                return payload;
                            }
                            List<InfoTag> list = listResponse.getData();
                            String listJson = new Gson().toJson(list);
                            detailModel = detailResponse.getData();
                            // A null detail becomes an empty string, while the tag list is
                            // serialized as it is.
                            String detailJson = detailModel == null ? "" : new Gson().toJson(detailModel);
                            return new DetailPayload(listJson, detailJson, detailResponse.getCode());
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payload -> {
                    if (payload != null) {

                        pendingData = payload;

                        Log.d("NewsDetailActivity", payload.url);

                        // Posted through the web view, so the script call runs after work already
                        // queued on the view's thread.
                        webView.post(() ->  webView.initJavascript(payload.detailJson, payload.listJson, payload.url));

                        getToolbar().getMenu().findItem(R.id.star).setVisible(true);
                        getToolbar().getMenu().findItem(R.id.share).setVisible(true);
                        updateStarIcon();
                    }
                }, throwable -> {
                    // Any failure of either zipped request hides the loading view and shows the
                    // error view, which calls loadData again when tapped.
                    throwable.printStackTrace();
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                    }
                    if (errorView != null) {
                        errorView.setVisibility(View.VISIBLE);
                    }
                }, () -> {
                    // After the zipped request completes, the loading view is hidden 300 ms later,
                    // while an error view left from an earlier failure is hidden at once.
                    new Handler().postDelayed(() -> {
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                    }, 300);
                    if (errorView != null) {
                        errorView.setVisibility(View.GONE);
                    }
                });
    }

    private void updateStarIcon() {
        // The icon is selected only when starStatus is 1. The item is looked up in the toolbar
        // menu, so the menu must already exist.
        getToolbar().getMenu().findItem(R.id.star).setIcon(starStatus == 1 ?
                R.drawable.ic_nav_collection_selected : R.drawable.ic_nav_collection_normal);
    }

    @OnClick(R.id.error_layout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.error_layout) {
            loadData();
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
    public int getPageType() {
        return 0;
    }

    @Override
    protected boolean usesSwipeOverlay() {
        return true;
    }

    /**
     * Sends the last payload to the page again on every resume. It does nothing before the first
     * load or once the web view field is null.
     */
    private void refreshWebContent() {
        if (pendingData != null && webView != null) {
            webView.post(() -> webView.initJavascript(pendingData.detailJson, pendingData.listJson, pendingData.url));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshWebContent();
    }

    @Override
    protected void releaseResources() {
        // Clears the web view's history and content before destroying it. detailModel is dropped,
        // so share() no longer builds a card from it.
        if (webView != null) {
            webView.clearHistory();
            webView.clearContent();
            webView.destroy();
        }
        detailModel = null;
        super.releaseResources();
    }
}
