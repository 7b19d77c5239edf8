/*
 * Stand-in for the AltBeacon Android Beacon Library (not served by the registry). Bluetooth beacon
 * scanning is a device engine that is not rebuilt: this manager keeps the monitored regions and
 * the notifiers, but no scan ever reports a region entry (whatever stands for the scan calls the
 * notifiers it hands out).
 */
package org.altbeacon.beacon;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BeaconManager {
    private static BeaconManager instance;

    private final List<MonitorNotifier> notifiers = new ArrayList<>();
    private final List<Region> monitoredRegions = new ArrayList<>();

    public static synchronized BeaconManager getInstanceForApplication(Context context) {
        if (instance == null) instance = new BeaconManager();
        return instance;
    }

    public void addMonitorNotifier(MonitorNotifier notifier) {
        if (notifier != null && !notifiers.contains(notifier)) notifiers.add(notifier);
    }

    public void removeAllMonitorNotifiers() {
        notifiers.clear();
    }

    public void startMonitoring(Region region) {
        if (!monitoredRegions.contains(region)) monitoredRegions.add(region);
    }

    public void stopMonitoring(Region region) {
        monitoredRegions.remove(region);
    }

    public Collection<Region> getMonitoredRegions() {
        return new ArrayList<>(monitoredRegions);
    }

    public Set<MonitorNotifier> getMonitoringNotifiers() {
        return new LinkedHashSet<>(notifiers);
    }
}
