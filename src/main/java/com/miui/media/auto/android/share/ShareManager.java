/*
 * Wraps the WeChat, Weibo and QQ SDKs behind one share entry point keyed by ShareInfo's social
 * type, and reports whether each platform's app is present. The constructor registers all three
 * SDKs against the given activity. Results arrive later through onActivityResult for QQ and
 * onNewIntent for Weibo, which the owning activity must forward, and go to the listeners passed
 * in. release clears the listeners, the Tencent handle and the activity, which the Weibo install
 * check and the QQ share both use, so it belongs last.
 */
package com.miui.media.auto.android.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.miui.media.android.core.App;
import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.util.BitmapUtil;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.List;

public class ShareManager {

    private IUiListener qqListener;
    private WbShareCallback weiboCallback;
    private IWXAPI wxApi;
    private Tencent tencent;
    private WbShareHandler weiboHandler;
    private Activity activity;

    /**
     * Registers with every SDK at construction, so one instance per activity serves all four
     * social types.
     */
    public ShareManager(Activity activity, WbShareCallback weiboCallback, IUiListener qqListener) {

        this.activity = activity;
        this.weiboCallback = weiboCallback;
        this.qqListener = qqListener;

        // 微信分享
        wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        WbSdk.install(activity, new AuthInfo(activity.getApplicationContext(), "YOUR_WEIBO_APP_KEY", "https://share.example/",
                "direct_messages_write,follow_app_official_microblog"));
        // weibo 分享
        weiboHandler = new WbShareHandler(activity);
        weiboHandler.registerApp();

        // qq分享
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    }


    /**
     * Codes 1 and 2 both go to WeChat and differ only in the scene chosen there; any other code
     * sends nothing.
     */
    public void share(ShareInfo info) {
        switch (info.getSocialType()) {
            case 1: // 微信好友
            case 2: // 微信朋友圈
                shareWeixin(info);
                break;
            case 3: // 微博
                shareWeibo(info);
                break;
            case 4: // QQ
                shareQq(info);
                break;
        }
    }

    /**
     * Lets the QQ SDK turn the returned activity result into calls on qqListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    /**
     * Weibo delivers its share result as a new intent, which the handler parses into weiboCallback
     * calls.
     */
    public void onNewIntent(Intent intent) {
        weiboHandler.doResultIntent(intent, weiboCallback);
    }

    /**
     * wxApi is detached but stays assigned; weiboHandler is left untouched.
     */
    public void release() {
        qqListener = null;
        weiboCallback = null;
        if (wxApi != null)
            wxApi.detach();
        if (tencent != null)
            tencent.releaseResource();
        tencent = null;
        activity = null;
    }

    /**
     * Types 1 and 2 share the WeChat check. Weibo needs both the SDK's check and a scan of
     * installed packages. Unknown types report false.
     */
    public boolean isPlatformInstalled(int socialType) {
        switch (socialType) {
            case 1:
            case 2:
                return (wxApi != null && wxApi.isWXAppInstalled());
            case 3:
                return WbSdk.isWbInstall(activity) && isWeiboInstalled(activity);
            case 4:
                return tencent != null && tencent.isQQInstalled(activity);
        }
        return false;
    }

    public boolean isWxTimelineSupported() {
        // Compares the API level reported by the installed WeChat app against a fixed minimum.
        return wxApi != null && wxApi.getWXAppSupportAPI() >= 0x21020001;
    }

    /**
     * Sends a webpage message whose thumbnail is the cached image for info.getImg(), or the
     * launcher icon when none is cached. The chosen bitmap is scaled to 300x200 and compressed to
     * bytes. Type 2 targets the timeline scene; every other type targets a chat session.
     */
    private void shareWeixin(ShareInfo info) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = info.getUrl();
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = info.getTitle();
        msg.description = info.getDesc();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is "webpage" followed by the current milliseconds, for example
        // "webpage123" when the clock reads 123.
        req.transaction = generateTransaction("webpage");
        req.message = msg;
        req.scene = info.getSocialType() == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        Bitmap loadedImage = loadBitmap(info.getImg());
        if (loadedImage == null) {
            loadedImage = BitmapUtil.decodeResource(App.getContext(), ShareResourceIds.MipmapIds.ic_launcher);
        }
        if (loadedImage != null) {
            Bitmap thumb = Bitmap.createScaledBitmap(loadedImage, 300, 200, true);
            loadedImage.recycle();
            msg.thumbData = BitmapUtil.compressToBytes(thumb);
        }

        wxApi.sendReq(req);
    }

    private void shareWeibo(ShareInfo info) {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();

        //分享文本时，需要文本里新增链接
        TextObject textObject = new TextObject();
        textObject.title = info.getTitle() + info.getUrl();
        textObject.text = info.getTitle();
        textObject.actionUrl = info.getUrl();
        weiboMultiMessage.textObject = textObject;

        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = info.getTitle();
        Bitmap loadedImage = loadBitmap(info.getImg());
        if (loadedImage == null) {
            loadedImage = BitmapUtil.decodeResource(App.getContext(), ShareResourceIds.MipmapIds.ic_launcher);
        }
        // The thumbnail goes through a compress-and-decode round trip before it is set, with the
        // same launcher icon fallback as WeChat. Empty compressed output leaves the webpage
        // without a thumbnail.
        if (loadedImage != null) {
            byte[] imageData = BitmapUtil.compressToBytes(loadedImage);
            if (imageData != null && imageData.length > 0) {
                Bitmap bitmap = BitmapUtil.decodeBytes(imageData);
                webpageObject.setThumbImage(bitmap);
            }
        }
        webpageObject.actionUrl = info.getUrl();
        webpageObject.defaultText = info.getTitle();
        weiboMultiMessage.mediaObject = webpageObject;

        weiboHandler.shareMessage(weiboMultiMessage, false);
    }

    /**
     * Passes the share to the QQ SDK as a Bundle of fields. The image is sent as its url rather
     * than as a bitmap, and the app name is read from resources.
     */
    private void shareQq(ShareInfo info) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", info.getTitle());
        params.putString("summary", info.getDesc());
        params.putString("targetUrl", info.getUrl());
        params.putString("imageUrl", info.getImg());
        params.putString("appName", activity.getString(ShareResourceIds.StringIds.app_name));
        tencent.shareToQQ(activity, params, qqListener);
    }

    private Bitmap loadBitmap(String url) {
        return BitmapUtil.decodeCachedImage(App.getContext(),url);
    }

    private String generateTransaction(String type) {
        // A null type yields only the millisecond time.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 判断微博客户端是否存在
     *
     * @param context
     * @return 是否安装
     */
    public static boolean isWeiboInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> list = manager.getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).packageName.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }

}
