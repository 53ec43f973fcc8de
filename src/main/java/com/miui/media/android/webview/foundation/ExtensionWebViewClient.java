package com.miui.media.android.webview.foundation;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miui.media.android.webview.feature.WebViewFeature;

import java.util.List;

/**
 * Each callback goes to the WebViewFeature raise helpers as a method name string plus its
 * arguments. These strings are the contract with the features, so renaming one changes what the
 * features receive.
 */
public class ExtensionWebViewClient extends WebViewClient {
    /**
     * The list is stored by reference, not copied, so features added to the controller later are
     * seen here too.
     */
    private List<WebViewFeature> extensions;

    public ExtensionWebViewClient(List<WebViewFeature> extensions) {
        this.extensions = extensions;
    }

    /**
     * None of these overrides call super, so default WebViewClient behaviour applies only where a
     * feature provides it.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onPageStarted", view, url,
                favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onPageFinished", view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onReceivedError", view, errorCode,
                description, failingUrl);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onLoadResource", view, url);
    }

    @Override
    public void onFormResubmission(WebView view, android.os.Message dontResend, android.os.Message resend) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onFormResubmission", view, dontResend,
                resend);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onReceivedHttpAuthRequest", view,
                handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onReceivedLoginRequest", view, realm,
                account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onReceivedSslError", view, handler,
                error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onScaleChanged", view, oldScale,
                newScale);
    }

    @Override
    public void onTooManyRedirects(WebView view, android.os.Message cancelMsg, android.os.Message continueMsg) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onTooManyRedirects", view, cancelMsg,
                continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "onUnhandledKeyEvent", view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True tells the WebView the URL was handled and it should not load it.
        return WebViewFeature.raiseWebViewClientExtensionWithBooleanResult(extensions,
                "shouldOverrideUrlLoading", view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The helper's result is cast, so it must be a WebResourceResponse or null; null lets the
        // WebView fetch the resource itself.
        return (WebResourceResponse) WebViewFeature.raiseWebViewClientExtensionWithObjectResult(
                extensions, "shouldInterceptRequest", view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return WebViewFeature.raiseWebViewClientExtensionWithBooleanResult(extensions,
                "shouldOverrideKeyEvent", view, event);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        WebViewFeature.raiseWebViewClientExtension(extensions, "doUpdateVisitedHistory", view, url,
                isReload);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP errors reach features under the "onReceivedError" name. The status code becomes
        // errorCode, for example 404, and WebViewClient ERROR_ constants are negative, so features
        // can tell the two apart.
        WebViewFeature.raiseWebViewClientExtension(extensions, "onReceivedError", view,
                errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
    }
}
