/*
 * Declares validating authentication parts, fetching a credential bundle, and clearing the store.
 */
package com.assaabloy.mobilekeys.api.internal.apdu;

public interface KeyStore2 {

    boolean validate(byte[][] authenticationParts);

    Credentials getBundle();

    void clear();
}
