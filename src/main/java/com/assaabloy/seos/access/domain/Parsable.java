package com.assaabloy.seos.access.domain;

/** Builds Seos objects of its kind from a tag (with the enclosing tag, if any) and value. */
public interface Parsable {
    boolean canParse(SeosTag tag, SeosTag parentTag, byte[] value);

    SeosObject parse(SeosTag tag, SeosTag parentTag, byte[] value);
}
