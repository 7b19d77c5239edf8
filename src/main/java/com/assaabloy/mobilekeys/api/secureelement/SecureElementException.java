package com.assaabloy.mobilekeys.api.secureelement;

/** A failure of the secure element that holds the keys. */
public class SecureElementException extends RuntimeException {
    public SecureElementException(String message) {
        super(message);
    }

    public SecureElementException(String message, Throwable cause) {
        super(message, cause);
    }
}
