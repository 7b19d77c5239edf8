package com.assaabloy.mobilekeys.api.secureelement;

/** A failure of the secure element that holds the keys. */
public class SecureElementException extends Exception {
    public SecureElementException(String message) {
        super(message);
    }
}
