package com.assaabloy.mobilekeys.api.network;

/** The SDK's side of a network connection to a reader. */
public interface NetworkConnectionCallback {
}
