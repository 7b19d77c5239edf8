package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

/** Base of the callbacks told when reader scanning starts and stops. */
public class ScanStateCallback {
    public ScanStateCallback(Context context) {
    }
}
