/*
 * Receives calls from page JavaScript, registered as "__news" by NewsDetailWebView, and turns them
 * into app actions. Article JSON is parsed with Gson and saved to the article history. In-app
 * links are mapped to router paths and opened with their query parameters. Share data goes to the
 * share screen, and a tapped photo opens the gallery at its position. setActivity must receive an
 * Activity before any call that shows a toast, logs in or opens the gallery.
 */
package com.miui.media.auto.android.articledetail.browse;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.core.router.UriRouter;
import com.miui.media.android.login.AccountSession;
import com.miui.media.android.webview.feature.jsbridge.WebViewHolder;
import com.miui.media.android.webview.foundation.WebViewEx;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public class NewsDetailJsInterface extends WebViewHolder {

    private Activity activity;
    private String wapUrl;
    private WebViewEx webView2;

    public NewsDetailJsInterface(WebViewEx webView) {
        super(webView);
        this.webView2 = webView;
    }

    public void setActivity(Context context) {
        // The cast throws ClassCastException for any Context that is not an Activity, so callers
        // must pass an Activity.
        this.activity = (Activity) context;
    }

    @JavascriptInterface
    public void onClickToShare(String arg, String arg1, String arg2, String arg3) {
        Toast.makeText(activity, "onClickToShare   --->    " + arg, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void onClickToLogin() {
        AccountSession.login(activity, null);
    }

    @JavascriptInterface
    public void onClickToAddArticleHistory(String historyInfoJson) {
        // Null or empty JSON is ignored; otherwise the parsed model is stored through the
        // ArticleDao singleton.
        if (TextUtils.isEmpty(historyInfoJson)) {
            return;
        }
        Type listType = new TypeToken<RefactorNewsItemModel>() {
        }.getType();
        RefactorNewsItemModel refactorNewsItemModel = new Gson().fromJson(historyInfoJson, listType);
        ArticleDao.getInstance().saveArticle(refactorNewsItemModel);
    }

    @JavascriptInterface
    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Log.e("NewsDetailJSInterface", "openUrl   --->    " + url);
        try {
            Uri uri = Uri.parse(url);
            String path = uri.getPath().toLowerCase();
            Log.e("NewsDetailJSInterface", "path :   " + path);
            String routerPath = UriRouter.getInstance().getTargetPath(path);
            // A path with no mapping ends the call without any navigation.
            if (TextUtils.isEmpty(routerPath)) {
                return;
            }

            Postcard postcard = ARouter.getInstance().build(routerPath);
            Set<String> queryNames = uri.getQueryParameterNames();
            for (String each : queryNames) {
                Log.e("NewsDetailJSInterface", "queryName :   " + each);
                Log.e("NewsDetailJSInterface", "getQueryParameter :   " + uri.getQueryParameter(each));
                // Every query parameter is passed as a string extra under its own name; for a
                // repeated name only its first value is sent.
                postcard.withString(each, uri.getQueryParameter(each));
            }
            postcard.navigation();
        } catch (Throwable ex) {
            Log.e("NewsDetailJSInterface", "Invoke url failed!");
            ex.printStackTrace();
        }
    }

    @JavascriptInterface
    public void OnClickToDetail(String aiticleId) {
        Toast.makeText(activity, "OnClickToDetail aiticleId  --->    " + aiticleId, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void OnClickToDetailUrl(String url) {
        Toast.makeText(activity, "OnClickToDetailUrl  url  --->    " + url, Toast.LENGTH_SHORT).show();
        Log.d("NewsDetailJSInterface", "cookie:   " + url);
    }

    @JavascriptInterface
    public void onOpenShareBtn(String shareData) {
        Log.d("NewsDetailJSInterface", shareData);
        Type listType = new TypeToken<ShareInfo>() {
        }.getType();
        ShareInfo share = new Gson().fromJson(shareData, listType);
        RouterHelper.openShare(share);
    }

    @JavascriptInterface
    public void OnClickPhoto(String description, int startX, int startY, int width, int height, String images) {
        if (TextUtils.isEmpty(description)) {
            return;
        }

        if (TextUtils.isEmpty(images)) {
            return;
        }

        // An images value wrapped in braces is a JSON object rather than the expected array, so
        // the tap is ignored.
        if (images.startsWith("{")&&images.endsWith("}")) {
            return;
        }

        // images: a JSON array of the page's image URLs; description: the URL of the tapped one
        ArrayList<String> imageList = new Gson().fromJson(images, new TypeToken<ArrayList<String>>() {
        }.getType());
        // Example: images ["a","b","c"] with description "b" opens the gallery at index 1. A
        // description not in the list gives indexOf -1, which Math.max turns into 0.
        ARouter.getInstance().build("/gallery/activity_gallery")
                .withStringArrayList("imageList", imageList)
                .withInt("currentIndex", Math.max(0, imageList.indexOf(description)))
                .navigation(activity);
    }

    void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }
}
