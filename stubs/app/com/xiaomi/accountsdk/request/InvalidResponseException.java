// Stand-in for the maker's account SDK (request): the server answered with an error or an unreadable response.
package com.xiaomi.accountsdk.request;

public class InvalidResponseException extends Exception {
    public InvalidResponseException(String message) {
        super(message);
    }
}
