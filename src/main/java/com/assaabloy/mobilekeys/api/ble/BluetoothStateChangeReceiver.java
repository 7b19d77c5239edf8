/*
 * Relays Bluetooth adapter state broadcasts to a listener. register() subscribes this receiver to
 * ACTION_STATE_CHANGED through the context given at construction, and unRegister() removes it.
 * Each onReceive maps the new state to at most one listener call.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells its listener when Bluetooth is switched on, is switching off, or is off. */
public class BluetoothStateChangeReceiver extends BroadcastReceiver {
    private final BluetoothStateChangedListener listener;
    private final Context context;

    public BluetoothStateChangeReceiver(BluetoothStateChangedListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void register() {
        context.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Android throws IllegalArgumentException if this receiver is not currently registered, so
     * call this only after register().
     */
    public void unRegister() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without EXTRA_STATE yields ERROR and falls to the default branch, as does
        // STATE_TURNING_ON, so neither reaches the listener.
        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            case BluetoothAdapter.STATE_ON:
                listener.onBluetoothEnabled();
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                listener.onBluetoothDisabling();
                break;
            case BluetoothAdapter.STATE_OFF:
                listener.onBluetoothDisabled();
                break;
            default:
                break;
        }
    }

    public interface BluetoothStateChangedListener {
        void onBluetoothEnabled();

        void onBluetoothDisabled();

        void onBluetoothDisabling();
    }
}
