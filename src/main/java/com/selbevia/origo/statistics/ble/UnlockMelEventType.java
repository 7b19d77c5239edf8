package com.selbevia.origo.statistics.ble;

/** The kind of unlock an unlock event records (the SDK's own values; the app names none). */
public enum UnlockMelEventType {
}
