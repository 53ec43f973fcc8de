// Stand-in for the maker's passport SDK (ui): confirms a sign-in on another device by a scanned QR
// code. The stand-in service has no such sign-ins; the page says so.
package com.xiaomi.passport.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.passport.R;

public class LoginQRCodeScanResultFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView notice = new TextView(getActivity());
        notice.setText(R.string.passport_qr_login_unavailable);
        return notice;
    }
}
