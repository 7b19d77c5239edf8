package com.assaabloy.seos.access;

/** A connection to a Seos card. */
public interface SeosConnection {
}
