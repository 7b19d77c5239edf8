package com.assaabloy.seos.access.domain;

/** A data object held by a Seos card, known by its tag. */
public interface SeosObject {
    SeosTag seosTag();
}
