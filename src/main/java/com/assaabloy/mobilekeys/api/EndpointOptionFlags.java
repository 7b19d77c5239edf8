package com.assaabloy.mobilekeys.api;

/** The option flags of an endpoint, shown as hex or binary. */
public interface EndpointOptionFlags {
    String hexRepresentation();

    String binaryRepresentation();
}
