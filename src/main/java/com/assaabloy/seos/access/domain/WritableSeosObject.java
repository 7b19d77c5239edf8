package com.assaabloy.seos.access.domain;

/** A Seos object that can be written to the card as a TLV. */
public interface WritableSeosObject extends SeosObject {
    byte[] seosData();

    /** Whether the object is written even when it has no data. */
    boolean writeEmpty();

    byte[] tlvEncode();

    AmrObjectPriority amrObjectPriority();
}
