/*
 * Receives WeChat SDK callbacks. The api handles the launching intent, and any later new intent,
 * and calls onResp with the share outcome. onResp turns the response code into a success flag and
 * a message string, posts both as a ShareResultEvent, then closes the activity with a fade-out.
 */
package com.miui.media.auto.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.miui.media.android.core.event.EventBus;
import com.miui.media.auto.android.share.R;
import com.miui.media.auto.android.share.ShareResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before that intent is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK sets result to true. Every other code, including unlisted ones, reports
        // failure with its own message.
        boolean result = false;
        int resId;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                resId = R.string.share_errcode_success;
                result = true;
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                resId = R.string.share_errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                resId = R.string.share_errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                resId = R.string.share_errcode_unsupported;
                break;
            default:
                resId = R.string.share_errcode_unknown;
                break;
        }

        EventBus.getInstance().post(new ShareResultEvent(result, getString(resId)));

        // The activity closes after every response. The zero enter animation and the fade-out exit
        // replace the default transition.
        finish();
        overridePendingTransition(0, R.anim.anim_fade_out);
    }
}
