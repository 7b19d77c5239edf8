/*
 * Runs a foreground service that reports the device's location to the server for the golfer's open
 * food and beverage orders. Each fused location fix goes to onNewLocation. It reads the JSON order
 * list stored under "fnb_order_tracking_id", posts the location with the orders that are not
 * delivered, and saves the order list the server sends back. The combined status of those orders
 * (ENROUTE over PENDING over DELIVERED) sets the notification text and the update interval. When
 * the server reports nothing pending or en route, the stored list is empty, or the response is
 * unsuccessful, stopTracking hands location back to app-wide monitoring and stops the service.
 * sendOrderLocation is a separate one-shot report that uses the last known location.
 */
package com.tordeno.android.golfer.fnb.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.enums.FNBOrderStatus;
import com.tordeno.android.golfer.fnb.models.FNBOrderLocationResponse;
import com.tordeno.android.golfer.fnb.models.FNBOrderLocationStatus;
import com.tordeno.android.golfer.fnb.models.FNBOrderLocationUpdate;
import com.tordeno.android.location.LocationManager;
import com.tordeno.android.util.Common;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("SameParameterValue")
public class FNBOrderLocationService extends Service {

    private static final String TAG = "FNBOrderLocationService";

    private static final String CHANNEL_ID = "order_location_channel_01";
    private static final int NOTIFICATION_ID = 12345678;
    /**
     * Request interval while every open order is still pending.
     */
    private static final long UPDATE_PENDING_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * Request interval once any order is en route; also used as the fastest interval in every
     * request.
     */
    private static final long UPDATE_ENROUTE_INTERVAL_IN_MILLISECONDS = 5000;

    private SharedPreferences mSharedPreferences;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private FusedLocationProviderClient mFusedLocationClient;
    /**
     * Starts as PENDING to match the notification posted in onCreate, so a first PENDING result
     * from the server does not re-post it.
     */
    private FNBOrderStatus mCurrentOrderStatus = FNBOrderStatus.PENDING;
    private NotificationManager mNotificationManager;

    public FNBOrderLocationService() {
    }

