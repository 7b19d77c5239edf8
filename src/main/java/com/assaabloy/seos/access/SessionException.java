package com.assaabloy.seos.access;

import com.assaabloy.seos.access.util.SeosException;

/** A failure of a Seos session. */
public class SessionException extends SeosException {
    public SessionException(String message) {
        super(message);
    }
}
