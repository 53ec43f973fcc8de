// Stand-in for the maker's account SDK (account.exception): the SMS verify code was refused.
package com.xiaomi.accountsdk.account.exception;

public class InvalidVerifyCodeException extends Exception {
    public InvalidVerifyCodeException(String message) {
        super(message);
    }
}
