/*
 * Requests Android runtime permissions through EasyPermissions for an activity, a support fragment
 * or a framework fragment, always with request code 1000, and forwards the results back to
 * EasyPermissions. A true return means nothing needs requesting; false means a request was sent or
 * could not be made.
 */
package com.miui.media.android.component.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.miui.media.android.core.util.StringUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionHelper {

    public static boolean requestPermissions(Object context, String[] permissions) {
        // Passes an empty rationale.
        return requestPermissionsWithRationale(context, "", permissions);
    }

    public static boolean requestPermissionsWithRationale(Object context, String rationale, String[] permissions) {

        // StringUtil.isEmpty on the array decides when there is nothing to ask for.
        if (StringUtil.isEmpty(permissions)) return true;

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // When everything is already granted, no request is made and the caller can go on at
            // once.
            if (EasyPermissions.hasPermissions(activity, permissions)) return true;
            EasyPermissions.requestPermissions(activity, rationale, 1000, permissions);

        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            Context ctx = fragment.getContext();
            // A detached support fragment has no context, so nothing is requested and false is
            // returned.
            if (ctx == null) return false;

            if (EasyPermissions.hasPermissions(ctx, permissions)) return true;
            EasyPermissions.requestPermissions(fragment, rationale, 1000, permissions);

        } else if (context instanceof android.app.Fragment) {

            android.app.Fragment fragment = (android.app.Fragment) context;
            Activity activity = fragment.getActivity();

            if (activity == null) return false;

            if (EasyPermissions.hasPermissions(activity, permissions)) return true;

            EasyPermissions.requestPermissions(fragment, rationale, 1000, permissions);
        }

        // This is reached both after a request is sent and for a context of any other type, so
        // false alone doesn't tell the caller that a request is pending.
        return false;
    }

    public static void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {

        // EasyPermissions passes the outcome to whichever receivers implement its callbacks;
        // BaseFragment supplies itself as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);

    }
}
