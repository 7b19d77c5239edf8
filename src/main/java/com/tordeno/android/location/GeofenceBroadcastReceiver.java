/*
 * Receives location transition broadcasts and reports each to the server. An intent carrying a
 * beacon Region extra is reported as an entry; any other intent is read as a geofencing event, and
 * enter or exit transitions are reported using the first triggering geofence. Both paths turn a
 * request id of the form locationId,code into a GolferLocation and hand it to onTransition, which
 * posts it asynchronously and only logs the outcome.
 */
package com.tordeno.android.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.tordeno.android.util.Common;

import java.util.List;

import okhttp3.ResponseBody;

import org.altbeacon.beacon.Region;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    static private final String TAG = "GeofenceBroadcastReceiver";

    public static final String BEACON = "beacon";

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d(TAG, "Geofence transition broadcast received!");

        // The beacon key selects the beacon path; intents from the geofencing PendingIntent take
        // the else branch.
        if (intent.hasExtra(BEACON)) {

            if (intent.getExtras() != null) {
                Region region = intent.getExtras().getParcelable(BEACON);

                // A beacon broadcast carries no direction, so it is reported as an entry.
                if (region != null)
                    onTransition(context, createGolferLocationRequest(region.getUniqueId(), true));
                else
                    Log.e(TAG, "Could not report beacon due to region being null");
            }

        }
        else {

            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
            if (geofencingEvent != null) {
                if (geofencingEvent.hasError()) {
                    String errorMessage = GeofenceStatusCodes
                            .getStatusCodeString(geofencingEvent.getErrorCode());
                    Log.e(TAG, errorMessage);
                    return;
                }

                // Test that the reported transition was of interest.
                List<Geofence> geofenceList = geofencingEvent.getTriggeringGeofences();
                if (geofenceList != null && geofenceList.size() > 0) {
                    // Only the first triggering geofence is reported even if several fired
                    // together. Dwell transitions are dropped silently; any other type is logged.
                    if (geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER
                            || geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT)
                        onTransition(context, createGolferLocationRequest(geofenceList.get(0).getRequestId(), geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER));
                    else if (geofencingEvent.getGeofenceTransition() != Geofence.GEOFENCE_TRANSITION_DWELL) {
                        // Log the error.
                        Log.e(TAG, "Geofence Error: Invalid transition type: " + geofencingEvent.getGeofenceTransition());
                    }

                }
                else {
                    Log.d(TAG, "No geofences were returned :(");
                }

            }

        }

    }

    /**
     * Splits the request id on the separator: "12,GATE" gives locationId "12" and code "GATE".
     * With no separator or an invalid id both fields stay null, yet the object is still returned
     * and reported with its entry flag.
     */
    private GolferLocation createGolferLocationRequest(String requestId, boolean entry) {

        GolferLocation golferLocation = new GolferLocation();
        golferLocation.entry = entry;

        if (Common.isStringValid(requestId)) {

            String[] idAndIdCode = requestId.split(LocationZone.IDENTIFIER_SEPARATOR);
            if (idAndIdCode.length > 1) {
                golferLocation.locationId = idAndIdCode[0];
                golferLocation.code = idAndIdCode[1];
            }

        }

        return golferLocation;
    }

    /**
     * Static, so it can be called without a receiver instance. enqueue runs the request
     * asynchronously, and both callbacks only log the result.
     */
    public static void onTransition(Context context,
                                    GolferLocation golferLocation) {

        Log.d(TAG, "Reporting location!");

        Retrofit retrofit = Common.getRetrofit(context);
        LocationServices service = retrofit.create(LocationServices.class);
        Call<ResponseBody> call = service.reportLocationCode(Common.getMemberID(context), golferLocation);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful())
                    Log.d(TAG, ":) Location code: " + golferLocation.code + " was reported successfully!");
                else
                    Log.d(TAG, ":( Location code: " + golferLocation.code + " was reported unsuccessfully!");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, ":( Location reporting failed for location code: " + golferLocation.code);
            }

        });
    }

}
