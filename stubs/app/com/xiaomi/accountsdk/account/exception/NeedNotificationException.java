// Stand-in for the maker's account SDK (account.exception): the login must be confirmed on a web page.
package com.xiaomi.accountsdk.account.exception;

public class NeedNotificationException extends Exception {
    private final String notificationUrl;

    public NeedNotificationException(String notificationUrl) {
        super("need notification");
        this.notificationUrl = notificationUrl;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }
}
