// Stand-in for the Salto JustIN Mobile SDK (partner AAR, not served): the key handed to a lock.
package com.saltosystems.justinmobile.sdk.model;

public class DigitalKey {
    private final String data;

    public DigitalKey(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