    @Override
    public void onCreate() {
        // Same preferences file in which the order list JSON is read and written under
        // "fnb_order_tracking_id".
        mSharedPreferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Only the most recent location of each delivered batch is reported.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                onNewLocation(locationResult.getLastLocation());
            }
        };
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        String appName = getString(R.string.pt_app_name);
        // The channel must exist before startForeground posts a notification on it.
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT);
        mNotificationManager.createNotificationChannel(mChannel);

        // The first request uses the 10 s pending interval, because mCurrentOrderStatus is still
        // PENDING here.
        startLocationRequests();
        startForeground(NOTIFICATION_ID, getNotification("Your order has been submitted!", "We will deliver it your location shortly"));
    }

    /**
     * Every start call pauses the app's own location monitoring; stopTracking resumes it through
     * initLocationMonitoring.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Service started");

        // Stop collecting location for now. Service will restart collection in appropriate times
        LocationManager.getInstance().stopLocationMonitoring(this);

        // If this service gets destroyed, do not restart
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }

    @Override
    public void onDestroy() {
        // Runs stopTracking however the service ends, so location updates are released and
        // app-wide monitoring is resumed.
        stopTracking();
    }

    /**
     * startForeground and notify both use NOTIFICATION_ID, so each new notification replaces the
     * text already shown.
     */
    private Notification getNotification(String title, String contentText) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentText(contentText)
                        .setContentTitle(title)
                        .setOngoing(true)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setSmallIcon(R.drawable.pacesetter_logo_small)
                        .setWhen(System.currentTimeMillis());

        return builder.build();
    }

    private void onNewLocation(Location location) {

        Gson gson = new Gson();

        ArrayList<FNBOrderLocationStatus> orderLocationStatuses;
        // A missing or invalid value gives an empty list, which leads straight to the branch below
        // that clears the key and stops tracking.
        String s = mSharedPreferences.getString("fnb_order_tracking_id", null);
        if (Common.isStringValid(s)) {
            Type listType = new TypeToken<ArrayList<FNBOrderLocationStatus>>() {}.getType();
            orderLocationStatuses = new Gson().fromJson(s, listType);
        } else {
            orderLocationStatuses = new ArrayList<>();
        }

        // Delivered orders are left out of the request body. The size check below tests the
        // unfiltered list, so a stored list that holds only delivered orders still sends a request
        // with an empty order list.
        ArrayList<FNBOrderLocationStatus> trimmedOrderLocationStatuses = new ArrayList<>();
        for (FNBOrderLocationStatus fnbOrderLocationStatus : orderLocationStatuses) {
            if (fnbOrderLocationStatus.orderStatus != FNBOrderStatus.DELIVERED) {
                trimmedOrderLocationStatuses.add(fnbOrderLocationStatus);
            }
        }

        if (orderLocationStatuses.size() > 0) {
            FNBService apiService =
                    Common.getRetrofit(this).create(FNBService.class);
            Call<FNBOrderLocationResponse> call = apiService.updateOrderLocation(Common.getMemberID(this), new FNBOrderLocationUpdate(location, trimmedOrderLocationStatuses));
            call.enqueue(new Callback<FNBOrderLocationResponse>() {
                @Override
                public void onResponse(Call<FNBOrderLocationResponse> call, Response<FNBOrderLocationResponse> response) {

                    Log.d(TAG, location.toString());

                    if (response.isSuccessful() && response.body() != null) {
                        FNBOrderLocationResponse fnbOrderLocationResponse = response.body();
                        // For example, orders [PENDING, DELIVERED] give PENDING, and [ENROUTE,
                        // PENDING] give ENROUTE.
                        FNBOrderStatus newOrderStatus = determineLocationStatus(fnbOrderLocationResponse.orders);

                        if (newOrderStatus == FNBOrderStatus.ENROUTE || newOrderStatus == FNBOrderStatus.PENDING) {
                            // Text and interval change only on a status change while the service
                            // is in the foreground. For example, PENDING to ENROUTE shows the "on
                            // its way" text and restarts requests at 5 s.
                            if (serviceIsRunningInForeground(FNBOrderLocationService.this) && mCurrentOrderStatus != newOrderStatus) {
                                if (newOrderStatus == FNBOrderStatus.ENROUTE) {
                                    mNotificationManager.notify(NOTIFICATION_ID, getNotification("Your order is on it’s way!", "We are delivering your order to you now."));
                                } else {
                                    // A return to PENDING posts the submitted-order notification
                                    // again through startForeground.
                                    startForeground(NOTIFICATION_ID, getNotification("Your order has been submitted!", "We will deliver it your location shortly"));
                                }

                                mCurrentOrderStatus = newOrderStatus;
                                // Re-registers the callback so that the interval matching the new
                                // status takes effect.
                                startLocationRequests();
                            }

                            // The server's list replaces the stored one, so the next fix reports
                            // the statuses the server last returned.
                            mSharedPreferences.edit().putString("fnb_order_tracking_id", gson.toJson(fnbOrderLocationResponse.orders)).apply();
                        } else {
                            // Reached when the server returns only delivered orders or an empty
                            // list, because determineLocationStatus then yields DELIVERED.
                            mSharedPreferences.edit().putString("fnb_order_tracking_id", null).apply();
                            stopTracking();
                        }

                    } else {
                        // An unsuccessful response or an empty body stops tracking but leaves the
                        // stored list in place.
                        stopTracking();
                    }
                }

                @Override
                public void onFailure(Call<FNBOrderLocationResponse> call, Throwable t) {
                    // A network failure keeps the service and its stored list, so the next
                    // location fix retries the update.
                    Log.d(TAG, "Update order location failed...");
                }
            });
        } else {
            mSharedPreferences.edit().putString("fnb_order_tracking_id", null).apply();
            stopTracking();
        }
    }

    private void startLocationRequests() {
        mLocationRequest = new LocationRequest();
        // Interval is 10 s while PENDING and 5 s for any other status.
        mLocationRequest.setInterval(mCurrentOrderStatus == FNBOrderStatus.PENDING ? UPDATE_PENDING_INTERVAL_IN_MILLISECONDS : UPDATE_ENROUTE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(UPDATE_ENROUTE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Removing the callback first makes the new request replace any earlier registration of
        // the same callback.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);

        try {
            // Updates are delivered on the looper of the calling thread.
            mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        } catch (SecurityException e) {
            // Thrown when location permission is missing; the service keeps running but receives
            // no updates.
            Log.e(TAG, "Lost location permission. Could not request updates. " + e);
        }
    }

    /**
     * Priority is ENROUTE, then PENDING. An empty list or any other status set gives DELIVERED,
     * which callers treat as "stop tracking".
     */
    private FNBOrderStatus determineLocationStatus(ArrayList<FNBOrderLocationStatus> fnbOrderLocationStatusArrayList) {
        Set<FNBOrderStatus> set = new HashSet<>();
        for (FNBOrderLocationStatus status : fnbOrderLocationStatusArrayList) {
            set.add(status.orderStatus);
        }

        if (set.contains(FNBOrderStatus.ENROUTE)) {
            return FNBOrderStatus.ENROUTE;
        } else if (set.contains(FNBOrderStatus.PENDING)) {
            return FNBOrderStatus.PENDING;
        } else {
            return FNBOrderStatus.DELIVERED;
        }
    }

    /**
     * Resumes app-wide monitoring, removes this service's location updates, then stops the
     * service.
     */
    private void stopTracking() {
        ApplicationPS.sharedInstance.initLocationMonitoring();
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        stopSelf();
    }

    /**
     * Returns true only if a running instance of this class is listed as foreground. The result
     * depends on what getRunningServices reports to this app.
     */
    public static boolean serviceIsRunningInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(
                Integer.MAX_VALUE)) {
            if (FNBOrderLocationService.class.getName().equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One-shot report that does not start the service or touch stored preferences; the given list
     * is sent as is, including delivered orders.
     */
    public static void sendOrderLocation(Context context, ArrayList<FNBOrderLocationStatus> fnbOrderLocationStatusArrayList) {
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        try {
            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener(task -> {
                        // Location is null when the task fails or no last location is known; in
                        // that case nothing is sent.
                        Location location = task.isSuccessful() ? task.getResult() : null;
                        if (location != null) {
                            FNBService apiService =
                                    Common.getRetrofit(context).create(FNBService.class);
                            Call<FNBOrderLocationResponse> call = apiService.updateOrderLocation(Common.getMemberID(context), new FNBOrderLocationUpdate(location, fnbOrderLocationStatusArrayList));
                            call.enqueue(new Callback<FNBOrderLocationResponse>() {
                                @Override
                                public void onResponse(Call<FNBOrderLocationResponse> call, Response<FNBOrderLocationResponse> response) {
                                    // The server's response is only logged here; any returned
                                    // order statuses are not stored.
                                    if (response.isSuccessful()) {
                                        Log.d(TAG, "Update current order location successful!");
                                    } else {
                                        Log.d(TAG, "Update current order location is unsuccessful.");
                                    }
                                }

                                @Override
                                public void onFailure(Call<FNBOrderLocationResponse> call, Throwable t) {
                                    Log.d(TAG, "Update current order location failed.");
                                }
                            });
                        }
                    });
        } catch (SecurityException e) {
            // Thrown when location permission is missing; no report is sent.
            Log.e(TAG, e.toString());
        }
    }
}
