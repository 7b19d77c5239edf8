/*
 * Names a Seos object by tag. The type parameter sets the class GetSeosObjectCommand casts its
 * parsed answer to.
 */
package com.assaabloy.seos.access.commands;

import com.assaabloy.seos.access.domain.SeosObject;
import com.assaabloy.seos.access.domain.SeosTag;

/** Which Seos object to read: its tag. */
public final class SeosObjects<T extends SeosObject> {
    private final SeosTag seosTag;

    public SeosObjects(SeosTag seosTag) {
        this.seosTag = seosTag;
    }

    public SeosTag seosTag() {
        return seosTag;
    }
}
