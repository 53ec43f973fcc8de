// Stand-in for the maker's passport SDK (config): the outcome of a login task. Codes are those of
// LoginBaseTask: -1 success, 1 bad credential, 2 network, 3 server, 4 access denied, 5 captcha,
// 6 step 2, 7 bad user name, 8 notification, 9 illegal device, 10 SSL.
package com.xiaomi.passport.config;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.MetaLoginData;

public class LoginResult {
    public final AccountInfo accountInfo;
    public final int code;
    public final String sid;
    public final String userName;
    public final String password;
    /** The captcha URL for code 5; the server's description for code 1. */
    public final String detail;
    public final MetaLoginData metaLoginData;
    public final String step2Url;
    public final String notificationUrl;

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public LoginResult(AccountInfo accountInfo, int code) {
        this(accountInfo, code, null, null, null);
    }

    public LoginResult(AccountInfo accountInfo, int code, String sid, String userName, String password) {
        this(accountInfo, code, sid, userName, password, null, null, null);
    }

    public LoginResult(AccountInfo accountInfo, int code, String sid, String userName, String password,
                       String detail, MetaLoginData metaLoginData, String step2Url) {
        this(accountInfo, code, sid, userName, password, detail, metaLoginData, step2Url, null);
    }

    public LoginResult(AccountInfo accountInfo, int code, String sid, String userName, String password,
                       String detail, MetaLoginData metaLoginData, String step2Url, String notificationUrl) {
        this.accountInfo = accountInfo;
        this.code = code;
        this.sid = sid;
        this.userName = userName;
        this.password = password;
        this.detail = detail;
        this.metaLoginData = metaLoginData;
        this.step2Url = step2Url;
        this.notificationUrl = notificationUrl;
    }
}
