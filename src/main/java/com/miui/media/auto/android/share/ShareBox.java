/*
 * Shows a bottom share dialog for one ShareInfo and routes each platform button through an
 * injected ShareManager, or sends the "other" button to the system chooser. Instances come from
 * Builder. setShareManager must be called before share; without it share sends nothing and only
 * finishes the host when no dialog is shown. shareDone records whether a share was handed off. The
 * dialog's dismiss listener reads it to decide whether closing the box without sharing should also
 * finish the host activity.
 */
package com.miui.media.auto.android.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import io.reactivex.functions.Consumer;

import com.miui.media.android.component.util.DialogHelper;
import com.miui.media.android.core.entity.ShareInfo;

import java.io.File;

public class ShareBox {

    /**
     * Collects the host activity and the share data; build passes them to the private ShareBox
     * constructor.
     */
    public static class Builder {
        private Activity activity;
        private ShareInfo shareInfo;
        private Consumer pendingTask = null;
        private boolean dismissOnShare = true;

        public Builder(Activity activity, ShareInfo shareInfo) {
            this.activity = activity;
            this.shareInfo = shareInfo;
        }

        public ShareBox build() {
            return new ShareBox(this);
        }
    }

    private Activity activity;

    private ShareInfo shareInfo;
    private ShareManager shareManager;

    private DialogHelper shareDialog;

    private Consumer pendingTask = null;
    private boolean shareDone = false;
    public boolean dismissOnShare;

    /**
     * Null title and description become empty strings, so concatenations such as title + " " + url
     * in shareLinkClick never produce "null".
     */
    private ShareBox(Builder builder) {
        activity = builder.activity;
        shareInfo = builder.shareInfo;
        if (shareInfo.getTitle() == null)
            shareInfo.setTitle("");
        if (shareInfo.getDesc() == null)
            shareInfo.setDesc("");
        pendingTask = builder.pendingTask;
        dismissOnShare = builder.dismissOnShare;

    }


    public void setShareManager(ShareManager shareManager) {
        this.shareManager = shareManager;
    }

    /**
     * Shows a toast when the target app is missing, or when type 2 is chosen and the installed
     * WeChat is too old for timeline sharing. Otherwise it marks shareDone and forwards to
     * ShareManager. Afterwards a handed-off share closes the dialog, and a share that was not sent
     * while no dialog is shown finishes the host activity.
     */
    public void share(ShareInfo info) {
        if (shareInfo != null && shareManager != null) {
            if (!shareManager.isPlatformInstalled(shareInfo.getSocialType())) {
                Toast.makeText(activity, ShareResourceIds.StringIds.share_app_not_install, Toast.LENGTH_SHORT).show();
            } else if (shareInfo.getSocialType() == 2 && !shareManager.isWxTimelineSupported()) {
                // 2: 微信朋友圈
                Toast.makeText(activity, ShareResourceIds.StringIds.share_weixin_timeline_not_support, Toast.LENGTH_SHORT).show();

            } else {
                shareDone = true;
                shareManager.share(info);
            }
        }
        if (shareDone) {
            dismissBox();
        } else if (shareInfo != null && !shareInfo.isShowDialog()) {
            activity.finish();
        }
    }

    public void show2() {
        showBox();
    }

    private void showBox() {
        // The view and its click listeners are built only on the first show; the dismiss listener
        // and the layout settings are applied again on every call.
        if(shareDialog == null){

            View view = LayoutInflater.from(activity).inflate(ShareResourceIds.LayoutIds.layout_share_box, null);
            view.findViewById(ShareResourceIds.ViewIds.tv_share_cancel).setOnClickListener(v -> dismissBox());
            view.findViewById(ShareResourceIds.ViewIds.tv_share_weibo).setOnClickListener(weiboClick);
            view.findViewById(ShareResourceIds.ViewIds.tv_share_weixin).setOnClickListener(wechatFriendClick);
            view.findViewById(ShareResourceIds.ViewIds.tv_share_circle).setOnClickListener(wechatTimelineClick);
            view.findViewById(ShareResourceIds.ViewIds.tv_share_qq).setOnClickListener(qqClick);
            view.findViewById(R.id.tv_share_other).setOnClickListener(shareLinkClick);
            shareDialog = new DialogHelper(activity,view);
        }
        // Dismissing without a handed-off share finishes the host with a fade-out. After a share
        // the host stays open, so ShareSocialActivity can wait for the platform's result.
        shareDialog.setOnDismissListener(di -> {
            if (!shareDone) {
                activity.finish();
                activity.overridePendingTransition(0,R.anim.anim_fade_out);
            }
        });
        shareDialog.setGravity2(Gravity.BOTTOM);
        shareDialog.setWidthMatchParent(true);
        shareDialog.show();
    }


    /**
     * Does nothing before the dialog has been created by showBox.
     */
    private void dismissBox() {
        if (activity != null && shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Each platform button sets the social type code that ShareManager switches on (1 friend, 2
     * timeline, 3 Weibo, 4 QQ), then calls share.
     */
    View.OnClickListener wechatFriendClick = v -> {
        shareInfo.setSocialType(1);
        share(shareInfo);
    };

    View.OnClickListener wechatTimelineClick = v -> {
        shareInfo.setSocialType(2);
        share(shareInfo);
    };

    View.OnClickListener qqClick = v -> {
        shareInfo.setSocialType(4);
        share(shareInfo);
    };

    View.OnClickListener weiboClick = v -> {
        shareInfo.setSocialType(3);
        share(shareInfo);
    };

    /**
     * shareDone is set first so the following dismissBox does not finish the activity. The chooser
     * then gets the title, the url and a fixed suffix joined by spaces.
     */
    View.OnClickListener shareLinkClick = v -> {
        shareDone = true;
        shareText(activity, shareInfo.getTitle() + " " + shareInfo.getUrl() + " 来自示例应用", shareInfo.getDesc(), null);
        dismissBox();
    };

    /**
     * Sends the text through ACTION_SEND inside a chooser. A null or empty imgPath gives type
     * text/plain, and a path naming an existing file gives image/jpg with the file attached as a
     * stream. A path naming no existing file sets no type. The same text fills the subject, title
     * and body extras.
     */
    public void shareText(Context context, String text, String subject, String imgPath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        if (imgPath == null || imgPath.equals("")) {
            shareIntent.setType("text/plain");
        } else {
            File f = new File(imgPath);
            if (f != null && f.exists() && f.isFile()) {
                shareIntent.setType("image/jpg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
            }
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, text);
        shareIntent.putExtra(Intent.EXTRA_TITLE, text);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // NEW_TASK allows the start even when the context is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(shareIntent, "分享到:"));
    }

}
