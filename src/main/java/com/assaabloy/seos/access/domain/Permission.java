package com.assaabloy.seos.access.domain;

/** An access right, written to the card as its data reference qualifier. */
public interface Permission {
    byte dataReferenceQualifier();
}
