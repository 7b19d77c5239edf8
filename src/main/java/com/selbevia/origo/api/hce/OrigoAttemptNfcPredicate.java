package com.selbevia.origo.api.hce;

import com.assaabloy.mobilekeys.api.hce.AttemptNfcPredicate;

/** The common interface of predicates that decide whether an NFC transaction may be made. */
public interface OrigoAttemptNfcPredicate extends AttemptNfcPredicate {
}
