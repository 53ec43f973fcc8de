// Stand-in for the maker's account SDK (com.xiaomi.accountsdk): exception for the auth token was refused.
package com.xiaomi.accountsdk.d;

public class b_2 extends Exception {
    public b_2(String message) {
        super(message);
    }
}
