package com.assaabloy.mobilekeys.api.ble.util;

/** The pair of service UUIDs a lock answers under. */
public class UuidPair {
}
