package com.miui.media.android.webview.feature.filechooser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import io.reactivex.disposables.Disposable;

import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.TypedEventSubscriber;
import com.miui.media.android.core.event.model.IntentEvent;
import com.miui.media.android.webview.a.ChromeClientAdapter;
import com.miui.media.android.webview.a.WebViewClientAdapter;
import com.miui.media.android.webview.feature.WebViewExtensionHost;

/**
 * <p/>
 * 文件选择器
 */

public class FileChooserFeature extends WebViewExtensionHost {

    private FileChooserClient chromeClient;
    private Disposable subscription;

    @Override
    public void init() {
        setExtensionWebViewClient(new UrlLoadingClient());
        chromeClient = new FileChooserClient(getWebView().getContext());
        setExtensionWebChromeClient(chromeClient);
        // Receives every IntentEvent while subscribed; if no callback is stored, it only clears
        // fields that are already empty.
        subscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<IntentEvent>(IntentEvent.class) {
            @Override
            public void onEvent(IntentEvent event) {
                Intent intent = event.intent;
                // The array callback takes priority; a null intent, or one with neither clip data
                // nor a data string, delivers null.
                if (chromeClient.getUrisCallback() != null) {
                    Uri[] uris = null;
                    if (intent != null) {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();

                        // Clip data holds multi-item picks and is checked first; e.g. two picked
                        // images give a two-element array, while a single pick may set only the
                        // data string.
                        if (clipData != null) {
                            uris = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                uris[i] = item.getUri();
                            }
                        } else if (dataString != null) {
                            uris = new Uri[]{Uri.parse(dataString)};
                        }
                    }

                    chromeClient.getUrisCallback().onReceiveValue(uris);
                } else if (chromeClient.getUriCallback() != null) {
                    Uri uri = intent == null ? null : intent.getData();
                    chromeClient.getUriCallback().onReceiveValue(uri);
                }
                // Both callbacks are cleared after any delivery, so a later event cannot answer
                // the same request twice.
                chromeClient.setUrisCallback(null);
                chromeClient.setUriCallback(null);
            }
        });
    }

    @Override
    public void unInit() {
        super.unInit();
        // Unsubscribes before chromeClient is set to null, because the subscriber dereferences it.
        EventBus.getInstance().unsubscribe(subscription);
        chromeClient.setUriCallback(null);
        chromeClient.setUrisCallback(null);
        chromeClient = null;
    }

    private class FileChooserClient extends ChromeClientAdapter {
        private ValueCallback<Uri> uriCallback;
        private ValueCallback<Uri[]> urisCallback;
        private Context context;

        FileChooserClient(Context context) {
            this.context = context;
        }

        @Override
        public void openFileInput(ValueCallback<Uri> uriCallback, ValueCallback<Uri[]> urisCallback, String type) {
            // Outside an Activity no picker can be started for a result, so nothing is stored and
            // the request gets no answer.
            if (context instanceof Activity) {
                setUriCallback(uriCallback);
                setUrisCallback(urisCallback);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // If no app can handle the chooser, the stack trace is printed and the callbacks
                // stay stored until the next IntentEvent or unInit.
                try {
                    ((Activity) context).startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1002);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        ValueCallback<Uri> getUriCallback() {
            return uriCallback;
        }

        void setUriCallback(ValueCallback<Uri> uriCallback) {
            this.uriCallback = uriCallback;
        }

        ValueCallback<Uri[]> getUrisCallback() {
            return urisCallback;
        }

        void setUrisCallback(ValueCallback<Uri[]> urisCallback) {
            this.urisCallback = urisCallback;
        }
    }

    private class UrlLoadingClient extends WebViewClientAdapter {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (handleIntentUrl(view.getContext(), url)) return true;
            if (handleTelUrl(view.getContext(), url)) return true;
            return super.shouldOverrideUrlLoading(view, url);
        }

        private boolean handleIntentUrl(Context context, String url) {
            if (!url.startsWith("intent://")) return false;

            try {
                // Clearing the component and selector and adding the browsable category leave the
                // parsed intent open only to activities that accept browser links, not a component
                // named in the URL.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // NEW_TASK lets startActivity work even when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        private boolean handleTelUrl(Context context, String url) {
            if (!url.startsWith("tel:")) return false;
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(url));
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Checking resolveActivity first avoids ActivityNotFoundException when nothing handles
            // tel:, and the URL is consumed either way.
            if (it.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(it);
            }
            return true;
        }
    }
}
