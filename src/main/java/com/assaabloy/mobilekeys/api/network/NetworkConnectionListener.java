package com.assaabloy.mobilekeys.api.network;

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType;

/** Told when a network session with a reader opens, closes or reports its connection. */
public interface NetworkConnectionListener {
    void onNetworkSessionOpened(String reader);

    void onNetworkSessionClosed(String reader);

    void onNetworkSessionInfo(String reader, ReaderConnectionInfoType type);
}
