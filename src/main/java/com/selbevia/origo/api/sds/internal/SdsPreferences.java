package com.selbevia.origo.api.sds.internal;

/**
 * The secured preferences as the SSO screen writes them. Their store is SecurePrefs, whose
 * storing members are in none of its pieces, so a write stops here.
 */
public final class SdsPreferences {
    private SdsPreferences() {
    }

    public static final class Editor {
        private Editor() {
        }

        public static void putString(String key, String value) {
            throw new IllegalStateException("SdsPreferences.Editor.putString: SecurePrefs' store is in none of its pieces");
        }
    }
}
