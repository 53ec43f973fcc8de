/*
 * Fans each WebChromeClient callback out to the clients registered with addClient, in registration
 * order. Three patterns are used. Notifications go to every client and then to super. Boolean
 * callbacks stop at the first client that returns true and otherwise fall back to super's answer.
 * Getters return the first non-null value from a client and otherwise super's value. The
 * openFileChooser overloads are not overrides and reach each client by reflection.
 * onShowFileChooser differs from the other boolean callbacks because it notifies every client
 * before deciding.
 */
package com.miui.media.android.webview.foundation;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A webchrome client proxy to notify the present chrome clients
 **/
public class WebChromeClientProxy extends WebChromeClient {
    /**
     * CopyOnWriteArrayList iterators walk a snapshot, so a client added while a callback is
     * running is first called on the next callback. Nothing removes clients or rejects duplicates,
     * so a client added twice is called twice.
     */
    private List<WebChromeClient> clients = new CopyOnWriteArrayList<WebChromeClient>();

    public void addClient(WebChromeClient client) {
        clients.add(client);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // First non-null wins. For example, if A returns null and B returns a bitmap, B's bitmap
        // is used, C is never asked and super is skipped.
        for (WebChromeClient client : clients) {
            Bitmap img = client.getDefaultVideoPoster();
            if (img != null)
                return img;
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        for (WebChromeClient client : clients) {
            View v = client.getVideoLoadingProgressView();
            if (v != null)
                return v;
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        // The same ValueCallback is handed to every client and then to super, so more than one
        // party may answer it.
        for (WebChromeClient client : clients)
            client.getVisitedHistory(callback);
        super.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        for (WebChromeClient client : clients)
            client.onCloseWindow(window);
        super.onCloseWindow(window);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Short-circuits on the first true, so later clients never see the message and super is
        // not consulted.
        for (WebChromeClient client : clients)
            if (client.onConsoleMessage(consoleMessage))
                return true;
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        for (WebChromeClient client : clients)
            client.onConsoleMessage(message, lineNumber, sourceID);
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The first client to return true takes resultMsg. Later clients and super are not asked,
        // so only one party sets up the new window.
        for (WebChromeClient client : clients)
            if (client.onCreateWindow(view, isDialog, isUserGesture, resultMsg))
                return true;
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        for (WebChromeClient client : clients) {
            client.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                    quotaUpdater);
        }
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        for (WebChromeClient client : clients)
            client.onGeolocationPermissionsHidePrompt();
        super.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        for (WebChromeClient client : clients)
            client.onGeolocationPermissionsShowPrompt(origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        for (WebChromeClient client : clients)
            client.onHideCustomView();
        super.onHideCustomView();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The client that returns true owns the JsResult and must confirm or cancel it. Later
        // clients are skipped so the result is not answered twice.
        for (WebChromeClient client : clients)
            if (client.onJsAlert(view, url, message, result))
                return true;
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        for (WebChromeClient client : clients)
            if (client.onJsBeforeUnload(view, url, message, result))
                return true;
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        for (WebChromeClient client : clients)
            if (client.onJsConfirm(view, url, message, result))
                return true;
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        for (WebChromeClient client : clients)
            if (client.onJsPrompt(view, url, message, defaultValue, result))
                return true;
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        // The same first-true rule applies: if any client returns true, super's default timeout
        // answer is not used.
        for (WebChromeClient client : clients)
            if (client.onJsTimeout())
                return true;
        return super.onJsTimeout();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        for (WebChromeClient client : clients)
            client.onProgressChanged(view, newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        for (WebChromeClient client : clients)
            client.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        for (WebChromeClient client : clients)
            client.onReceivedIcon(view, icon);
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        for (WebChromeClient client : clients)
            client.onReceivedTitle(view, title);
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        for (WebChromeClient client : clients)
            client.onReceivedTouchIconUrl(view, url, precomposed);
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        for (WebChromeClient client : clients)
            client.onRequestFocus(view);
        super.onRequestFocus(view);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        for (WebChromeClient client : clients)
            client.onShowCustomView(view, callback);
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        for (WebChromeClient client : clients)
            client.onShowCustomView(view, requestedOrientation, callback);
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    /**
     * This overload is found by name rather than overriding, so the proxy's own method does not
     * hide a client's declaration.
     */
    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // The try block is the loop body, so an exception for one client is printed and the loop
        // moves on to the next client.
        for (WebChromeClient client : clients)
            try {
                // getDeclaredMethod only finds a method declared by the client's own runtime
                // class, not one it inherits. A client without such a declaration throws
                // NoSuchMethodException, and that client is skipped.
                Method method = client.getClass().getDeclaredMethod("openFileChooser", ValueCallback.class,
                        String.class);
                // Every client that declares the method receives the same uploadFile callback. An
                // exception thrown inside the client's method arrives wrapped as
                // InvocationTargetException and is printed.
                method.invoke(client, uploadFile, acceptType);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
    }

    /**
     * The three-argument form adds the capture string. It is looked up separately, so a client
     * declaring only the two-argument form is skipped here.
     */
    @SuppressWarnings("unused")
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        for (WebChromeClient client : clients) {
            try {
                // The lookup needs an exact parameter list of (ValueCallback, String, String)
                // declared on the client's own class.
                Method method = client.getClass().getDeclaredMethod("openFileChooser", ValueCallback.class,
                        String.class, String.class);
                method.invoke(client, uploadFile, acceptType, capture);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every client is notified whatever it returns, and the proxy reports the chooser as handled
     * only when at least one client returned true.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // Every client is called even after one accepts. For example, if A returns false, B true
        // and C false, all three run and true is returned.
        boolean handled = false;
        for (WebChromeClient client : clients)
            if (client.onShowFileChooser(webView, filePathCallback, fileChooserParams))
                handled = true;
        // The || short-circuits, so super is consulted only when no client returned true.
        return handled || super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

}
