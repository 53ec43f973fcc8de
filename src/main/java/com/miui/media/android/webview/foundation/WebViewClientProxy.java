/*
 * Fans each WebViewClient callback out to the clients added with addClient, in registration order.
 * Most notifications go to every client and then to super. onFormResubmission,
 * onReceivedHttpAuthRequest, onReceivedSslError and onTooManyRedirects call only the clients, so
 * their handler or message objects are left to the clients. shouldInterceptRequest returns the
 * first non-null response, and the shouldOverride methods return true at the first client that
 * claims the event. Otherwise each falls back to super.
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A webview client proxy to notify the present clients
 **/
public class WebViewClientProxy extends WebViewClient {
    /**
     * Iteration runs over a snapshot, so adding a client during a callback takes effect from the
     * next callback. Duplicates are kept and get called once per entry.
     */
    private List<WebViewClient> clients = new CopyOnWriteArrayList<WebViewClient>();

    public void addClient(WebViewClient client) {
        clients.add(client);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        for (WebViewClient client : clients)
            client.doUpdateVisitedHistory(view, url, isReload);
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // super is not called, so the base class's handling of dontResend and resend does not run
        // here.
        for (WebViewClient client : clients)
            client.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        for (WebViewClient client : clients)
            client.onLoadResource(view, url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        for (WebViewClient client : clients)
            client.onPageFinished(view, url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        for (WebViewClient client : clients)
            client.onPageStarted(view, url, favicon);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        for (WebViewClient client : clients)
            client.onReceivedError(view, errorCode, description, failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The HttpAuthHandler goes to every client with no call to super, so the clients must
        // proceed or cancel it.
        for (WebViewClient client : clients)
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        for (WebViewClient client : clients)
            client.onReceivedLoginRequest(view, realm, account, args);
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every client receives the same SslErrorHandler, and the base class's response is not
        // applied.
        for (WebViewClient client : clients)
            client.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        for (WebViewClient client : clients)
            client.onScaleChanged(view, oldScale, newScale);
        super.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        // The cancelMsg and continueMsg messages are passed to each client without super.
        for (WebViewClient client : clients)
            client.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        for (WebViewClient client : clients)
            client.onUnhandledKeyEvent(view, event);
        super.onUnhandledKeyEvent(view, event);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        for (WebViewClient client : clients) {
            // The first non-null response wins. For example, if A returns null and B returns a
            // response, B's response is served and later clients are not asked.
            WebResourceResponse responose = client.shouldInterceptRequest(view, url);
            if (responose != null)
                return responose;
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        for (WebViewClient client : clients) {
            if (client.shouldOverrideKeyEvent(view, event))
                return true;
        }
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for (WebViewClient client : clients) {
            // The first client returning true takes over the load. Later clients are not
            // consulted, and super is asked only when none claims it.
            if (client.shouldOverrideUrlLoading(view, url))
                return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // The request and response objects are passed through unchanged to each client and then to
        // super.
        for (WebViewClient client : clients)
            client.onReceivedHttpError(view, request, errorResponse);
        super.onReceivedHttpError(view, request, errorResponse);
    }

}
