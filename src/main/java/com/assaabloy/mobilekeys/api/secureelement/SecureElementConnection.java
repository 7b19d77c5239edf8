package com.assaabloy.mobilekeys.api.secureelement;

/** An open connection to the secure element that holds the keys. */
public interface SecureElementConnection {
    void close();
}
