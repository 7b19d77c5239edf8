package com.selbevia.origo.analytics.data.remote;

/** The runtime's state factory under this name; it is in no file of the tree, and its name is hidden. */
public final class AnalyticsRemoteHelper {
    private AnalyticsRemoteHelper() {
    }

    public static Object[] createState(int token, Object seed) {
        throw new IllegalStateException("AnalyticsRemoteHelper.createState: hidden runtime member");
    }
}
