package com.assaabloy.mobilekeys.api.analytics.engine.events;

/** A stored analytics event as an {@code EventStore} hands it back; its callers only pass it on. */
public class EventEntry {
}
