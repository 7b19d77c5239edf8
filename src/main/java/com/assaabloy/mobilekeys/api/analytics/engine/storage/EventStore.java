/*
 * Declares event storage: insert by type and JSON payload, read by index, delete by ids, or clear
 * all.
 */
package com.assaabloy.mobilekeys.api.analytics.engine.storage;

import com.assaabloy.mobilekeys.api.analytics.engine.events.EventEntry;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventStore {
    EventEntry getEntry(int index) throws JSONException;

    void deleteEntries(String[] ids);

    void clearAll();

    int insertEvent(String type, JSONObject payload);
}
