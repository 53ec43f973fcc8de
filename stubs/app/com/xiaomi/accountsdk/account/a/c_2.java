// Stand-in for the maker's account SDK (com.xiaomi.accountsdk): exception for an error of the
// account API.
package com.xiaomi.accountsdk.account.a;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
