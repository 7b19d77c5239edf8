package com.assaabloy.mobilekeys.api.ble;

/** Parameters of the scan for readers. */
public class ReaderScanningParams {
}
