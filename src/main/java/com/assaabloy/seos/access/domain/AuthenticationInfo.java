package com.assaabloy.seos.access.domain;

/** What a card reports of its last authentication. */
public interface AuthenticationInfo {
    Oid lastAuthenticatedOid();
}
