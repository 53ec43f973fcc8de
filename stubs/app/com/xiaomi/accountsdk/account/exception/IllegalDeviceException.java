// Stand-in for the maker's account SDK (account.exception): the device id was refused.
package com.xiaomi.accountsdk.account.exception;

public class IllegalDeviceException extends Exception {
    public IllegalDeviceException(String message) {
        super(message);
    }
}
