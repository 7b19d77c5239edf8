package com.tordeno.android.golfer.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.Geofence;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.testing.BackendTestBase;
import com.tordeno.android.location.GeofenceBroadcastReceiver;
import com.tordeno.android.location.LocationZone;
import com.tordeno.android.util.Resource;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.Region;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Core jobs the app starts on its own: location zones from the boot receiver. */
@RunWith(RobolectricTestRunner.class)
public class CoreJobsTest extends BackendTestBase {
    private ApplicationPS app;

    /** Golfer 1001 of club 1 signed in on the device, with the club's configs loaded. */
    @Before
    public void signedIn() {
        app = ApplicationPS.getInstance();
        app.updateClientID("1", "1001", "stub-salt-1001");
        app.fetchConfigs(true);
        waitUntil("the configs", () -> app.getConfigMLD().getValue() != null && app.getConfigMLD().getValue().status == Resource.Status.SUCCESS);
    }

    private JsonObject reported(String code) {
        for (com.google.gson.JsonElement e : backend.at("reportedLocations").getAsJsonArray())
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void bootStartsZoneMonitoringAndEnteringAZoneReportsIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));

        // The beacon zone of the configs is monitored; the scan finds its beacon.
        BeaconManager beacons = BeaconManager.getInstanceForApplication(app);
        waitUntil("the beacon zone to be monitored", () -> beacons.getMonitoredRegions().stream().anyMatch(r -> r.getUniqueId().equals("8,POOL")));
        for (MonitorNotifier notifier : beacons.getMonitoringNotifiers())
            for (Region region : beacons.getMonitoredRegions()) notifier.didEnterRegion(region);
        waitUntil("the beacon entry report", () -> reported("POOL") != null);
        assertEquals("8", reported("POOL").get("id").getAsString());

        // The geofence zone: location services answer through the PendingIntent the app registered.
        PendingIntent registered = PendingIntent.getBroadcast(app, 0, new Intent(app, GeofenceBroadcastReceiver.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull("the geofencing PendingIntent", registered);
        LocationZone clubhouse = new Gson().fromJson(app.getLocationZonesJsonArray().getJSONObject(0).toString(), LocationZone.class);
        Parcel parcel = Parcel.obtain();
        ((Parcelable) clubhouse.geofence()).writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        parcel.recycle();
        registered.send(app, 0, new Intent()
                .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences));
        waitUntil("the geofence entry report", () -> reported("CLUBHOUSE") != null);
        assertEquals("7", reported("CLUBHOUSE").get("id").getAsString());
        assertTrue(reported("CLUBHOUSE").get("reportType").getAsBoolean());
        assertTrue(backend.requests().contains("POST golfers/1001/reportlocation"));
    }
}
