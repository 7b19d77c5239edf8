package com.assaabloy.mobilekeys.api.ble;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Static checks of the device's Bluetooth LE support, adapter state and permissions, read from the
 * Android system services.
 */
public final class BleSupportHelper {

    private BleSupportHelper() {
    }

    public static boolean hardwareSupportsBle(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** BLE hardware present and an adapter to drive it. */
    public static boolean supportsBle(Context context) {
        return hardwareSupportsBle(context) && adapter(context) != null;
    }

    public static boolean isBleEnabled(Context context) {
        BluetoothAdapter adapter = adapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static boolean supportsGyro(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
    }

    /** Scan and connect from Android 12 on; fine location before. */
    public static boolean hasBlePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return hasPermission(context, Manifest.permission.BLUETOOTH_SCAN) && hasPermission(context, Manifest.permission.BLUETOOTH_CONNECT);
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** BluetoothAdapter.STATE_*, or STATE_OFF without an adapter. */
    public static int getBleAdapterState(Context context) {
        BluetoothAdapter adapter = adapter(context);
        return adapter != null ? adapter.getState() : BluetoothAdapter.STATE_OFF;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static BluetoothAdapter adapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }
}
