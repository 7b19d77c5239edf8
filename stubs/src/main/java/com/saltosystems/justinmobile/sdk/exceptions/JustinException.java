// Stand-in for the Salto JustIN Mobile SDK (partner AAR, not served): an SDK failure with its error code.
package com.saltosystems.justinmobile.sdk.exceptions;

public class JustinException extends Exception {
    private final int errorCode;

    public JustinException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
