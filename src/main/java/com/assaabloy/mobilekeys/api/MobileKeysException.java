package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.internal.InternalErrorCode;

/** A failure of a mobile-keys operation, carrying its error code. */
public class MobileKeysException extends Exception {
    private final InternalErrorCode errorCode;

    public MobileKeysException(InternalErrorCode errorCode, Throwable cause) {
        super(errorCode.name(), cause);
        this.errorCode = errorCode;
    }

    public InternalErrorCode getErrorCode() {
        return errorCode;
    }
}
