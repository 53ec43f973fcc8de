/*
 * Unchecked, so a converter lambda can throw it and Retrofit passes it on as the call's failure.
 * The code and the server text can still be read separately.
 */
package com.miui.media.android.core.network.exception;

/**
 * A response whose code is not "0000": carries the server's code and message.
 */
public class ApiException extends RuntimeException {

    private final String code;
    private final String serverMessage;

    public ApiException(String code, String serverMessage) {
        // For example, code "2001" with "expired" gives "code 2001: expired".
        super("code " + code + ": " + serverMessage);
        this.code = code;
        this.serverMessage = serverMessage;
    }

    public String getCode() {
        return code;
    }

    public String getServerMessage() {
        return serverMessage;
    }
}
