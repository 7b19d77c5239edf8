package com.assaabloy.mobilekeys.api.ble;

/** How the reader scan runs (the SDK's own values; the app names none). */
public enum ScanMode {
}
