/*
 * Forwards every WebViewClient callback to the feature hosts through static raise helpers on
 * WebViewExtensionHost, passing the callback's name string followed by its arguments. Void
 * callbacks use raiseWebViewClientExtension. shouldOverrideUrlLoading and shouldOverrideKeyEvent
 * use the boolean variant, and shouldInterceptRequest uses the object variant and casts its
 * result. No override calls super, so the base class's default handling never runs here. The
 * feature list is held by reference, so hosts added to that list after construction also receive
 * later callbacks.
 */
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

import com.miui.media.android.webview.feature.WebViewExtensionHost;

import java.util.List;

/**
 * Each callback goes to the WebViewExtensionHost raise helpers as a method name string plus its
 * arguments. These strings are the contract with the features, so renaming one changes what the
 * features receive.
 */
public class ExtensionWebViewClient extends WebViewClient {
    /**
     * Shared by reference with whoever built this client; this class only reads it and never
     * copies or modifies it.
     */
    private List<WebViewExtensionHost> extensions;

    public ExtensionWebViewClient(List<WebViewExtensionHost> extensions) {
        this.extensions = extensions;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onPageStarted", view, url,
                favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onPageFinished", view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onReceivedError", view, errorCode,
                description, failingUrl);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onLoadResource", view, url);
    }

    @Override
    public void onFormResubmission(WebView view, android.os.Message dontResend, android.os.Message resend) {
        // The dontResend and resend messages go to the features unchanged, and the base class's
        // handling is not run, so answering the page is left to them.
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onFormResubmission", view, dontResend,
                resend);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onReceivedHttpAuthRequest", view,
                handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onReceivedLoginRequest", view, realm,
                account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The SslErrorHandler is passed on and super is skipped, so only the features decide
        // whether to proceed or cancel.
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onReceivedSslError", view, handler,
                error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onScaleChanged", view, oldScale,
                newScale);
    }

    @Override
    public void onTooManyRedirects(WebView view, android.os.Message cancelMsg, android.os.Message continueMsg) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onTooManyRedirects", view, cancelMsg,
                continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onUnhandledKeyEvent", view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The boolean comes straight from the helper, which decides how several features' answers
        // are combined; WebView then treats true as the page load being taken over.
        return WebViewExtensionHost.raiseWebViewClientExtensionWithBooleanResult(extensions,
                "shouldOverrideUrlLoading", view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The helper returns Object, so this cast relies on features answering this name with a
        // WebResourceResponse or null.
        return (WebResourceResponse) WebViewExtensionHost.raiseWebViewClientExtensionWithObjectResult(
                extensions, "shouldInterceptRequest", view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return WebViewExtensionHost.raiseWebViewClientExtensionWithBooleanResult(extensions,
                "shouldOverrideKeyEvent", view, event);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "doUpdateVisitedHistory", view, url,
                isReload);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // HTTP errors are reported under the "onReceivedError" name with the legacy (view, int,
        // String, String) shape, so features need only one handler: a 404 arrives as errorCode
        // 404, the reason phrase as description and the request URL as failingUrl.
        WebViewExtensionHost.raiseWebViewClientExtension(extensions, "onReceivedError", view,
                errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
    }
}
