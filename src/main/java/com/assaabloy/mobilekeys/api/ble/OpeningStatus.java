package com.assaabloy.mobilekeys.api.ble;

/** Outcome of an opening (the SDK's own values; the app names none). */
public enum OpeningStatus {
}
