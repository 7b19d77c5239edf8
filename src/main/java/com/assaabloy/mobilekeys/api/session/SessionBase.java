package com.assaabloy.mobilekeys.api.session;

/** A session with the keys, which may have been closed. */
public interface SessionBase {
    boolean isSessionOpen();
}
