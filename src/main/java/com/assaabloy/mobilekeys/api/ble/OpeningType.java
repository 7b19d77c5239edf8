package com.assaabloy.mobilekeys.api.ble;

/** How an opening was made (the SDK's own values; the app names none). */
public enum OpeningType {
}
