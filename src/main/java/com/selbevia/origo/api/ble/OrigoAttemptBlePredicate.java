package com.selbevia.origo.api.ble;

import com.assaabloy.mobilekeys.api.ble.AttemptBlePredicate;

/**
 * The common interface of predicates that could be used to control whether
 * a Bluetooth LE connection can be established.
 */
public interface OrigoAttemptBlePredicate extends AttemptBlePredicate {
}
