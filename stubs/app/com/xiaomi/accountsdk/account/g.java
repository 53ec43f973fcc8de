// Stand-in for the maker's account SDK (com.xiaomi.accountsdk.account): the avatar upload. With no
// passport server it keeps the picture in the app's files and returns its file URL.
package com.xiaomi.accountsdk.account;

import android.accounts.AccountManager;
import android.graphics.Bitmap;
import android.net.Uri;

import com.xiaomi.accountsdk.account.a.c_2;
import com.xiaomi.accountsdk.d.a_2;
import com.xiaomi.accountsdk.d.b_2;
import com.xiaomi.accountsdk.d.d_2;
import com.xiaomi.accountsdk.d.m;
import com.xiaomi.passport.config.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class g {

    /** Returns the avatar URL; b_2 when the account has no auth token for the passport API. */
    public static String a(e_2 api, Bitmap bitmap) throws IOException, a_2, b_2, d_2, m, c_2 {
        if (api == null || AccountManager.get(api.context).peekAuthToken(api.account, api.sid) == null) {
            throw new b_2("no auth token");
        }
        File file = new File(api.context.getFilesDir(), "avatar_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }
}
