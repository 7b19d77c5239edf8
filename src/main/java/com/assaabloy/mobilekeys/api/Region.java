package com.assaabloy.mobilekeys.api;

/**
 * Server region an endpoint is set up in.
 */
public enum Region {
    US
}
