package com.assaabloy.mobilekeys.api.ble;

/** State a reader session ended in (the SDK's own values; the app names none). */
public enum SessionState {
}
