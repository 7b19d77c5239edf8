/*
 * Builds a command message for the amenity canvas from an action and optional data keyed by enum.
 * requestDataString flattens it into a plain string-keyed map whose keys and action value are the
 * wire strings held in the enums.
 */
package com.tordeno.android.golfer.amenities.models;

import java.util.HashMap;
import java.util.Map;

public class AmenityCanvasRequest {

    private Action action;
    private Map<DataKey, Object> data;

    public AmenityCanvasRequest(Action action, Map<DataKey, Object> data) {
        this.action = action;
        this.data = data;
    }

    /**
     * Example: ZOOM_IN with {ZOOM_LEVEL: 2} yields {"action": "zoomIn", "data": {"zoomLevel": 2}}.
     * A null data map leaves out the "data" entry entirely. A null action throws, because its
     * value is read without a check.
     */
    public Map<String, Object> requestDataString() {
        Map<String, Object> request = new HashMap<>();

        if (data != null) {
            Map<String, Object> dataString = new HashMap<>();
            for (Map.Entry<DataKey, Object> entry : data.entrySet()) {
                dataString.put(entry.getKey().key, entry.getValue());
            }
            request.put("data", dataString);
        }
        request.put("action", action.value);

        return request;
    }

    public enum Action {
        ZOOM_IN("zoomIn"),
        ZOOM_OUT("zoomOut"),
        SET_ZOOM_LEVEL("setZoomLevel"),
        SCROLL_TO_COMPONENT("scrollToComponent"),
        SHOW_BOOKINGS("showBookings");

        public final String value;

        Action(String value) {
            this.value = value;
        }
    }

    public enum DataKey {
        COMPONENT_ID("componentId"),
        BOOKINGS("bookings"),
        ZOOM_LEVEL("zoomLevel"),
        TIMESTAMP("timestamp");

        public final String key;

        DataKey(String key) {
            this.key = key;
        }
    }
}
