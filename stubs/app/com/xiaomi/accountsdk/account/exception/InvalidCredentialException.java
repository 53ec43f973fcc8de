// Stand-in for the maker's account SDK (account.exception): the wrong-password error.
package com.xiaomi.accountsdk.account.exception;

public class InvalidCredentialException extends Exception {
    private final String description;

    public InvalidCredentialException(String description) {
        super(description);
        this.description = description;
    }

    /** Whether the account has a password at all; the stand-in's accounts all have one. */
    public boolean hasPassword() {
        return true;
    }

    /** A captcha to enter with the next try; the stand-in service asks for none. */
    public String getCaptchaUrl() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getDescription() {
        return description;
    }
}
