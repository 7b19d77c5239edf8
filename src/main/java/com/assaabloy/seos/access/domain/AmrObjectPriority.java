package com.assaabloy.seos.access.domain;

/** The order in which objects go into an application management request. */
public enum AmrObjectPriority {
    OID_PRIORITY,
    RESERVED_TAGS_PRIORITY
}
