/*
 * Holds the settings a reader scan runs with, assembled by the nested Builder and read through
 * getters. The builder collects the opening triggers, timeouts, sensitivity, scan mode, and the
 * scan, connection and BLE-attempt parameters, and build() copies them into a new instance. After
 * construction, only the scan mode, the Bluetooth mode and the contents of the UUID map can
 * change, through their setters or the returned map.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.bluetooth.le.ScanFilter;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** How the SDK scans for readers: the triggers that open them and the parameters of scan and connection. */
public class ScanConfiguration {
    private final List<OpeningTrigger> openingTriggers;
    /**
     * This is a fixed-size list backed by the builder's varargs array: set() writes through, while
     * add() and remove() throw UnsupportedOperationException.
     */
    private final List<Integer> timeouts;
    private final RssiSensitivity rssiSensitivity;
    private final ReaderConnectionParams readerConnectionParams;
    private final ReaderScanningParams readerScanningParams;
    private final AttemptBlePredicate attemptBlePredicate;
    /**
     * Starts empty and is handed out as the live map by lockServiceCodeUuids(), so callers add or
     * read entries in place.
     */
    private final Map<Integer, UuidPair> lockServiceCodeUuids = new HashMap<>();
    private ScanMode scanMode;
    /**
     * Not taken from the builder, so it stays null until setBluetoothModeIfSupported is called.
     */
    private BluetoothMode bluetoothMode;

    ScanConfiguration(Builder builder) {
        // Copied into an unmodifiable list, so later changes to the caller's trigger list do not
        // reach this configuration, and callers cannot alter the stored list.
        openingTriggers = Collections.unmodifiableList(new ArrayList<>(builder.openingTriggers));
        timeouts = builder.timeouts;
        rssiSensitivity = builder.rssiSensitivity;
        scanMode = builder.scanMode;
        readerConnectionParams = builder.readerConnectionParams;
        readerScanningParams = builder.readerScanningParams;
        attemptBlePredicate = builder.attemptBlePredicate;
    }

    public ReaderConnectionParams getReaderConnectionParams() {
        return readerConnectionParams;
    }

    public ReaderScanningParams getReaderScanningParams() {
        return readerScanningParams;
    }

    public Map<Integer, UuidPair> lockServiceCodeUuids() {
        return lockServiceCodeUuids;
    }

    public ScanMode scanMode() {
        return scanMode;
    }

    /**
     * Lets the scan mode change after build, so the builder's value is only the starting one.
     */
    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    /** No caller sets it: scanning stays in the foreground. */
    public boolean allowBackgroundScanning() {
        return false;
    }

    /** No caller sets it: a connection to a reader leaves the scan running. */
    public boolean connectingToReaderStopsScanning() {
        return false;
    }

    public BluetoothMode bluetoothMode() {
        return bluetoothMode;
    }

    public AttemptBlePredicate attemptBlePredicate() {
        return attemptBlePredicate;
    }

    /**
     * Stores the given mode as is. This method is the only place the Bluetooth mode is set.
     */
    public void setBluetoothModeIfSupported(BluetoothMode bluetoothMode) {
        this.bluetoothMode = bluetoothMode;
    }

    /**
     * Returns a new, empty ScanFilter.Builder on each call.
     */
    public ScanFilter.Builder scanFilterBuilder() {
        return new ScanFilter.Builder();
    }

    /**
     * Fields left unset stay null in the built configuration, and no setter checks its argument.
     */
    public static class Builder {
        private final List<OpeningTrigger> openingTriggers;
        private final List<Integer> timeouts;
        private RssiSensitivity rssiSensitivity;
        private ScanMode scanMode;
        private ReaderConnectionParams readerConnectionParams;
        private ReaderScanningParams readerScanningParams;
        private AttemptBlePredicate attemptBlePredicate;

        /**
         * The trigger list is kept by reference until build() copies it. If no timeouts are
         * passed, the timeout list is empty.
         */
        public Builder(List<OpeningTrigger> openingTriggers, Integer... timeouts) {
            this.openingTriggers = openingTriggers;
            this.timeouts = Arrays.asList(timeouts);
        }

        public Builder setRssiSensitivity(RssiSensitivity rssiSensitivity) {
            this.rssiSensitivity = rssiSensitivity;
            return this;
        }

        public Builder setScanMode(ScanMode scanMode) {
            this.scanMode = scanMode;
            return this;
        }

        public Builder setReaderConnectionParams(ReaderConnectionParams readerConnectionParams) {
            this.readerConnectionParams = readerConnectionParams;
            return this;
        }

        public Builder setReaderScanningParams(ReaderScanningParams readerScanningParams) {
            this.readerScanningParams = readerScanningParams;
            return this;
        }

        public Builder setAttemptBlePredicate(AttemptBlePredicate attemptBlePredicate) {
            this.attemptBlePredicate = attemptBlePredicate;
            return this;
        }

        public ScanConfiguration build() {
            return new ScanConfiguration(this);
        }
    }
}
