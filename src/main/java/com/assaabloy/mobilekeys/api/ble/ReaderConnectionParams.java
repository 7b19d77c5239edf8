package com.assaabloy.mobilekeys.api.ble;

/** Parameters of the connection to a reader. */
public class ReaderConnectionParams {
}
