// Stand-in for the maker's passport SDK (LocalFeatures): gets the STS address of the signed-in
// account for a service and hands it back as the "sts_url" extra of the activity's result.
package com.xiaomi.passport.LocalFeatures;

import android.accounts.Account;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.xiaomi.passport.utils.AccountResultHelper;

public class StsUrlFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Account account = AccountResultHelper.findAccount(getActivity());
        if (account == null) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
            return;
        }
        String sid = getArguments() != null ? getArguments().getString("service_id") : null;
        startActivityForResult(GetStsUrlNotificationActivity.getStartIntent(getActivity(), account.name,
                sid != null ? sid : "passportapi"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity().setResult(resultCode, data);
        getActivity().finish();
    }
}
