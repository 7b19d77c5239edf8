/*
 * Listens for the device-boot broadcast and asks the shared ApplicationPS instance to start
 * location monitoring again. Monitoring that was active before a reboot is therefore resumed.
 */
package com.tordeno.android.golfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordeno.android.application.ApplicationPS;

/**
 * Receiver for {@link android.content.Intent#ACTION_BOOT_COMPLETED}
 */
public class BootCompleteBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Restart location monitoring.
        ApplicationPS.sharedInstance.initLocationMonitoring();
    }
}
