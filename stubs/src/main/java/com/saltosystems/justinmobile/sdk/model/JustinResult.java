// Stand-in for the Salto JustIN Mobile SDK (partner AAR, not served): the lock's answer to an operation.
package com.saltosystems.justinmobile.sdk.model;

public class JustinResult {
    private final int opResult;

    public JustinResult(int opResult) {
        this.opResult = opResult;
    }

    public int getOpResult() {
        return opResult;
    }
}
