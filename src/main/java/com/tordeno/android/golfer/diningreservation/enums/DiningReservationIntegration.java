package com.tordeno.android.golfer.diningreservation.enums;

/**
 * Dining reservation providers. The string value is the integration segment of the dining paths.
 */
public enum DiningReservationIntegration {
    SEVEN_ROOMS("sevenrooms");

    private final String mValue;

    DiningReservationIntegration(String value) {
        mValue = value;
    }

    public String stringValue() {
        return mValue;
    }
}
