/*
 * Exposes native actions to JavaScript running in a WebViewEx: each @JavascriptInterface method
 * takes a URL, JSON string or plain arguments from the page and turns them into routing, login,
 * comment, share or close actions. Most methods hand their work to post, inherited from
 * WebViewHolder, and catch their own parse errors so bad page input is only printed. Share and
 * address data go to the router, the EventBus or shareCallback, while menu visibility goes to
 * topMenuCallback.
 */
package com.miui.media.android.webview.feature.jsbridge.api;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.entity.UserCityModel;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.core.router.UriRouter;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.android.login.AccountSession;
import com.miui.media.android.webview.ShareEvent;
import com.miui.media.android.webview.feature.jsbridge.JsBridge;
import com.miui.media.android.webview.feature.jsbridge.WebViewHolder;
import com.miui.media.android.webview.foundation.WebViewEx;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsApi extends WebViewHolder {
    private static final String className = "com.miui.media.android.webview.feature.b.a.a";

    private Context context;

    /**
     * Set only by the two-argument constructor; when it is absent, each accept call throws a
     * NullPointerException that the surrounding catch prints.
     */
    private Consumer shareCallback;
    /**
     * Receives the isVisiable value from sendTopMenuVisiable; stays null until setTopMenuCallback
     * is called.
     */
    private Consumer topMenuCallback;

    /**
     * A share callback under the name some pages' hosts use.
     */
    public interface JSShareListener extends Consumer<Object> {
        /**
         * Lets a host that implements only onShare be passed wherever a Consumer is expected,
         * since accept forwards to it.
         */
        void onShare(Object shareObj);

        @Override
        default void accept(Object shareObj) {
            onShare(shareObj);
        }
    }

    public JsApi(WebViewEx webView) {
        super(webView);
        this.context = webView.getContext();
    }

    public JsApi(WebViewEx webView, Consumer shareCallback) {
        super(webView);
        this.context = webView.getContext();
        this.shareCallback = shareCallback;
    }

    public void setTopMenuCallback(Consumer<Integer> topMenuCallback) {
        this.topMenuCallback = topMenuCallback;
    }

    @JavascriptInterface
    public void open(String url) {
        // An empty or null URL is dropped before parsing, so route never sees it.
        if (TextUtils.isEmpty(url)) return;

        Uri uri = Uri.parse(url);
        post(() -> {
            try {
                // Any Throwable from routing is printed so a bad link cannot escape the posted
                // task.
                UriRouter.getInstance().route(uri);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 调起登录页面
     */
    @JavascriptInterface
    public void login() {
        // Login needs an Activity; with any other context the call does nothing.
        if (context instanceof Activity) {
            // The callback given to AccountSession.login calls JsBridge.syncCookie on this
            // webview, copying the session cookies into it.
            post(() -> AccountSession.login(((Activity) context), () -> JsBridge.syncCookie(getWebView())));
        }
    }

    /**
     * 调起评论输入页
     *
     * @param articleId
     * @param id
     * @param type
     */
    @JavascriptInterface
    public void openCommentInput(String articleId, String id, String type) {
        if (context instanceof Activity) {

            Postcard postcard = RouterHelper.routeWithAnim("/jscomment/activity_jscomment", 0, 0);
            double socialType = StringUtil.toDouble(type);
            if (socialType == 0) {
                postcard.withString("replayTo", articleId);
            }
            postcard.withString("comment_extra", id);
            // Request code 1001 is what the host activity receives back in onActivityResult.
            postcard.navigation(((Activity) context), 1001);
        }
    }

    /**
     * 分享
     *
     * @param json
     */
    @JavascriptInterface
    public void onOpenShareBtn(String json) {
        // Runs on the bridge call directly, not through post; malformed JSON makes Gson throw, and
        // this method does not catch it.
        Type type = new TypeToken<ShareInfo>() {}.getType();
        ShareInfo shareWebInfo = new Gson().fromJson(json, type);
        RouterHelper.openShare(shareWebInfo);
    }

    /**
     * App与H5交互,获取分享链接和文章ID
     *
     * @param json
     */
    @JavascriptInterface
    public void sendShareParams(final String json) {
        post(() -> {
            try {
                JSONObject object = new JSONObject(json);
                // optString gives an empty string for any missing key, so absent fields never
                // cause a JSONException.
                String url = object.optString("url");
                String id = object.optString("articleId");
                String headTitle = object.optString("title");
                String headImage = object.optString("img");
                String headIntro = object.optString("desc");
                // Argument order is url, id, title, desc, img: desc goes fourth and img fifth,
                // matching the constructor rather than the read order.
                ShareInfo shareInfo = new ShareInfo(url, id, headTitle, headIntro, headImage, null, 0);
                // Published as a ShareEvent for subscribers instead of going to shareCallback.
                EventBus.getInstance().post(new ShareEvent(shareInfo));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 直接分享
     * APP与H5交互,获取分享链接和文章ID
     *
     * @param json
     */
    @JavascriptInterface
    public void onClickToShare(String json) {
        post(() -> {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String url = jsonObject.optString("url");
                String articleId = jsonObject.optString("articleId");
                String title = jsonObject.optString("title");
                String desc = jsonObject.optString("desc");
                String img = jsonObject.optString("img");
                ShareInfo shareInfo = new ShareInfo(url, articleId, title, desc, img, null, 0);
                // A missing "type" key gives social type 0 through optInt's default.
                shareInfo.setSocialType(jsonObject.optInt("type"));
                shareInfo.setShowDialog(false);
                try {
                    // The callback runs first and has its own catch, so openShare below still runs
                    // when the callback is null or throws.
                    shareCallback.accept(shareInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RouterHelper.openShare(shareInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 关闭webview
     */
    @JavascriptInterface
    public void closeWebView() {
        post(() -> {
            // Finishes the hosting Activity only; with a non-Activity context nothing closes.
            if (context instanceof Activity) ((Activity) context).finish();
        });
    }

    /**
     * 文章内部线上分享
     */
    @JavascriptInterface
    public void sendArticleShareParams(final String json) {
        post(() -> {
            try {
                JSONObject object = new JSONObject(json);
                String url = object.optString("url");
                String id = object.optString("articleId");
                String headTitle = object.optString("title");
                String headImage = object.optString("img");
                String headIntro = object.optString("desc");
                ShareInfo shareInfo = new ShareInfo(url, id, headTitle, headIntro, headImage, null, 0);
                try {
                    // Unlike onClickToShare, this only hands the info to shareCallback and opens
                    // no share screen.
                    shareCallback.accept(shareInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * h5->native传递位置参数
     *
     * @param json
     */
    @JavascriptInterface
    public void sendUserAddressParams(String json) {
        post(() -> {
            Type type = new TypeToken<UserCityModel>() {
            }.getType();
            try {
                UserCityModel userCityModel = new Gson().fromJson(json, type);
                // The same shareCallback that receives ShareInfo objects here gets a
                // UserCityModel, so the host must check the object's type; a Gson parse error
                // lands in the same catch.
                shareCallback.accept(userCityModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * h5->native传递拍照和筛选的两个入口图标是否显示
     *
     * @param json isVisiable
     */
    @JavascriptInterface
    public void sendTopMenuVisiable(String json) {
        post(() -> {
            try {
                JSONObject object = new JSONObject(json);
                // A missing key means 0; for example {"isVisiable":1} passes 1 to topMenuCallback.
                int isVisiable = object.optInt("isVisiable", 0);
                try {
                    topMenuCallback.accept(isVisiable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }
}
