/*
 * Declares the tracking operations: session start and end, user id and properties, opt-out, screen
 * and named events with property maps, plus flush, pause and clear.
 */
package com.selbevia.origo.analytics.sync;

import java.util.Map;

/**
 * Tracks analytics events, user properties and sessions.
 */
public interface AnalyticsTracker {
    void clear();

    void endSession();

    void flush();

    void pause();

    void setOptOut(boolean optOut);

    void setUserId(String userId);

    void setUserProperties(Map<String, ? extends Object> properties);

    void startSession();

    /**
     * Each call passes its own immediate flag along with the event's property map.
     */
    void trackEvent(String eventName, Map<String, ? extends Object> properties, boolean immediate);

    void trackScreen(String screenName);
}
