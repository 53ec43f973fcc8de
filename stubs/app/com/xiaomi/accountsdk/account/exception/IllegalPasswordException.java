// Stand-in for the maker's account SDK (account.exception): the new password breaks the password rules.
package com.xiaomi.accountsdk.account.exception;

public class IllegalPasswordException extends Exception {
    public IllegalPasswordException(String message) {
        super(message);
    }
}
