package com.selbevia.origo.api.sds.internal;

/**
 * The stored SSO session as PassManager reads and clears it. Its store is SecurePrefs, whose
 * storing members are in none of its pieces, so these stop here.
 */
public final class SdsStorage {
    private SdsStorage() {
    }

    public static String getString(String key) {
        throw new IllegalStateException("SdsStorage.getString: SecurePrefs' store is in none of its pieces");
    }

    public static void remove(String key) {
        throw new IllegalStateException("SdsStorage.remove: SecurePrefs' store is in none of its pieces");
    }
}
