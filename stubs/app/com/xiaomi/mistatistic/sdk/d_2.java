// Stand-in for the maker's statistics SDK (com.xiaomi.mistatistic.sdk): a switch the app turns on at start.
package com.xiaomi.mistatistic.sdk;

import android.util.Log;

public class d_2 {
    public static void b() {
        Log.i("MiStat", "switch d.b on");
    }
}
