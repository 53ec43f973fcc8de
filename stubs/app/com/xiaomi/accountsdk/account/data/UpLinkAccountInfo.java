// Stand-in for the maker's account SDK (account.data): an account activated by an SMS sent from the SIM.
package com.xiaomi.accountsdk.account.data;

public class UpLinkAccountInfo {
    public String userId;
    public String userName;
    public String security;
    public String passToken;
}
