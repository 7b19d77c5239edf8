package com.assaabloy.mobilekeys.api.ble;

import java.util.Collection;

/** A reader seen in a Bluetooth LE scan. */
public interface Reader {
    /** Intervals between the scans that saw this reader, in milliseconds. */
    Collection<Long> scanHistory();

    byte[] getOptionalScanResponseData();

    int rssi();

    String address();

    String getName();
}
