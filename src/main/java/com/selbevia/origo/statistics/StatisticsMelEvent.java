package com.selbevia.origo.statistics;

import java.util.AbstractMap;
import java.util.HashMap;

/** The statistics events the SDK records with its analytics (MEL), and the fields added to the next one. */
public final class StatisticsMelEvent {
    /** Fields the next recorded event carries besides its own; recording it clears them. */
    public static final AbstractMap<String, Object> extraFields = new HashMap<>();

    private StatisticsMelEvent() {
    }

    public enum EventType {
        UNLOCK,
        KEY_ISSUED,
        PERSONALIZATION,
        PERSONALIZATION_FAILED,
        IP_INVALID_DATE_TIME_DETECTED
    }
}
