// Stand-in for the Salto JustIN Mobile SDK (partner AAR, not served): what the SDK passes when it asks for a key.
package com.saltosystems.justinmobile.sdk.common;

public class DigitalKeyRetrieveParams {
    private final String lockId;

    public DigitalKeyRetrieveParams(String lockId) {
        this.lockId = lockId;
    }

    public String getLockId() {
        return lockId;
    }
}
