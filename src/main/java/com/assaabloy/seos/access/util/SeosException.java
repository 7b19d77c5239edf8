package com.assaabloy.seos.access.util;

/** A failure of the Seos card library. */
public class SeosException extends RuntimeException {
    public SeosException(String message) {
        super(message);
    }

    public SeosException(String message, Throwable cause) {
        super(message, cause);
    }
}
