// Stand-in for the maker's account SDK (com.xiaomi.accountsdk): exception for an error of the passport API.
package com.xiaomi.accountsdk.d;

public class d_2 extends Exception {
    public d_2(String message) {
        super(message);
    }
}
