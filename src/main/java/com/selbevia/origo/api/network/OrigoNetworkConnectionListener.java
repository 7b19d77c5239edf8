package com.selbevia.origo.api.network;

import com.selbevia.origo.api.OrigoReaderConnectionInfoType;

/** Told when a network session with a reader opens, closes or reports its connection. */
public interface OrigoNetworkConnectionListener {
    void onNetworkSessionOpened(String reader);

    void onNetworkSessionClosed(String reader);

    void onNetworkSessionInfo(String reader, OrigoReaderConnectionInfoType type);
}
