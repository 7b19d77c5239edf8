package com.assaabloy.seos.access.domain;

/** What a card lists about an application (ADF) besides its OID: the raw metadata bytes. */
public final class Metadata {
    private final byte[] data;

    public Metadata(byte[] data) {
        this.data = data.clone();
    }
}
