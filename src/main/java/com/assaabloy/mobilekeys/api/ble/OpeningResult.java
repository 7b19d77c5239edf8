package com.assaabloy.mobilekeys.api.ble;

/** What a reader answered to an opening. */
public interface OpeningResult {
    OpeningStatus getOpeningStatus();

    byte[] getStatusPayload();

    OpeningType getOpeningType();
}
