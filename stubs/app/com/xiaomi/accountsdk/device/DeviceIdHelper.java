// Stand-in for the maker's account SDK (device): the device id sent with sign-in requests.
package com.xiaomi.accountsdk.device;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdHelper {
    private final Context context;

    public DeviceIdHelper(Context context) {
        this.context = context;
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "demo-device";
    }
}
