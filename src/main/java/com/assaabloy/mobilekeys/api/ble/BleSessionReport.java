package com.assaabloy.mobilekeys.api.ble;

/** The record of one Bluetooth LE session with a reader. */
public interface BleSessionReport {
    void logEvent(String message);

    void onConnect(int type);

    void onDisconnect(SessionState disconnectState);

    void fragmentReceived(byte[] fragment);

    void sendingFragment(byte[] fragment);

    void onClose();

    TIMEOUT_TYPE getReaderTimeoutType();

    OpeningStatus getOpeningStatus();

    SessionState getDisconnectState();

    OpeningTriggerAction getOpeningRequest();

    String getReport();

    /** Which reader timeout ended the session (the SDK's own values; the app names none). */
    enum TIMEOUT_TYPE {
    }
}
