// Stand-in for the maker's statistics SDK (com.xiaomi.mistatistic.sdk): its exception type.
package com.xiaomi.mistatistic.sdk;

public class g extends Exception {
    public g(String message) {
        super(message);
    }
}
