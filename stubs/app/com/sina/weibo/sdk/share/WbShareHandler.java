// Stand-in for the Weibo share SDK's sender (com.sina.weibo.sdk.share.WbShareHandler): the message
// goes to the Weibo client as a text share; the client answers by relaunching the activity with
// "_weibo_resp_errcode" (0 success, 1 cancel, 2 failure).
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public static final String RESP_ERRCODE = "_weibo_resp_errcode";
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    /**
     * Ignores clientOnly and the web page part; unlike this stub, the SDK can share through a web
     * page when clientOnly is false.
     */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WbSdk.WEIBO_PACKAGE).setType("text/plain");
        if (message.textObject != null) {
            intent.putExtra(Intent.EXTRA_TEXT, message.textObject.text + " " + message.textObject.actionUrl);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no Weibo client: nothing is sent
        }
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent == null || callback == null || !intent.hasExtra(RESP_ERRCODE)) return;
        switch (intent.getIntExtra(RESP_ERRCODE, 2)) {
            case 0:
                callback.onWbShareSuccess();
                break;
            case 1:
                callback.onWbShareCancel();
                break;
            default:
                callback.onWbShareFail();
        }
    }
}
