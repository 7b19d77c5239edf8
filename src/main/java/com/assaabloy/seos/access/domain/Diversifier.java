package com.assaabloy.seos.access.domain;

/** The key diversification data a selection returns. */
public final class Diversifier {
    private final byte[] data;

    public Diversifier(byte[] data) {
        this.data = data.clone();
    }
}
