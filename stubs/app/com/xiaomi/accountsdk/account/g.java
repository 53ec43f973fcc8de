// Stand-in for the maker's account SDK (com.xiaomi.accountsdk.account): the avatar upload. With no
// passport server it keeps the picture in the app's files and hands its file URL to the stand-in
// passport service (AccountClient) as the user's avatar.
package com.xiaomi.accountsdk.account;

import android.graphics.Bitmap;
import android.net.Uri;

import com.xiaomi.accountsdk.account.a.c_2;
import com.xiaomi.accountsdk.d.a_2;
import com.xiaomi.accountsdk.d.b_2;
import com.xiaomi.accountsdk.d.d_2;
import com.xiaomi.accountsdk.d.m;
import com.xiaomi.passport.accountmanager.f_2;
import com.xiaomi.passport.config.e_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class g {

    /**
     * Returns the avatar URL; b_2 when the account has no auth token for the passport API and the
     * SDK's account manager gets none with the account's pass token either.
     */
    public static String a(e_2 api, Bitmap bitmap) throws IOException, a_2, b_2, d_2, m, c_2 {
        if (api == null || f_2.a(api.context).a(api.context, api.sid).a().serviceToken == null) {
            throw new b_2("no auth token");
        }
        File file = new File(api.context.getFilesDir(), "avatar_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String address = Uri.fromFile(file).toString();
        AccountClient.setAvatar(api.account.name, address);
        return address;
    }
}
