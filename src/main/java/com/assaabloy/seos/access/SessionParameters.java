package com.assaabloy.seos.access;

import com.assaabloy.seos.access.auth.SymmetricAuthenticationKeyset;

/** How a session selects and authenticates. */
public interface SessionParameters {
    SymmetricAuthenticationKeyset getAuthenticationKeyset();
}
