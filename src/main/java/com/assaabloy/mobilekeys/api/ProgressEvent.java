package com.assaabloy.mobilekeys.api;

/** A step reached while the SDK talks to its server. */
public interface ProgressEvent {
    ProgressType progressType();
}
