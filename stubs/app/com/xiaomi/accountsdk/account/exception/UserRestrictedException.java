// Stand-in for the maker's account SDK (account.exception): the phone number may not register.
package com.xiaomi.accountsdk.account.exception;

public class UserRestrictedException extends Exception {
    public UserRestrictedException(String message) {
        super(message);
    }
}
