package com.assaabloy.mobilekeys.api.ble;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the access SDK's BLE reader scanning service (the reader device and its SDK are not
 * had here). Starting it runs a plain Android service that scans for nothing; stopping it stops
 * that service. Only the members the SDK's wrapper (OrigoBleScanService) calls.
 */
public class BleScanService extends Service {

    public static void startForegroundScanning(Context context, Notification notification) {
        context.startService(new Intent(context, BleScanService.class));
    }

    public static void stopScanning(Context context) {
        context.stopService(new Intent(context, BleScanService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
    }
}
