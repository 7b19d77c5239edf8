package com.assaabloy.mobilekeys.api.ble;

/** Signal strength a reader must reach before it is opened (the SDK's own values; the app names none). */
public enum RssiSensitivity {
}
