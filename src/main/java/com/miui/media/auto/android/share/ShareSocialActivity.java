/*
 * Runs one share as a short-lived activity. It reads a ShareInfo from the "shareInfo" extra,
 * connects a ShareManager to a ShareBox, and on the first resume either shows the box or shares
 * directly. It finishes on a Weibo or QQ callback, a posted ShareResultEvent, or a later resume;
 * each path posts a StateChangeEvent with the outcome and the article id. SDK results reach
 * ShareManager through onNewIntent and onActivityResult, and onDestroy unsubscribes and releases
 * the manager.
 */
package com.miui.media.auto.android.share;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.TypedEventSubscriber;
import com.miui.media.android.core.event.model.StateChangeEvent;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.reactivex.disposables.Disposable;

public class ShareSocialActivity extends AppCompatActivity {

    ShareManager shareManager;
    ShareBox shareBox;
    ShareInfo shareInfo;

    boolean shareStarted = false;
    private Disposable eventSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0); // prevent window animation
        shareManager = new ShareManager(this, new WeiboShareCallback(), new QqShareListener());

        shareInfo = getIntent().getParcelableExtra("shareInfo");
        shareBox = new ShareBox.Builder(this, shareInfo).build();
        shareBox.setShareManager(shareManager);

        // Any ShareResultEvent posted while this activity lives ends it with that event's success
        // flag and message.
        eventSubscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<ShareResultEvent>(ShareResultEvent.class) {
            @Override
            public void onEvent(ShareResultEvent event) {
                finishWithResult(event.success, event.message);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.onNewIntent(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shareBox != null && shareInfo != null) {
            // The first resume starts the share; a later resume that no result has closed means
            // the user came back from the target app, so the activity closes as successful.
            if (!shareStarted) {
                // 如果没有分享动作，则展示动作
                if (shareInfo.isShowDialog())
                    shareBox.show2();
                else
                    shareBox.share(shareInfo);
                // Setting the flag after the first attempt keeps the box or direct share from
                // running again on later resumes.
                shareStarted = true;
            } else if (!isFinishing()) {
                // 如果分享动作结束了，则需要结束界面
                finishWithResult(true, "");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing first stops bus events from finishing an activity that is already being
        // destroyed.
        EventBus.getInstance().unsubscribe(eventSubscription);
        if (shareManager != null)
            shareManager.release();
        super.onDestroy();
    }

    /**
     * Posts the state change only when shareInfo exists, but finishes the activity in every case.
     */
    private void finishWithResult(boolean success, String message) {
        if (shareInfo != null)
            EventBus.getInstance().post(new StateChangeEvent(success, message, shareInfo.getArticleId()));
        finishWithAnimation();
    }

    /**
     * Maps Weibo success to true and both cancel and failure to false, each without a message.
     */
    class WeiboShareCallback implements WbShareCallback {
        @Override
        public void onWbShareSuccess() {
            finishWithResult(true, null);
        }

        @Override
        public void onWbShareCancel() {
            finishWithResult(false, null);
        }

        @Override
        public void onWbShareFail() {
            finishWithResult(false, null);
        }
    }

    /**
     * A QQ error passes the SDK's error message on; completion and cancel carry none.
     */
    class QqShareListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            finishWithResult(true, null);
        }

        @Override
        public void onError(UiError uiError) {
            finishWithResult(false, uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            finishWithResult(false, null);
        }
    }

    /**
     * Uses the same fade-out exit that ShareBox applies when its dialog is dismissed without a
     * share.
     */
    private void finishWithAnimation(){
        finish();
        overridePendingTransition(0,R.anim.anim_fade_out);
    }
}
