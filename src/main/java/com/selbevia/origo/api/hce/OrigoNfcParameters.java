package com.selbevia.origo.api.hce;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;

/** What an NFC configuration of the Origo layer answers. */
public interface OrigoNfcParameters {
    AttemptNfcPredicate attemptNfcPredicate();

    boolean attemptNfcWithScreenOff();

    int timeout();

    int numberOfNfcTransactionsNeeded();

    int transactionBackOff();
}
