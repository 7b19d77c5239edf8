/*
 * Declares a stored analytics event with an id, a JSON payload and a map of named long counters.
 */
package com.assaabloy.mobilekeys.api.analytics.engine.storage;

import java.util.Map;

import org.json.JSONObject;

public interface EventRecord {
    JSONObject getPayload();

    void setCounter(String key, long value);

    String getId();

    void setPayload(JSONObject payload);

    Map<String, Long> getCounters();

    void removeCounter(String key);

    void resetCounter(String key);
}
