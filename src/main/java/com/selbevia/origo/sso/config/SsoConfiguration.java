package com.selbevia.origo.sso.config;

/** The single sign-on configuration: which provider, and the address its login starts at. */
public final class SsoConfiguration {
    private SsoConfiguration() {
    }

    /** Gives the (provider, login address) pair; both are among the SDK's hidden strings. */
    public static final class Provider {
        private Provider() {
        }

        public static Object dispatch(Object[] args, int key, int check, int seed) {
            throw new IllegalStateException("SsoConfiguration.Provider: the provider and its address are hidden");
        }
    }
}
