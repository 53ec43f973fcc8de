// Stand-in for the maker's passport SDK (ui): shows a licence; here the operator's page opens in a browser.
package com.xiaomi.passport.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LicenseActivity {
    private LicenseActivity() {
    }

    public static Intent newIntent(Context context, String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
