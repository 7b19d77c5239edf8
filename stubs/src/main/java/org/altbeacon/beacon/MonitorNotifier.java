/*
 * Stand-in for the AltBeacon Android Beacon Library (not served by the registry): callbacks for
 * entering and leaving monitored regions.
 */
package org.altbeacon.beacon;

public interface MonitorNotifier {
    void didEnterRegion(Region region);

    void didExitRegion(Region region);

    void didDetermineStateForRegion(int state, Region region);
}
