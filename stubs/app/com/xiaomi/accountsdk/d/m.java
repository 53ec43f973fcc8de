// Stand-in for the maker's account SDK (com.xiaomi.accountsdk): exception for an error of the passport API.
package com.xiaomi.accountsdk.d;

public class m extends Exception {
    public m(String message) {
        super(message);
    }
}
