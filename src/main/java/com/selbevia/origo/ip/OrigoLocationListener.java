package com.selbevia.origo.ip;

/**
 * Receives the location (Identity Positioning) status of the SDK.
 */
public interface OrigoLocationListener {

    enum DeregistrationStatus {
        INITIATED,
        IN_PROGRESS,
        SUCCESS,
        FAILED
    }
}
