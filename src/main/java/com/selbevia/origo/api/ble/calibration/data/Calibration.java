package com.selbevia.origo.api.ble.calibration.data;

/** One reader calibration, as read from JSON through CalibrationListToken. */
public class Calibration {
}
