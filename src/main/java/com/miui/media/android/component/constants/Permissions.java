package com.miui.media.android.component.constants;

import android.Manifest;

/**
 * Groups Android permission names into fixed arrays, one for each feature: a basic set, accounts,
 * location, storage and camera. The basic and camera sets repeat the read and write storage pair,
 * so one request covers storage too.
 */
public class Permissions {
    /**
     * The basic set also repeats GET_ACCOUNTS from accountPermissions.
     */
    public final static String[] basicPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.GET_ACCOUNTS
    };
    public final static String[] accountPermissions = {
            Manifest.permission.GET_ACCOUNTS
    };
    public final static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public final static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public final static String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
