package com.assaabloy.mobilekeys.api.hce;

/** Decides whether an NFC transaction with a reader may be made. */
public interface AttemptNfcPredicate {
    boolean attemptNfc();
}
