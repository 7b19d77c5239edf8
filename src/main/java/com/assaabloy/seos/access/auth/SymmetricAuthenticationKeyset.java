/*
 * Gives a session its key reference, whether that reference is global, and the key pair chosen for
 * a selection result.
 */
package com.assaabloy.seos.access.auth;

import com.assaabloy.seos.access.crypto.SymmetricKeyPair;
import com.assaabloy.seos.access.domain.SelectionResult;

/** A keyset that authenticates with symmetric keys. */
public interface SymmetricAuthenticationKeyset {
    byte keyReference();

    boolean isGlobalKeyReference();

    SymmetricKeyPair authenticationKeys(SelectionResult selectionResult);
}
