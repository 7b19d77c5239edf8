/*
 * Declares calls that create or fetch remote data by id, each returning a RemoteResponse; one
 * creation call also takes a key.
 */
package com.selbevia.origo.analytics.remote;

import com.selbevia.origo.analytics.data.remote.RemoteResponse;

/**
 * Fetches or creates remote data.
 */
public interface RemoteEventSource {
    RemoteResponse createRemote(String id);

    RemoteResponse createRemoteWithKey(String id, String key);

    RemoteResponse fetchRemote(String id);
}
