// Stand-in for the maker's passport SDK (v2.helper): looks up the accounts of SIM phone numbers
// through UserApi.
package com.xiaomi.passport.v2.helper;

import com.xiaomi.accountsdk.account.data.QueryPhoneInfoParams;
import com.xiaomi.accountsdk.account.data.RegisterUserInfo;
import com.xiaomi.passport.aidl.UserApi;

import java.util.List;

public class PhoneUserLoader {
    private final UserApi userApi;

    public PhoneUserLoader(UserApi userApi) {
        this.userApi = userApi;
    }

    public interface Callback {
        void onSuccess(List<RegisterUserInfo> users);

        void onFailure();

        void onError(int errorCode);
    }

    public void queryUser(QueryPhoneInfoParams params, UserApi.PhoneUserCallback callback, boolean suicide) {
        userApi.queryPhoneUser(params, callback);
    }

    public void query(QueryPhoneInfoParams first, QueryPhoneInfoParams second, Callback callback, boolean suicide) {
        callback.onFailure();
    }
}
