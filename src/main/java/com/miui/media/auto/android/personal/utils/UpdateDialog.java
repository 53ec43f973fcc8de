/*
 * Builds an AlertDialog for an available update; its update button starts a background download of
 * the model's URL into the cache directory, and a finished file goes to the package installer once
 * it is checked to be this app's own package. forceUpdate is kept in a field so a failed forced
 * download can reopen the dialog, and the ignore choice is stored through PrefsHelper.
 */
package com.miui.media.auto.android.personal.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.miui.media.android.core.entity.UpdateInfoModel;
import com.miui.media.android.core.util.FileUtil;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.auto.android.R;

import java.io.File;

/**
 * Offers a newer version: "update" downloads the package with FileDownloader and hands our own
 * package to the installer; "ignore" remembers the choice. A forced update cannot be dismissed.
 */
public class UpdateDialog {

    private final Activity activity;
    private final UpdateInfoModel model;
    private int forceUpdate;

    public UpdateDialog(Activity activity, UpdateInfoModel model) {
        this.activity = activity;
        this.model = model;
    }

    public void show(int forceUpdate) {
        this.forceUpdate = forceUpdate;
        // Any nonzero value counts as forced: the dialog cannot be cancelled and gets no ignore
        // button.
        boolean forced = forceUpdate != 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(R.string.update_message)
                .setCancelable(!forced)
                .setPositiveButton(R.string.update_now, (dialog, which) -> download());
        if (!forced) {
            builder.setNegativeButton(R.string.update_ignore, (dialog, which) -> PrefsHelper.setUpdateIgnored(activity, true));
        }
        builder.show();
    }

    private void download() {
        // Every download targets the same file name in the cache directory.
        File file = new File(FileUtil.getCacheDirectory(), "update.apk");
        // The download runs on its own thread, so the listener posts its UI work back with
        // runOnUiThread.
        new Thread(() -> new FileDownloader().download(model.getUrl(), file.getPath(), new FileDownloader.DownloadListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onComplete() {
                activity.runOnUiThread(() -> install(file));
            }

            @Override
            public void onError() {
                activity.runOnUiThread(() -> {
                    Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
                    // A forced update shows the dialog again so the user can retry; a normal one
                    // only shows the failure toast.
                    if (forceUpdate != 0) {
                        show(forceUpdate);
                    }
                });
            }

            @Override
            public void onCanceled() {
            }
        })).start();
    }

    private void install(File file) {
        // A file that is not an archive of this app's own package gets the same failure toast and
        // is not installed.
        if (!PackageUtils.isOwnPackageArchive(file.getPath())) {
            Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
