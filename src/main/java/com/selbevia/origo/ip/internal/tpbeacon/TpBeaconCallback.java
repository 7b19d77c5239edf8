/*
 * Receives a callback with the BeaconRecord when a beacon is found, updated or lost.
 */
package com.selbevia.origo.ip.internal.tpbeacon;

import com.selbevia.origo.ip.internal.beacon.BeaconRecord;

public interface TpBeaconCallback {

	void onBeaconFound(BeaconRecord beacon);
	void onBeaconUpdated(BeaconRecord beacon);
	void onBeaconLost(BeaconRecord beacon);

}
