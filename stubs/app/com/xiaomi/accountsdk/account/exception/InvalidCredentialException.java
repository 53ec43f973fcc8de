// Stand-in for the maker's account SDK (account.exception): the wrong-password error.
package com.xiaomi.accountsdk.account.exception;

public class InvalidCredentialException extends Exception {
    private final String description;

    public InvalidCredentialException(String description) {
        super(description);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
