/*
 * Singleton that loads location zones from the app's stored JSON and registers them, as Play
 * services geofences for circular zones and as beacon regions handed to the application.
 * initLocationMonitoring checks fine-location permission, creates the geofencing client and
 * removes geofences tied to the shared PendingIntent; then, whether removal succeeds or fails, it
 * clears the bookkeeping lists and registers the current zones. Transitions reach
 * GeofenceBroadcastReceiver through that PendingIntent. stopLocationMonitoring removes the
 * geofences and stops beacon monitoring.
 */
package com.tordeno.android.location;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.gson.Gson;
import com.tordeno.android.application.ApplicationPS;

import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.Region;
import org.json.JSONArray;
import org.json.JSONException;

public class LocationManager {

    static private final String TAG = "LocationManager";

    private static LocationManager sSharedInstance;

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static LocationManager getInstance() {
        if (sSharedInstance == null)
            sSharedInstance = new LocationManager();

        return sSharedInstance;
    }

    private LocationManager() {

    }

    /**
     * Zones, and their codes, registered as geofences in the last pass; beacon zones are not
     * recorded here.
     */
    private ArrayList<LocationZone> mRegisteredZones;
    private List<String> mRegisteredZoneIds;
    /**
     * Created in initLocationMonitoring or stopLocationMonitoring; registerLocations uses it
     * without a null check, so registration must be reached through initLocationMonitoring.
     */
    private GeofencingClient mGeofencingClient;
    private PendingIntent mGeofencingPendingIntent;

    /**
     * Parses each element of the stored JSON array into a LocationZone with Gson. A JSONException
     * stops the loop but keeps zones already parsed; a missing or empty array yields an empty
     * list.
     */
    private ArrayList<LocationZone> locationZones() {

        ArrayList<LocationZone> locationZones = new ArrayList<>();

        Gson gson = new Gson();
        try {
            JSONArray jsonArray = ApplicationPS.sharedInstance.getLocationZonesJsonArray();
            if (jsonArray != null && jsonArray.length() > 0)
                for (int i = 0; i < jsonArray.length(); i++) {
                    LocationZone locationZone = gson.fromJson(jsonArray.getJSONObject(i).toString(), LocationZone.class);
                    locationZones.add(locationZone);
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return locationZones;
    }

    private void startRegisteringLocations(@NonNull Context context) {

        // Resets both lists so a repeated init does not accumulate zones from earlier passes.
        if (mRegisteredZoneIds != null && !mRegisteredZoneIds.isEmpty())
            mRegisteredZoneIds.clear();
        else
            mRegisteredZoneIds = new ArrayList<>();

        if (mRegisteredZones != null && !mRegisteredZones.isEmpty())
            mRegisteredZones.clear();
        else
            mRegisteredZones = new ArrayList<>();

        registerLocations(context);

    }

    /**
     * Sorts each zone: one that yields a geofence is queued and recorded, the rest are tried as
     * beacon regions, and zones producing neither are skipped. A REGION zone with coordinates and
     * radius becomes a geofence; a BEACON zone with uuid and code becomes a region.
     */
    private void registerLocations(@NonNull Context context) {

        if (ActivityCompat.checkSelfPermission(
                        context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        List<Geofence> geofencesToAdd = new ArrayList<>();
        ArrayList<Region> regionList = new ArrayList<>();
        ArrayList<LocationZone> locationZones = locationZones();

        if (locationZones.size() > 0) {

            for (LocationZone locationZone : locationZones) {

                Geofence geofence = locationZone.geofence();
                if (geofence != null) {
                    geofencesToAdd.add(geofence);
                    mRegisteredZones.add(locationZone);
                    mRegisteredZoneIds.add(locationZone.code);
                }
                else {
                    Region region = locationZone.region();
                    if (region != null)
                        regionList.add(region);
                }

            }
        }

        if (geofencesToAdd.size() > 0) {
            // INITIAL_TRIGGER_ENTER makes the service fire an enter event at once for zones the
            // device is already inside.
            GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                    .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                    .addGeofences(geofencesToAdd)
                    .build();
            mGeofencingClient.addGeofences(geofencingRequest, getGeofencePendingIntent(context.getApplicationContext()))
                    .addOnSuccessListener(v -> Log.d(TAG, "Regions added successfully!"))
                    .addOnFailureListener(e -> Log.d(TAG, "Adding regions failed!"));
        }
        else
            Log.d(TAG, "No regions to register.");

        // Runs on every pass past the permission check, even with an empty list, so the
        // application receives the current beacon set each time.
        ApplicationPS.sharedInstance.initBeacons(regionList);
    }

    /**
     * Caches one broadcast PendingIntent so removeGeofences matches the intent that addGeofences
     * registered.
     */
    private PendingIntent getGeofencePendingIntent(Context context) {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencingPendingIntent != null) {
            return mGeofencingPendingIntent;
        }
        Intent intent = new Intent(context.getApplicationContext(), GeofenceBroadcastReceiver.class);
        int flag;
        // From API 31 a PendingIntent must declare mutability; it is mutable so the location
        // service can fill in the geofencing event extras the receiver reads.
        if (Build.VERSION.SDK_INT >= 31) {
            flag = PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        mGeofencingPendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, flag);
        return mGeofencingPendingIntent;
    }

    public void initLocationMonitoring(@NonNull Context context) {

        if (ActivityCompat.checkSelfPermission(
                context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;

        if (mGeofencingClient == null)
            mGeofencingClient = com.google.android.gms.location.LocationServices.getGeofencingClient(context.getApplicationContext());

        // Registration runs in both listeners, so the current zones are added even if removing the
        // old ones failed.
        mGeofencingClient.removeGeofences(getGeofencePendingIntent(context.getApplicationContext()))
                .addOnSuccessListener(v -> {
                    Log.d(TAG, "Regions removed successfully!");
                    startRegisteringLocations(context);
                })
                .addOnFailureListener(e -> {
                    Log.d(TAG, "Regions removed unsuccessfully!");
                    startRegisteringLocations(context);
                });
    }

    /**
     * Unlike init, this skips the permission check and leaves the bookkeeping lists as they are.
     */
    public void stopLocationMonitoring(@NonNull Context context) {

        if (mGeofencingClient == null)
            mGeofencingClient = com.google.android.gms.location.LocationServices.getGeofencingClient(context.getApplicationContext());

        mGeofencingClient.removeGeofences(getGeofencePendingIntent(context.getApplicationContext()))
                .addOnSuccessListener(v -> Log.d(TAG, "Regions removed successfully!"))
                .addOnFailureListener(e -> Log.d(TAG, "Regions removed unsuccessfully!"));

        ApplicationPS.sharedInstance.stopBeaconMonitoring();
    }

}
