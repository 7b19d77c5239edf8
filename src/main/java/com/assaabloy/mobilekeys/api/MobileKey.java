package com.assaabloy.mobilekeys.api;

import com.assaabloy.seos.access.domain.Metadata;
import com.assaabloy.seos.access.domain.Oid;

/** A key on the secure element: the OID of its ADF and the ADF's metadata. */
public class MobileKey {
    private final Oid oid;
    private final Metadata metadata;

    public MobileKey(Oid oid, Metadata metadata) {
        this.oid = oid;
        this.metadata = metadata;
    }
}
